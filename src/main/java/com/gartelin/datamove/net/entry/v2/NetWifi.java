/*
 * Holds a device's imei and an id together with sixteen numbered slots, each made of an SSID
 * string and a password string. Each slot is a separate pair of fields with its own getter and
 * fluent setter, not an array or list, so code that walks every slot must call the numbered
 * methods one by one, from getSsid1 to getSsid16. No method checks, trims or cross-checks its
 * value, and every field is null until set.
 */
package com.gartelin.datamove.net.entry.v2;

public class NetWifi {
    /**
     * Both identifiers are plain strings stored as given, and neither has to be set before the
     * slot fields.
     */
    private String imei;
    private String id;
    /**
     * Slot n is the pair ssidN and passwordN with the same number; for example slot 3 is read with
     * getSsid3() and getPassword3(). Nothing links the two halves, so an unset half stays null
     * while the other holds a value.
     */
    private String ssid1;
    private String password1;
    private String ssid2;
    private String password2;
    private String ssid3;
    private String password3;
    private String ssid4;
    private String password4;
    private String ssid5;
    private String password5;
    private String ssid6;
    private String password6;
    private String ssid7;
    private String password7;
    private String ssid8;
    private String password8;
    private String ssid9;
    private String password9;
    private String ssid10;
    private String password10;
    private String ssid11;
    private String password11;
    private String ssid12;
    private String password12;
    private String ssid13;
    private String password13;
    private String ssid14;
    private String password14;
    private String ssid15;
    private String password15;
    private String ssid16;
    private String password16;

    public String getImei() {
        return imei;
    }

    /**
     * Every setter returns this, so an instance can be filled in one chain, such as new
     * NetWifi().setImei(a).setSsid1(b).setPassword1(c); the order of calls does not matter because
     * each call writes only its own field.
     */
    public NetWifi setImei(String imei) {
        this.imei = imei;
        return this;
    }

    public String getId() {
        return id;
    }

    public NetWifi setId(String id) {
        this.id = id;
        return this;
    }

    public String getSsid1() {
        return ssid1;
    }

    /**
     * Accepts any string, null and empty included, and overwrites what the slot held; clearing a
     * slot means calling both setSsid1 and setPassword1.
     */
    public NetWifi setSsid1(String ssid1) {
        this.ssid1 = ssid1;
        return this;

    }

    public String getPassword1() {
        return password1;
    }

    /**
     * The password is kept as an ordinary string and handed back as is by getPassword1.
     */
    public NetWifi setPassword1(String password1) {
        this.password1 = password1;
        return this;

    }

    public String getSsid2() {
        return ssid2;
    }

    /**
     * Slots are independent: writing slot 2 never shifts or clears slot 1 or slot 3, so gaps are
     * possible, such as slots 1 and 4 set while slots 2 and 3 are null.
     */
    public NetWifi setSsid2(String ssid2) {
        this.ssid2 = ssid2;
        return this;

    }

    public String getPassword2() {
        return password2;
    }

    public NetWifi setPassword2(String password2) {
        this.password2 = password2;
        return this;

    }

    public String getSsid3() {
        return ssid3;
    }

    public NetWifi setSsid3(String ssid3) {
        this.ssid3 = ssid3;
        return this;

    }

    public String getPassword3() {
        return password3;
    }

    public NetWifi setPassword3(String password3) {
        this.password3 = password3;
        return this;

    }

    public String getSsid4() {
        return ssid4;
    }

    public NetWifi setSsid4(String ssid4) {
        this.ssid4 = ssid4;
        return this;

    }

    public String getPassword4() {
        return password4;
    }

    public NetWifi setPassword4(String password4) {
        this.password4 = password4;
        return this;

    }

    public String getSsid5() {
        return ssid5;
    }

    public NetWifi setSsid5(String ssid5) {
        this.ssid5 = ssid5;
        return this;

    }

    public String getPassword5() {
        return password5;
    }

