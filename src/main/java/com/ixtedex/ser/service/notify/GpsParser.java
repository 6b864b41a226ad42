/*
 * Parses a GPS JSON string into a TransformGPS with one reused Gson instance, printing any parse
 * exception and returning null instead.
 */
package com.ixtedex.ser.service.notify;

import com.google.gson.Gson;
import com.gartelin.datamove.entry.transform.TransformGPS;

class GpsParser {

    public GpsParser() {
    }

    private Gson gson = new Gson();

    public TransformGPS parse(String gps) {
        TransformGPS out = null;
        try {
            out = gson.fromJson(gps, TransformGPS.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return out;
    }

}
