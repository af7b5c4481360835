/*
 * Maps the SLF4J logger interface onto android.util.Log and uses the logger name as the log tag.
 * Each logging method first asks the factory whether its Android priority is enabled. It then
 * either formats {} placeholders with SLF4J's MessageFormatter and sends the result through the
 * private log method, or passes a message and throwable straight to the matching Log call. The
 * private log method appends any stack trace and can split long text into fixed-width chunks by
 * the factory's settings. It sends each chunk to logcat and to the factory's logToFile.
 */
package com.jp.androidlogger;

import android.util.Log;

import org.slf4j.helpers.FormattingTuple;
import org.slf4j.helpers.MarkerIgnoringBase;
import org.slf4j.helpers.MessageFormatter;

/**
 * A simple implementation that delegates all log requests to the Android (via
 * @link{android.util.Log Log}) logging system.
 *
 */
public class AndroidLogger extends MarkerIgnoringBase {

    private static final long serialVersionUID = -1227274521521287937L;

    /**
     * Source of every enable check and every long-line setting; these are read on each call, not
     * cached here.
     */
    private AndroidLoggerFactory androidLoggerFactory;

    /**
     * name is the field inherited from the SLF4J base class and is the tag in every
     * android.util.Log call.
     */
    protected AndroidLogger(String name, AndroidLoggerFactory androidLoggerFactory) {
        this.name = name;
        this.androidLoggerFactory = androidLoggerFactory;
    }

    void setName(String name) {
        this.name = name;
    }

    public boolean isTraceEnabled() {
        // SLF4J trace maps to Android's VERBOSE priority; the other checks map directly to DEBUG,
        // INFO, WARN and ERROR.
        return androidLoggerFactory.isEnabled(android.util.Log.VERBOSE);
    }

    public void trace(String s) {
        if (!isTraceEnabled()) {
            return;
        }

        log(android.util.Log.VERBOSE, s, null);
    }

    public void trace(String s, Object o) {
        if (!isTraceEnabled()) {
            return;
        }

        logVerbose(MessageFormatter.format(s, o));
    }

    public void trace(String s, Object o, Object o1) {
        if (!isTraceEnabled()) {
            return;
        }

        logVerbose(MessageFormatter.format(s, o, o1));
    }

    public void trace(String s, Object... objects) {
        if (!isTraceEnabled()) {
            return;
        }

        logVerbose(MessageFormatter.arrayFormat(s, objects));
    }

    /**
     * This goes straight to Log.v, so the text is neither split into chunks nor passed to
     * logToFile. Debug, warn and error with a Throwable work the same way, while info with a
     * Throwable goes through log.
     */
    public void trace(String s, Throwable throwable) {
        if (!isTraceEnabled()) {
            return;
        }

        android.util.Log.v(name, s, throwable);
    }

    public boolean isDebugEnabled() {
        return androidLoggerFactory.isEnabled(android.util.Log.DEBUG);
    }

    public void debug(String s) {
        if (!isDebugEnabled()) {
            return;
        }

        log(android.util.Log.DEBUG, s, null);
    }

    public void debug(String s, Object o) {
        if (!isDebugEnabled()) {
            return;
        }

        logDebug(MessageFormatter.format(s, o));
    }

    public void debug(String s, Object o, Object o1) {
        if (!isDebugEnabled()) {
            return;
        }

        logDebug(MessageFormatter.format(s, o, o1));
    }

    public void debug(String s, Object... objects) {
        if (!isDebugEnabled()) {
            return;
        }

        logDebug(MessageFormatter.arrayFormat(s, objects));
    }

    public void debug(String s, Throwable throwable) {
        if (!isDebugEnabled()) {
            return;
        }

        android.util.Log.d(name, s, throwable);
    }

    public boolean isInfoEnabled() {
        return androidLoggerFactory.isEnabled(android.util.Log.INFO);
    }

    public void info(String s) {
        if (!isInfoEnabled()) {
            return;
        }

        log(android.util.Log.INFO, s, null);
    }

    public void info(String s, Object o) {
        if (!isInfoEnabled()) {
            return;
        }

        logInfo(MessageFormatter.format(s, o));
    }

    public void info(String s, Object o, Object o1) {
        if (!isInfoEnabled()) {
            return;
        }

        logInfo(MessageFormatter.format(s, o, o1));
    }

    public void info(String s, Object... objects) {
        if (!isInfoEnabled()) {
            return;
        }

        logInfo(MessageFormatter.arrayFormat(s, objects));
    }

    public void info(String s, Throwable throwable) {
        if (!isInfoEnabled()) {
            return;
        }

        // Routes through log, so the stack trace becomes part of the message text, which can then
        // be split and written to file.
        log(android.util.Log.INFO, s, throwable);
    }

    public boolean isWarnEnabled() {
        return androidLoggerFactory.isEnabled(android.util.Log.WARN);
    }

