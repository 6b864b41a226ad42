// Stand-in for the AMap map SDK's MapFragment (map renderer, native code), written for this app:
// a fragment whose view is the plain view of its AMap.
package com.amap.api.maps;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class MapFragment extends Fragment {

    private final AMap map = new AMap();

    public static MapFragment newInstance() {
        return new MapFragment();
    }

    public AMap getMap() {
        return map;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return map.createView(inflater.getContext());
    }
}
