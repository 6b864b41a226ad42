/*
 * Maps a question-for-a-doctor post to a Realm table keyed by tableId rather than by id. Each row
 * holds poster and current-user ids, comma-separated tags, title, body, avatar, a timestamp, a
 * read count, and review and pinned flags. Every setter returns this, so a row can be built in one
 * chained expression such as new AskDoctor().setTableId(t).setTitle(s).setTop(true).
 */
package com.gartelin.datamove.realm.entry.v5;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * 问医生
 */
public class AskDoctor extends RealmObject {
    /**
     * Only tableId is unique; id is an ordinary column, so several rows may share one id and a
     * lookup by it can return more than one result.
     */
    @PrimaryKey
    private String tableId;//表Id
    private String id;//id
    private String userId;//用户Id
    private String currUserId;//当前用户Id
    private String tags;//标签 taskDes 1 4 多个用，分开
    private String userName;//用户名
    private String title;
    private String content;//发帖内容
    private String head;//用户头像
    private long times;//时间戳
    private int readNum;//阅读次数
    private boolean examine;//是否经过审核
    private boolean top;//是否顶置
    /**
     * Realm needs this public no-argument constructor to create instances from query results; all
     * fields start as null, 0 or false.
     */
    public AskDoctor() {
    }

    public String getContent() {
        return content;
    }

    public String getCurrUserId() {
        return currUserId;
    }

    public String getHead() {
        return head;
    }

    public String getId() {
        return id;
    }

    public int getReadNum() {
        return readNum;
    }

    public String getTableId() {
        return tableId;
    }

    public String getTags() {
        return tags;
    }

    public long getTimes() {
        return times;
    }

    public String getTitle() {
        return title;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }


    public boolean isExamine() {
        return examine;
    }

    public boolean isTop() {
        return top;
    }

    public AskDoctor setContent(String content) {
        this.content = content;
        return this;
    }

    public AskDoctor setCurrUserId(String currUserId) {
        this.currUserId = currUserId;
        return this;
    }

    public AskDoctor setExamine(boolean examine) {
        this.examine = examine;
        return this;
    }

    public AskDoctor setHead(String head) {
        this.head = head;
        return this;
    }

    public AskDoctor setId(String id) {
        this.id = id;
        return this;
    }

    /**
     * 设置阅读数量
     */
    public AskDoctor setReadNum(int readNum) {
        // Assigns the count exactly as given, with no increment or range check, so callers work
        // out the new value themselves, for example reading 4 and passing 5.
        this.readNum = readNum;
        return this;
    }

    public AskDoctor setTableId(String tableId) {
        this.tableId = tableId;
        return this;
    }

    public AskDoctor setTags(String tags) {
        this.tags = tags;
        return this;
    }

    public AskDoctor setTimes(long times) {
        this.times = times;
        return this;
    }

    public AskDoctor setTitle(String title) {
        this.title = title;
        return this;
    }

    public AskDoctor setTop(boolean top) {
        this.top = top;
        return this;
    }

    public AskDoctor setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public AskDoctor setUserName(String userName) {
        this.userName = userName;
        return this;
    }
}
