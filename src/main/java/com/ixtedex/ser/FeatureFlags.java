/*
 * Holds global static switches that other classes read when needed.
 */
package com.ixtedex.ser;

public class FeatureFlags {
    public static boolean preferGoogleMap = false;
    public static boolean debugEnabled = false;
    public static boolean featureEnabled = true;
}
