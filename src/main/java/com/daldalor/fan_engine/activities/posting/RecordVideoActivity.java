/*
 * Records a short video as one or more clips, each captured while the record button is held, over
 * a live camera preview. It checks the running total against a 4000 ms minimum and a 10000 ms
 * maximum. When done, it merges the clips if there are several, makes a thumbnail and opens a
 * preview screen for result, passing a successful result back to its own caller. The camera,
 * recorder, clip list and the isPrepared, isRecording and isSurfaceReady flags are shared by all
 * handlers. Recording is possible only after surfaceChanged or onResume has prepared the camera on
 * a background task, and each stop prepares the camera again.
 */
package com.daldalor.fan_engine.activities.posting;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.hardware.Camera.Parameters;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.media.ThumbnailUtils;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.activities.BaseActivity;
import com.daldalor.fan_engine.databinding.ActivityRecordVideoBinding;
import com.daldalor.fan_engine.managers.AppStringManager;
import com.daldalor.fan_engine.utilities.BitmapUtils;
import com.daldalor.fan_engine.utilities.Utils;
import com.daldalor.fan_engine.utilities.VideoUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RecordVideoActivity extends BaseActivity implements SurfaceHolder.Callback {

    private static final Logger log = LoggerFactory.getLogger(RecordVideoActivity.class);

    /**
     * Intent extra keys for the preview screen: the video path and the thumbnail path, which may
     * be null.
     */
    public static final String EXTRA_VIDEO_PATH = "EXTRA_VIDEO_PATH";
    public static final String EXTRA_IMAGE_PATH = "EXTRA_IMAGE_PATH";

    /**
     * Bundle keys used by onSaveInstanceState and onCreate.
     */
    private static final String EXTRA_SEGMENT = "EXTRA_SEGMENT";
    private static final String EXTRA_FILE_LIST = "EXTRA_FILE_LIST";
    private static final String EXTRA_TOTAL_TIME = "EXTRA_TOTAL_TIME";
    /**
     * Request code matched in onActivityResult to pick out the preview screen's result.
     */
    private static final int REQUEST_PREVIEW_VIDEO = 9999;

    /**
     * Base name for clip files, the merged file and the thumbnail.
     */
    private static final String RECORDING_NAME = "blr_video";
    /**
     * Total time the clips must reach before updateUi shows the done button.
     */
    private static final int MIN_RECORDING_TIME_MS = 4000;
    /**
     * Cap on the total, enforced by updateRecordingProgress, and also on each clip through
     * setMaxDuration.
     */
    private static final int MAX_RECORDING_TIME_MS = 10000;

    private ActivityRecordVideoBinding binding;

    private SurfaceHolder surfaceHolder;
    private Camera camera;
    private MediaRecorder mediaRecorder;
    /**
     * Suffix for the next clip file. It starts at 1, goes up by one on each startRecording and is
     * restored from saved state, so a new clip never reuses the name of a kept one.
     */
    private int recordingSegment;
    /**
     * Absolute paths of finished clips in recording order, which is also the order they are merged
     * in.
     */
    private ArrayList<String> recordingFileList;
    /**
     * Fetched once as the 480p profile; it sets the preview size, the frame rate and the file
     * extension.
     */
    private CamcorderProfile profile;
    /**
     * Path of the clip being written, or of the merged output. It is set to null once a clip is
     * added to the list.
     */
    private String currentRecordingFile;
    /**
     * True only after the background preparation has finished and until releaseCamera runs;
     * isReady uses it to block actions.
     */
    private boolean isPrepared;
    private boolean isRecording;
    /**
     * Set by surfaceChanged and cleared by surfaceDestroyed; onResume prepares the camera only
     * while it is true.
     */
    private boolean isSurfaceReady;
    /**
     * Finger spacing from the previous touch event, which handleZoom compares with the new
     * spacing.
     */
    private float zoomFingerDistance;
    private long recordingStartTimeMs;
    /**
     * Sum of the elapsed times of finished clips. The clip being recorded is not included;
     * updateRecordingProgress adds it.
     */
    private int totalRecordedTimeMs;

    /**
     * Tick counter for updateUiRunnable. It picks the ticks that run the full updateUi.
     */
    private int numProgressUpdates;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_record_video);

        // A fresh start begins at clip 1. After recreation, the counter, the list and the total
        // come from the saved Bundle.
        recordingSegment = 1;
        if (savedInstanceState != null) {
            recordingSegment = savedInstanceState.getInt(EXTRA_SEGMENT, recordingSegment);
            recordingFileList = savedInstanceState.getStringArrayList(EXTRA_FILE_LIST);
            totalRecordedTimeMs = savedInstanceState.getInt(EXTRA_TOTAL_TIME);
        }
        // getStringArrayList gives null when the key is absent, so a fresh start gets an empty
        // list here.
        if (recordingFileList == null)
            recordingFileList = new ArrayList<>();

        setupUi();
    }

    @Override
    protected void onResume() {
        super.onResume();
        log.debug("onResume: isRecording:{}, isSurfaceReady:{}", isRecording, isSurfaceReady);
        // Preparation needs a usable surface. Until one exists, surfaceChanged does the
        // preparation instead.
        if (isSurfaceReady)
            prepareCameraInBackground();
    }

    @Override
    protected void onPause() {
        super.onPause();
        log.debug("onPause: isRecording:{}", isRecording);

        // The clip is stopped and added to the list before the camera is released, because the
        // recorder is still using that camera.
        if (isRecording)
            stopRecording();

        releaseCamera();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful preview result is forwarded, and this screen then closes. Any other
        // result leaves the user here with the clips kept.
        if (requestCode == REQUEST_PREVIEW_VIDEO && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Saves the segment counter, the file list and their total time so a recreated activity
        // keeps the clips it has recorded.
        outState.putInt(EXTRA_SEGMENT, recordingSegment);
        outState.putStringArrayList(EXTRA_FILE_LIST, recordingFileList);
        outState.putInt(EXTRA_TOTAL_TIME, totalRecordedTimeMs);
    }

    @Override
    public void onBackPressed() {
        // A running clip is stopped first so its time counts. Any recorded time then asks for
        // confirmation before discarding; with none, the screen closes normally.
        if (isRecording)
            stopRecording();

        if (totalRecordedTimeMs > 0) {
            showCancelDialog();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        // noop
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int f, int w, int h) {
        log.debug("surfaceChanged: f:{}, w:{}, h:{}", f, w, h);

        // Each surface change releases and reopens the camera, so the preview is bound to the
        // current surface.
        isSurfaceReady = true;

        releaseCamera();
        prepareCameraInBackground();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        log.debug("surfaceDestroyed: isPrepared:{}", isPrepared);

        // Recording and preview both need the surface, so they are stopped before it goes away.
        isSurfaceReady = false;

        if (isRecording)
            stopRecording();

        releaseCamera();
    }

    /*======================================================================================*
     * UI Handlers
     *======================================================================================*/

    private void setupUi() {
        // The loading view covers the screen until the background preparation hides it in
        // onPostExecute.
        binding.emptyView.setLoadingText(R.string.please_wait);
        binding.emptyView.setLoading(true);
        binding.emptyView.setVisibility(View.VISIBLE);

        binding.progressView.setMinRecordTimeMs(MIN_RECORDING_TIME_MS);
        binding.progressView.setMaxRecordTimeMs(MAX_RECORDING_TIME_MS);

        // setup camera preview
        surfaceHolder = binding.surfaceView.getHolder();
        surfaceHolder.addCallback(this);
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

        // Press and hold: ACTION_DOWN starts a clip and ACTION_UP ends it. Returning true keeps
        // the UP event coming to this listener. Other actions are ignored.
        binding.recordVideoButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // start recording
                        startRecording();
                        break;

                    case MotionEvent.ACTION_UP:
                        // stop recording
                        stopRecording();
                        break;
                }
                return true;
            }
        });

        // Touches on the preview are used only for pinch zoom.
        binding.surfaceView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                onPreviewWindowTouched(motionEvent);
                return true;
            }
        });

        binding.doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onDoneButtonClicked();
            }
        });

        binding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCancelDialog();
            }
        });

        binding.flashButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onFlashClicked();
            }
        });

        // The camera switch shows only on devices with a front camera. Its selected state is what
        // prepareCamera reads to pick that camera.
        boolean cameraAvailable = getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT);
        binding.cameraButton.setVisibility(cameraAvailable ? View.VISIBLE : View.GONE);
        if (cameraAvailable) {
            binding.cameraButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onCameraClicked();
                }
            });
        }
    }

    private void updateUi() {
        // There are three states. Not prepared clears the tutorial text. Prepared and idle shows
        // the done button once the total is at least 4000 ms, and otherwise the step 2 text.
        // Recording shows the step 1 text. For example, an idle total of 3900 ms gives step 2, and
        // 4100 ms gives the done button.
        boolean stepTwo = false;
        if (!isPrepared) {
            binding.tutorialTextView.setText(null);
        } else if (!isRecording) {
            if (totalRecordedTimeMs >= MIN_RECORDING_TIME_MS) {
                stepTwo = true;
            } else {
                binding.tutorialTextView.setText(AppStringManager.INSTANCE.getString("fanstream.video.tutorial.step.2"));
            }
        } else {
            binding.tutorialTextView.setText(AppStringManager.INSTANCE.getString("fanstream.video.tutorial.step.1"));
        }

        binding.tutorialTextView.setVisibility(stepTwo ? View.GONE : View.VISIBLE);
        binding.doneButton.setVisibility(stepTwo ? View.VISIBLE : View.GONE);
        updateRecordingProgress();
    }

    private void updateRecordingProgress() {
        // The shown time is the finished clips plus the elapsed time of the running clip. For
        // example, 3000 ms plus 1500 ms shows 4.5 seconds through record_duration.
        long recordingMs = totalRecordedTimeMs;
        if (isRecording)
            recordingMs += (System.currentTimeMillis() - recordingStartTimeMs);

        binding.recordingProgressText.setVisibility(recordingMs > 0 ? View.VISIBLE : View.GONE);
        binding.recordingProgressText.setText(getString(R.string.record_duration, (float) recordingMs / 1000));
        binding.progressView.setRecordProgressMs(recordingMs);

        // Reaching the cap ends the clip automatically. For example, 7000 ms of finished clips
        // plus 3000 ms of the current one stops at 10000 ms.
        if (recordingMs >= MAX_RECORDING_TIME_MS) {
            log.debug("updateRecordingProgress: MAX RECORDING: {}", recordingMs);
            stopRecording();
        }
    }

    /**
     * Reposts itself every 50 ms while recording; startRecording posts it and stopRecording
     * removes it. Most ticks only refresh the progress. When the counter passes 20 it runs
     * updateUi, which refreshes progress too, and restarts the count, so the full update comes
     * about every 21 ticks, roughly once a second.
     */
    private final Runnable updateUiRunnable = new Runnable() {
        @Override
        public void run() {
            if (numProgressUpdates > 20) {
                updateUi();
                numProgressUpdates = 0;
            } else {
                updateRecordingProgress();
            }

            numProgressUpdates++;
            handler.postDelayed(this, 50);
        }
    };

    /*======================================================================================*
     * Camera manipulation
     *======================================================================================*/

    Parameters cameraParameters;

    private void prepareCameraInBackground() {
        // isPrepared is cleared at once so isReady blocks actions while the camera opens off the
        // main thread. onPostExecute runs on the main thread, marks the camera ready and hides the
        // loading view.
        isPrepared = false;
        log.debug("prepareCameraInBackground: ");

        AsyncTask<Void, Void, Boolean> task = new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... voids) {
                prepareCamera();
                return true;
            }

            @Override
            protected void onPostExecute(Boolean result) {
                super.onPostExecute(result);
                isPrepared = true;
                binding.emptyView.setVisibility(View.GONE);
                // clips kept from before a recreation show their time and the done button
                if (totalRecordedTimeMs > 0)
                    updateUi();
            }
        };
        task.execute(null, null, null);
    }

    /**
     * Runs on the background task. It opens a camera if none is open, applies the profile's
     * preview settings and starts the preview on the shared surface.
     */
    private void prepareCamera() {
        long t1 = System.currentTimeMillis();

        log.debug("prepareCamera: START");

        // first setup the camera
        if (camera == null) {
            // The switch button's selected state means the front camera was asked for.
            boolean isFrontCamera = binding.cameraButton.isSelected();
            if (isFrontCamera == true) {
                // look for front camera
                int count = Camera.getNumberOfCameras();
                Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
                // Checks the facing of each camera and opens one that faces the front.
                for (int position = 0; position < count; position++) {
                    Camera.getCameraInfo(position, cameraInfo);
                    if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                        camera = Camera.open(position);
                    }
                }
            }
            // Used when the back camera was asked for, or when no front camera opened.
            if (camera == null) {
                // front camera not found, just open the default one
                camera = Camera.open();
            }
        }

        // Kept across camera switches, so every clip uses the same format.
        if (profile == null) {
            profile = CamcorderProfile.get(CamcorderProfile.QUALITY_480P);
        }

        // define camera settings
        cameraParameters = camera.getParameters();
        // Preview size and frame rate follow the profile, so the preview matches the recorded
        // frames.
        cameraParameters.setPreviewSize(profile.videoFrameWidth, profile.videoFrameHeight);
        cameraParameters.setPreviewFrameRate(profile.videoFrameRate);
        // set continuous focus mode
        if (cameraParameters.getSupportedFocusModes() != null) {
            if (cameraParameters.getSupportedFocusModes().contains(Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                cameraParameters.setFocusMode(Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
            }
        }

        // A failure here is only logged, and the preview is started anyway.
        try {
            camera.setParameters(cameraParameters);

            // Turns the preview a quarter turn, the same rotation startRecording gives the file
            // through setOrientationHint(90).
            camera.setDisplayOrientation(90);

            camera.setPreviewDisplay(surfaceHolder);
        } catch (IOException e) {
            log.error("prepareCamera: IOException", e);
        } catch (RuntimeException e) {
            log.error("prepareCamera: RuntimeException", e);
        }

        camera.startPreview();

        long duration = System.currentTimeMillis() - t1;
        log.debug("prepareCamera: camera preview started: {}ms", duration);
    }

    public void startRecording() {
        // Needs a prepared camera and no clip already running.
        if (isReady("startRecording", true, true) == false)
            return;

        long t1 = System.currentTimeMillis();

        log.debug("startRecording: ");

        // MediaRecorder needs this order: camera and sources, then setProfile, which sets the
        // format and encoders, then the output file and prepare.
        mediaRecorder = new MediaRecorder();
        mediaRecorder.setPreviewDisplay(surfaceHolder.getSurface());
        mediaRecorder.setOrientationHint(90);
        // The camera must be unlocked before the recorder can use it; stopRecording takes it back
        // with reconnect.
        camera.unlock();
        mediaRecorder.setCamera(camera);
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.DEFAULT);
        mediaRecorder.setVideoSource(MediaRecorder.VideoSource.DEFAULT);

        mediaRecorder.setMaxDuration(MAX_RECORDING_TIME_MS);

        mediaRecorder.setProfile(profile);

        // For example, clip 2 with an MPEG-4 profile writes blr_video-2.mp4. The counter moves on
        // even if prepare fails.
        currentRecordingFile = createTempOutputFile(String.valueOf(recordingSegment));
        recordingSegment++;

        try {
            mediaRecorder.setOutputFile(currentRecordingFile);

            mediaRecorder.prepare();
        } catch (Exception e) {
            // A recorder that cannot be prepared is released, and the screen closes.
            log.error("Exception: ", e);
            mediaRecorder.release();
            mediaRecorder = null;
            finish();
            return;
        }

        mediaRecorder.start();

        isRecording = true;
        // Start time used by the progress ticks and by stopRecording to measure this clip.
        recordingStartTimeMs = System.currentTimeMillis();
        handler.post(updateUiRunnable);

        long duration = System.currentTimeMillis() - t1;
        log.debug("startRecording: started: {}ms", duration);
    }

    public void stopRecording() {
        // Does nothing when no clip is running, so the calls from touch up, the cap, back, onPause
        // and surfaceDestroyed can overlap.
        if (isRecording == false) {
            log.debug("stopRecording: not recording");
            return;
        }

        // Used only in the log line below.
        long duration = System.currentTimeMillis() - recordingStartTimeMs;

        // The flag is cleared and the ticks removed before stop, so no tick can call here again
        // meanwhile.
        isRecording = false;

        handler.removeCallbacks(updateUiRunnable);

        try {
            mediaRecorder.stop();
            // The elapsed time of a segment that stopped with its data is added to the running
            // total, so the total covers all segments. For example, 3200 ms and then 1500 ms gives
            // 4700 ms, which is enough to show the done button.
            totalRecordedTimeMs += (System.currentTimeMillis() - recordingStartTimeMs);
            binding.progressView.setRecordProgressMs(totalRecordedTimeMs);
            // Marks a clip boundary on the progress bar at the new total.
            binding.progressView.addSegment(totalRecordedTimeMs);
            mediaRecorder.reset();
            mediaRecorder.release();
            mediaRecorder = null;

            long fileSize = new File(currentRecordingFile).length();
            log.debug("stopRecording: {}ms (total:{}ms); size:{}, {}", duration, totalRecordedTimeMs, Utils.sizeDesc(fileSize), currentRecordingFile);

            // Only a clip whose stop succeeded joins the list. After a failure the path stays in
            // currentRecordingFile, which cleanUpAndExit still deletes.
            recordingFileList.add(currentRecordingFile);
            currentRecordingFile = null;
        } catch (IllegalStateException e) {
            log.error("stopRecording: IllegalStateException", e);
        } catch (RuntimeException e) {
            log.error("stopRecording: RuntimeException", e);
        }
        // A recorder whose stop threw (e.g. released too soon to have any data) is released too.
        if (mediaRecorder != null) {
            mediaRecorder.release();
            mediaRecorder = null;
        }

        updateUi();

        try {
            // Takes back the camera that startRecording unlocked for the recorder.
            camera.reconnect();
        } catch (IOException e) {
            log.error("stopRecording: camera.reconnect() IOException", e);
        }

        // While pausing or after the surface is gone, the camera is released instead; onResume
        // and surfaceChanged prepare it again.
        if (isResumed && isSurfaceReady)
            prepareCameraInBackground();
    }

    private void onCameraClicked() {
        // Blocked until the camera is prepared and while recording.
        if (isReady("onCameraClicked", true, true) == false)
            return;

        boolean isFrontCamera = binding.cameraButton.isSelected();
        log.debug("onCameraClicked: isFrontCamera:{}", isFrontCamera);
        // Flips the state that prepareCamera reads, then reopens the camera with the other facing.
        binding.cameraButton.setSelected(!isFrontCamera);

        // reset camera
        releaseCamera();
        prepareCameraInBackground();
    }

    private void onFlashClicked() {
        // Needs the prepared camera, whose parameters are cameraParameters.
        if (isReady("onFlashClicked", true, true) == false)
            return;

        String flashMode;
        // Off becomes torch. Any other mode, including null, becomes off, and the button's
        // selected state follows.
        if (StringUtils.equals(cameraParameters.getFlashMode(), Parameters.FLASH_MODE_OFF)) {
            flashMode = Parameters.FLASH_MODE_TORCH;
            binding.flashButton.setSelected(true);
        } else {
            flashMode = Parameters.FLASH_MODE_OFF;
            binding.flashButton.setSelected(false);
        }
        log.debug("onFlashClicked: {}", flashMode);
        cameraParameters.setFlashMode(flashMode);

        camera.setParameters(cameraParameters);
    }

    private void onPreviewWindowTouched(MotionEvent motionEvent) {
        // Zoom is allowed while recording because the recording check is off.
        if (isReady("onPreviewWindowTouched", true, false) == false)
            return;

        int action = motionEvent.getAction();
        // A second finger going down records the starting spacing; later moves change the zoom.
        if (motionEvent.getPointerCount() > 1) {
            if (action == MotionEvent.ACTION_POINTER_DOWN) {
                zoomFingerDistance = getFingerSpacing(motionEvent);
            } else if (action == MotionEvent.ACTION_MOVE && cameraParameters.isZoomSupported()) {
                handleZoom(motionEvent, cameraParameters);
            }
        }
    }

    private void handleZoom(MotionEvent motionEvent, Camera.Parameters params) {
        // Each move event changes the zoom by at most one step, kept within 0 to maxZoom. For
        // example, zoom 5 of 30 with spacing going from 200 to 210 gives 6. Equal spacing keeps
        // the zoom.
        int maxZoom = params.getMaxZoom();
        int zoom = params.getZoom();
        float newDistance = getFingerSpacing(motionEvent);
        if (newDistance > zoomFingerDistance) {
            //zoom in
            if (zoom < maxZoom)
                zoom++;
        } else if (newDistance < zoomFingerDistance) {
            //zoom out
            if (zoom > 0)
                zoom--;
        }
        // The new spacing becomes the base for the next move event.
        zoomFingerDistance = newDistance;
        params.setZoom(zoom);
        camera.setParameters(params);
    }

    private void onDoneButtonClicked() {
        if (isReady("onDoneButtonClicked", true, true) == false)
            return;

        // No clips does nothing. One clip goes straight to the thumbnail. Several clips are merged
        // first.
        if (recordingFileList.size() == 0) {
            log.debug("onDoneButtonClicked: nothing to preview");
        } else if (recordingFileList.size() == 1) {
            generateThumbnailImage(recordingFileList.get(0));
        } else {
            mergeVideoFiles();
        }
    }

    private void mergeVideoFiles() {
        // The merge runs off the main thread under a progress dialog. Success passes the merged
        // path to generateThumbnailImage; failure closes the dialog and shows a toast.
        showProgressDialog(R.string.video_processing);

        AsyncTask<Void, Void, String> task = new AsyncTask<Void, Void, String>() {

            @Override
            protected String doInBackground(Void... voids) {
                // The merged path is kept in currentRecordingFile, so cleanUpAndExit deletes it
                // with the clips.
                currentRecordingFile = createTempOutputFile("merged");

                boolean success = VideoUtils.mergeMediaFiles(recordingFileList, currentRecordingFile);
                return success == true ? currentRecordingFile : null;
            }

            @Override
            protected void onPostExecute(String videoPath) {
                if (videoPath != null) {
                    generateThumbnailImage(videoPath);
                } else {
                    dismissProgressDialog();
                    showToast("Error saving video files!");
                }
            }
        };
        task.execute(null, null, null);
    }

    private void generateThumbnailImage(String videoPath) {
        if (progressDialog != null)
            showProgressDialog(AppStringManager.INSTANCE.getString("android.fanpost.video.processing"));

        AsyncTask<Void, Void, String> task = new AsyncTask<Void, Void, String>() {

            @Override
            protected String doInBackground(Void... voids) {
                String imagePath = null;

                // The thumbnail is a frame of MINI_KIND size, saved under blr_video-thumbnail. The
                // path stays null if no frame or no file results.
                Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Video.Thumbnails.MINI_KIND);
                if (bitmap != null) {
                    File imageFile = BitmapUtils.saveBitmapToFile(RecordVideoActivity.this, bitmap, RECORDING_NAME + "-thumbnail");
                    if (imageFile != null && imageFile.exists()) {
                        imagePath = imageFile.getAbsolutePath();
                        log.debug("generateThumbnailImage: GENERATED: {}", imagePath);
                    }
                }
                return imagePath;
            }

            @Override
            protected void onPostExecute(String imagePath) {
                dismissProgressDialog();
                // The preview opens even when the image path is null.
                showPreviewView(videoPath, imagePath);
            }
        };
        task.execute(null, null, null);
    }

    private void showPreviewView(String videoPath, String imagePath) {
        // The preview gets both paths, and its result comes back through onActivityResult.
        Intent intent = new Intent(this, PreviewRecordedVideoActivity.class);
        intent.putExtra(EXTRA_VIDEO_PATH, videoPath);
        intent.putExtra(EXTRA_IMAGE_PATH, imagePath);
        startActivityForResult(intent, REQUEST_PREVIEW_VIDEO);
    }

    /*======================================================================================*
     * Utilities
     *======================================================================================*/

    private boolean isReady(String tag, boolean isPreparedRequired, boolean isRecordingCheckRequired) {
        // Returns false and logs the tag when a required condition fails: the camera is not
        // prepared, or a clip is running.
        if (isPreparedRequired && isPrepared == false) {
            log.debug("{}: not prepared", tag);
            return false;
        }
        if (isRecordingCheckRequired && isRecording) {
            log.debug("{}: still recording", tag);
            return false;
        }
        return true;
    }

    private void releaseCamera() {
        log.debug("releaseCamera: isPrepared:{}, camera:{}", isPrepared, camera);
        // The camera is released only once preparation has finished. The flag is cleared in every
        // case.
        if (isPrepared && camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        isPrepared = false;
    }

    /**
     * Deletes the current or merged file and every clip, empties the list and closes with a
     * cancelled result.
     */
    private void cleanUpAndExit() {
        removeFile(currentRecordingFile);
        currentRecordingFile = null;
        for (String filePath : recordingFileList) {
            removeFile(filePath);
        }
        recordingFileList.clear();

        setResult(RESULT_CANCELED);
        finish();
    }

    private String createTempOutputFile(String suffix) {
        File file;

        String ext = "";
        // The extension follows the profile's format: .3gp for 3GPP, otherwise .mp4, also when no
        // profile is set yet.
        if ((profile != null) && (profile.fileFormat == MediaRecorder.OutputFormat.THREE_GPP)) {
            ext = ".3gp";
        } else {
            ext = ".mp4";
        }
        String filename = RECORDING_NAME + "-" + suffix + ext;
        file = new File(getFilesDir(), filename);
        // A leftover file of the same name is deleted, so the new recording starts from an empty
        // file.
        if (file.exists()) {
            file.delete();
            file = new File(getFilesDir(), filename);
        }

        return file.getAbsolutePath();
    }

    private void removeFile(String filepath) {
        // A null path, such as no current file, is skipped.
        if (filepath == null)
            return;

        File file = new File(filepath);
        if (file.exists()) {
            boolean success = file.delete();
            log.debug("removeFile: removing: rc:{}, {}", success, filepath);
        }
    }

    // Determine the space between the first two fingers
    private float getFingerSpacing(MotionEvent event) {
        // Straight-line distance between pointers 0 and 1. For example, (100,100) and (130,140)
        // give 50. Callers pass only events with at least two pointers.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    private void showCancelDialog() {
        showYesNoAlert(AppStringManager.INSTANCE.getString("android.fanpost.video.cancel"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only the positive button acts, discarding all clips and closing; other buttons
                // do nothing here.
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        cleanUpAndExit();
                        break;
                }
            }
        });
    }
}
