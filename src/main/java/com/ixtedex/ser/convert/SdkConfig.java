/*
 * Holds process-wide flags set by init. checkInitialized throws IllegalStateException until init
 * has run, and isDebug stays false until init sets it.
 */
package com.ixtedex.ser.convert;

/**
 * SDK 初始化状态, 由 Application 启动时设置
 */
public final class SdkConfig {
    private static boolean initialized;
    private static boolean debug;

    public static void init(boolean debug) {
        SdkConfig.debug = debug;
        initialized = true;
    }

    public static void checkInitialized() {
        if (!initialized) {
            throw new IllegalStateException("SdkConfig is not initialized");
        }
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static boolean isDebug() {
        return debug;
    }
}