    public NetWifi setPassword5(String password5) {
        this.password5 = password5;
        return this;

    }

    public String getSsid6() {
        return ssid6;
    }

    public NetWifi setSsid6(String ssid6) {
        this.ssid6 = ssid6;
        return this;

    }

    public String getPassword6() {
        return password6;
    }

    public NetWifi setPassword6(String password6) {
        this.password6 = password6;
        return this;

    }

    public String getSsid7() {
        return ssid7;
    }

    public NetWifi setSsid7(String ssid7) {
        this.ssid7 = ssid7;
        return this;

    }

    public String getPassword7() {
        return password7;
    }

    public NetWifi setPassword7(String password7) {
        this.password7 = password7;
        return this;

    }

    public String getSsid8() {
        return ssid8;
    }

    public NetWifi setSsid8(String ssid8) {
        this.ssid8 = ssid8;
        return this;

    }

    public String getPassword8() {
        return password8;
    }

    public NetWifi setPassword8(String password8) {
        this.password8 = password8;
        return this;

    }

    public String getSsid9() {
        return ssid9;
    }

    public NetWifi setSsid9(String ssid9) {
        this.ssid9 = ssid9;
        return this;

    }

    public String getPassword9() {
        return password9;
    }

    public NetWifi setPassword9(String password9) {
        this.password9 = password9;
        return this;

    }

    /**
     * Slots 10 to 16 use two-digit suffixes, so a name built from a slot number is getSsid plus
     * the number, for example getSsid10, with no zero padding on single digits.
     */
    public String getSsid10() {
        return ssid10;
    }

    public NetWifi setSsid10(String ssid10) {
        this.ssid10 = ssid10;
        return this;

    }

    public String getPassword10() {
        return password10;
    }

    public NetWifi setPassword10(String password10) {
        this.password10 = password10;
        return this;

    }

    public String getSsid11() {
        return ssid11;
    }

    public NetWifi setSsid11(String ssid11) {
        this.ssid11 = ssid11;
        return this;

    }

    public String getPassword11() {
        return password11;
    }

    public NetWifi setPassword11(String password11) {
        this.password11 = password11;
        return this;

    }

    public String getSsid12() {
        return ssid12;
    }

    public NetWifi setSsid12(String ssid12) {
        this.ssid12 = ssid12;
        return this;

    }

    public String getPassword12() {
        return password12;
    }

    public NetWifi setPassword12(String password12) {
        this.password12 = password12;
        return this;

    }

    public String getSsid13() {
        return ssid13;
    }

    public NetWifi setSsid13(String ssid13) {
        this.ssid13 = ssid13;
        return this;

    }

    public String getPassword13() {
        return password13;
    }

    public NetWifi setPassword13(String password13) {
        this.password13 = password13;
        return this;

    }

    public String getSsid14() {
        return ssid14;
    }

    public NetWifi setSsid14(String ssid14) {
        this.ssid14 = ssid14;
        return this;

    }

    public String getPassword14() {
        return password14;
    }

    public NetWifi setPassword14(String password14) {
        this.password14 = password14;
        return this;

    }

    public String getSsid15() {
        return ssid15;
    }

    public NetWifi setSsid15(String ssid15) {
        this.ssid15 = ssid15;
        return this;

    }

    public String getPassword15() {
        return password15;
    }

    public NetWifi setPassword15(String password15) {
        this.password15 = password15;
        return this;

    }

    /**
     * Slot 16 is the highest; holding more networks needs new fields and new getter and setter
     * pairs, because there is no index-based accessor.
     */
    public String getSsid16() {
        return ssid16;
    }

    public NetWifi setSsid16(String ssid16) {
        this.ssid16 = ssid16;
        return this;

    }

    public String getPassword16() {
        return password16;
    }

    /**
     * A password may be set for a slot whose SSID is null, so a reader that needs a usable slot
     * must check both getSsid16() and getPassword16().
     */
    public NetWifi setPassword16(String password16) {
        this.password16 = password16;
        return this;
    }
}
