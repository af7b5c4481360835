// Stand-in for danikula's AndroidVideoCache (not served by Maven Central): only the members this
// app calls. It runs no local proxy, so videos stream straight from their own URL.
package com.danikula.videocache;

import android.content.Context;

import com.danikula.videocache.file.LruDiskUsage;

public class HttpProxyCacheServer {

    private final Context context;
    private final LruDiskUsage diskUsage;

    private HttpProxyCacheServer(Builder builder) {
        this.context = builder.context;
        this.diskUsage = builder.diskUsage;
    }

    /**
     * With no proxy running, the URL to play is the original one.
     */
    public String getProxyUrl(String url) {
        return url;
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