    public void warn(String s) {
        if (!isWarnEnabled()) {
            return;
        }

        log(android.util.Log.WARN, s, null);
    }

    public void warn(String s, Object o) {
        if (!isWarnEnabled()) {
            return;
        }

        logWarning(MessageFormatter.format(s, o));
    }

    public void warn(String s, Object o, Object o1) {
        if (!isWarnEnabled()) {
            return;
        }

        logWarning(MessageFormatter.format(s, o, o1));
    }

    public void warn(String s, Object... objects) {
        if (!isWarnEnabled()) {
            return;
        }

        logWarning(MessageFormatter.arrayFormat(s, objects));
    }

    public void warn(String s, Throwable throwable) {
        if (!isWarnEnabled()) {
            return;
        }

        android.util.Log.w(name, s, throwable);
    }

    public boolean isErrorEnabled() {
        return androidLoggerFactory.isEnabled(android.util.Log.ERROR);
    }

    public void error(String s) {
        if (!isErrorEnabled()) {
            return;
        }

        log(android.util.Log.ERROR, s, null);
    }

    public void error(String s, Object o) {
        if (!isErrorEnabled()) {
            return;
        }

        logError(MessageFormatter.format(s, o));
    }

    public void error(String s, Object o, Object o1) {
        if (!isErrorEnabled()) {
            return;
        }

        logError(MessageFormatter.format(s, o, o1));
    }

    public void error(String s, Object... objects) {
        if (!isErrorEnabled()) {
            return;
        }

        logError(MessageFormatter.arrayFormat(s, objects));
    }

    @Override
    public void error(String s, Throwable throwable) {
        if (!isErrorEnabled()) {
            return;
        }

        android.util.Log.e(name, s, throwable);
    }

    /**
     * MessageFormatter puts a trailing Throwable argument that no {} placeholder used into the
     * tuple, so it reaches log and its stack trace is appended; otherwise getThrowable is null.
     */
    private void logVerbose(FormattingTuple tuple) {
        log(android.util.Log.VERBOSE, tuple.getMessage(), tuple.getThrowable());
    }

    private void logDebug(FormattingTuple tuple) {
        log(android.util.Log.DEBUG, tuple.getMessage(), tuple.getThrowable());
    }

    private void logInfo(FormattingTuple tuple) {
        log(android.util.Log.INFO, tuple.getMessage(), tuple.getThrowable());
    }

    private void logWarning(FormattingTuple tuple) {
        log(android.util.Log.WARN, tuple.getMessage(), tuple.getThrowable());
    }

    private void logError(FormattingTuple tuple) {
        log(android.util.Log.ERROR, tuple.getMessage(), tuple.getThrowable());
    }

    /**
     * Entry point for a fresh message; a wrap count of 1 marks the first chunk.
     */
    private void log(int priority, String message, Throwable throwable) {
        log(priority, message, throwable, 1);
    }

    private void log(int priority, String message, Throwable throwable, int wrapCount) {
        // The stack trace is joined into the text before splitting, which is why the recursive
        // call below passes a null throwable.
        if (throwable != null) {
            message += "\n" + android.util.Log.getStackTraceString(throwable);
        }

        String splitMessage = null;

        // Splits only when long logging is on, the text is longer than one line and the wrap limit
        // is not yet reached; a limit of zero or less means no limit. With 100 characters per
        // line, a 250-character message and no limit, this logs 100, 100 and then 50 characters.
        // With a limit of 2 it logs 100 and then the remaining 150 in one piece, so the last chunk
        // can be wider than a line.
        if (androidLoggerFactory.isLongLoggingEnabled()
            && message.length() > androidLoggerFactory.getMaxCharactersPerLine()
            && (androidLoggerFactory.getMaxWrapLines() <= 0
                || wrapCount < androidLoggerFactory.getMaxWrapLines())) {

            splitMessage = message;
            message = message.substring(0, androidLoggerFactory.getMaxCharactersPerLine());
        }

        switch (priority) {
            case android.util.Log.VERBOSE:
                android.util.Log.v(name, message);
                break;
            case android.util.Log.DEBUG:
                android.util.Log.d(name, message);
                break;
            case android.util.Log.INFO:
                android.util.Log.i(name, message);
                break;
            case android.util.Log.WARN:
                android.util.Log.w(name, message);
                break;
            case android.util.Log.ERROR:
                android.util.Log.e(name, message);
                break;
            // An unknown priority prints nothing to logcat but still reaches logToFile below.
            default:
                break;
        }

        androidLoggerFactory.logToFile(priority, name, message);

        if (splitMessage != null) {
            // The pre-increment passes the next chunk's index, so each recursion counts one more
            // line against the wrap limit.
            log(priority, splitMessage.substring(androidLoggerFactory.getMaxCharactersPerLine()), null, ++wrapCount);
        }
    }
}
