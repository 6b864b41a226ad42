/*
 * Declares setter/getter pairs for the thirteen stored fields of an order record, which mix String
 * identifiers, long times, int codes and a float amount.
 */
package io.realm;

public interface OrderRealmProxyInterface {
    public void realmSet$id(String value);
    public String realmGet$id();
    public void realmSet$orderNo(String value);
    public String realmGet$orderNo();
    public void realmSet$orderName(String value);
    public String realmGet$orderName();
    public void realmSet$payUserId(String value);
    public String realmGet$payUserId();
    public void realmSet$deviceId(String value);
    public String realmGet$deviceId();
    public void realmSet$orderTime(long value);
    public long realmGet$orderTime();
    /**
     * orderAmount is a float while actualAmount is a String, so comparing the two needs a
     * conversion first.
     */
    public void realmSet$orderAmount(float value);
    public float realmGet$orderAmount();
    public void realmSet$actualAmount(String value);
    public String realmGet$actualAmount();
    /**
     * payType, orderStatus and orderType are int codes whose valid values this contract does not
     * limit.
     */
    public void realmSet$payType(int value);
    public int realmGet$payType();
    public void realmSet$payTime(long value);
    public long realmGet$payTime();
    public void realmSet$orderStatus(int value);
    public int realmGet$orderStatus();
    public void realmSet$paySerialNo(String value);
    public String realmGet$paySerialNo();
    public void realmSet$orderType(int value);
    public int realmGet$orderType();
}
