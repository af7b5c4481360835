/*
 * Lets a user confirm their account by entering a code sent to their email or phone. The account
 * string comes from the launch intent and is reread in refreshUi. The screen shows detail text for
 * that account and hides the open-email button unless the account contains "@". Confirm and resend
 * requests go through the user service, and their results come back as Otto events. Those events
 * show a snackbar, show an error dialog or finish the activity.
 */
package com.daldalor.fan_engine.activities;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;

import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.api.events.UserEvent;
import com.daldalor.fan_engine.api.models.user.Email;
import com.daldalor.fan_engine.api.models.user.PhoneNumber;
import com.daldalor.fan_engine.api.models.user.Session;
import com.daldalor.fan_engine.databinding.ActivityVerifyAccountBinding;
import com.daldalor.fan_engine.managers.AppStringManager;
import com.daldalor.fan_engine.services.NetworkManager;
import com.daldalor.fan_engine.utilities.EditTextWatcher;
import com.squareup.otto.Subscribe;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class VerifyAccountActivity extends BaseActivity {

    /**
     * Intent extra key. getIntent writes it, and both refreshUi and the resend listener read it
     * back.
     */
    private static final String EXTRA_USER_ACCOUNT = "EXTRA_USER_ACCOUNT";

    private static final Logger log = LoggerFactory.getLogger(VerifyAccountActivity.class);

    private ActivityVerifyAccountBinding binding;

    /**
     * The email address or phone number being verified. handleConfirmClicked sends whatever value
     * was last loaded here by refreshUi (run from onResume) or by the resend listener.
     */
    private String userAccount;

    /**
     * Builds the launch intent. userAccount decides the whole flow: a value containing "@" is
     * treated as an email, and any other value as a phone number.
     */
    public static Intent getIntent(Context cx, String userAccount) {
        Intent intent = new Intent(cx, VerifyAccountActivity.class);
        intent.putExtra(EXTRA_USER_ACCOUNT, userAccount);
        return intent;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_verify_account);
        binding.openEmailButton.buttonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startEmailClient();
            }
        });

        binding.submitConfirmationButton.buttonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleConfirmClicked();
            }
        });

        binding.resendLinkButton.buttonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rereads the extra so that resend uses the launch value even if the field was
                // never set.
                userAccount = getIntent().getStringExtra(EXTRA_USER_ACCOUNT);
                // A missing or empty extra sends nothing.
                if (StringUtils.isEmpty(userAccount)) return;
                // Resending reuses the sign-in call: an account with "@" gets signInEmail and any
                // other gets signInSms. The reply arrives as a LoggedInEvent in onLoginFinished.
                if (userAccount.contains("@")) {
                    NetworkManager.getUserService().signInEmail(new Email(userAccount));
                } else {
                    NetworkManager.getUserService().signInSms(new PhoneNumber(userAccount));
                }
            }
        });
        binding.backButton.buttonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Recomputes the confirm button's enabled state on every text change.
        EditTextWatcher editTextWatcher = new EditTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                enableConfirmButton();
            }
        };
        binding.confirmationEditText.addTextChangedListener(editTextWatcher);
        // Sets the starting state before any typing: the field is empty, so the button starts
        // disabled (0 < 6).
        enableConfirmButton();
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshUi();
    }

    @Override
    protected void refreshUi() {
        super.refreshUi();
        userAccount = getIntent().getStringExtra(EXTRA_USER_ACCOUNT);

        // The detail text is formatted with the account string, so it names the email or number
        // the code went to.
        String confirmDetail = AppStringManager.INSTANCE.getString("sms.verification.detail", userAccount);
        binding.confirmationInfoText.setText(confirmDetail);

        binding.openEmailButton.textView.setText(AppStringManager.INSTANCE.getString("email.verification.open.email"));
        binding.submitConfirmationButton.textView.setText(AppStringManager.INSTANCE.getString("email.verification.code.button.title"));
        binding.resendLinkButton.textView.setTextColor(getResources().getColor(R.color.colorPrimary));
        binding.resendLinkButton.textView.setText(AppStringManager.INSTANCE.getString("email.verification.resend.link").toUpperCase());
        binding.backButton.textView.setText(AppStringManager.INSTANCE.getString("email.verification.cancelButton.title").toUpperCase());

        // The open-email shortcut appears only for email accounts, not for phone numbers.
        binding.openEmailButton.buttonView.setVisibility(userAccount.contains("@") ? View.VISIBLE : View.GONE);
    }

    /**
     * Opens the device's email app through ACTION_MAIN with CATEGORY_APP_EMAIL, in a new task. If
     * no app handles it, the failure is only logged and the user sees nothing.
     */
    private void startEmailClient() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_APP_EMAIL);
        try {
            getActivity().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            log.warn("startEmailClient: no email app available", e);
        }
    }

    private void enableConfirmButton() {
        binding.submitConfirmationButton.buttonView.setEnabled(isValidInput());
    }

    private boolean isValidInput() {
        return isValid(binding.confirmationEditText);
    }

    /**
     * Checks length only, not content. For example, "12345" keeps the button disabled and "123456"
     * enables it.
     */
    private boolean isValid(EditText editText) {
        return editText.getText().toString().length() >= 6;
    }

    private void handleConfirmClicked() {
        // Repeats the length check in case the click arrives while the button state is stale.
        if (!isValidInput()) return;
        String confirmationCode = binding.confirmationEditText.getText().toString();
        // The outcome arrives asynchronously as an AccountLoginConfirmed event, handled in
        // onAccountConfirmed.
        NetworkManager.getUserService().confirmAccountLogin(userAccount, confirmationCode);
    }

    /**
     * Picks the email or phone error hint with the same "@" rule used elsewhere, lowercased.
     */
    private String getAccountDetailString() {
        if (userAccount.contains("@")) {
            return AppStringManager.INSTANCE.getString("signup.modal.enterEmail.error.hint").toLowerCase();
        } else {
            return AppStringManager.INSTANCE.getString("signup.modal.enterPhone.error.hint").toLowerCase();
        }
    }


    /**
     * Handles the reply to a resend. A message of CONFIRMATION_CODE_SENT shows the success
     * snackbar, and any other message shows the error snackbar.
     */
    @Subscribe()
    public void onLoginFinished(UserEvent.LoggedInEvent event) {
        log.debug("onLoginFinished: confirmation code resent! {}", event.session);
        if (event.session.message == Session.MessageCode.CONFIRMATION_CODE_SENT) {
            showSnackbar(AppStringManager.INSTANCE.getString("sms.verification.resend.success"));
        } else {
            showSnackbar(AppStringManager.INSTANCE.getString("sms.verification.resend.error"));
        }
    }

    /**
     * The 400 check comes before the session check, so a 400 always shows the invalid-code dialog.
     * A null session shows the generic error. Otherwise the screen finishes without setting a
     * result.
     */
    @Subscribe()
    public void onAccountConfirmed(UserEvent.AccountLoginConfirmed event) {
        log.debug("AccountLoginConfirmed: {}", event);
        if (event.getErrorCode() == 400) {
            showAlertDialog(R.string.error_confirmation_invalid);
        } else if (event.session == null) {
            showAlertDialog(R.string.error_confirmation);
        } else {
            finish();
        }
    }

    /**
     * Sets RESULT_OK before finishing, so the caller sees success only on this path.
     */
    @Subscribe()
    public void onSessionFetched(UserEvent.SessionFetched event) {
        setResult(RESULT_OK);
        finish();
    }

}
