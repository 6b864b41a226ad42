// Stand-in for the AMap search SDK's Inputtips (the vendor's place search servers), written for
// this app: without the vendor's place data the only place text can name is a coordinate pair, so
// "31.2304, 121.4737" (or "31.2304 121.4737") gives one tip at that point and any other text gives
// no tips. The answer comes on the main looper.
package com.amap.api.services.help;

import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Inputtips {

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tipList, int rCode);
    }

    private InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(android.content.Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setQuery(InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        final List<Tip> tips = new ArrayList<>();
        String keyword = query.keyword == null ? "" : query.keyword.trim();
        String[] parts = keyword.split("\\s*[,\\s]\\s*");
        if (parts.length == 2) {
            try {
                double lat = Double.parseDouble(parts[0]);
                double lng = Double.parseDouble(parts[1]);
                if (Math.abs(lat) <= 90 && Math.abs(lng) <= 180) {
                    tips.add(new Tip(keyword, String.format(Locale.US, "Lat %.5f, Lng %.5f", lat, lng),
                            new LatLonPoint(lat, lng)));
                }
            } catch (NumberFormatException notCoordinates) {
                // other text names no place this stand-in knows
            }
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetInputtips(tips, AMapException.CODE_AMAP_SUCCESS);
                }
            }
        });
    }
}
