// Stand-in for ShareSDK's cn.sharesdk.framework.Platform (QQ / WeChat / Weibo sign-in service, not
// rebuilt): no platform client exists here, so a request for the user ends in onError on the main
// thread, unless test code stored a signed-in user in the platform's record (PlatformDb.put).
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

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
     * Asks the platform for the user's profile. With a user stored in the record, the listener set
     * at this moment gets onComplete for ACTION_USER_INFOR with that user's values; otherwise the
     * client is not available and it gets onError.
     */
    public void showUser(String account) {
        final PlatformActionListener target = listener;
        if (target == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (db.getUserId() != null) {
                    HashMap<String, Object> user = new HashMap<>();
                    user.put("userID", db.getUserId());
                    user.put("nickname", db.getUserName());
                    user.put("icon", db.getUserIcon());
                    target.onComplete(Platform.this, ACTION_USER_INFOR, user);
                    return;
                }
                target.onError(Platform.this, ACTION_USER_INFOR,
                        new IllegalStateException(name + " client is not available"));
            }
        });
    }
}
