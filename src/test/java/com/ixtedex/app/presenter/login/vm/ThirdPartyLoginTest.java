/*
 * Tests signing in through QQ, WeChat and Weibo. A user ID written into ShareSDK's per-platform
 * store stands for a signed-in platform client. A platform ID that is already linked goes straight
 * to the home screen. An unlinked one opens the register screen, where a person registers a new
 * phone or binds an existing account, and linked() then checks the backend profile's
 * thirdAccounts. In these tests the platform types are 1 for QQ, 2 for WeChat and 3 for Weibo. The
 * @After method clears the userID of all three platforms, so a sign-in does not carry over into
 * the next test.
 */
package com.ixtedex.app.presenter.login.vm;

import static com.ixtedex.app.TestEnv.backend;
import static com.ixtedex.app.TestEnv.click;
import static com.ixtedex.app.TestEnv.idleUntil;
import static com.ixtedex.app.TestEnv.openNext;
import static com.ixtedex.app.TestEnv.screenText;
import static com.ixtedex.app.TestEnv.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixtedex.app.R;
import com.ixtedex.app.TestEnv;
import com.ixtedex.app.presenter.register.vm.RegisterV2Activity;
import com.ixtedex.app.presenter.tw.vm.v3.HomeV3Activity;
import com.ixtedex.app.presenter.userdetail.vm.UserDetailV2Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

@RunWith(RobolectricTestRunner.class)
public class ThirdPartyLoginTest {

    /**
     * Every test here needs logins to be allowed, so the verified key is stored once for all of
     * them.
     */
    @Before
    public void setUp() throws Exception {
        TestEnv.start();
        TestEnv.storeVerifiedKey();
        backend.setUpdateInfo(0, null, null);
    }

    /**
     * Clearing only userID is enough for the first test's opening check: with no user ID, tapping
     * QQ produces a platform error.
     */
    @After
    public void signOutOfThePlatforms() {
        for (String name : new String[]{QQ.NAME, Wechat.NAME, SinaWeibo.NAME}) ShareSDK.getPlatform(name).getDb().put("userID", null);
    }

    /** The platform's client reports this user as signed in (test code alone stores one). */
    private static void signInOnPlatform(String platform, String id, String name) {
        PlatformDb db = ShareSDK.getPlatform(platform).getDb();
        db.put("userID", id);
        db.put("nickname", name);
        // The avatar URL points at the test backend's files, so loading the icon does not leave
        // this machine.
        db.put("icon", backend.url() + "/files/avatar_" + id + ".png");
    }

    /**
     * Same as the login tests' openLogin: set up, drain once, then reset the toast so that only
     * later toasts are read.
     */
    private static ActivityController<LoginV2Activity> openLogin() throws Exception {
        ActivityController<LoginV2Activity> login = Robolectric.buildActivity(LoginV2Activity.class).setup();
        idleUntil(() -> true);
        ShadowToast.reset();
        return login;
    }

    /**
     * Used when the platform ID is not linked, where the tap leads to the register screen. It
     * waits for the started intent before opening it.
     */
    private static RegisterV2Activity registerScreenAfterTapping(LoginV2Activity login, String platform) throws Exception {
        click(login, platform);
        idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        return openNext(login, RegisterV2Activity.class);
    }

