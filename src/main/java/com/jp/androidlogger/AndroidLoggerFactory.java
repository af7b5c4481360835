package com.jp.androidlogger;

import android.util.Log;

import org.slf4j.ILoggerFactory;
import org.slf4j.Logger;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * Hands out one AndroidLogger per logger name (the class name) and holds the settings every
 * logger asks for on each call: level, tag prefix and how long messages are split.
 */
public class AndroidLoggerFactory implements ILoggerFactory {

    /**
     * Older Android versions reject logcat tags longer than 23 characters.
     */
    private static final int MAX_TAG_LENGTH = 23;

    /**
     * logcat cuts entries at about 4 KB, so longer messages are split before that.
     */
    private static final int DEFAULT_MAX_CHARACTERS_PER_LINE = 4000;

    private final ConcurrentMap<String, AndroidLogger> loggerMap = new ConcurrentHashMap<>();

    // Guarded by this.
    private String tagPrefix = "";
    private volatile int debugLevel = Log.VERBOSE;
    private volatile boolean multilineLoggingEnabled = false;
    private final boolean longLoggingEnabled = true;
    private final int maxCharactersPerLine = DEFAULT_MAX_CHARACTERS_PER_LINE;
    private volatile int maxWrapLines = 0;

    @Override
    public Logger getLogger(String name) {
        AndroidLogger logger = loggerMap.get(name);

        if (logger != null) {
            return logger;
        }

        // Created under the same lock as setTagPrefix, so a new logger never keeps an old prefix.
        synchronized (this) {
            logger = loggerMap.get(name);

            if (logger == null) {
                logger = new AndroidLogger(createTag(name), this);
                loggerMap.put(name, logger);
            }

            return logger;
        }
    }

    /**
     * Sets the prefix of every tag and retags the loggers created so far.
     */
    public synchronized void setTagPrefix(String tagPrefix) {
        this.tagPrefix = tagPrefix == null ? "" : tagPrefix;

        for (ConcurrentMap.Entry<String, AndroidLogger> entry : loggerMap.entrySet()) {
            entry.getValue().setName(createTag(entry.getKey()));
        }
    }

    /**
     * Lowest android.util.Log priority that is logged.
     */
    public void setDebugLevel(int androidLogPriority) {
        this.debugLevel = androidLogPriority;
    }

    public boolean isEnabled(int priority) {
        return priority >= debugLevel;
    }

    /**
     * Kept for the callers' configuration; AndroidLogger does not format multi-line messages yet.
     */
    public void setMultilineLoggingEnabled(boolean multilineLoggingEnabled) {
        this.multilineLoggingEnabled = multilineLoggingEnabled;
    }

    public boolean isLongLoggingEnabled() {
        return longLoggingEnabled;
    }

    public int getMaxCharactersPerLine() {
        return maxCharactersPerLine;
    }

    /**
     * Maximum number of chunks a long message is split into; zero or less means no cap.
     */
    public int getMaxWrapLines() {
        return maxWrapLines;
    }

    public void setMaxWrapLines(int maxWrapLines) {
        this.maxWrapLines = maxWrapLines;
    }

    /**
     * Called for every logged chunk. No log file is configured, so nothing is written.
     */
    public void logToFile(int priority, String tag, String message) {
    }

    private String createTag(String name) {
        String shortName = name == null ? "" : name.substring(name.lastIndexOf('.') + 1);
        String tag = tagPrefix.isEmpty() ? shortName : tagPrefix + "." + shortName;

        if (tag.length() > MAX_TAG_LENGTH) {
            tag = tag.substring(0, MAX_TAG_LENGTH);
        }

        return tag;
    }
}
