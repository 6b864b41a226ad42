// Stand-in for ShareSDK's cn.sharesdk.framework.PlatformDb (QQ / WeChat / Weibo sign-in service,
// not rebuilt): the account record a platform keeps after a sign-in. No platform client signs in
// here, so the record holds the platform name and only the account values that test code stores.
package cn.sharesdk.framework;

import java.util.HashMap;
import java.util.Map;

public class PlatformDb {

    private final String platformName;
    private final Map<String, String> values = new HashMap<>();

    PlatformDb(String platformName) {
        this.platformName = platformName;
    }

    /** The account value under the key, or null when none is stored. */
    public synchronized String get(String key) {
        return values.get(key);
    }

    /** Stores an account value ("userID", "nickname", "icon", "gender"); null removes it. Test code alone calls this. */
    public synchronized void put(String key, String value) {
        if (value == null) values.remove(key);
        else values.put(key, value);
    }

    public String getPlatformNname() {
        return platformName;
    }

    public String getToken() {
        return get("token");
    }

    public String getUserGender() {
        return get("gender");
    }

    public String getUserIcon() {
        return get("icon");
    }

    public String getUserId() {
        return get("userID");
    }

    public String getUserName() {
        return get("nickname");
    }
}
