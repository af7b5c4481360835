// Stand-in for danikula's AndroidVideoCache (not served by Maven Central): only the members this
// app calls.
package com.danikula.videocache.file;

import java.io.File;
import java.util.Arrays;

/**
 * Cache size policy: a subclass decides whether a cached file may stay.
 */
public abstract class LruDiskUsage {

    /**
     * @param file       a cached file, newest first
     * @param totalSize  bytes of this file and all newer ones
     * @param totalCount number of this file and all newer ones
     * @return true to keep the file
     */
    protected abstract boolean accept(File file, long totalSize, int totalCount);

    /** Marks the file as just used, then keeps the folder's files, newest first, while accepted. */
    public void touch(File file) {
        file.setLastModified(System.currentTimeMillis());
        File[] files = file.getParentFile().listFiles((dir, name) -> name.endsWith(".mp4"));
        if (files == null) return;
        Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        long totalSize = 0;
        for (int i = 0; i < files.length; i++) {
            totalSize += files[i].length();
            if (!accept(files[i], totalSize, i + 1)) files[i].delete();
        }
    }
}
