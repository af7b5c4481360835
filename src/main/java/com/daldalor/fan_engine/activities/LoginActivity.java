/*
 * Runs sign-in as a chain of bottom-sheet dialogs: a choice of Facebook, email or phone, then an
 * entry field for the chosen contact, plus a country-code picker that feeds the phone entry. The
 * `screen` field records which dialog is current. It is saved as an ordinal across recreation, and
 * onResume rebuilds the matching dialog from it. Submitted values go to the user service, and the
 * outcome comes back as a LoggedInEvent through an Otto @Subscribe handler, which retries as
 * sign-up, opens confirmation, or reports an error. All three dialogs are shown through display(),
 * whose dismiss listener either returns to phone entry or finishes the activity.
 */
package com.daldalor.fan_engine.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Patterns;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.daldalor.fan_engine.FanEngine;
import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.adapters.CountryCodeAdapter;
import com.daldalor.fan_engine.api.events.UserEvent;
import com.daldalor.fan_engine.api.models.user.Email;
import com.daldalor.fan_engine.api.models.user.PhoneNumber;
import com.daldalor.fan_engine.api.models.user.Session;
import com.daldalor.fan_engine.databinding.DialogLoginBinding;
import com.daldalor.fan_engine.databinding.DialogLoginEmailBinding;
import com.daldalor.fan_engine.databinding.DialogSelectCountryCodeBinding;
import com.daldalor.fan_engine.managers.AppStringManager;
import com.daldalor.fan_engine.managers.UserManager;
import com.daldalor.fan_engine.models.CountryLocale;
import com.daldalor.fan_engine.services.NetworkManager;
import com.daldalor.fan_engine.utilities.EditTextWatcher;
import com.daldalor.fan_engine.utilities.FacebookHelper;
import com.daldalor.fan_engine.utilities.ImageHelper;
import com.daldalor.fan_engine.utilities.UiUtils;
import com.daldalor.fan_engine.utilities.Utils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LoginActivity extends BaseActivity {

	/**
	 * Bundle key under which onSaveInstanceState stores the ordinal of `screen`.
	 */
	public static final String EXTRA_LOGIN_SCREEN = "EXTRA_LOGIN_SCREEN";
	
	private static final Logger log = LoggerFactory.getLogger(LoginActivity.class);

    /**
     * Which dialog is current. onResume uses it to choose what to rebuild, and display()'s dismiss
     * listener uses it to choose between going back and finishing.
     */
    private LoginScreen screen;
	private FacebookHelper facebookHelper;
	private BottomSheetDialog dialog;
	/**
	 * Last submitted contact value, reused by onLoginFinished for sign-up. In phone mode the
	 * country code string is prepended directly, with no "+" added here, unlike the label in the
	 * entry dialog.
	 */
	private String userInput;
	/**
	 * Phone digits without the country code, kept so the field can be refilled after a trip to the
	 * country picker.
	 */
	private String phoneDigits;
	/**
	 * Built lazily by fetchCountryCodes and then reused for the life of this activity instance.
	 */
	private List<CountryLocale> countryCodesList;
	/**
	 * Null until the phone entry defaults it from the device locale or the picker sets it.
	 */
	private CountryLocale currentSelectedCountry;
	/**
	 * True between the Facebook button tap and loginComplete. While it is set, onResume does not
	 * rebuild the dialogs when the Facebook flow hands control back.
	 */
	private boolean attemptingFacebookLogin = false;

	public static Intent getIntent(Context context) {
		return new Intent(context, LoginActivity.class);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        // A missing key makes getInt return 0, which is SCREEN_SIGN_IN. Any ordinal outside the
        // enum range also keeps this default.
        screen = LoginScreen.SCREEN_SIGN_IN;

        if ( savedInstanceState != null ) {
            int screenId = savedInstanceState.getInt(EXTRA_LOGIN_SCREEN);
            LoginScreen[] screens = LoginScreen.values();
            if (screenId >= 0 && screenId < screens.length) {
                screen = screens[screenId];
            }
        }
	}

    @Override
    protected ScreenType getScreenType() {
        return ScreenType.SCREEN_TYPE_NO_TRANSITION;
    }

    @Override
	protected void onResume(){
		super.onResume();
        // An already signed-in user needs no dialog, so the activity just closes.
        if ( UserManager.getInstance().isLoggedIn() ) {
			log.debug("onResume: already logged-in: {}", UserManager.getInstance().getFan());
			finish();
		}
		else {
			if ( !attemptingFacebookLogin ) {
				// The listener is stripped first so that dismissing the old dialog does not finish
				// the activity before the replacement is shown.
				dismissDialog(false);

                if ( screen == LoginScreen.SCREEN_SIGN_IN ) {
                    showSignInDialog();
                } else if (screen == LoginScreen.SCREEN_COUNTRY_CODE_LIST) {
                    showCountryCodeLayout();
                } else {
                    showInputFieldDialog();
                }
			}
			else {
				// Here the listener is kept. Unless `screen` is the country list, that listener
				// finishes the activity once the dialog is dismissed.
				dismissDialog(true);
			}

			// Builds the country list on a later message-loop pass rather than inside onResume.
			// fetchCountryCodes does nothing once the list exists.
			handler.postDelayed(getCountryCodesRunnable, 0);
		}
	}

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Paired with the values() lookup in onCreate, so reordering LoginScreen changes which
        // dialog a restored activity shows.
        outState.putInt(EXTRA_LOGIN_SCREEN, screen.ordinal());
    }

    @Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if ( facebookHelper != null ) {
			// Forwards results so the helper's loginComplete callback can fire.
			facebookHelper.onActivityResult(requestCode, resultCode, data);
		}
	}
	
	/**
	 * With keepListener false the dismiss listener is removed before dismissal, so neither the
	 * finish nor the return-to-phone logic in display() runs. `dialog` is cleared even when
	 * nothing was showing.
	 */
	private void dismissDialog(boolean keepListener) {
		if ( dialog != null && dialog.isShowing() ) {
			if ( !keepListener ) {
				dialog.setOnDismissListener(null);
			}
			dialog.dismiss();
		}        
		dialog = null;
	}

	@Override
	protected String getAnalyticsKey() {
		return "Sign in";
	}
	
	private void showSignInDialog() {
        screen = LoginScreen.SCREEN_SIGN_IN;
        
		dialog = new BottomSheetDialog(this);
		final DialogLoginBinding layout = DataBindingUtil.inflate(this.getLayoutInflater(), R.layout.dialog_login, null, false);
		dialog.setContentView(layout.getRoot());

		// defaultString replaces only a null login logo URL with the large logo URL; an empty
		// string is passed through unchanged.
		ImageHelper.loadImage(this, StringUtils.defaultString(FanEngine.getFanEngineImages().getLoginLogoUrl(), FanEngine.getFanEngineImages().getLargeLogoUrl()), layout.teamLogoImageView);

		// A new helper is created each time this dialog is built. Its callback re-enables the
		// Facebook button, clears the in-progress flag and, on success only, sets RESULT_OK with
		// the activity's own intent.
		facebookHelper = new FacebookHelper(new FacebookHelper.FacebookLoginListener() {
			@Override
			public void loginComplete(boolean success) {
				log.debug("loginComplete: {}", success);
				layout.facebookButton.loginButtonView.setEnabled(true);
				attemptingFacebookLogin = false;
				if ( success ) {
					setResult(RESULT_OK, getIntent());
				}
			}
		});

		layout.facebookButton.signInTextView.setText(R.string.continue_with_facebook);

		layout.emailButton.textView.setText(R.string.continue_with_email);
		layout.phoneButton.textView.setText(R.string.continue_with_phone);
		layout.loginHeaderTextView.setText(AppStringManager.INSTANCE.getString(R.string.sign_in_for_full_experience, new Object[]{FanEngine.getFanEngineStrings().getTeamNameFull()}));
		String introNote = AppStringManager.INSTANCE.getString(R.string.intro_note) + " ";
		String termsAndConditions = AppStringManager.INSTANCE.getString(R.string.terms_and_conditions);
		String and = " " + AppStringManager.INSTANCE.getString(R.string.and) + " ";
		String privacyPolicy = AppStringManager.INSTANCE.getString(R.string.privacy_policy);
		SpannableStringBuilder sb = new SpannableStringBuilder();
		sb.append(introNote);
		sb.append(termsAndConditions);
		sb.append(and);
		sb.append(privacyPolicy);
		ClickableSpan termsClickableSpan = new ClickableSpan() {
			@Override
			public void onClick(@NonNull View view) {
				AppStringManager.INSTANCE.getString(R.string.url_terms_and_conditions);
				AppStringManager.INSTANCE.getString(R.string.terms_and_conditions);
                startActivity(PrivacyTermsActivity.getIntent(getApplicationContext(), AppStringManager.INSTANCE.getString(R.string.terms_link)));
			}
		};
		ClickableSpan privacyClickableSpan = new ClickableSpan() {
			@Override
			public void onClick(@NonNull View view) {
				AppStringManager.INSTANCE.getString(R.string.url_privacy_policy);
				AppStringManager.INSTANCE.getString(R.string.privacy_policy);
                startActivity(PrivacyTermsActivity.getIntent(getApplicationContext(), AppStringManager.INSTANCE.getString(R.string.privacy_policy_link)));
			}
		};
		// Offsets follow the append order above. For example, if the intro note with its trailing
		// space has 12 characters and the terms text has 5, the terms span covers 12 to 17. The
		// privacy span always covers the final privacyPolicy.length() characters.
		sb.setSpan(termsClickableSpan, introNote.length(), introNote.length() + termsAndConditions.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		sb.setSpan(privacyClickableSpan, sb.length() - privacyPolicy.length(), sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		sb.setSpan(new ForegroundColorSpan(Color.BLACK), 0, sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		layout.privacyTextView.setText(sb);
		// Without LinkMovementMethod, taps on the ClickableSpans would not reach their onClick.
		layout.privacyTextView.setMovementMethod(LinkMovementMethod.getInstance());

		layout.titleLayout.closeImageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The listener is kept, so closing this dialog finishes the activity.
				dismissDialog(true);
			}
		});

		layout.facebookButton.loginButtonView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Setting this flag before the login call keeps onResume from rebuilding dialogs
				// when the Facebook screen returns.
				attemptingFacebookLogin = true;
				layout.facebookButton.loginButtonView.setEnabled(false); // temporarily disable to prevent any subsequent clicks from FB interfering with our callback 
				facebookHelper.loginToFacebook(getActivity());
			}
		});
		
		layout.emailButton.buttonView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
                // The listener is stripped so that switching to the entry dialog does not finish
                // the activity.
                dismissDialog(false);
                screen = LoginScreen.SCREEN_EMAIL_SIGN_IN;
                showInputFieldDialog();
			}
		});
		
		layout.phoneButton.buttonView.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
                dismissDialog(false);
                screen = LoginScreen.SCREEN_SMS_SIGN_IN;
                showInputFieldDialog();
			}
		});

        display(layout.getRoot());
	}

	/**
	 * One layout serves both modes. isSmsEntry picks the visible field, the validator, the header
	 * text and which service call the sign-in button makes.
	 */
	private void showInputFieldDialog() {
		boolean isSmsEntry = screen == LoginScreen.SCREEN_SMS_SIGN_IN;
        dialog = new BottomSheetDialog(this);
        final DialogLoginEmailBinding layout = DataBindingUtil.inflate(this.getLayoutInflater(), R.layout.dialog_login_email, null, false);
        dialog.setContentView(layout.getRoot());

		layout.emailAddressField.editText.setVisibility( isSmsEntry ? View.GONE : View.VISIBLE );
        layout.phoneNumberLayout.setVisibility( isSmsEntry ? View.VISIBLE : View.GONE );

        if(isSmsEntry){
			// check the country code
			if (currentSelectedCountry == null) {
				// Defaults to the country of the device's configured locale the first time phone
				// entry opens.
				currentSelectedCountry = Utils.getCountryFromISO(this, getResources().getConfiguration().locale.getCountry());
			}
			layout.countryCodeTextView.setText("+" + currentSelectedCountry.countryCode);
			layout.dropdownTextView.setText(Utils.getFlag(currentSelectedCountry.countryISO));


            // setup the field
            layout.phoneNumberField.editText.setHint(AppStringManager.INSTANCE.getString(R.string.enter_phone_number));
			layout.phoneNumberField.editText.setInputType(InputType.TYPE_CLASS_NUMBER);
			// Revalidates on every change. A valid value clears the field error, and the button is
			// dimmed or undimmed; it is never actually disabled, which is why the click handler
			// validates again.
			layout.phoneNumberField.editText.addTextChangedListener(new EditTextWatcher() {
				@Override
				public void onTextChanged (CharSequence s, int start, int before, int count){
					String errorToShow = validateSmsField(s);
					if (errorToShow == null) {
						layout.phoneNumberField.textInputLayout.setError(errorToShow);
					}
					setButtonEnabled(errorToShow == null, layout.signInButton.buttonView);
				}
			});
			// Refills the digits kept from a previous submit so they survive a visit to the
			// country picker.
			if (phoneDigits != null) {
				layout.phoneNumberField.editText.setText(phoneDigits);
			}
			// Sets the initial state from any restored input. A null phoneDigits counts as invalid,
			// so the button starts dimmed.
			setButtonEnabled(validateSmsField(phoneDigits) == null, layout.signInButton.buttonView);

        } else {
            // setup the field
            layout.emailAddressField.textInputLayout.setHint(AppStringManager.INSTANCE.getString(R.string.email_label));
			layout.emailAddressField.editText.setHint(R.string.email_label);
			// Combining TYPE_CLASS_TEXT with the email variation gives an email-oriented keyboard.
			layout.emailAddressField.editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
			layout.emailAddressField.editText.addTextChangedListener(new EditTextWatcher() {
				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
					String errorToShow = validateEmailField(s);
					if (errorToShow == null) {
						layout.emailAddressField.textInputLayout.setError(errorToShow);
					}
					setButtonEnabled(errorToShow == null, layout.signInButton.buttonView);
				}
			});
            if (userInput != null) {
				layout.emailAddressField.editText.setText(userInput);
            }
			// Sets the initial dimming from any restored email. A null userInput fails validation,
			// so the button starts dimmed.
			setButtonEnabled(validateEmailField(userInput) == null, layout.signInButton.buttonView);
        }

        layout.headerTextView.setText(isSmsEntry ? R.string.enter_phone_continue : R.string.enter_email_continue);
		// INVISIBLE rather than GONE keeps the detail text's space in the layout in email mode.
		layout.detailTextView.setVisibility( isSmsEntry ? View.VISIBLE : View.INVISIBLE );
		layout.signInButton.textView.setText(R.string.sign_in_label);

		layout.titleLayout.closeImageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dismissDialog(true);
			}
		});

		layout.signInButton.buttonView.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View view) {

				// Reads the field again at click time because the dimmed button still accepts
				// clicks.
				CharSequence field = isSmsEntry ? layout.phoneNumberField.editText.getText() : layout.emailAddressField.editText.getText();

				String errorToShow = isSmsEntry ? validateSmsField(field) : validateEmailField(field);
				if(isSmsEntry){
                    // In phone mode the error area stays enabled even when the error is null. In
                    // email mode it is enabled only while there is an error.
                    layout.phoneNumberField.textInputLayout.setErrorEnabled(true);
					layout.phoneNumberField.textInputLayout.setError(errorToShow);
                } else {
                    layout.emailAddressField.textInputLayout.setErrorEnabled(errorToShow != null);
					layout.emailAddressField.textInputLayout.setError(errorToShow);
                }
                if(errorToShow == null){
                    userInput = field.toString();
                    log.debug("onClick: SIGN-IN/UP: email or phone # :{}", field);
                    if (isSmsEntry) {
						// Raw digits are kept for refilling, while userInput becomes code plus
						// digits. With code "44" and digits "7911123456" it becomes
						// "447911123456", which is also what a later signUpSms receives.
						phoneDigits = userInput;
						userInput = currentSelectedCountry.countryCode + userInput;
                        NetworkManager.getUserService().signInSms(new PhoneNumber(userInput));
                    } else {
                        NetworkManager.getUserService().signInEmail(new Email(userInput));
                    }
                }
			}
		});

		layout.goBackButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
                dismissDialog(false);
                // Going back clears both stored values, so the next entry dialog starts empty.
                userInput = null;
                phoneDigits = null;
				showSignInDialog();
			}
		});
		layout.countryCodeDropdown.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The listener is stripped here. The picker itself returns to phone entry when a
				// country is chosen or it is closed.
				dismissDialog(false);
				showCountryCodeLayout();
			}
		});

		display(layout.getRoot());
	}


    /**
     * Lists countries from countryCodesList. Choosing one stores it in currentSelectedCountry and
     * reopens phone entry, which shows its code and flag.
     */
    private void showCountryCodeLayout() {
        screen = LoginScreen.SCREEN_COUNTRY_CODE_LIST;
        
		dialog = new BottomSheetDialog(this);
		final DialogSelectCountryCodeBinding binding = DataBindingUtil.inflate(this.getLayoutInflater(), R.layout.dialog_select_country_code, null, false);
		dialog.setContentView(binding.getRoot());
		binding.titleLayout.titleTextView.setText(R.string.select_country);

		CountryCodeAdapter countryCodeAdapter = new CountryCodeAdapter(this, new CountryCodeAdapter.CountryCodeListener() {
			@Override
			public void onCountrySelected(CountryLocale locale) {
				currentSelectedCountry = locale;
				dismissDialog(false);
				screen = LoginScreen.SCREEN_SMS_SIGN_IN;
				showInputFieldDialog();
			}
		});
		// Builds the list synchronously if needed, because onResume can show this screen before
		// getCountryCodesRunnable has run.
		fetchCountryCodes();
		countryCodeAdapter.setCountryCodes(countryCodesList);
		
		LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
		binding.recyclerView.setLayoutManager(layoutManager);
		binding.recyclerView.setAdapter(countryCodeAdapter);
		
		binding.titleLayout.closeImageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Closing the picker returns to phone entry instead of finishing the activity.
				dismissDialog(false);
                screen = LoginScreen.SCREEN_SMS_SIGN_IN;
                showInputFieldDialog();
			}
		});

        display(binding.getRoot());
	}
	
	/**
	 * Every dialog goes through here, so its dismiss listener decides what a dismissal means. If
	 * the country list is dismissed with the listener attached, phone entry reopens. Any other
	 * dialog dismissed that way finishes the activity.
	 */
	private void display(View contentView) {

		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialogInterface) {
				if ( screen == LoginScreen.SCREEN_COUNTRY_CODE_LIST ) {
                    screen = LoginScreen.SCREEN_SMS_SIGN_IN;
                    showInputFieldDialog();
                }
				else {
					finish();
				}
			}
		});
		UiUtils.keepDialogExpanded(dialog, true);
		UiUtils.showDialog(dialog, contentView);
	}

	/**
	 * Defers list building; posted from onResume.
	 */
	private Runnable getCountryCodesRunnable = new Runnable() {
		@Override
		public void run() {
			fetchCountryCodes();
		}
	};

	/**
	 * Each array entry is "code,iso". For example, "44,gb" gives countryCode "44" and countryISO
	 * "GB", with countryName from Locale("", "GB").getDisplayCountry() in the device language.
	 * Every entry needs a comma, or index 1 throws. The list is then sorted by name, ignoring
	 * case.
	 */
	private void fetchCountryCodes() {
		// This null check makes the parse and sort happen once per activity instance.
		if ( countryCodesList == null ) {
			countryCodesList = new ArrayList<>();
			String[] countryList = getResources().getStringArray(R.array.country_codes);
			CountryLocale countryLocale = null;
			Locale locale = null;
			for ( String country : countryList){
				String[] countryArray = country.split(",");
				countryLocale = new CountryLocale();
				String countryISO = countryArray[1].toUpperCase();
				locale = new Locale("", countryISO);
				countryLocale.countryCode = countryArray[0];
				countryLocale.countryName = locale.getDisplayCountry();
				countryLocale.countryISO = countryISO;
				countryCodesList.add(countryLocale);
			}
			Collections.sort(countryCodesList, new Comparator<CountryLocale>() {
				@Override
				public int compare(CountryLocale lhs, CountryLocale rhs) {
					return compareCountry(lhs, rhs);
				}

				int compareCountry(CountryLocale lhs, CountryLocale rhs) {
					return StringUtils.compareIgnoreCase(lhs.countryName, rhs.countryName);
				}
			});
		}
	}

	/**
	 * Only changes opacity (1.0 or 0.4). The view stays clickable.
	 */
	private void setButtonEnabled(boolean enabled, View button) {
		button.setAlpha( enabled ? 1.0f : 0.4f);
	}

	/**
	 * Returns the localized error message for null or non-matching input; a null return means the
	 * email is valid.
	 */
	private String validateEmailField(CharSequence field){
		if(field == null || !android.util.Patterns.EMAIL_ADDRESS
				.matcher(field)
				.matches()){
			return AppStringManager.INSTANCE.getString(R.string.error_invalid_email);
		}
		return null;
	}

	/**
	 * Patterns.PHONE requires at least three characters ending in a digit, so "12" fails and "123"
	 * passes. Null also fails.
	 */
	private String validateSmsField(CharSequence field){
		if(field == null || !Patterns.PHONE
				.matcher(field)
				.matches()){
			return AppStringManager.INSTANCE.getString(R.string.error_invalid_phone_number);
		}
		return null;
	}

	/**
	 * Delivered by the Otto bus. A 400 with "email-not-found" or "phone-number-not-found" retries
	 * as sign-up using the same userInput, and any other non-empty 400 message does nothing. A
	 * session means success. Everything else shows a login error.
	 */
	@Subscribe
    public void onLoginFinished(UserEvent.LoggedInEvent loggedInEvent){
		log.debug("onLoginFinished: {}", loggedInEvent);

		if(loggedInEvent.getErrorCode() == 400){

			// check to see if we need to launch sign-up
            if(StringUtils.isEmpty(loggedInEvent.getErrorMessage())){
                // we can't do anything here, this is a major issue
				log.error("User hit unknown state when trying to sign in - 400 error code without an error message associated with it");
                showAlertDialog(R.string.error_login);
            }
			else if(loggedInEvent.getErrorMessage().equalsIgnoreCase("email-not-found")){
				NetworkManager.getUserService().signUpEmail(new Email(userInput));
			}
			else if(loggedInEvent.getErrorMessage().equalsIgnoreCase("phone-number-not-found")){
				NetworkManager.getUserService().signUpSms(new PhoneNumber(userInput));
            }

		}
		else if ( loggedInEvent.session != null ) {
			// The confirmation screen is started before this activity finishes below.
			if ( loggedInEvent.session.message == Session.MessageCode.CONFIRMATION_CODE_SENT) {
				showAccountConfirmationScreen(userInput);
			}

			// The listener is stripped so dismissal does not call finish a second time; finish is
			// called explicitly after setting RESULT_OK.
			dismissDialog(false);
            setResult(RESULT_OK);
            finish();
		}
		else {
			showAlertDialog(R.string.error_login);
		}
	}

    /**
     * Order matters because ordinals are what get saved and restored.
     */
    private enum LoginScreen {
        SCREEN_SIGN_IN,
        SCREEN_EMAIL_SIGN_IN,
		SCREEN_SMS_SIGN_IN,
        SCREEN_COUNTRY_CODE_LIST
    }
	
}
