// Stand-in for ShareSDK's cn.sharesdk.wechat.friends.Wechat (WeChat sign-in, not rebuilt): the
// platform name.
package cn.sharesdk.wechat.friends;

public final class Wechat {
    public static final String NAME = "Wechat";

    private Wechat() {
    }
}
