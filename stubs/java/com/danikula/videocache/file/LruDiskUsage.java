// Stand-in for danikula's AndroidVideoCache (not served by Maven Central): only the members this
// app calls.
package com.danikula.videocache.file;

import java.io.File;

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
}
