/*
 * Declares the getter/setter contract for a notification message record with seventeen stored
 * fields. Each pair reads and writes one named field, and nothing in the contract links the pairs,
 * so callers may set them in any order.
 */
package io.realm;

public interface NotifyMsgRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public int realmGet$type();
    public void realmSet$type(int value);
    public String realmGet$userId();
    public void realmSet$userId(String value);
    public String realmGet$loginName();
    public void realmSet$loginName(String value);
    /**
     * userId, recUserId and sendUserId are three separate String fields in this contract.
     */
    public String realmGet$recUserId();
    public void realmSet$recUserId(String value);
    public String realmGet$sendUserId();
    public void realmSet$sendUserId(String value);
    public String realmGet$targetId();
    public void realmSet$targetId(String value);
    /**
     * toUserOrDevice, like type and status, is an int whose allowed values this contract does not
     * limit, so callers must agree on the codes.
     */
    public int realmGet$toUserOrDevice();
    public void realmSet$toUserOrDevice(int value);
    public String realmGet$message();
    public void realmSet$message(String value);
    /**
     * sendTime, recTime and syncTime are long values, unlike the String times in the message
     * model.
     */
    public long realmGet$sendTime();
    public void realmSet$sendTime(long value);
    public long realmGet$recTime();
    public void realmSet$recTime(long value);
    public long realmGet$syncTime();
    public void realmSet$syncTime(long value);
    public int realmGet$status();
    public void realmSet$status(int value);
    public String realmGet$imei();
    public void realmSet$imei(String value);
    public String realmGet$head();
    public void realmSet$head(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$cardId();
    public void realmSet$cardId(String value);
}
