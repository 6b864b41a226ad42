// Stand-in for the Mob SDK's com.mob.MobSDK (base of the QQ / WeChat / Weibo sign-in service, not
// rebuilt). No sign-in ever succeeds in this stand-in, so it keeps no Mob user.
package com.mob;

public final class MobSDK {

    private MobSDK() {
    }

    /** Signs the Mob user out; with no user kept there is nothing to clear. */
    public static void clearUser() {
    }
}
