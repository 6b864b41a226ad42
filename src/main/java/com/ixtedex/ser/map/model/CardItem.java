/*
 * Mutable holder for one map marker's key text, anchor offsets, icon sources and GeoPoint
 * position. Each setter stores its argument unchanged and returns the same instance, so a marker
 * can be built in one chain, e.g. new
 * CardItem().setTitle(key).setOwner(point).setPosition(iconId). Nothing is checked: an unset float
 * or int reads 0, an unset reference reads null, and getView and getIndices return the stored
 * objects themselves.
 */
package com.ixtedex.ser.map.model;

import android.view.View;

import java.util.List;

/**
 * 地图标记: title 为标记的 key, owner 为位置, offsetX/offsetY 为锚点,
 * 图标取 position (drawable id), 其次 view, 再次 indices (帧动画 drawable id)
 */
public class CardItem {
    private String title;
    private String subtitle;
    private String footer;
    private float offsetX;
    private float offsetY;
    private int position;
    private GeoPoint owner;
    /**
     * The View is held by reference, so a CardItem kept after its screen closes also keeps that
     * View, and the Context it was made with, reachable.
     */
    private View view;
    private List<Integer> indices;

    public String getTitle() {
        return title;
    }

    public CardItem setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getFooter() {
        return footer;
    }

    public float getOffsetX() {
        return offsetX;
    }

    public CardItem setOffsetX(float offsetX) {
        this.offsetX = offsetX;
        return this;
    }

    public float getOffsetY() {
        return offsetY;
    }

    public CardItem setOffsetY(float offsetY) {
        this.offsetY = offsetY;
        return this;
    }

    public int getPosition() {
        return position;
    }

    public CardItem setPosition(int position) {
        this.position = position;
        return this;
    }

    public GeoPoint getOwner() {
        return owner;
    }

    public CardItem setOwner(GeoPoint owner) {
        this.owner = owner;
        return this;
    }

    public View getView() {
        return view;
    }

    public CardItem setView(View view) {
        this.view = view;
        return this;
    }

    public List<Integer> getIndices() {
        return indices;
    }
}
