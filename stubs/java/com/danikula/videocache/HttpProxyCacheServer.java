// Stand-in for danikula's AndroidVideoCache (not served by Maven Central): only the members this
// app calls. Instead of a local proxy it caches each video in a file on disk: the first request
// streams from the original URL while the file downloads in the background, later ones play the
// cached file; the LruDiskUsage policy decides which files stay.
package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;

import com.danikula.videocache.file.LruDiskUsage;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HttpProxyCacheServer {

    private final File cacheDir;
    private final LruDiskUsage diskUsage;
    private final ExecutorService downloads = Executors.newSingleThreadExecutor();

    private HttpProxyCacheServer(Builder builder) {
        this.cacheDir = new File(builder.context.getCacheDir(), "video-cache");
        this.diskUsage = builder.diskUsage;
        cacheDir.mkdirs();
    }

    /** The cached file's URL when the video is on disk, else the original URL (and caching starts). */
    public String getProxyUrl(String url) {
        File file = new File(cacheDir, Integer.toHexString(url.hashCode()) + ".mp4");
        if (file.exists()) {
            if (diskUsage != null) diskUsage.touch(file);
            return Uri.fromFile(file).toString();
        }
        downloads.execute(() -> download(url, file));
        return url;
    }

    private void download(String url, File file) {
        File part = new File(file.getPath() + ".download");
        try (InputStream in = new URL(url).openStream()) {
            Files.copy(in, part.toPath(), StandardCopyOption.REPLACE_EXISTING);
            Files.move(part.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            part.delete();
            return;
        }
        if (diskUsage != null) diskUsage.touch(file);
    }

    public static final class Builder {

        private final Context context;
        private LruDiskUsage diskUsage;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder diskUsage(LruDiskUsage diskUsage) {
            this.diskUsage = diskUsage;
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer(this);
        }
    }
}
