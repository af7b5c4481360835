// Stand-in for the phone's video hardware, which Robolectric does not have (a device is not rebuilt):
// a back camera with a 480p camcorder profile, a recorder that writes what it "filmed" as an MP4
// file (a video track of blank frames for as long as it ran, no sound), a decoder that reads an
// MP4's size and length back (for thumbnails and the media player) and gives blank frames, and the
// display announcing a screen's video surfaces once it is laid out. Robolectric's own shadows keep
// the camera's, recorder's and player's states; the two shadows here are named in
// src/test/resources/robolectric.properties.
package com.daldalor.stubdevice;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaMetadataRetriever;
import android.media.MediaRecorder;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import com.coremedia.iso.boxes.SampleDescriptionBox;
import com.coremedia.iso.boxes.sampleentry.VisualSampleEntry;
import com.googlecode.mp4parser.authoring.AbstractTrack;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Sample;
import com.googlecode.mp4parser.authoring.SampleImpl;
import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.authoring.TrackMetaData;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.util.DataSource;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

public final class VideoHardware {
    private static final int FRAME_RATE = 30;

    private VideoHardware() {
    }

    /** The phone has a back camera that records 480p MPEG-4 (Robolectric resets it for each run). */
    public static void install() {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        ShadowCamcorderProfile.addProfile(0, CamcorderProfile.QUALITY_480P, ShadowCamcorderProfile.createProfile(30, CamcorderProfile.QUALITY_480P,
                MediaRecorder.OutputFormat.MPEG_4, MediaRecorder.VideoEncoder.H264, 2_000_000, FRAME_RATE, 720, 480,
                MediaRecorder.AudioEncoder.AAC, 96_000, 44_100, 1));
    }

    /** The display: once a screen is laid out, its video surfaces exist and their listeners hear so. */
    public static void showSurfaces(View view) {
        if (view instanceof SurfaceView) {
            ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) view).getFakeSurfaceHolder();
            for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
                callback.surfaceCreated(holder);
                callback.surfaceChanged(holder, PixelFormat.OPAQUE, view.getWidth(), view.getHeight());
            }
        } else if (view instanceof TextureView && ((TextureView) view).getSurfaceTextureListener() != null) {
            ((TextureView) view).getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(false), view.getWidth(), view.getHeight());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            showSurfaces(((ViewGroup) view).getChildAt(i));
        }
    }

    /** The recorder: on stop, the file it was given holds the video filmed since start. */
    @Implements(MediaRecorder.class)
    public static class Recorder extends ShadowMediaRecorder {
        private long startedAt;

        @Implementation
        @Override
        protected void start() {
            super.start();
            startedAt = System.currentTimeMillis();
        }

        @Implementation
        @Override
        protected void stop() {
            super.stop();
            Movie movie = new Movie();
            movie.addTrack(new Filmed(getVideoWidth(), getVideoHeight(), (int) ((System.currentTimeMillis() - startedAt) * FRAME_RATE / 1000)));
            try (FileChannel out = new FileOutputStream(getOutputPath()).getChannel()) {
                new DefaultMp4Builder().build(movie).writeContainer(out);
            } catch (IOException e) {
                throw new IllegalStateException("stop failed", e);
            }
        }
    }

    /** A video track of blank H.264 frames. */
    private static final class Filmed extends AbstractTrack {
        private final TrackMetaData meta = new TrackMetaData();
        private final SampleDescriptionBox description = new SampleDescriptionBox();
        private final long[] durations;
        private final List<Sample> frames = new ArrayList<>();

        Filmed(int width, int height, int frameCount) {
            super("camera");
            meta.setTimescale(FRAME_RATE);
            meta.setWidth(width);
            meta.setHeight(height);
            VisualSampleEntry avc1 = new VisualSampleEntry(VisualSampleEntry.TYPE3);
            avc1.setDataReferenceIndex(1);
            avc1.setWidth(width);
            avc1.setHeight(height);
            description.addBox(avc1);
            durations = new long[frameCount];
            Arrays.fill(durations, 1);
            for (int i = 0; i < frameCount; i++) frames.add(new SampleImpl(ByteBuffer.wrap(new byte[16])));
        }

        @Override public SampleDescriptionBox getSampleDescriptionBox() { return description; }
        @Override public long[] getSampleDurations() { return durations; }
        @Override public TrackMetaData getTrackMetaData() { return meta; }
        @Override public String getHandler() { return "vide"; }
        @Override public List<Sample> getSamples() { return frames; }
        @Override public void close() { }
    }

    /** The decoder: an MP4's video size and length, and blank frames of that size. */
    @Implements(MediaMetadataRetriever.class)
    public static class Decoder extends ShadowMediaMetadataRetriever {
        private Track video;

        @Implementation
        @Override
        protected void setDataSource(String path) {
            try {
                for (Track track : MovieCreator.build(path).getTracks()) {
                    if (track.getHandler().equals("vide")) video = track;
                }
            } catch (IOException | RuntimeException e) {
                throw new IllegalArgumentException("not a video: " + path, e);
            }
            if (video == null) throw new IllegalArgumentException("no video track: " + path);
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo((int) durationMs(), 0));
        }

        private long durationMs() {
            return video.getDuration() * 1000 / video.getTrackMetaData().getTimescale();
        }

        @Implementation
        @Override
        protected String extractMetadata(int key) {
            if (key == MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH) return String.valueOf((int) video.getTrackMetaData().getWidth());
            if (key == MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT) return String.valueOf((int) video.getTrackMetaData().getHeight());
            if (key == MediaMetadataRetriever.METADATA_KEY_DURATION) return String.valueOf(durationMs());
            return null;
        }

        @Implementation
        @Override
        protected Bitmap getFrameAtTime(long timeUs, int option, MediaMetadataRetriever.BitmapParams params) {
            return getScaledFrameAtTime(timeUs, option, (int) video.getTrackMetaData().getWidth(), (int) video.getTrackMetaData().getHeight());
        }

        @Implementation
        @Override
        protected Bitmap getScaledFrameAtTime(long timeUs, int option, int width, int height) {
            Bitmap frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            frame.eraseColor(Color.DKGRAY);
            return frame;
        }

        @Implementation
        protected Bitmap getScaledFrameAtTime(long timeUs, int option, int width, int height, MediaMetadataRetriever.BitmapParams params) {
            return getScaledFrameAtTime(timeUs, option, width, height);
        }
    }
}
