/*
 * Holds one reply to a post, linked to its parent only through forumId, with poster and
 * current-user ids, name, avatar, body and timestamp. Unlike its sibling classes it declares no
 * supertype and no primary key, so Realm does not manage it as a table. It is an ordinary object
 * whose setters return this for chaining.
 */
package com.gartelin.datamove.realm.entry.v5;

/**
 * 医生留言
 */
public class AskDoctorComment {
    private String id;//id
    /**
     * Nothing here checks that a post with this forumId exists; the link is just a stored string.
     */
    private String forumId;//帖子Id
    private String userId;//用户Id
    private String currUserId;//当前用户Id
    private String userName;//用户名
    private String content;//发帖内容
    private String head;//用户头像
    private long times;//时间戳


    /**
     * All fields start as null or 0 until a setter assigns them.
     */
    public AskDoctorComment() {
    }

    public String getContent() {
        return content;
    }

    public String getCurrUserId() {
        return currUserId;
    }

    public String getForumId() {
        return forumId;
    }

    public String getHead() {
        return head;
    }

    public String getId() {
        return id;
    }

    public long getTimes() {
        return times;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public AskDoctorComment setContent(String content) {
        this.content = content;
        return this;
    }

    public AskDoctorComment setCurrUserId(String currUserId) {
        this.currUserId = currUserId;
        return this;
    }

    public AskDoctorComment setForumId(String forumId) {
        this.forumId = forumId;
        return this;
    }

    public AskDoctorComment setHead(String head) {
        this.head = head;
        return this;
    }

    public AskDoctorComment setId(String id) {
        this.id = id;
        return this;
    }

    public AskDoctorComment setTimes(long times) {
        this.times = times;
        return this;
    }

    public AskDoctorComment setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public AskDoctorComment setUserName(String userName) {
        this.userName = userName;
        return this;
    }
}
