/*
 * Wraps the user-related REST endpoints: each public method that passes its checks enqueues one
 * asynchronous call and, when it completes, posts a result event on the shared bus, carrying null
 * or false on failure. Sign-in, sign-up and login-confirmation calls first announce the login
 * result, then hand the returned session to the user manager and announce SessionFetched only when
 * the manager accepts it. Profile, balance, friends and push-tag results are stored in the user or
 * event manager before being posted, so subscribers that read those managers see the new data. No
 * method returns a result; callers learn outcomes only by subscribing to the posted events.
 */
package com.daldalor.fan_engine.services;

import com.daldalor.fan_engine.api.core.ApiResponse;
import com.daldalor.fan_engine.api.core.RetrofitCallback;
import com.daldalor.fan_engine.api.core.RetrofitFactory;
import com.daldalor.fan_engine.api.core.RetrofitResponse;
import com.daldalor.fan_engine.api.endpoints.UserEndpoints;
import com.daldalor.fan_engine.api.events.CoinsEvent;
import com.daldalor.fan_engine.api.events.EventsEvent;
import com.daldalor.fan_engine.api.events.RetrofitErrorEvent;
import com.daldalor.fan_engine.api.events.UserEvent;
import com.daldalor.fan_engine.api.models.Account;
import com.daldalor.fan_engine.api.models.PushNotificationTag;
import com.daldalor.fan_engine.api.models.PushNotificationTagBulkSubscribe;
import com.daldalor.fan_engine.api.models.user.Balance;
import com.daldalor.fan_engine.api.models.user.Credential;
import com.daldalor.fan_engine.api.models.user.Email;
import com.daldalor.fan_engine.api.models.user.Fan;
import com.daldalor.fan_engine.api.models.user.FanProfile;
import com.daldalor.fan_engine.api.models.user.LoginToken;
import com.daldalor.fan_engine.api.models.user.PhoneNumber;
import com.daldalor.fan_engine.api.models.user.Points;
import com.daldalor.fan_engine.api.models.user.PushToken;
import com.daldalor.fan_engine.api.models.user.Session;
import com.daldalor.fan_engine.managers.AccountManager;
import com.daldalor.fan_engine.managers.EventManager;
import com.daldalor.fan_engine.managers.UserManager;
import com.daldalor.fan_engine.utilities.Utils;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UserService extends BaseService {
	private static final Logger log = LoggerFactory.getLogger(UserService.class);
	/**
	 * Endpoint proxy built once from the shared Retrofit factory when the service is constructed;
	 * every request in this class goes through it.
	 */
	private final UserEndpoints api = RetrofitFactory.getInstance().create(UserEndpoints.class);

	/**
	 * Package-private, so only code in the services package can create this service.
	 */
	UserService() {}

	public void signInEmail(final Email email) {
		// The address is copied out before the call so both the success and the failure event can
		// name the account the attempt was for, even when no session comes back.
		final String emailAddress = email.email;
		api.signInEmail(email)
			.enqueue(new RetrofitCallback<>(new RetrofitResponse<ApiResponse<Session>>() {
				@Override
				public void onSuccess(ApiResponse<Session> response) {
					// The login event goes out before the session is stored, so its subscribers
					// run before any SessionFetched subscriber sees the new session.
					bus.post(new UserEvent.LoggedInEvent(emailAddress, response.data));
					// SessionFetched is posted only when the user manager reports that it accepted
					// the session; the sign-in and sign-up paths pass true as the second argument,
					// unlike getSession.
					if (UserManager.getInstance().setSession(response.data, true)) {
						bus.post(new UserEvent.SessionFetched(response.data));
					}
				}

				@Override
				public void onFailure(RetrofitErrorEvent event) {
					// Failure still posts a LoggedInEvent, with a null session and the Retrofit
					// error attached, so one subscriber can handle both outcomes.
					bus.post(new UserEvent.LoggedInEvent(emailAddress, null).addError(event));
				}
			}));
	}

	/**
	 * Same flow as signInEmail but against the sign-up endpoint; a successful sign-up is reported
	 * as a login.
	 */
	public void signUpEmail(final Email email) {
		final String emailAddress = email.email;
		api.signUpEmail(email)
			.enqueue(new RetrofitCallback<>(new RetrofitResponse<ApiResponse<Session>>() {
				@Override
				public void onSuccess(ApiResponse<Session> response) {
					bus.post(new UserEvent.LoggedInEvent(emailAddress, response.data));
					if (UserManager.getInstance().setSession(response.data, true)) {
						bus.post(new UserEvent.SessionFetched(response.data));
					}
				}

				@Override
				public void onFailure(RetrofitErrorEvent event) {
					bus.post(new UserEvent.LoggedInEvent(emailAddress, null).addError(event));
				}
			}));
	}

	/**
	 * Phone-number counterpart of signInEmail; the number is read from the argument inside the
	 * callbacks to identify the attempt in the posted event.
	 */
	public void signInSms(final PhoneNumber phoneNumber) {
		api.signInSms(phoneNumber)
			.enqueue(new RetrofitCallback<>(new RetrofitResponse<ApiResponse<Session>>() {
				@Override
				public void onSuccess(ApiResponse<Session> response) {
					bus.post(new UserEvent.LoggedInEvent(phoneNumber.phoneNumber, response.data));
					if (UserManager.getInstance().setSession(response.data, true)) {
						bus.post(new UserEvent.SessionFetched(response.data));
					}
				}

				@Override
				public void onFailure(RetrofitErrorEvent event) {
					bus.post(new UserEvent.LoggedInEvent(phoneNumber.phoneNumber, null).addError(event));
				}
			}));
	}

	/**
	 * Sign-up by phone number; on success it reports a login and stores the session exactly as
	 * signInSms does.
	 */
	public void signUpSms(final PhoneNumber phoneNumber) {
		api.signUpSms(phoneNumber)
			.enqueue(new RetrofitCallback<>(new RetrofitResponse<ApiResponse<Session>>() {
				@Override
				public void onSuccess(ApiResponse<Session> response) {
					bus.post(new UserEvent.LoggedInEvent(phoneNumber.phoneNumber, response.data));
					if (UserManager.getInstance().setSession(response.data, true)) {
						bus.post(new UserEvent.SessionFetched(response.data));
					}
				}

				@Override
				public void onFailure(RetrofitErrorEvent event) {
					bus.post(new UserEvent.LoggedInEvent(phoneNumber.phoneNumber, null).addError(event));
				}
			}));
	}

	/**
	 * Only the token is sent to the server; account is echoed back in AccountLoginConfirmed so
	 * subscribers can match the reply to the request.
	 */
	public void confirmAccountLogin(final String account, String token) {
		api.confirmAccountLogin(token)
				.enqueue(new RetrofitCallback<>(new RetrofitResponse<ApiResponse<Session>>() {
					@Override
					public void onSuccess(ApiResponse<Session> response) {
						bus.post(new UserEvent.AccountLoginConfirmed(account, response.data));
						if (UserManager.getInstance().setSession(response.data, true)) {
							bus.post(new UserEvent.SessionFetched(response.data));
						}
					}

					@Override
					public void onFailure(RetrofitErrorEvent event) {
						bus.post(new UserEvent.AccountLoginConfirmed(account, null).addError(event));
					}
				}));
	}

	public void editFanProfile(FanProfile fanProfile) {
		api.editFanProfile(fanProfile)
				.enqueue(new RetrofitCallback<>(new RetrofitResponse<ApiResponse<Fan>>() {
					@Override
					public void onSuccess(ApiResponse<Fan> response) {
						// The fan is stored only when the reply carries an id; the ProfileFetched
						// event is posted either way with the returned data.
						if (response.data.id != null) {
							UserManager.getInstance().setFan(response.data);
						}
						bus.post(new UserEvent.ProfileFetched(response.data));
					}

					@Override
					public void onFailure(RetrofitErrorEvent event) {
						// No error is attached here, so subscribers see only a null profile.
						bus.post(new UserEvent.ProfileFetched(null));
					}
				}));
	}

	/**
	 * Fetches a session for a login token; unlike the sign-in paths, a failure posts
	 * SessionFetched with null, which the subscriber in WSServiceBase skips.
	 */
	public void getSession(LoginToken loginToken) {
		Account account = AccountManager.getInstance().getAccount();
		// use the account's session path when it has one, otherwise the facebook session
		(account == null || account.sessionPath == null ? api.getFacebookSession(loginToken)
				: api.getSession(account.sessionPath, loginToken))
				.enqueue(new RetrofitCallback<>(new RetrofitResponse<ApiResponse<Session>>() {
			@Override
			public void onSuccess(ApiResponse<Session> response) {
				// Here false is passed as the second setSession argument, in contrast to the
				// sign-in paths; the event is still posted only when the session is accepted.
				if (UserManager.getInstance().setSession(response.data, false)) {
					bus.post(new UserEvent.SessionFetched(response.data));
				}
			}

			@Override
			public void onFailure(RetrofitErrorEvent event) {
				bus.post(new UserEvent.SessionFetched(null));
			}
		}));
	}

	public void getProfile() {
		api.getProfile()
				.enqueue(new RetrofitCallback<>(new RetrofitResponse<ApiResponse<Fan>>() {
					@Override
					public void onSuccess(ApiResponse<Fan> response) {
						// Unlike editFanProfile, the fan is stored without checking its id before
						// the event is posted.
						UserManager.getInstance().setFan(response.data);
						bus.post(new UserEvent.ProfileFetched(response.data));
					}

					@Override
					public void onFailure(RetrofitErrorEvent event) {
						bus.post(new UserEvent.ProfileFetched(null));
					}
				}));
	}

	/**
	 * Looks up another fan; the requested id is echoed in FanFetched so concurrent lookups can be
	 * told apart, and nothing is stored.
	 */
	public void getFan(final String fanId) {
		api.getFan(fanId)
				.enqueue(new RetrofitCallback<>(new RetrofitResponse<ApiResponse<Fan>>() {
					@Override
					public void onSuccess(ApiResponse<Fan> response) {
						bus.post(new UserEvent.FanFetched(fanId, response.data));
					}

					@Override
					public void onFailure(RetrofitErrorEvent event) {
						bus.post(new UserEvent.FanFetched(fanId, null));
					}
				}));
	}

	/**
	 * Points are posted as returned and not stored; the event carries no fan or event id, so
	 * overlapping requests cannot be told apart by the event alone.
	 */
	public void getFanEventPoints(String fanId, String eventId) {
		api.getFanEventPoints(fanId, eventId)
				.enqueue(new RetrofitCallback<>(new RetrofitResponse<ApiResponse<Points>>() {
					@Override
					public void onSuccess(ApiResponse<Points> response) {
						bus.post(new UserEvent.FanEventPointsFetched(response.data));
					}

					@Override
					public void onFailure(RetrofitErrorEvent event) {
						bus.post(new UserEvent.FanEventPointsFetched(null));
					}
				}));
	}

	/**
	 * Season counterpart of getFanEventPoints, with the same unstored, id-less result event.
	 */
	public void getFanSeasonPoints(String fanId, String seasonId) {
		api.getFanSeasonPoints(fanId, seasonId)
				.enqueue(new RetrofitCallback<>(new RetrofitResponse<ApiResponse<Points>>() {
					@Override
					public void onSuccess(ApiResponse<Points> response) {
						bus.post(new UserEvent.FanSeasonPointsFetched(response.data));
					}

					@Override
					public void onFailure(RetrofitErrorEvent event) {
						bus.post(new UserEvent.FanSeasonPointsFetched(null));
					}
				}));
	}

	public void getCredentials() {
		api.getTemporaryCredentials()
				.enqueue(new RetrofitCallback<>(new RetrofitResponse<ApiResponse<Credential>>() {
					@Override
					public void onSuccess(ApiResponse<Credential> response) {
						// The receipt time is stamped on the credential from the local clock,
						// giving holders a start point for judging its age; a null credential is
						// passed on untouched.
						if (response.data != null)
							response.data.createdDateMs = System.currentTimeMillis();
						bus.post(new UserEvent.CredentialsFetched(response.data));
					}

					@Override
					public void onFailure(RetrofitErrorEvent event) {
						bus.post(new UserEvent.CredentialsFetched(null));
					}
				}));
	}

	/**
	 * Friends are stored in the event manager rather than the user manager, and announced with an
	 * EventsEvent instead of a UserEvent.
	 */
	public void getFriends(String fanId) {
		api.getFriends(fanId)
				.enqueue(new RetrofitCallback<>(new RetrofitResponse<ApiResponse<List<Fan>>>() {
					@Override
					public void onSuccess(ApiResponse<List<Fan>> response) {
						EventManager.getInstance().setFriends(response.data);
						bus.post(new EventsEvent.FriendsFetched(response.data));
					}

					@Override
					public void onFailure(RetrofitErrorEvent event) {
						bus.post(new EventsEvent.FriendsFetched(null));
					}
				}));
	}

	/**
	 * The balance is stored in the user manager before BalanceFetched is posted; on failure the
	 * stored balance is left as it was.
	 */
	public void getBalance(final String fanId) {
		api.getBalance(fanId)
				.enqueue(new RetrofitCallback<>(new RetrofitResponse<ApiResponse<Balance>>() {
					@Override
					public void onSuccess(ApiResponse<Balance> response) {
						UserManager.getInstance().setBalance(response.data);
						bus.post(new CoinsEvent.BalanceFetched(response.data));
					}

					@Override
					public void onFailure(RetrofitErrorEvent event) {
						bus.post(new CoinsEvent.BalanceFetched(null));
					}
				}));
	}

	/**
	 * Registers this device's push token with the server and posts PushTokenSet with true or
	 * false; when no token is available it returns without posting any event.
	 */
	public void setPushToken() {
		// nothing to send without a push token
		final String pushToken = Utils.getPushToken();
		if (StringUtils.isEmpty(pushToken))
			return;

		api.setPushToken(new PushToken(pushToken))
				.enqueue(new RetrofitCallback<>(new RetrofitResponse<Void>() {
					@Override
					public void onSuccess(Void response) {
						bus.post(new UserEvent.PushTokenSet(true));
					}

					@Override
					public void onFailure(RetrofitErrorEvent event) {
						bus.post(new UserEvent.PushTokenSet(false).addError(event));
					}
				}));
	}

	/**
	 * Bulk-subscribes to the given tags in one request; without a device push token it only logs a
	 * warning and posts nothing.
	 */
	public void subscribeToPushNotifications(List<String> pushTags) {
		if (StringUtils.isEmpty(Utils.getPushToken())) {
			log.warn("subscribeToPushNotifications: no token! {}", pushTags);
			return;
		}
		PushNotificationTagBulkSubscribe subscribe = new PushNotificationTagBulkSubscribe(pushTags);
		api.bulkSubscribeToPushTags(subscribe)
				.enqueue(new RetrofitCallback<>(new RetrofitResponse<ApiResponse<String>>() {
					@Override
					public void onSuccess(ApiResponse<String> response) {
						// The reply's data string is forwarded as is; failure posts null with no
						// error attached.
						bus.post(new UserEvent.PushTagsBulkFetch(response.data));
					}

					@Override
					public void onFailure(RetrofitErrorEvent event) {
						bus.post(new UserEvent.PushTagsBulkFetch(null));
					}
				}));
	}

	/**
	 * Fetches every available tag and stores it as the full tag list, attaching the error on
	 * failure.
	 */
	public void getPushNotificationTags() {
		api.getAllPushNotificationTags()
				.enqueue(new RetrofitCallback<>(
						new RetrofitResponse<ApiResponse<List<PushNotificationTag>>>() {
							@Override
							public void onSuccess(
									ApiResponse<List<PushNotificationTag>> response) {
								UserManager.getInstance().setPushNotificationTags(response.data);
								bus.post(new UserEvent.PushTagsFetched(response.data));
							}

							@Override
							public void onFailure(RetrofitErrorEvent event) {
								bus.post(new UserEvent.PushTagsFetched(null).addError(event));
							}
						}));
	}

	/**
	 * Posts the same PushTagsFetched type as getPushNotificationTags but stores the list as the
	 * subscribed tags, so the event type alone does not say which list it carries.
	 */
	public void getSubscribedPushNotificationTags() {
		api.getAllSubscribedPushNotificationTags()
				.enqueue(new RetrofitCallback<>(
						new RetrofitResponse<ApiResponse<List<PushNotificationTag>>>() {
							@Override
							public void onSuccess(
									ApiResponse<List<PushNotificationTag>> response) {
								UserManager.getInstance()
										.setSubscribedPushNotificationTags(response.data);
								bus.post(new UserEvent.PushTagsFetched(response.data));
							}

							@Override
							public void onFailure(RetrofitErrorEvent event) {
								bus.post(new UserEvent.PushTagsFetched(null).addError(event));
							}
						}));
	}

}
