/*
 * One row of a step-history list, tagged by type as either a title row using title and tootle or a
 * content row wrapping a Step entity.
 */
package com.ixtedex.app.entity.view;

import com.gartelin.datamove.realm.entry.Step;

public class HistoryStepListItem {

    public static final int TYPE_TITLE = 0;  //标题样式
    public static final int TYPE_CONTENT = 1;  //内容样式

    String title;  //title样式
    String tootle;

    Step entity;     //模块内容

    /**
     * Defaults to 0, which equals TYPE_TITLE, so an item whose type was never set reads as a title
     * row.
     */
    int type;

    public Step getEntity() {
        return entity;
    }

    public String getTitle() {
        return title;
    }

    public String getTootle() {
        return tootle;
    }

    public int getType() {
        return type;
    }

    public void setEntity(Step entity) {
        this.entity = entity;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTootle(String tootle) {
        this.tootle = tootle;
    }

    public void setType(int type) {
        this.type = type;
    }
}
