// Stand-in for ShareSDK's cn.sharesdk.framework.PlatformDb (QQ / WeChat / Weibo sign-in service,
// not rebuilt): the account record a platform keeps after a sign-in. No sign-in ever succeeds in
// this stand-in, so the record holds the platform name and no account values.
package cn.sharesdk.framework;

public class PlatformDb {

    private final String platformName;

    PlatformDb(String platformName) {
        this.platformName = platformName;
    }

    /** The account value under the key; there is no signed-in account, so none. */
    public String get(String key) {
        return null;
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
