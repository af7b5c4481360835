/*
 * Wraps the Facebook SDK for login. The static side starts the SDK and returns a token tracker
 * that re-authenticates the engine whenever the token changes, and reports whether a valid token
 * and the publish permission exist. An instance registers a login callback on its own callback
 * manager; loginToFacebook subscribes to user bus events and then starts a read-permission login,
 * and the host must forward activity results so the callback fires. On success the token is stored
 * and the user manager logs in, and the outcome arrives later as a fetched profile (success) or a
 * null session (failure), while cancel and error fail at once. handleLoginResult ends each attempt
 * by unsubscribing, logging out on failure and notifying the listener.
 */
package com.daldalor.fan_engine.utilities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.daldalor.fan_engine.FanEngine;
import com.daldalor.fan_engine.api.events.UserEvent;
import com.daldalor.fan_engine.managers.AccountManager;
import com.daldalor.fan_engine.managers.UserManager;
import com.facebook.AccessToken;
import com.facebook.AccessTokenTracker;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.Arrays;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FacebookHelper
{
	private final static Logger log = LoggerFactory.getLogger( FacebookHelper.class );

	public final static String FACEBOOK_POST_PERMISSION = "publish_actions";
	public final static String[] FACEBOOK_PERMISSSIONS = { "public_profile", "email" };

	private FacebookLoginListener loginListener;
	private Bus bus;
	private Object busObject;

	private CallbackManager callbackManager;


	public static AccessTokenTracker initialize( Context context )
	{
		// Must run before a helper is constructed, because the constructor checks SDK
		// initialization.
		FacebookSdk.sdkInitialize( context );

		AccessTokenTracker accessTokenTracker = new AccessTokenTracker()
		{
			@Override
			protected void onCurrentAccessTokenChanged( AccessToken oldAccessToken, AccessToken currentAccessToken )
			{
				// Either token may be null, for example after logout, and the new one is passed on
				// unchanged.
				String newToken = ( currentAccessToken != null ? currentAccessToken.getToken() : null );
				String oldToken = ( oldAccessToken != null ? oldAccessToken.getToken() : null );

				AccountManager accountUtils = AccountManager.getInstance();
				// Token changes are ignored for external clients and email logins; only other
				// logins re-authenticate the engine.
				if ( accountUtils.isExternalClient() )
				{
					log.debug( "onCurrentAccessTokenChanged: EXTERNAL CLIENT - IGNORE! {} (old:{})", newToken, oldToken );
				}

				else if ( UserManager.getInstance().isEmailLogin() )
				{
					log.debug( "onCurrentAccessTokenChanged: EMAIL LOGIN - IGNORE! {} (old:{})", newToken, oldToken );
				}

				else
				{
					log.debug( "onCurrentAccessTokenChanged: {} (old:{})", newToken, oldToken );
					FanEngine.getInstance().authenticate( newToken );
				}

			}
		};

		return accessTokenTracker;
	}


	public static boolean isInitialized()
	{
		return FacebookSdk.isInitialized();
	}

	public static boolean isLoggedIn()
	{
		return getFacebookToken() != null;
	}

	public static String getFacebookTokenString()
	{
		AccessToken accessToken = getFacebookToken();
		return accessToken != null ? accessToken.getToken() : null;
	}

	public static AccessToken getFacebookToken()
	{
		// Null when the SDK is not initialized, no token exists, or it has expired, so isLoggedIn
		// and getFacebookTokenString treat an expired token as logged out.
		if ( !FacebookSdk.isInitialized() )
			return null;

		AccessToken accessToken = AccessToken.getCurrentAccessToken();
		if ( accessToken == null || accessToken.isExpired() )
			return null;

		return accessToken;
	}

	public static boolean hasPostPermission()
	{
		AccessToken accessToken = getFacebookToken();
		if ( accessToken == null )
			return false;

		Set<String> grantedPermissions = accessToken.getPermissions();
		// True only when a valid token lists the publish permission among its grants; the login
		// here requests only the read permissions.
		return grantedPermissions.contains( FACEBOOK_POST_PERMISSION );
	}


	public interface FacebookLoginListener
	{
		/**
		 * Called at most once per helper, since handleLoginResult clears the listener after
		 * calling it.
		 */
		void loginComplete( boolean success );
	}


	public FacebookHelper( FacebookLoginListener listener )
	{
		// Without an initialized SDK the constructor returns early, leaving the listener, bus and
		// callback manager unset.
		if ( !FacebookSdk.isInitialized() )
		{
			log.error( "FacebookHelper: not initialized!" );
			return;
		}

		this.loginListener = listener;

		bus = MainBus.getBus();

		// This manager belongs to the instance; login results reach the callback below only
		// through onActivityResult.
		callbackManager = CallbackManager.Factory.create();
		LoginManager.getInstance().registerCallback
				(
						callbackManager,
						new FacebookCallback<LoginResult>()
						{
							@Override
							public void onSuccess( LoginResult result )
							{
								Set<String> permissionsGranted = result.getRecentlyGrantedPermissions();
								Set<String> permissionsDenied = result.getRecentlyDeniedPermissions();
								log.debug( "FacebookCallback: onSuccess: granted:{}, denied:{}", GsonFactory.toJson( permissionsGranted ), GsonFactory.toJson( permissionsDenied ) );

								// The token is read back from the SDK's current token, stored as
								// the auth token, and then login starts; the result of that login
								// comes later through the bus events.
								String token = getFacebookTokenString();

								FanEngine.getInstance().getConfig().setAuthToken( token );

								// Log in
								UserManager.getInstance().login();
							}

							@Override
							public void onCancel()
							{
								log.debug( "FacebookCallback: onCancel: " );
								// Cancel and error end the attempt immediately as failures, which
								// also logs the user out.
								handleLoginResult( false );
							}

							@Override
							public void onError( FacebookException exception )
							{
								log.error( "FacebookCallback: FacebookException", exception );
								handleLoginResult( false );
							}
						}
				);
	}


	/**
	 * Subscribers are registered before login starts so profile or session events caused by the
	 * login are not missed.
	 */
	public void loginToFacebook( Activity activity )
	{
		// Register events for login success, or failure
		registerBusMethods();

		// Start Facebook login
		LoginManager.getInstance().logInWithReadPermissions( activity, Arrays.asList( FACEBOOK_PERMISSSIONS ) );
	}

	public void loginToFacebook( Fragment fragment )
	{
		// Register events for login success, or failure
		registerBusMethods();

		// Start Facebook login
		LoginManager.getInstance().logInWithReadPermissions( fragment, java.util.Arrays.asList( FACEBOOK_PERMISSSIONS ) );
	}


	/**
	 * Must be called from the host's onActivityResult, or the login callback never runs.
	 */
	public void onActivityResult( int requestCode, int resultCode, Intent data )
	{
		callbackManager.onActivityResult( requestCode, resultCode, data );
	}


	// Private
	// FACEBOOK
	private void registerBusMethods()
	{
		//------------------------------------------------------------------------------
		// BUS
		//------------------------------------------------------------------------------
		unregisterBusMethods();
		// A new anonymous subscriber is made each time; unregistering the previous one first keeps
		// a single pair of handlers on the bus.
		busObject = new Object()
		{
			@Subscribe
			public void onProfileFetched( UserEvent.ProfileFetched event )
			{
				log.debug( "onProfileFetched: {}", event.fan );
				handleLoginResult( true );
			}

			@Subscribe
			public void onSessionFetched( UserEvent.SessionFetched event )
			{
				log.debug( "onSessionFetched: {}", event.session );

				// A non-null session leaves the attempt waiting for the profile event.
				if ( event.session == null )
					handleLoginResult( false );
			}
		};
		bus.register( busObject );
	}


	private void unregisterBusMethods()
	{
		if ( busObject != null )
			bus.unregister( busObject );
		busObject = null;
	}


	private void handleLoginResult( boolean success )
	{
		// Unregister bus
		unregisterBusMethods();

		if ( !success )
			UserManager.getInstance().logOut();

		if ( loginListener != null )
			loginListener.loginComplete( success );

		else
			log.warn( "handleLoginResult: loginListener is null!" );

		// Cleared so later events or callbacks cannot report a second result.
		loginListener = null;
	}
}
