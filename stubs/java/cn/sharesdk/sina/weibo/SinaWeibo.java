// Stand-in for ShareSDK's cn.sharesdk.sina.weibo.SinaWeibo (Weibo sign-in, not rebuilt): the
// platform name.
package cn.sharesdk.sina.weibo;

public final class SinaWeibo {
    public static final String NAME = "SinaWeibo";

    private SinaWeibo() {
    }
}
