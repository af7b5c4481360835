/*
 * Base activity for post-creation screens that picks one media attachment, uploads it, and shares
 * posts to Facebook and Twitter. The user picks a source from a chooser dialog. Each source method
 * either starts a camera, picker or recorder activity, or first raises a permission prompt and
 * records the pending action so onPermissionResult can replay it. onActivityResult turns each
 * media result into the shared mediaInfo field and hands control to the subclass through
 * handleMediaSelected; uploadAttachment then sends mediaInfo and reports back through
 * handleMediaUploaded. newImageUri and mediaInfo survive activity recreation through the
 * saved-state bundle.
 */
package com.daldalor.fan_engine.activities;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.appcompat.app.AlertDialog;

import com.daldalor.fan_engine.activities.posting.RecordVideoActivity;
import com.daldalor.fan_engine.managers.AppStringManager;
import com.daldalor.fan_engine.utilities.BitmapUtils;
import com.daldalor.fan_engine.utilities.FacebookHelper;
import com.daldalor.fan_engine.utilities.GsonFactory;
import com.daldalor.fan_engine.utilities.MediaContentInfo;
import com.daldalor.fan_engine.utilities.MediaUploadClient;
import com.daldalor.fan_engine.utilities.TwitterHelper;
import com.daldalor.fan_engine.utilities.UiUtils;
import com.daldalor.fan_engine.utilities.Utils;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.share.ShareApi;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.model.ShareVideo;
import com.facebook.share.model.ShareVideoContent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang3.ArrayUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class BasePostActivity extends BaseActivity {
    private static final Logger log = LoggerFactory.getLogger(BasePostActivity.class);

    /**
     * Request codes passed to startActivityForResult; onActivityResult and onPermissionResult
     * dispatch on them, and pendingRequest holds one of them while a permission prompt is open.
     * They must differ from each other and from the Facebook SDK's codes, since unmatched codes
     * fall through to callbackManager.
     */
    private static final int CAPTURE_IMAGE_CAMERA_REQUEST = 1001;
    private static final int CAPTURE_IMAGE_GALLERY_REQUEST = 2001;
    private static final int CAPTURE_VIDEO_CAMERA_REQUEST = 3001;
    private static final int CAPTURE_VIDEO_GALLERY_REQUEST = 4001;
    private static final int TWITTER_LOGIN_REQUEST = 5001;

    /**
     * Bundle key under which newImageUri is kept across activity recreation.
     */
    private static final String EXTRA_NEW_IMAGE_URI = "EXTRA_NEW_IMAGE_URI";

    /**
     * MediaStore row created before the camera launches; the camera writes the photo there, so the
     * URI must survive recreation between launch and result, and it is cleared once read.
     */
    protected Uri newImageUri;
    /**
     * The currently selected attachment; null means nothing is selected, which makes
     * uploadAttachment return false.
     */
    protected MediaContentInfo mediaInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only a recreated activity has saved state; restoring here lets a camera result that
        // arrives after recreation still find the URI passed as EXTRA_OUTPUT.
        if (savedInstanceState != null) {
            newImageUri = savedInstanceState.getParcelable(EXTRA_NEW_IMAGE_URI);
            mediaInfo = MediaContentInfo.restoreFromBundle(savedInstanceState, this);
            log.debug("onCreate: restoring: uri:{}, media:{}", newImageUri, mediaInfo);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Any progress dialog is closed whenever the activity pauses, including the one shown
        // during an upload.
        dismissProgressDialog();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putParcelable(EXTRA_NEW_IMAGE_URI, newImageUri);
        // mediaInfo is handed over even when null; restoreFromBundle in onCreate reads it back.
        MediaContentInfo.saveToBundle(mediaInfo, outState);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // The camera returns no data here; the image is read from newImageUri, which takePhoto
            // created and passed as EXTRA_OUTPUT.
            case CAPTURE_IMAGE_CAMERA_REQUEST:
                if (resultCode == RESULT_OK) {
                    mediaInfo = BitmapUtils.getContentInfo(this, newImageUri);
                    log.debug("onActivityResult: GOT: {} from URI:{}", mediaInfo, newImageUri);
                    // Cleared after use so the next saved state no longer carries this capture's
                    // URI.
                    newImageUri = null;
                    handleMediaSelected(false);
                }
                break;

            case CAPTURE_IMAGE_GALLERY_REQUEST:
                if (resultCode == RESULT_OK) {
                    // The picker returns the chosen item's URI in data.getData().
                    mediaInfo = BitmapUtils.getContentInfo(this, data.getData());
                    handleMediaSelected(false);
                }
                break;

            case CAPTURE_VIDEO_CAMERA_REQUEST:
                if (resultCode == RESULT_OK) {
                    try {
                        // RecordVideoActivity reports through extras: a preview image path,
                        // decoded into the bitmap, and the video file path. Without extras nothing
                        // is selected and handleMediaSelected is not called; any exception is
                        // logged and swallowed.
                        Bundle bundle = data.getExtras();
                        if (bundle != null) {
                            mediaInfo = new MediaContentInfo();
                            mediaInfo.isVideo = true;

                            String imagePath = bundle.getString("EXTRA_IMAGE_PATH");
                            mediaInfo.bitmap = BitmapFactory.decodeFile(imagePath);
                            mediaInfo.filePath = bundle.getString("EXTRA_VIDEO_PATH");
                            handleMediaSelected(true);
                        }
                    } catch (Exception e) {
                        log.error("onActivityResult", e);
                    }
                }
                break;

            case CAPTURE_VIDEO_GALLERY_REQUEST:
                if (resultCode == RESULT_OK) {
                    mediaInfo = BitmapUtils.getContentInfo(this, data.getData());
                    handleMediaSelected(true);
                }
                break;

            case TWITTER_LOGIN_REQUEST:
                log.debug("onActivityResult: TWITTER_LOGIN_REQUEST: {}", resultCode);
                // Unlike the media cases, this runs for every result code; anything other than
                // RESULT_OK counts as not logged in.
                boolean loggedIn = resultCode == RESULT_OK;
                handleTwitterLogin(loggedIn);
                break;

            default:
                // Any other request code goes to the Facebook CallbackManager, which exists only
                // after requestFacebookPostPermission has run.
                if (callbackManager != null) {
                    callbackManager.onActivityResult(requestCode, resultCode, data);
                }
                break;
        }
    }

    /**
     * The list always offers take photo and library photo, adds take video when withVideo is true,
     * and adds library video only when withVideo is set and Utils.isDebugMode() is true.
     * cancelListener, if given, fires when the dialog is cancelled instead of an item being
     * picked.
     */
    protected void showImageChooserAlert(boolean withVideo, DialogInterface.OnCancelListener cancelListener) {
        String[] items = new String[]{
                AppStringManager.INSTANCE.getString("fanstream.create.media.take.photo"),
                AppStringManager.INSTANCE.getString("fanstream.create.media.library.photo"),
        };
        if (withVideo) {
            items = ArrayUtils.add(items, items.length, AppStringManager.INSTANCE.getString("fanstream.create.media.take.video"));
            if (Utils.isDebugMode()) {
                items = ArrayUtils.add(items, items.length, AppStringManager.INSTANCE.getString("fanstream.create.media.library.video"));
            }
        }

        // Copies the options into a separate display array; the click handler indexes finalItems,
        // so both arrays must keep the same order and length.
        List<String> string = new ArrayList<>();
        for (String item : items) {
            string.add(item);
        }
        String[] displayItems = string.toArray(new String[string.size()]);

        // ask user which
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(AppStringManager.INSTANCE.getString("fanstream.create.post.title"));
        final String[] finalItems = items;
        builder.setItems(displayItems, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                dialog.dismiss();
                // Maps the clicked position back to its label and starts the matching source by
                // comparing against the same AppStringManager strings used to build the list.
                String selected = finalItems[item];
                if (selected == AppStringManager.INSTANCE.getString("fanstream.create.media.take.photo")) {
                    takePhoto();
                } else if (selected == AppStringManager.INSTANCE.getString("fanstream.create.media.library.photo")) {
                    chooseImageFromPhotoGallery();
                } else if (selected == AppStringManager.INSTANCE.getString("fanstream.create.media.take.video")) {
                    takeVideo();
                } else if (selected == AppStringManager.INSTANCE.getString("fanstream.create.media.library.video")) {
                    chooseVideoFromPhotoGallery();
                }
            }
        });
        AlertDialog alert = builder.create();
        if (cancelListener != null) {
            alert.setOnCancelListener(cancelListener);
        }
        alert.show();
    }

    /**
     * Subclass hook called after mediaInfo has been set from a photo or video result; isVideo
     * tells which kind of source produced it.
     */
    abstract protected void handleMediaSelected(boolean isVideo);
    abstract protected void handleTwitterLogin(boolean loggedIn);

    /**
     * Request code of the action waiting on a permission prompt, or 0 when none;
     * onPermissionResult reads it and then resets it.
     */
    private int pendingRequest;

    /**
     * When requestPermission returns true, the capture is deferred: the request code is remembered
     * and onPermissionResult calls this method again if permission is granted.
     */
    private void takePhoto() {
        // permission request code for camera capture
        if (UiUtils.requestPermission(this, 5003)) {
            pendingRequest = CAPTURE_IMAGE_CAMERA_REQUEST;
            return;
        }

        // An empty MediaStore image row is inserted first so the camera has a content URI to write
        // the full-size photo into.
        ContentValues values = new ContentValues();
        newImageUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

        log.debug("takePhoto: {}", newImageUri);

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, newImageUri);
        startActivityForResult(intent, CAPTURE_IMAGE_CAMERA_REQUEST);
    }

    private void chooseImageFromPhotoGallery() {
        // permission request code for the photo library
        if (UiUtils.requestPermission(this, 5002)) {
            pendingRequest = CAPTURE_IMAGE_GALLERY_REQUEST;
            return;
        }

        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(photoPickerIntent, CAPTURE_IMAGE_GALLERY_REQUEST);
    }

    /**
     * Uses the same permission code 5002 as the image gallery picker; onPermissionResult tells the
     * two apart by pendingRequest, not by the permission code.
     */
    private void chooseVideoFromPhotoGallery() {
        if (UiUtils.requestPermission(this, 5002)) {
            pendingRequest = CAPTURE_VIDEO_GALLERY_REQUEST;
            return;
        }

        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(photoPickerIntent, CAPTURE_VIDEO_GALLERY_REQUEST);
    }

    private void takeVideo() {
        // permission request code for video recording
        if (UiUtils.requestPermission(this, 5004)) {
            pendingRequest = CAPTURE_VIDEO_CAMERA_REQUEST;
            return;
        }
        // Video capture goes through the app's own RecordVideoActivity, whose result extras are
        // read in onActivityResult.
        startActivityForResult(new Intent(this, RecordVideoActivity.class), CAPTURE_VIDEO_CAMERA_REQUEST);
    }

    @Override
    protected void onPermissionResult(int requestCode, boolean allow) {
        super.onPermissionResult(requestCode, allow);

        if (allow) {
            switch (pendingRequest) {
                case CAPTURE_IMAGE_CAMERA_REQUEST:
                    takePhoto();
                    break;

                case CAPTURE_IMAGE_GALLERY_REQUEST:
                    chooseImageFromPhotoGallery();
                    break;

                case CAPTURE_VIDEO_CAMERA_REQUEST:
                    takeVideo();
                    break;

                case CAPTURE_VIDEO_GALLERY_REQUEST:
                    chooseVideoFromPhotoGallery();
                    break;
            }
        }

        pendingRequest = 0;
    }

    /**
     * Subclass hook that receives the MediaUploadClient result, passed through unchanged.
     */
    abstract protected void handleMediaUploaded(boolean success, String mediaUrl, String thumbnailUrl, boolean isVideo, List<String> mediaUrls, List<String> thumbnailUrls);

    /**
     * Returns false without doing anything when no attachment is selected. Otherwise it shows a
     * progress dialog, starts the upload and returns true at once, before the upload finishes.
     */
    protected boolean uploadAttachment() {
        if (mediaInfo == null) {
            return false;
        }

        log.trace("uploadAttachment: {}", mediaInfo);
        showProgressDialog(AppStringManager.INSTANCE.getString("challenge.submission.uploading"))
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                // Cancelling the progress dialog closes the whole activity; nothing here stops the
                // upload itself.
                finish();
            }
        });

        new MediaUploadClient(new MediaUploadClient.UploadListener() {
            @Override
            public void handleUploadComplete(boolean success, String mediaUrl, String thumbnailUrl, boolean isVideo, List<String> mediaUrls, List<String> thumbnailUrls) {
                handleMediaUploaded(success, mediaUrl, thumbnailUrl, isVideo, mediaUrls, thumbnailUrls);
                // mediaInfo is cleared only after the subclass handler runs, so the handler can
                // still read it; success and failure both clear it.
                mediaInfo = null;
            }
        }).uploadContent(mediaInfo, this);

        return true; // started upload
    }

    /**
     * Drops the selection so a following uploadAttachment returns false.
     */
    protected void clearAttachmentFields() {
        mediaInfo = null;
    }

    /**
     * Created in requestFacebookPostPermission; onActivityResult forwards unmatched results to it
     * so the LoginManager callback registered there fires.
     */
    private CallbackManager callbackManager;

    protected boolean isFacebookPostPermissionGranted() {
        return FacebookHelper.hasPostPermission();
    }

    abstract protected void handleFacebookPermisionGranted(boolean granted);

    /**
     * Calls handleFacebookPermisionGranted(true) at once when permission already exists. Otherwise
     * it registers a callback, then starts a login asking for publish_actions. The result arrives
     * later through onActivityResult and callbackManager, and each of the success, cancel and
     * error paths reports through handleFacebookPermisionGranted.
     */
    protected void requestFacebookPostPermission() {
        if (isFacebookPostPermissionGranted()) {
            log.debug("requestFacebookPostPermission: already have permission");
            handleFacebookPermisionGranted(true);
            return;
        }

        callbackManager = CallbackManager.Factory.create();

        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        Set<String> grantedPermissions = loginResult.getRecentlyGrantedPermissions();

                        log.debug("onSuccess: granted:{}, denied:{}",
                                GsonFactory.toJson(grantedPermissions),
                                GsonFactory.toJson(loginResult.getRecentlyDeniedPermissions()));

                        // A successful login is not enough: granted is true only if
                        // publish_actions is among the recently granted permissions.
                        boolean granted = grantedPermissions.contains("publish_actions");
                        handleFacebookPermisionGranted(granted);
                    }

                    @Override
                    public void onCancel() {
                        log.debug("onCancel: ");

                        handleFacebookPermisionGranted(false);
                    }

                    @Override
                    public void onError(FacebookException exception) {
                        log.error("onError", exception);
                        handleFacebookPermisionGranted(false);
                    }
                });

        List<String> list = new ArrayList<>();
        list.add("publish_actions");

        log.debug("requestFacebookPostPermission: requesting..");
        LoginManager.getInstance().logInWithPublishPermissions(this, list);
    }

    /**
     * Returns silently without a token or an attachment. A video shares the local file; a photo
     * with a bitmap shares the bitmap with text as caption. With neither bitmap nor file path,
     * only the text is posted to me/feed; otherwise the file URI is shared as an image. Results
     * are only logged.
     */
    protected void shareViaFacebook(final String text, final MediaContentInfo mediaInfo) {
        AccessToken accessToken = FacebookHelper.getFacebookToken();
        if (accessToken == null) {
            log.debug("shareViaFacebook: not logged in!");
            return;
        }

        if (mediaInfo == null) {
            log.debug("shareViaFacebook: mediaInfo is null");
            return;
        }

        log.debug("shareViaFacebook: {}, text:{}", mediaInfo, text);

        // fileUri stays null when there is no file path; both the video branch and the file-image
        // branch use it.
        Uri fileUri = null;
        if (mediaInfo.filePath != null) {
            fileUri = Uri.fromFile(new File(mediaInfo.filePath));
        }

        ShareContent shareContent = null;

        if (mediaInfo.isVideo) {
            ShareVideo video = new ShareVideo.Builder()
                    .setLocalUrl(fileUri)
                    .build();

            shareContent = new ShareVideoContent.Builder()
                    .setVideo(video)
                    .build();
        } else if (mediaInfo.bitmap != null) {
            SharePhoto photo = new SharePhoto.Builder()
                    .setBitmap(mediaInfo.bitmap)
                    .setCaption(text)
                    .build();

            shareContent = new SharePhotoContent.Builder()
                    .addPhoto(photo)
                    .build();
        } else {
            if (mediaInfo.filePath == null) {
                GraphRequest request = GraphRequest.newPostRequest(accessToken, "me/feed", null, new GraphRequest.Callback() {
                    @Override
                    public void onCompleted(GraphResponse response) {
                        log.debug("onCompleted: {}", response);
                    }
                });

                // The message is added to the request's existing parameters, and the response is
                // only logged.
                Bundle parameters = request.getParameters();
                parameters.putString("message", text);
                request.setParameters(parameters);
                request.executeAsync();
                return;
            }

            SharePhoto photo = new SharePhoto.Builder()
                    .setImageUrl(fileUri)
                    .setCaption(text)
                    .build();

            shareContent = new SharePhotoContent.Builder()
                    .addPhoto(photo)
                    .build();
        }

        ShareApi.share(shareContent, new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {
                log.debug("shareViaFacebook: onSuccess: {}", result.getPostId());
            }

            @Override
            public void onCancel() {
                log.debug("shareViaFacebook: onCancel: ");
            }

            @Override
            public void onError(FacebookException error) {
                log.error("shareViaFacebook: onError: ", error);
            }
        });
    }

    protected boolean isTwitterLoggedIn() {
        // Logged in means TwitterHelper holds a non-null session.
        return TwitterHelper.getInstance().getSession() != null;
    }

    protected void requestTwitterLogin() {
        // The result returns through onActivityResult under TWITTER_LOGIN_REQUEST and reaches
        // handleTwitterLogin.
        startActivityForResult(new Intent(this, TwitterSignInActivity.class), TWITTER_LOGIN_REQUEST);
    }

    /**
     * Checks in order: video file, then image file path, then text only. A missing video file is
     * logged and a missing image file is skipped; both return without falling back to text. An
     * image that has only a bitmap and no file path is posted as text alone.
     */
    protected void shareViaTwitter(final String message, final MediaContentInfo mediaInfo) {
        if (mediaInfo.isVideo) {
            File file = new File(mediaInfo.filePath);
            log.debug("shareViaTwitter: VIDEO: {}, size:{}, text:{}", file.getAbsolutePath(), Utils.sizeDesc(file.length()), message);
            if (file.exists()) {
                TwitterHelper.getInstance().uploadVideo(file, message);
            } else {
                log.debug("shareViaTwitter: video doesn't exist!! {}", mediaInfo.filePath);
            }
            return;
        }

        if (mediaInfo.filePath != null) {
            File file = new File(mediaInfo.filePath);
            log.debug("shareViaTwitter: IMAGE: {}, size:{}, text:{}", file.getAbsolutePath(), Utils.sizeDesc(file.length()), message);
            if (file.exists()) {
                TwitterHelper.getInstance().uploadPicture(file, message);
            }
            return;
        }

        log.debug("shareViaTwitter: TEXT: {}, size:{}", message, message.length());
        TwitterHelper.getInstance().postMessage(message);
    }

}
