package com.ixtedex.app.widget.picker.listener;

/**
 * Told the index a WheelView settles on after the user scrolled it.
 */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
