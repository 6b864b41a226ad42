/*
 * Drives the login screen end to end under Robolectric against the shared test backend. The tests
 * cover refusal before a key check is stored, the app's own input checks and the server's errors,
 * registration with an SMS code, sign-in to the home screen, automatic sign-in on the next start,
 * an expired session returning to login, password reset, and the update dialog. setUp restarts
 * TestEnv and sets a low update version. Most tests then call storeVerifiedKey before opening the
 * screen. The helpers read Robolectric's global toast and dialog state, so openLogin clears the
 * toast left by startup and each check waits for the next toast or dialog.
 */
package com.ixtedex.app.presenter.login.vm;

import static com.ixtedex.app.TestEnv.backend;
import static com.ixtedex.app.TestEnv.broker;
import static com.ixtedex.app.TestEnv.click;
import static com.ixtedex.app.TestEnv.idleUntil;
import static com.ixtedex.app.TestEnv.openNext;
import static com.ixtedex.app.TestEnv.screenText;
import static com.ixtedex.app.TestEnv.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;

import com.gartelin.datamove.repository.DataRepository;
import com.ixtedex.app.R;
import com.ixtedex.app.TestEnv;
import com.ixtedex.app.databinding.ActivityAxbBinding;
import com.ixtedex.app.presenter.axb.AXBActivity;
import com.ixtedex.app.presenter.findpassword.vm.FindPWActivity;
import com.ixtedex.app.presenter.register.vm.RegisterV2Activity;
import com.ixtedex.app.presenter.tw.vm.v3.HomeV3Activity;
import com.ixtedex.app.presenter.update.UpdateDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    /**
     * TestEnv.start must run first so that the backend exists before its update info is set.
     * Version 0 is below the 1 that the update test shows opens no dialog.
     */
    @Before
    public void setUp() throws Exception {
        TestEnv.start();
        backend.setUpdateInfo(0, null, null);
    }

    /**
     * Resolves the resource through the application, so assertions compare against the app's own
     * text and not against a copy of it.
     */
    private static String text(int res) {
        return RuntimeEnvironment.getApplication().getString(res);
    }

    /**
     * setup() runs create, start and resume, and idleUntil(() -> true) drains the work queued by
     * startup once. The toast reset then hides anything startup showed from the test's later
     * reads.
     */
    private static ActivityController<LoginV2Activity> openLogin() throws Exception {
        ActivityController<LoginV2Activity> login = Robolectric.buildActivity(LoginV2Activity.class).setup();
        idleUntil(() -> true);
        ShadowToast.reset();
        return login;
    }

    /**
     * Fields and the button are found by their visible text. The wait ends on any toast, so a
     * toast still held from an earlier call would be returned at once, which is why callers reset
     * ShadowToast between calls.
     */
    private static String toastAfterLogin(LoginV2Activity login, String phone, String password) throws Exception {
        type(login, "Phone number or account", phone);
        type(login, "Password", password);
        click(login, "Log in");
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Assumes that the latest dialog is an AlertDialog, as the confirmation shown before a code is
     * sent is. Any other dialog type fails with a ClassCastException.
     */
    private static void confirmDialog() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * setUp stores no key, so this is the only test here that logs in without one.
     */
    @Test
    public void loginIsRefusedUntilAKeyCheckIsStored() throws Exception {
        backend.addUser("13900000001", "secret1", "Amy");
        LoginV2Activity login = openLogin().get();
        // Comparing the loginAll request count before and after shows that the refusal happens in
        // the app and never reaches the server.
        int before = backend.requestCount("/api/v1.1/loginAll");
        assertEquals("api key 不合法", toastAfterLogin(login, "13900000001", "secret1"));
        assertEquals(before, backend.requestCount("/api/v1.1/loginAll"));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void theAppsOwnChecksAndTheServersAnswersShow() throws Exception {
        TestEnv.storeVerifiedKey();
        backend.addUser("13900000002", "secret2", "Bob");
        LoginV2Activity login = openLogin().get();
        // An empty phone number is rejected by the app's own check. The wrong password that
        // follows is the server's answer, mapped to a string resource.
        assertEquals(text(R.string.please_input_phone_number), toastAfterLogin(login, "", "secret2"));
        ShadowToast.reset();
        assertEquals(text(R.string.account_or_password_error), toastAfterLogin(login, "13900000002", "wrong22"));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void registerWithTheIssuedCodeThenTheHomeOpens() throws Exception {
        TestEnv.storeVerifiedKey();
        ActivityController<LoginV2Activity> login = openLogin();
        click(login.get(), "Register");
        RegisterV2Activity register = openNext(login.get(), RegisterV2Activity.class);
        type(register, "Phone number", "13912340000");
        click(register, "Get code");
        confirmDialog();
        // The code is sent asynchronously, so the test waits until the backend has recorded one
        // for this phone before reading and typing it.
        idleUntil(() -> backend.smsCode("13912340000") != null);
        type(register, "Verification code", backend.smsCode("13912340000"));
        type(register, "Password", "secret34");
        click(register, "Register");
        // The register screen finishing is the only sign of success that the test waits on before
        // checking the stored password.
        idleUntil(register::isFinishing);
        assertEquals("secret34", backend.password("13912340000"));

        login.pause().resume(); // back on the login screen, which signs in by itself
        // peek rather than get leaves the intent in place for openNext to take.
        idleUntil(() -> shadowOf(login.get()).peekNextStartedActivity() != null);
        openNext(login.get(), HomeV3Activity.class);
    }

    @Test
    public void loginOpensHomeWithNameCountsAndMqttThenTheNextStartSignsInByItself() throws Exception {
        TestEnv.storeVerifiedKey();
        String id = backend.addUser("13900000003", "secret3", "Carol");
        // One device is online and one is offline, which is why the drawer must show the counts 1
        // and 1 in the wait below.
        backend.addDevice("13900000003", "860000000000031", "Grandpa", 1, true);
        backend.addDevice("13900000003", "860000000000032", "Grandma", 1, false);
        LoginV2Activity login = openLogin().get();
        type(login, "Phone number or account", "13900000003");
        type(login, "Password", "secret3");
        click(login, "Log in");
        idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        HomeV3Activity home = openNext(login, HomeV3Activity.class);
        View drawer = home.findViewById(R.id.navigation_view); // the account and its watches, in the drawer
        idleUntil(() -> screenText(drawer).contains("Carol") && screenText(drawer).contains("Online\n1\nOffline\n1\n"));

        // the app's MQTT client subscribes to the account's and the watches' topics on the broker
        idleUntil(() -> broker.subscriptions().contains("T/anxingbao/app/user/" + id)
                && broker.subscriptions().contains("topic/anxingbao/gps/860000000000031"));

        // A second login screen opened after the first sign-in finds the stored session and starts
        // the home screen without any typing.
        LoginV2Activity again = openLogin().get();
        idleUntil(() -> shadowOf(again).peekNextStartedActivity() != null);
        openNext(again, HomeV3Activity.class);
    }

    @Test
    public void anExpiredSessionSendsThePersonBackToTheLoginScreen() throws Exception {
        TestEnv.storeVerifiedKey();
        backend.addUser("13900000007", "secret7", "Gina");
        // TestEnv.logIn returns the home screen already signed in, so the session exists before
        // the backend expires it.
        HomeV3Activity home = TestEnv.logIn("13900000007", "secret7");
        backend.expireSession("13900000007"); // the refresh token is refused too
        click(home, "Watches");
        AXBActivity watches = openNext(home, AXBActivity.class);
        ActivityAxbBinding binding = DataBindingUtil.getBinding(((ViewGroup) watches.findViewById(android.R.id.content)).getChildAt(0));
        // The refresh is triggered through the screen's view model command, which is found through
        // the content view's data binding, instead of through a gesture.
        binding.getViewModel().onRefreshCommand.execute();
        idleUntil(() -> {
            // The login screen is looked for among the application's started activities, not only
            // those of the watches screen.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return next != null && LoginV2Activity.class.getName().equals(next.getComponent().getClassName());
        });
        idleUntil(() -> DataRepository.getInstance().getStoredAccountId().isEmpty()); // the stored session is cleared
    }

    @Test
    public void resetThePasswordThenItSignsInWithTheNewOne() throws Exception {
        TestEnv.storeVerifiedKey();
        backend.addUser("13900000004", "oldpass4", "Dan");
        LoginV2Activity login = openLogin().get();
        click(login, "Forgot password");
        FindPWActivity find = openNext(login, FindPWActivity.class);
        type(find, "Phone number", "13900000004");
        click(find, "Get code");
        confirmDialog();
        idleUntil(() -> backend.smsCode("13900000004") != null);
        type(find, "Verification code", backend.smsCode("13900000004"));
        type(find, "New password", "newpass4");
        click(find, "Submit");
        // Submitting starts the next screen, and by then the backend already holds the new
        // password, as the assertion that follows checks.
        idleUntil(() -> shadowOf(find).peekNextStartedActivity() != null);
        assertEquals("newpass4", backend.password("13900000004"));
        LoginV2Activity next = openNext(find, LoginV2Activity.class);
        // The login screen opened after the reset signs in by itself, so reaching home shows that
        // the new password works.
        idleUntil(() -> shadowOf(next).peekNextStartedActivity() != null);
        openNext(next, HomeV3Activity.class);
    }

    @Test
    public void aNewerVersionOnTheServerOpensTheUpdateDialog() throws Exception {
        TestEnv.storeVerifiedKey();
        backend.setUpdateInfo(1, "1.0", "Same version");
        openLogin();
        // Version 1 with the same name opens no dialog. The test checks this straight after
        // startup without waiting.
        assertNull(ShadowDialog.getLatestDialog());

        // A far higher version number must open the dialog, and its text must carry the version
        // name and the notes.
        backend.setUpdateInfo(999, "9.9.9", "Faster maps");
        openLogin();
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog); // the check answers on its own thread
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof UpdateDialog && dialog.isShowing());
        String shown = TestEnv.screenText(dialog);
        assertTrue(shown, shown.contains("9.9.9") && shown.contains("Faster maps"));
    }
}
