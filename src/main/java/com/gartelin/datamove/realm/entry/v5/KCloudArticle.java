/*
 * Stores one article as a Realm row keyed by id. Each row holds the publisher's id, name and
 * avatar, the current user's id, title, abstract, body, image address, creation time, read count
 * and pinned flag. Setters return this so fields can be set in one chain, and on a Realm-managed
 * instance each setter call must happen inside a write transaction.
 */
package com.gartelin.datamove.realm.entry.v5;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * 健康牛文章
 */
public class KCloudArticle extends RealmObject {

    /**
     * Here the primary key is id itself, so Realm rejects a plain insert with a duplicate id,
     * while insert-or-update overwrites the existing article.
     */
    @PrimaryKey
    private String id;//id
    private String userId;//发布者Id
    private String currUserId;//当前用户Id
    private String title;//标题
    private String abstract_c;//摘要
    private String content;//内容
    private String userName;//发布者姓名
    private String head;//发布者头像
    private String imgUrl;//图片地址
    private long times;//创建时间

    private int readNum;//阅读数量
    private boolean top;//是否顶置

    /**
     * Realm requires this public no-argument constructor; readNum starts at 0, top at false and
     * every String field at null.
     */
    public KCloudArticle() {
    }

    public String getAbstract_c() {
        return abstract_c;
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

    public String getImgUrl() {
        return imgUrl;
    }

    public int getReadNum() {
        return readNum;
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


    public boolean isTop() {
        return top;
    }

    public KCloudArticle setAbstract_c(String abstract_c) {
        this.abstract_c = abstract_c;
        return this;
    }

    public KCloudArticle setContent(String content) {
        this.content = content;
        return this;
    }

    public KCloudArticle setCurrUserId(String currUserId) {
        this.currUserId = currUserId;
        return this;
    }

    public KCloudArticle setHead(String head) {
        this.head = head;
        return this;
    }

    public KCloudArticle setId(String id) {
        this.id = id;
        return this;
    }

    public KCloudArticle setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
        return this;
    }

    /**
     * Stores the count unchanged without bounds checking, so a negative value is kept exactly as
     * passed.
     */
    public KCloudArticle setReadNum(int readNum) {
        this.readNum = readNum;
        return this;
    }

    public KCloudArticle setTimes(long times) {
        this.times = times;
        return this;
    }

    public KCloudArticle setTitle(String title) {
        this.title = title;
        return this;
    }

    public KCloudArticle setTop(boolean top) {
        this.top = top;
        return this;
    }

    public KCloudArticle setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public KCloudArticle setUserName(String userName) {
        this.userName = userName;
        return this;
    }
}
