package com.daldalor.fan_engine.utilities;

import com.daldalor.fan_engine.FanEngine;
import com.danikula.videocache.HttpProxyCacheServer;
import com.danikula.videocache.file.LruDiskUsage;

import java.io.File;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * utility to create a single shared proxy cache server
 */
public class VideoProxy {
    /**
     * Logs under the shared proxy's class, so the cache eviction trace below appears under this
     * name.
     */
    private static final Logger log = LoggerFactory.getLogger(VideoProxy.class);

    /**
     * One server for the whole process, created on first use and never replaced or released here.
     */
    private static HttpProxyCacheServer sharedProxy = null;

    private VideoProxy() {
        // hide
    }

    /**
     * return the existing proxy; create it if it doesn't exist
     * @return the proxy
     */
    public static HttpProxyCacheServer getProxy() {
        HttpProxyCacheServer proxy = sharedProxy;
        if (proxy == null) {
            proxy = newProxy();
            sharedProxy = proxy;
        }
        return proxy;
    }

    /**
     * create a new proxy
     * @return the proxy
     */
    private static HttpProxyCacheServer newProxy() {
        HttpProxyCacheServer.Builder builder = new HttpProxyCacheServer.Builder(FanEngine.getContext());
        // The cache is capped by total size and by file age; see SizeAndDateDiskUsage.
        builder.diskUsage(new SizeAndDateDiskUsage());
        return builder.build();
    }

    /**
     * strategy for {@link HttpProxyCacheServer.Builder} to restrict the cache size
     * and discard older files
     */
    private static class SizeAndDateDiskUsage extends LruDiskUsage {
        /**
         * 100 * 1024 * 1024 = 104,857,600 bytes, which fits in an int.
         */
        private final static int MAX_CACHE = 100 * 1024 * 1024;// 100 megs
        /**
         * 24 * 60 * 60 * 1000 = 86,400,000 ms.
         */
        private final static int MAX_AGE_MS = 24 * 60 * 60 * 1000;// 24 hours

        @Override
        protected boolean accept(File file, long totalSize, int totalCount) {
            boolean accept = totalSize <= MAX_CACHE;
            long age = 0;
            if (accept) {
                age = System.currentTimeMillis() - file.lastModified();
                accept = age <= MAX_AGE_MS;
            }
            if (!accept) {
                log.trace("removing: size:{}, count:{}, age:{}ms, {}",
                        totalSize, totalCount, age, file.getAbsolutePath());
            }
            return accept;
        }
    }
}
