package com.daldalor.fan_engine.utilities;

import android.os.Handler;

import androidx.recyclerview.widget.RecyclerView;

import com.coremedia.iso.boxes.Container;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;
import com.googlecode.mp4parser.authoring.tracks.AppendTrack;

import im.ene.toro.MediaPlayerManager;
import im.ene.toro.Toro;
import im.ene.toro.ToroScrollListener;

import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * utilities for video processing
 */
public class VideoUtils {
    private static final Logger log = LoggerFactory.getLogger(VideoUtils.class);

    /**
     * use MP4Parser to combine a series of video files into a single file
     * @param inputVideo list of files to combine, in the order they are to be stored
     * @param outputVideo filepath to store the compiled video
     */
    public static boolean mergeMediaFiles(List<String> inputVideo, String outputVideo) {
        if (outputVideo == null) {
            return false;
        }
        long start = System.currentTimeMillis();

        log.debug(
            "mergeMediaFiles: merging: {} files into: {}",
            inputVideo.size(),
            outputVideo);
        try {
            //add all the movies to be combined into this array
            List<Movie> MovieList = new ArrayList<Movie>();

            // A file that fails to parse is skipped. The merge goes ahead with the rest, so the
            // output may be shorter than the input list.
            for(String mediaPath : inputVideo) {
                try {
                    MovieList.add(MovieCreator.build(mediaPath));
                }catch(Exception e) {
                    // log the error but plow on
                    log.error("mergeMediaFiles: Exception(1): " + mediaPath, e);
                }
            }
            // Nothing parsed, so there is nothing to write and the output file is never opened.
            if (MovieList.size() == 0) {
                return false;
            }

            List<Track> videoTracks = new LinkedList<>();
            List<Track> audioTracks = new LinkedList<>();

			// Grab the video and audio tracks from all of the movie files we selected that we want to concatenate
            for(Movie m : MovieList){
                for(Track t : m.getTracks()){
                    String handler = t.getHandler();
                    // MP4 handler types: "vide" is video and "soun" is sound. Any other track type
                    // is dropped from the output.
                    if (StringUtils.equals(handler, "vide")) {
                        videoTracks.add(t);
                    } else if (StringUtils.equals(handler, "soun")) {
                        audioTracks.add(t);
                    }
                }
            }

            // put together all of the audio and video tracks from all the movie files, into a single movie
            Movie concatenateVideo = new Movie();

            // Each kind becomes one appended track, joined in input order. Tracks that can't be
            // appended throw, and that returns false below.
            if (audioTracks.size() > 0) {
                concatenateVideo.addTrack(new AppendTrack(
                        audioTracks.toArray(new Track[audioTracks.size()])));
            }

            if (videoTracks.size() > 0) {
                concatenateVideo.addTrack(new AppendTrack(
                        videoTracks.toArray(new Track[videoTracks.size()])));
            }

            Container out = new DefaultMp4Builder().build(concatenateVideo);

            //Write the final file to storage in an mpeg format
            FileChannel fc = new RandomAccessFile(outputVideo, "rw").getChannel();
            try {
                fc.truncate(0);
                out.writeContainer(fc);
            } finally {
                fc.close();
            }
            log.debug(
                "mergeMediaFiles: DONE! {}ms",
                System.currentTimeMillis() - start);
            return true;
        } catch (Exception e) {
            log.error("mergeMediaFiles: Exception(2):",e);
            return false;
        }
    }

    /**
     * Starts or pauses list playback when the hosting screen's visibility changes. Does nothing
     * when the list has no scroll listener.
     */
    public static void handleUserVisibleHint(boolean isVisibleToUser, RecyclerView recyclerView) {
        ToroScrollListener sl = Toro.getScrollListener(recyclerView);
        if (sl == null) {
            return;
        }
        final MediaPlayerManager manager = sl.getManager();
        // when visible but no player is set up yet, signal an idle scroll state
        // so the listener sets up playback
        if (isVisibleToUser && manager.getPlayer() == null) {
            // Handler() binds to the calling thread's looper, so this must be called from a looper
            // thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    sl.onScrollStateChanged(recyclerView, RecyclerView.SCROLL_STATE_IDLE);
                }
            }, 100);
        } else if (isVisibleToUser) {
            manager.startPlayback();
        } else {
            manager.pausePlayback();
        }
    }
}
