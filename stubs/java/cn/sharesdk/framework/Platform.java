// Stand-in for ShareSDK's cn.sharesdk.framework.Platform (QQ / WeChat / Weibo sign-in service, not
// rebuilt): no platform client exists here, so every request for the user ends in onError on the
// main thread, never in a sign-in.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

public class Platform {

    public static final int ACTION_AUTHORIZING = 1;
    public static final int ACTION_USER_INFOR = 8;

    private final String name;
    private final PlatformDb db;
    private PlatformActionListener listener;

    protected Platform(String name) {
        this.name = name;
        this.db = new PlatformDb(name);
    }

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /**
     * Asks the platform for the user's profile. The platform's client is not installed, so the
     * listener set at this moment gets onError for ACTION_USER_INFOR.
     */
    public void showUser(String account) {
        final PlatformActionListener target = listener;
        if (target == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                target.onError(Platform.this, ACTION_USER_INFOR,
                        new IllegalStateException(name + " client is not available"));
            }
        });
    }
}