    /**
     * Returns at once if a toast is already held, so it reads the right text only after
     * ShadowToast was last reset before the action being checked.
     */
    private static String toast() throws Exception {
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Matches both the ID and the type. The type is boxed as an Integer, so a backend value stored
     * as a Long would never match. An empty list gives false, and a missing thirdAccounts list
     * throws a NullPointerException in the loop.
     */
    private static boolean linked(String phone, String thirdId, int type) {
        for (Object third : (List<?>) backend.profile(phone).get("thirdAccounts")) {
            Map<?, ?> t = (Map<?, ?>) third;
            if (thirdId.equals(t.get("thirdId")) && Integer.valueOf(type).equals(t.get("thirdPartyType"))) return true;
        }
        return false;
    }

    @Test
    public void aPlatformWhoseIdIsLinkedSignsInStraightHomeAndWithoutAClientTheLoginStays() throws Exception {
        backend.addUser("13900000161", "secret16", "Jo");
        backend.linkThirdAccount("13900000161", "qqopenid161", 1);
        LoginV2Activity login = openLogin().get();
        // The request count is taken before the first tap, so that tap can be shown to send
        // nothing to loginAll.
        int before = backend.requestCount("/api/v1.1/loginAll");

        click(login, "QQ"); // no QQ client has a signed-in user: the platform answers with an error
        // The error comes back asynchronously and leaves no visible trace, so the test waits a
        // fixed 300 ms of wall time before checking that nothing started.
        long end = System.currentTimeMillis() + 300;
        idleUntil(() -> System.currentTimeMillis() > end);
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals(before, backend.requestCount("/api/v1.1/loginAll"));

        signInOnPlatform(QQ.NAME, "qq-openid-161", "Jo QQ"); // the app drops the platform id's hyphens
        click(login, "QQ");
        idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        openNext(login, HomeV3Activity.class);
    }

    @Test
    public void anUnknownPlatformUserRegistersAPhoneWithTheCodeThenTheNextSignInGoesHome() throws Exception {
        signInOnPlatform(Wechat.NAME, "wx162", "Kim");
        LoginV2Activity login = openLogin().get();
        // The register screen shows the platform nickname together with the platform's name once
        // it has loaded.
        RegisterV2Activity register = registerScreenAfterTapping(login, "WeChat"); // code 103: not linked yet
        idleUntil(() -> screenText(register).contains("Kim\n来自WeChat"));

        type(register, "Phone number", "13900000162");
        type(register, "Password", "secret16");
        click(register, "Register");
        // Registering before any code is requested is refused with the app's prompt for a
        // verification code.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.please_input_v_code), toast());

        click(register, "Get code");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(() -> backend.smsCode("13900000162") != null);
        type(register, "Verification code", backend.smsCode("13900000162"));
        click(register, "Register");
        idleUntil(register::isFinishing);
        // After registering, the new phone account is linked to the WeChat ID as type 2, and its
        // name is taken from the platform nickname.
        assertTrue(linked("13900000162", "wx162", 2));
        assertEquals("Kim", backend.profile("13900000162").get("name"));

        // The same tap on the same login screen now finds a linked ID and goes home.
        click(login, "WeChat");
        idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        openNext(login, HomeV3Activity.class);
    }

    @Test
    public void aPlatformUserBindsAnExistingAccountAndTheProfileShowsThePlatformBound() throws Exception {
        backend.addUser("13900000163", "secret16", "Lee");
        signInOnPlatform(SinaWeibo.NAME, "wb163", "Lee W");
        ActivityController<LoginV2Activity> login = openLogin();
        RegisterV2Activity register = registerScreenAfterTapping(login.get(), "Weibo");
        idleUntil(() -> screenText(register).contains("Lee W\n来自Weibo"));
        click(register, "I have an account");
        idleUntil(() -> screenText(register).contains("Bind an existing account"));
        type(register, "Phone number", "13900000163");
        type(register, "Password", "wrong16");
        click(register, "Bind an existing account");
        // A wrong password on binding gets the same account-or-password error as a normal login.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.account_or_password_error), toast());

        type(register, "Password", "secret16");
        click(register, "Bind an existing account");
        idleUntil(register::isFinishing);
        // A successful bind links the Weibo ID as type 3 to the existing account.
        assertTrue(linked("13900000163", "wb163", 3));

        login.pause().resume(); // back on the login screen, which signs in by itself
        idleUntil(() -> shadowOf(login.get()).peekNextStartedActivity() != null);
        HomeV3Activity home = openNext(login.get(), HomeV3Activity.class);
        View drawer = TestEnv.openDrawer(home);
        idleUntil(() -> screenText(drawer).contains("Lee"));
        click(home, "Lee");
        UserDetailV2Activity detail = openNext(home, UserDetailV2Activity.class);
        ImageView weibo = row(detail.getWindow().getDecorView(), "Weibo");
        // The row is ready once its drawable was created from the bound-Weibo icon resource.
        // Before that, it may have no drawable or a different one.
        idleUntil(() -> weibo.getDrawable() != null && shadowOf(weibo.getDrawable()).getCreatedFromResId() == R.drawable.sina);
        ShadowToast.reset();
        // Tapping an already bound platform only shows a toast saying it is bound, so the toast is
        // reset just before the tap.
        weibo.performClick();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.binded_sina), toast());
    }

    /** The linked-account row of this platform on the profile. */
    private static ImageView row(View view, String platform) {
        // The view tree is searched depth first by content description, and the first match is
        // returned. String.valueOf turns a missing description into the text null instead of
        // failing. The method returns null when no view matches, so a missing row fails at the
        // caller's first use of it.
        if (view instanceof ImageView && platform.contentEquals(String.valueOf(view.getContentDescription()))) return (ImageView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ImageView found = row(((ViewGroup) view).getChildAt(i), platform);
            if (found != null) return found;
        }
        return null;
    }
}
