// Stand-in for Google Play services' ConnectionResult (needs the Google Play services app),
// written for this app: the codes an availability check answers with.
package com.google.android.gms.common;

public class ConnectionResult {

    public static final int SUCCESS = 0;
    public static final int SERVICE_MISSING = 1;
}
