package org.slf4j.impl;

import com.jp.androidlogger.AndroidLoggerFactory;

import org.slf4j.ILoggerFactory;
import org.slf4j.spi.LoggerFactoryBinder;

/**
 * slf4j 1.7 binding: makes LoggerFactory hand out the vendored AndroidLoggerFactory, which the app
 * casts LoggerFactory.getILoggerFactory() to.
 */
public class StaticLoggerBinder implements LoggerFactoryBinder {

    private static final StaticLoggerBinder SINGLETON = new StaticLoggerBinder();

    /**
     * The slf4j API version this binding is compiled against. Must not be final, so the compiler
     * does not inline it.
     */
    public static String REQUESTED_API_VERSION = "1.6.99";

    private static final String loggerFactoryClassStr = AndroidLoggerFactory.class.getName();

    private final ILoggerFactory loggerFactory;

    private StaticLoggerBinder() {
        loggerFactory = new AndroidLoggerFactory();
    }

    public static StaticLoggerBinder getSingleton() {
        return SINGLETON;
    }

    @Override
    public ILoggerFactory getLoggerFactory() {
        return loggerFactory;
    }

    @Override
    public String getLoggerFactoryClassStr() {
        return loggerFactoryClassStr;
    }
}
