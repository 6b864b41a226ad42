/*
 * Realm-stored notification message keyed by id, recording its type, sender, receiver, target,
 * text, send, receive and sync times, status and the related imei, head, name and card id. The
 * public getters and setters forward to the realmGet$ and realmSet$ pairs, which a Realm proxy
 * subclass overrides to read and write the stored row. The device field is the exception: Realm
 * ignores it and it lives in a plain field on whichever instance holds it, so callers fill it in
 * rather than Realm loading it.
 */
package com.gartelin.datamove.realm.entry;

import io.realm.NotifyMsgRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

public class NotifyMsg extends RealmObject implements NotifyMsgRealmProxyInterface {
    /**
     * As primary key, id is unique among stored rows; a plain insert with an id already present
     * fails, so overwriting a message needs an update-style copy.
     */
    @PrimaryKey
    private String id;
    /**
     * type, toUserOrDevice and status are ints whose codes are set by callers; unassigned they
     * read as 0.
     */
    private int type;
    private String userId;
    private String loginName;
    private String recUserId;
    private String sendUserId;
    private String targetId;
    private int toUserOrDevice;
    private String message;
    private long sendTime;
    private long recTime;
    private long syncTime;
    private int status;
    private String imei;
    private String head;
    private String name;
    private String cardId;
    /**
     * Each instance read back from Realm starts with this field null, since only fields Realm
     * stores are loaded.
     */
    @Ignore
    private Device device; // 按 imei 关联的设备, 不存储

    /**
     * Only a Realm proxy subclass passes the instanceof check and gets its object context
     * injected; new NotifyMsg() stays unmanaged.
     */
    public NotifyMsg() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public int getType() {
        return realmGet$type();
    }

    public void setType(int type) {
        realmSet$type(type);
    }

    /**
     * Several fields, such as userId, loginName, recUserId, sendUserId, toUserOrDevice, recTime,
     * syncTime, head, name and cardId, have public setters but no getters, so reading them takes
     * the matching realmGet$ call.
     */
    public void setUserId(String userId) {
        realmSet$userId(userId);
    }

    public void setLoginName(String loginName) {
        realmSet$loginName(loginName);
    }

    public void setRecUserId(String recUserId) {
        realmSet$recUserId(recUserId);
    }

    public void setSendUserId(String sendUserId) {
        realmSet$sendUserId(sendUserId);
    }

    public String getTargetId() {
        return realmGet$targetId();
    }

    public void setTargetId(String targetId) {
        realmSet$targetId(targetId);
    }

    public void setToUserOrDevice(int toUserOrDevice) {
        realmSet$toUserOrDevice(toUserOrDevice);
    }

    public String getMessage() {
        return realmGet$message();
    }

    public void setMessage(String message) {
        realmSet$message(message);
    }

    public long getSendTime() {
        return realmGet$sendTime();
    }

    public void setSendTime(long sendTime) {
        realmSet$sendTime(sendTime);
    }

    public void setRecTime(long recTime) {
        realmSet$recTime(recTime);
    }

    public void setSyncTime(long syncTime) {
        realmSet$syncTime(syncTime);
    }

    public int getStatus() {
        return realmGet$status();
    }

    public void setStatus(int status) {
        realmSet$status(status);
    }

    public String getImei() {
        return realmGet$imei();
    }

    public void setImei(String imei) {
        realmSet$imei(imei);
    }

    public void setHead(String head) {
        realmSet$head(head);
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public void setCardId(String cardId) {
        realmSet$cardId(cardId);
    }

    /**
     * Unlike the other accessors, getDevice and setDevice touch the field directly, because Realm
     * has no stored column behind it.
     */
    public Device getDevice() {
        return device;
    }

    public void setDevice(Device device) {
        this.device = device;
    }

    /**
     * On this class each realmGet$ or realmSet$ only reads or writes its field; on a managed proxy
     * the override goes to the stored row, so these must stay the single route to stored values.
     */
    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(String value) {
        this.id = value;
    }

    @Override
    public int realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$type(int value) {
        this.type = value;
    }

    @Override
    public String realmGet$userId() {
        return userId;
    }

    @Override
    public void realmSet$userId(String value) {
        this.userId = value;
    }

    @Override
    public String realmGet$loginName() {
        return loginName;
    }

    @Override
    public void realmSet$loginName(String value) {
        this.loginName = value;
    }

    @Override
    public String realmGet$recUserId() {
        return recUserId;
    }

    @Override
    public void realmSet$recUserId(String value) {
        this.recUserId = value;
    }

    @Override
    public String realmGet$sendUserId() {
        return sendUserId;
    }

    @Override
    public void realmSet$sendUserId(String value) {
        this.sendUserId = value;
    }

    @Override
    public String realmGet$targetId() {
        return targetId;
    }

    @Override
    public void realmSet$targetId(String value) {
        this.targetId = value;
    }

    @Override
    public int realmGet$toUserOrDevice() {
        return toUserOrDevice;
    }

    @Override
    public void realmSet$toUserOrDevice(int value) {
        this.toUserOrDevice = value;
    }

    @Override
    public String realmGet$message() {
        return message;
    }

    @Override
    public void realmSet$message(String value) {
        this.message = value;
    }

    @Override
    public long realmGet$sendTime() {
        return sendTime;
    }

    @Override
    public void realmSet$sendTime(long value) {
        this.sendTime = value;
    }

    @Override
    public long realmGet$recTime() {
        return recTime;
    }

    @Override
    public void realmSet$recTime(long value) {
        this.recTime = value;
    }

    @Override
    public long realmGet$syncTime() {
        return syncTime;
    }

    @Override
    public void realmSet$syncTime(long value) {
        this.syncTime = value;
    }

    @Override
    public int realmGet$status() {
        return status;
    }

    @Override
    public void realmSet$status(int value) {
        this.status = value;
    }

    @Override
    public String realmGet$imei() {
        return imei;
    }

    @Override
    public void realmSet$imei(String value) {
        this.imei = value;
    }

    @Override
    public String realmGet$head() {
        return head;
    }

    @Override
    public void realmSet$head(String value) {
        this.head = value;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$name(String value) {
        this.name = value;
    }

    @Override
    public String realmGet$cardId() {
        return cardId;
    }

    @Override
    public void realmSet$cardId(String value) {
        this.cardId = value;
    }
}
