/*
 * Holds one notification message: sender and receiver user ids, an int type, send and receive
 * times, the text, several identity and device fields, and int status and toUserOrDevice values.
 * The TYPE_ constants give the codes 1, 4, 5, 6 and 7 for comparing against type, but nothing here
 * limits type to those values. Accessors read and write the fields directly, with no checks.
 */
package com.gartelin.datamove.net.entry.v2;

public class ResponseNotifyMsg {
    //消息类型
    public static final int TYPE_REAL_NAME_SUCCESS = 1;//实名成功
    /**
     * Codes 2 and 3 have no constant here, so a caller must handle any received type outside this
     * list itself.
     */
    public static final int TYPE_RECHARGE_SUCCESS = 4;//充值成功
    public static final int TYPE_APPLE_BIND_DEVICE = 5;
    public static final int TYPE_APPLE_BIND_DEVICE_SUCCESS = 6;//绑定成功
    public static final int TYPE_APPLE_BIND_DEVICE_FAILURE = 7;//绑定失败
    
    private String id;

    private String sendUserId;
    private String recUserId;
    /**
     * The type is 0 until set, which matches none of the constants, so an unset message falls
     * through any switch over them.
     */
    private int type;   //通知消息类型
    /**
     * Both times are longs and 0 until set, and this class fixes no unit for them.
     */
    private long sendTime;
    private long recTime;
    private String message;
    private String loginName;
    private String targetId;
    private String name;
    private String cardId;
    private String imei;
    private String head;
    private int status;
    /**
     * status and toUserOrDevice are plain ints that default to 0, and no constants are defined for
     * them here.
     */
    private int toUserOrDevice;

    public String getSendUserId() {
        return sendUserId;
    }

    public void setSendUserId(String sendUserId) {
        this.sendUserId = sendUserId;
    }

    public String getRecUserId() {
        return recUserId;
    }

    public void setRecUserId(String recUserId) {
        this.recUserId = recUserId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getSendTime() {
        return sendTime;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public long getRecTime() {
        return recTime;
    }

    public void setRecTime(long recTime) {
        this.recTime = recTime;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public int getToUserOrDevice() {
        return toUserOrDevice;
    }

    public void setToUserOrDevice(int toUserOrDevice) {
        this.toUserOrDevice = toUserOrDevice;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
