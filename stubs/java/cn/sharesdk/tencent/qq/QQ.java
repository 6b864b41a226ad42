// Stand-in for ShareSDK's cn.sharesdk.tencent.qq.QQ (QQ sign-in, not rebuilt): the platform name.
package cn.sharesdk.tencent.qq;

public final class QQ {
    public static final String NAME = "QQ";

    private QQ() {
    }
}
