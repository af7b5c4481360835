/*
 * Collects a new user's first and last name and an optional profile photo. The photo is picked
 * with the cropper, uploaded, and its remote URL is kept in profileImageUrl and shown. Save sends
 * a FanProfile built from the names, the fan's stored email and phone, and that URL. The screen
 * closes when a ProfileFetched event arrives. Leaving by either back button logs the user out
 * first.
 */
package com.daldalor.fan_engine.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;

import com.daldalor.fan_engine.FanEngine;
import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.api.events.UserEvent;
import com.daldalor.fan_engine.api.models.user.FanProfile;
import com.daldalor.fan_engine.databinding.ActivityWelcomeBinding;
import com.daldalor.fan_engine.managers.AppStringManager;
import com.daldalor.fan_engine.managers.UserManager;
import com.daldalor.fan_engine.services.NetworkManager;
import com.daldalor.fan_engine.utilities.EditTextWatcher;
import com.daldalor.fan_engine.utilities.ImageHelper;
import com.daldalor.fan_engine.utilities.MediaContentInfo;
import com.daldalor.fan_engine.utilities.MediaUploadClient;
import com.squareup.otto.Subscribe;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WelcomeActivity extends BaseActivity {

    /**
     * Minimum width and height of a cropped result, in pixels.
     */
    public static final int MIN_CROP_SIZE = 100;
    private ActivityWelcomeBinding binding;

    private static final Logger log = LoggerFactory.getLogger(WelcomeActivity.class);

    /**
     * Remote URL from the last successful upload. It stays null until then, and a null value is
     * sent with the profile if the user never uploads.
     */
    private String profileImageUrl;

    public static Intent getIntent(Context cx) {
        return new Intent(cx, WelcomeActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_welcome);
        // The save title includes the short team name.
        String saveButtonTitle = AppStringManager.INSTANCE.getString(R.string.welcome_save_button, FanEngine.getFanEngineStrings().getTeamNameShort());
        binding.saveButton.textView.setText(saveButtonTitle);
        binding.backButton.textView.setAllCaps(true);
        binding.backButton.textView.setText(R.string.go_back);
        binding.saveButton.buttonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleSaveClicked();
            }
        });

        binding.backButton.buttonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs out before closing, matching onBackPressed, so abandoning the screen does
                // not leave the incomplete user signed in.
                UserManager.getInstance().logOut();
                finish();
            }
        });

        EditTextWatcher editTextWatcher = new EditTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                enableSaveButton();
            }
        };
        // One watcher serves both fields because validity depends on both.
        binding.firstNameEditText.addTextChangedListener(editTextWatcher);
        binding.lastNameEditText.addTextChangedListener(editTextWatcher);
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshUi();
    }

    @Override
    protected void refreshUi() {
        super.refreshUi();
        // Loads an image only after an upload has succeeded. Until then the layout's own image
        // stays.
        if (profileImageUrl != null)
            ImageHelper.loadRoundImage(this, profileImageUrl, binding.profileImage, R.drawable.welcome_image);
        enableSaveButton();
    }

    @Override
    public void onBackPressed() {
        UserManager.getInstance().logOut();
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only a successful cropper result. Cancellations and other request codes are
        // ignored.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE && resultCode == RESULT_OK) {
            CropImage.ActivityResult activityResult = CropImage.getActivityResult(data);
            Uri localProfileImgUri = activityResult.getUri();
            if (localProfileImgUri != null) {
                uploadNewProfilePhoto(localProfileImgUri);
            }
            log.debug("onActivityResult: {}", localProfileImgUri);
        }
    }

    /**
     * Shows progress while uploading. On failure it shows an alert and keeps the previous URL.
     * Both outcomes dismiss the progress and refresh, which reloads the image and re-checks the
     * save button.
     */
    private void uploadNewProfilePhoto(Uri localProfileImgUri) {
        if (localProfileImgUri == null) return;
        showProgressDialog(null, AppStringManager.INSTANCE.getString(R.string.updating_profile_picture), false);
        MediaContentInfo mediaContentInfo = new MediaContentInfo();
        // The upload reads the cropped file through the URI's path.
        mediaContentInfo.filePath = localProfileImgUri.getPath();
        MediaUploadClient mediaUploadClient = new MediaUploadClient(new MediaUploadClient.UploadListener() {
            @Override
            public void handleUploadComplete(boolean isSuccess, String photoUrl, String videoUrl, boolean isImagePost, List<String> subUrls, List<String> subVideoUrls) {
                if (!isSuccess) {
                    showAlertDialog(R.string.error_upload_image);
                } else {
                    profileImageUrl = photoUrl;
                }
                dismissProgressDialog();
                refreshUi();
            }
        });
        mediaUploadClient.uploadContent(mediaContentInfo, this);
    }

    private void enableSaveButton() {
        binding.saveButton.buttonView.setEnabled(isValidInput());
    }

    private boolean isValidInput() {
        return isValid(binding.firstNameEditText)
                && isValid(binding.lastNameEditText);
    }

    /**
     * Only requires non-empty text, so a single space counts as valid.
     */
    private boolean isValid(EditText editText) {
        return editText.getText().toString().length() > 0;
    }

    private void handleSaveClicked() {
        if (!isValidInput()) return;
        String firstName = binding.firstNameEditText.getText().toString();
        String lastName = binding.lastNameEditText.getText().toString();
        // Email and phone are not editable here; they are copied from the signed-in fan so the
        // profile update keeps them.
        String email = UserManager.getInstance().getFan().email;
        String phoneNumber = UserManager.getInstance().getFan().phoneNumber;

        FanProfile fanProfile = new FanProfile(firstName, lastName, email, phoneNumber, profileImageUrl);
        // The server's reply comes back as a ProfileFetched event.
        NetworkManager.getUserService().editFanProfile(fanProfile);
    }

    /**
     * Opens the cropper with guidelines on, a fixed aspect ratio, a 100x100 minimum result and
     * flipping off. The result returns through onActivityResult.
     */
    public void onPhotoClicked(View view) {
        CropImage.activity()
                .setGuidelines(CropImageView.Guidelines.ON)
                .setFixAspectRatio(true)
                .setMinCropResultSize(MIN_CROP_SIZE, MIN_CROP_SIZE)
                .setAllowFlipping(false)
                .start(this);
    }

    /**
     * Any ProfileFetched event is treated as a completed save and closes the screen.
     */
    @Subscribe()
    public void onProfileFetched(UserEvent.ProfileFetched event) {
        log.debug("onProfileFetched: {}", event.fan);
        refreshUi();
        finish();
    }



    @Override
    protected boolean canShowPopups() {
        return false;
    }
}
