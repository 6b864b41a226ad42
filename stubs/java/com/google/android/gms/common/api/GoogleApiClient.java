// Stand-in for Google Play services' GoogleApiClient (needs the Google Play services app), written
// for this app: the app only asks a client whether it is connected and disconnects it.
package com.google.android.gms.common.api;

public abstract class GoogleApiClient {

    public abstract boolean isConnected();

    public abstract void disconnect();
}
