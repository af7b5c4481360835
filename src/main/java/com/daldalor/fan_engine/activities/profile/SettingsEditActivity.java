/*
 * Edits the signed-in fan's name, email, phone number and profile picture. Each text field is
 * checked on every keystroke, and the save button is enabled only while both names and the email
 * pass. A picture is cropped with CropImage, uploaded with MediaUploadClient, and its media id is
 * kept in profileImageUrl until it is sent with a save, or on back press. The typed values are
 * copied into fields before the crop screen opens, so the refreshUi that runs on return restores
 * them instead of the saved values. Server replies come back as a ProfileFetched event, which
 * closes the screen on success or shows an error.
 */
package com.daldalor.fan_engine.activities.profile;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.util.Patterns;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.activities.BaseActivity;
import com.daldalor.fan_engine.api.events.UserEvent;
import com.daldalor.fan_engine.api.models.user.Fan;
import com.daldalor.fan_engine.api.models.user.FanProfile;
import com.daldalor.fan_engine.databinding.ActivitySettingsEditBinding;
import com.daldalor.fan_engine.databinding.IncludeEditFieldBinding;
import com.daldalor.fan_engine.managers.AppStringManager;
import com.daldalor.fan_engine.managers.UserManager;
import com.daldalor.fan_engine.services.NetworkManager;
import com.daldalor.fan_engine.utilities.EditTextWatcher;
import com.daldalor.fan_engine.utilities.ImageHelper;
import com.daldalor.fan_engine.utilities.MediaContentInfo;
import com.daldalor.fan_engine.utilities.MediaUploadClient;
import com.daldalor.fan_engine.utilities.UiUtils;
import com.daldalor.fan_engine.utilities.Utils;
import com.squareup.otto.Subscribe;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SettingsEditActivity extends BaseActivity {
    private static final Logger log = LoggerFactory.getLogger(SettingsEditActivity.class);

    /**
     * Names must be longer than this and at most MAX_NAME_CHARACTERS long, so empty is rejected,
     * 50 characters pass and 51 fail.
     */
    public static final int MIN_NAME_CHARACTERS = 0;
    public static final int MAX_NAME_CHARACTERS = 50;
    /**
     * Smallest crop result in pixels on each side, passed to CropImage in
     * handleProfileImageClicked.
     */
    public static final int MIN_CROP_SIZE = 100;

    private ActivitySettingsEditBinding binding;
    /**
     * Reloaded from UserManager in every onResume; the edit flow relies on it being non-null and
     * is closed otherwise.
     */
    private Fan fan;
    /**
     * Copies of the typed text taken just before the crop screen opens; refreshUi prefers a
     * non-empty copy over the fan's stored value.
     */
    private String firstNameField;
    private String lastNameField;
    private String emailField;
    private String phoneNumberField;
    /**
     * Media id from the last successful upload, not yet saved; null means no new picture. It is
     * cleared in onProfileFetched and counts as a change in isProfileChanged.
     */
    private String profileImageUrl;

    public static Intent getIntent(Context context) {
        Intent intent = new Intent(context, SettingsEditActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_settings_edit);
        setTitle(R.string.edit_profile);

        binding.headerLabel.setText(AppStringManager.INSTANCE.getString("settings.profile.edit.title"));
        binding.profileEditText.setText(AppStringManager.INSTANCE.getString("settings.profile.image.edit"));
        setupEditText(binding.firstNameField, AppStringManager.INSTANCE.getString("settings.profile.edit.firstName"));
        setupEditText(binding.lastNameField, AppStringManager.INSTANCE.getString("settings.profile.edit.lastName"));
        setupEditText(binding.emailAddressField, AppStringManager.INSTANCE.getString("settings.profile.edit.email"));
        setupEditText(binding.phoneNumberField, AppStringManager.INSTANCE.getString("settings.profile.edit.phone"));

        binding.editProfileButton.setOnClickListener(v -> handleProfileImageClicked());
        // The long-press option to clear the picture is only installed in debug mode.
        if (Utils.isDebugMode()) {
            // Returning true consumes the long press, so the regular click handler does not also
            // fire.
            binding.editProfileButton.setOnLongClickListener(v -> {handleProfileImageLongClicked(); return true;});
        }
        binding.saveButton.textView.setText(AppStringManager.INSTANCE.getString("settings.profile.edit.save"));
        binding.saveButton.buttonView.setOnClickListener(v -> handleSaveButtonClicked());
    }

    @Override
    protected void onResume() {
        super.onResume();
        fan = UserManager.getInstance().getFan();
        // No signed-in fan means nothing to edit, so the screen closes instead of drawing empty
        // fields.
        if (fan == null) {
            finish();
            return;
        }
        refreshUi();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // An uploaded picture that was never saved is still sent when leaving with back. Names
        // come from the stored fan, and email and phone are passed as null.
        if (profileImageUrl != null && fan != null) {
            FanProfile fanProfile = new FanProfile(fan.getFirstName(), fan.getLastName(), null, null, profileImageUrl);
            NetworkManager.getUserService().editFanProfile(fanProfile);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE:
                // Only a successful crop is handled; a canceled crop leaves the form and
                // profileImageUrl as they were.
                if (resultCode == RESULT_OK) {
                    CropImage.ActivityResult result = CropImage.getActivityResult(data);
                    Uri resultUri = result.getUri();
                    if (resultUri != null) {
                        uploadNewProfilePhoto(resultUri);
                    }
                    log.debug("onActivityResult: {}", resultUri);
                }
                break;
        }
    }

    @Override
    protected void refreshUi() {
        super.refreshUi();
        if (fan != null) {
            // ProfileView
            UiUtils.setupProfileView(binding.profileView, fan);
            if (profileImageUrl != null) {
                binding.profileView.profileTextView.setVisibility(View.GONE);
                binding.profileView.profileImageView.setVisibility(View.VISIBLE);
                ImageHelper.loadRoundImage(this, profileImageUrl, binding.profileView.profileImageView, R.drawable.icon_profile);
            }

            // Text fields
            String firstName = StringUtils.isEmpty(firstNameField) ? fan.getFirstName() : firstNameField;
            binding.firstNameField.editText.setText(firstName);
            String lastName = StringUtils.isEmpty(lastNameField) ? fan.getLastName() : lastNameField;
            binding.lastNameField.editText.setText(lastName);
            String email = StringUtils.isEmpty(emailField) ? fan.email : emailField;
            binding.emailAddressField.editText.setText(email);
            String phone = StringUtils.isEmpty(phoneNumberField) ? fan.phoneNumber : phoneNumberField;
            binding.phoneNumberField.editText.setText(phone);
        }
    }

    /**
     * Starts an asynchronous upload of the cropped file behind a progress dialog; the listener
     * handles the result.
     */
    private void uploadNewProfilePhoto(Uri resultUri) {
        if (resultUri == null) {
            return;
        }
        String message = AppStringManager.INSTANCE.getString("android.profile.edit.updating.picture");
        showProgressDialog(null, message, false);
        MediaContentInfo mediaContentInfo = new MediaContentInfo();
        mediaContentInfo.filePath = resultUri.getPath();
        MediaUploadClient mediaUploadClient = new MediaUploadClient(new MediaUploadClient.UploadListener() {
            @Override
            public void handleUploadComplete(boolean uploadSucceeded, String mediaId, String thumbnailId, boolean isWebUrl, List<String> keys, List<String> urls) {
                // On failure the old profileImageUrl is kept and an alert is shown; on success the
                // returned media id becomes the pending picture. Both paths close the dialog and
                // redraw.
                if (!uploadSucceeded) {
                    String message = AppStringManager.INSTANCE.getString("android.profile.edit.updating.picture.error");
                    showAlertDialog(message);
                }
                else {
                    profileImageUrl = mediaId;
                }
                dismissProgressDialog();
                refreshUi();
            }
        });
        mediaUploadClient.uploadContent(mediaContentInfo, this);
    }

    /**
     * Sets the hint on both the layout and the edit text and picks the keyboard type. Email and
     * phone are recognized by comparing the binding with the activity's own bindings, so this must
     * run after setContentView has set binding.
     */
    private void setupEditText(IncludeEditFieldBinding field, String hint) {
        field.textInputLayout.setHint(hint);
        field.editText.setHint(hint);
        if (field == binding.emailAddressField) {
            field.editText.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS | InputType.TYPE_CLASS_TEXT);
        }
        if (field == binding.phoneNumberField) {
            field.editText.setInputType(InputType.TYPE_CLASS_PHONE);
        }
        field.editText.addTextChangedListener(new EditTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The lambda captures field, so one watcher per field reports which input changed.
                handleEditTextChanged(field, s);
            }
        });
    }

    /**
     * Shows an error only on the field that changed; the phone field is never validated. The
     * floating hint is enabled only while the field has text.
     */
    private void handleEditTextChanged(IncludeEditFieldBinding field, CharSequence text) {
        String errorMessage = null;
        if (field == binding.firstNameField || field == binding.lastNameField) {
            errorMessage = validateNameField(text);
        } else if (field == binding.emailAddressField) {
            errorMessage = validateEmailField(text);
        }
        field.textInputLayout.setErrorEnabled(errorMessage != null);
        field.textInputLayout.setError(errorMessage);
        field.textInputLayout.setHintEnabled(text.length() > 0);
        // The save button state is recomputed from all three validated fields on every keystroke,
        // not just the edited one, so fixing one field can enable saving only if the others are
        // already valid.
        binding.saveButton.buttonView.setEnabled(validateNameField(binding.firstNameField.editText.getText()) == null
                && validateNameField(binding.lastNameField.editText.getText()) == null
                && validateEmailField(binding.emailAddressField.editText.getText()) == null);
    }

    /**
     * An empty email is accepted; any other text must fully match Patterns.EMAIL_ADDRESS, so
     * "fan@" returns the error message.
     */
    private String validateEmailField(CharSequence text) {
        if (!Patterns.EMAIL_ADDRESS.matcher(text).matches() && (text.length() > 0)) {
            return AppStringManager.INSTANCE.getString("android.profile.edit.email.error");
        }
        return null;
    }

    private String validateNameField(CharSequence text) {
        if (!(text.length() > MIN_NAME_CHARACTERS) || !(text.length() <= MAX_NAME_CHARACTERS)) {
            return AppStringManager.INSTANCE.getString("android.profile.edit.name.length");
        }
        return null;
    }

    /**
     * Returns true if any text differs from the stored fan ignoring case, or if a picture is
     * pending. Changing only the case, for example "anna" to "Anna", counts as no change, so save
     * closes without sending. Returns false when fan is null.
     */
    private boolean isProfileChanged(String firstName, String lastName, String email, String phoneNumber, String profileImageUrl) {
        if (fan == null) {
            return false;
        }

        boolean firstNameMatches = firstName.equalsIgnoreCase(fan.getFirstName());
        boolean lastNameMatches = lastName.equalsIgnoreCase(fan.getLastName());
        boolean emailMatches = email.equalsIgnoreCase(fan.email);
        boolean phoneMatches = phoneNumber.equalsIgnoreCase(fan.phoneNumber);
        boolean hasProfilePhoto = profileImageUrl != null;
        boolean isProfileChanged = !firstNameMatches || !lastNameMatches || !emailMatches || !phoneMatches || hasProfilePhoto;
        return isProfileChanged;
    }

    /// Save button handling

    private void handleSaveButtonClicked() {
        String firstName = binding.firstNameField.editText.getText().toString();
        String lastName = binding.lastNameField.editText.getText().toString();
        String email = binding.emailAddressField.editText.getText().toString();
        String phoneNumber = binding.phoneNumberField.editText.getText().toString();
        boolean isProfileChanged = isProfileChanged(firstName, lastName, email, phoneNumber, profileImageUrl);
        // With nothing to send, save just closes; otherwise the result arrives through
        // onProfileFetched, which dismisses the dialog.
        if (!isProfileChanged) {
            finish();  // Can just exit if no changes to save
            return;
        }
        FanProfile fanProfile = new FanProfile(firstName, lastName, email, phoneNumber, profileImageUrl);
        String message = AppStringManager.INSTANCE.getString("settings.profile.edit.saving");
        showProgressDialog(message);
        NetworkManager.getUserService().editFanProfile(fanProfile);
    }

    /// Profile image handling

    private void handleProfileImageClicked() {
        // Copied before the crop screen opens because returning from it runs onResume and
        // refreshUi, which rewrite the fields from these copies or from the stored fan.
        firstNameField = binding.firstNameField.editText.getText().toString();
        lastNameField = binding.lastNameField.editText.getText().toString();
        emailField = binding.emailAddressField.editText.getText().toString();
        phoneNumberField = binding.phoneNumberField.editText.getText().toString();

        // Square crop, at least MIN_CROP_SIZE on each side, flipping disabled; the result comes
        // back in onActivityResult.
        CropImage.activity()
                .setGuidelines(CropImageView.Guidelines.ON)
                .setFixAspectRatio(true)
                .setMinCropResultSize(MIN_CROP_SIZE, MIN_CROP_SIZE)
                .setAllowFlipping(false)
                .start(this);
    }

    /**
     * Debug-only confirmation that sends a profile with all text values null and an empty picture
     * value; the reply goes through onProfileFetched like a normal save.
     */
    private void handleProfileImageLongClicked() {
        String message = "Clear profile image?";
        showYesNoAlert("Debug Option", message, (dialogInterface, i) -> {
            dialogInterface.dismiss();
            if (i == DialogInterface.BUTTON_POSITIVE) {
                String message2 = AppStringManager.INSTANCE.getString("settings.profile.edit.saving");
                showProgressDialog(message2);
                FanProfile fanProfile = new FanProfile(null, null, null, null, "");
                NetworkManager.getUserService().editFanProfile(fanProfile);
            }
        });
    }

    /// Events

    @Subscribe
    public void onProfileFetched(UserEvent.ProfileFetched event) {
        log.debug("onProfileFetched: {}", event.fan);
        // The pending picture is cleared on every reply, success or error. After an error, a later
        // save sends the new picture only if it is uploaded again.
        profileImageUrl = null;
        dismissProgressDialog();
        // A null fan means the save failed; the screen stays open so the user can retry.
        if (event.fan == null) {
            String message = AppStringManager.INSTANCE.getString("settings.profile.edit.error");
            showAlertDialog(message);
            return;
        }
        // A duplicate email gets its own message and keeps the form open for correction; any other
        // reply with a fan closes the screen.
        if (event.fan.error == Fan.ErrorCode.EMAIL_ALREADY_REGISTERED) {
            String message = AppStringManager.INSTANCE.getString("settings.profile.edit.email.duplicate");
            showAlertDialog(message);
            return;
        }
        finish();
    }

    @Subscribe
    public void onUserLoggedOut(UserEvent.LogoutEvent event) {
        log.debug("onUserLoggedOut: {}", event.fan);
        finish();
    }

    
}
