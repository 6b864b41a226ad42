// Stand-in for the AMap search SDK (the vendor's servers), written for this app: the result code of
// a search.
package com.amap.api.services.core;

public class AMapException {

    public static final int CODE_AMAP_SUCCESS = 1000;
}
