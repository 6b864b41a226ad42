/*
 * Robolectric tests that drive the watch detail screen and the screens it opens, checking the
 * results on screen, in the TestEnv backend and in the local Realm store. Each test seeds users
 * and watches in the backend, then signs in through the real login screen, and only then opens the
 * detail for one IMEI. Child screens are reached by clicking visible text and are opened with
 * open. Their results come back through returnResult, which stands in for Android's result
 * hand-off. Dialogs are driven through the latest ShadowDialog. Ordinary waits use idleUntil,
 * while waitFor advances the looper clock for timers that run for seconds.
 */
package com.ixtedex.app.presenter.devicedetail.vm;

import static com.ixtedex.app.TestEnv.backend;
import static com.ixtedex.app.TestEnv.click;
import static com.ixtedex.app.TestEnv.idleUntil;
import static com.ixtedex.app.TestEnv.openNext;
import static com.ixtedex.app.TestEnv.screenText;
import static com.ixtedex.app.TestEnv.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.gartelin.datamove.realm.entry.Device;
import com.gartelin.datamove.repository.RealmDataAccess;
import com.ixtedex.app.TestEnv;
import com.ixtedex.app.presenter.devicedetail.locationmode.LocationModeActivity;
import com.ixtedex.app.presenter.devicedetail.notdisturbmode.NotDisturbModeActivity;
import com.ixtedex.app.presenter.devicedetail.switchvoice.SwitchVoiceActivity;
import com.ixtedex.app.presenter.devicedetail.tels.edit.EditTelsActivity;
import com.ixtedex.app.presenter.devicedetail.trans.DeviceTransActivity;
import com.ixtedex.app.presenter.edit.EditSexActivity;
import com.ixtedex.app.presenter.edit.EditTextActivity;
import com.ixtedex.app.presenter.login.vm.LoginV2Activity;
import com.ixtedex.app.presenter.tw.vm.v3.HomeV3Activity;
import com.ixtedex.app.widget.picker.lib.WheelView;
import com.ixtedex.app.widget.togglebutton.ToggleButton;

import com.soundcloud.android.crop.CropImageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URL;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

import de.hdodenhof.circleimageview.CircleImageView;
import io.realm.Realm;

/**
 * Each test uses its own phone numbers and IMEIs. Leftovers from an earlier test, such as a late
 * answer, therefore cannot satisfy a later test's checks.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceDetailJobsTest {

    @Before
    public void setUp() throws Exception {
        TestEnv.start();
        TestEnv.storeVerifiedKey();
        // Runs before every test, so a test that changes the watch delay (the volume test sets -1)
        // does not affect the next one. A 2000 ms answer delay keeps pending states, such as the
        // dialog's waiting text, visible long enough to be checked before the confirmation
        // arrives.
        backend.setWatchDelayMs(2000);
    }

    /** Signs in through the login screen (which stores the account's watches), then opens the watch's detail as a card does. */
    private static DeviceDetailV2Activity openDetail(String phone, String imei) throws Exception {
        // setup() takes the login activity through create, start and resume, so its fields can be
        // typed into at once.
        LoginV2Activity login = Robolectric.buildActivity(LoginV2Activity.class).setup().get();
        type(login, "Phone number or account", phone);
        type(login, "Password", "secret");
        click(login, "Log in");
        // a screen a previous test's late answer asked for is passed over
        idleUntil(() -> {
            Intent next = shadowOf(login).peekNextStartedActivity();
            if (next != null && !HomeV3Activity.class.getName().equals(next.getComponent().getClassName())) shadowOf(login).getNextStartedActivity();
            return next != null && HomeV3Activity.class.getName().equals(next.getComponent().getClassName());
        });
        openNext(login, HomeV3Activity.class);
        // the app's MQTT client listens for the watch's confirmations
        waitFor(() -> TestEnv.broker.subscriptions().contains("T/anxingbao/app/B/" + imei + "/B01")
                && TestEnv.broker.subscriptions().contains("T/anxingbao/toappserver/B/" + imei + "/B11"), 40);
        // generate builds the intent that carries the IMEI. The detail is started directly rather
        // than by clicking a card.
        DeviceDetailV2Activity detail = Robolectric.buildActivity(DeviceDetailV2Activity.class,
                DeviceDetailV2Activity.generate(RuntimeEnvironment.getApplication(), imei)).setup().get();
        // Both texts are required: the IMEI shows once the watch is loaded, and the Location mode
        // row shows once its functions are known.
        idleUntil(() -> screenText(detail).contains(imei) && screenText(detail).contains("Location mode"));
        // Clears toasts raised while signing in, so they cannot be read as the answer to a later
        // action.
        ShadowToast.reset();
        return detail;
    }

    /** An account with one watch of type 2, whose detail is open. */
    private static DeviceDetailV2Activity openWatch(String phone, String name, String imei) throws Exception {
        backend.addUser(phone, "secret", name);
        // The fourth argument is the watch type. The first test shows that only type 1 gets a SIM
        // balance.
        backend.addDevice(phone, imei, "Grandpa", 2, true);
        return openDetail(phone, imei);
    }

    /** Opens the screen the activity started; its result goes back with returnResult. */
    private static <T extends Activity> T open(Activity from, Class<T> expected) throws Exception {
        // The screen to open is the next intent the activity has started, so this waits until one
        // is queued before handing it to openNext.
        idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        return openNext(from, expected);
    }

    /** Hands the finished screen's result back to the one that started it, as Android does. */
    private static void returnResult(Activity from, Activity opened) throws Exception {
        // Waits for finish() so that the result code and intent are already set when they are
        // read.
        idleUntil(opened::isFinishing);
        // Passing the opened screen's own intent lets Robolectric find the request code the detail
        // used. The detail's onActivityResult then sees the same values it would on a device.
        shadowOf(from).receiveResult(opened.getIntent(), shadowOf(opened).getResultCode(), shadowOf(opened).getResultIntent());
    }

    /**
     * Uses the shared text-edit screen for any text row. It returns as soon as the result is
     * handed back, so callers must wait for the save to finish before the next edit.
     */
    private static void editText(Activity detail, String row, String text) throws Exception {
        click(detail, row);
        EditTextActivity edit = open(detail, EditTextActivity.class);
        type(edit, "Enter text", text);
        click(edit, "OK");
        returnResult(detail, edit);
    }

    /**
     * Resets first so that an older toast cannot be mistaken for this action's. The action's
     * return value is ignored. The result is the latest toast text once one appears, and the wait
     * never ends if no toast is shown.
     */
    private static String toast(Callable<Boolean> action) throws Exception {
        ShadowToast.reset();
        action.call();
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    private static View dialogRoot() {
        // Uses the most recently created dialog, so it must be called after the click that opens
        // the wanted dialog.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Clicks the view showing this text inside root (or the nearest parent that takes the click). */
    private static void clickIn(View root, String text) {
        shadowOf(Looper.getMainLooper()).idle(); // the dialog's bindings attach its commands
        View view = find(root, text);
        if (view == null) throw new AssertionError("nothing shows " + text + " in\n" + screenText(root));
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
    }

    /**
     * Depth-first search in child order for a TextView whose whole text equals the given text. Any
     * view that is not VISIBLE is skipped together with its children, so hidden copies of a label
     * are never found.
     */
    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /** True when the row showing this label shows its check mark. */
    private static boolean marked(Activity activity, String label) {
        // The label's parent is taken as the row, and any visible ImageView in that row counts as
        // the check mark. A label that is not shown causes a NullPointerException instead of
        // false.
        ViewGroup row = (ViewGroup) find(activity.getWindow().getDecorView(), label).getParent();
        for (int i = 0; i < row.getChildCount(); i++)
            if (row.getChildAt(i) instanceof ImageView && row.getChildAt(i).getVisibility() == View.VISIBLE) return true;
        return false;
    }

    /** Turns the picker dialog's wheels to these positions and confirms. */
    private static void pick(int... positions) {
        // A one-element array acts as a counter shared through the recursion, so each wheel takes
        // the next position.
        int[] at = {0};
        turn(dialogRoot(), positions, at);
        clickIn(dialogRoot(), "OK");
    }

    private static void turn(View view, int[] positions, int[] at) {
        // Wheels are set in depth-first order. Extra wheels keep their current item and extra
        // positions are ignored. For example, pick(1, 0, 0) sets the first three wheels to 1, 0
        // and 0.
        if (view instanceof WheelView && at[0] < positions.length) ((WheelView) view).setCurrentItem(positions[at[0]++]);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) turn(((ViewGroup) view).getChildAt(i), positions, at);
    }

    /**
     * The button constant is chosen per dialog: some dialogs put their accepting action on
     * BUTTON_NEGATIVE, as the comments in the upgrade test show.
     */
    private static void confirm(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
    }

    private static Device localDevice(String imei) {
        // Reads through a fresh default Realm instance and closes it again. The result is null
        // when no watch with that IMEI is stored, which the unbind test relies on.
        Realm realm = Realm.getDefaultInstance();
        try {
            return RealmDataAccess.findDeviceById(realm, imei);
        } finally {
            realm.close();
        }
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> profile(String imei) {
        // The backend keeps the profile fields as a nested map under "profile" in the watch state.
        return (Map<String, Object>) backend.deviceState(imei).get("profile");
    }

    /** Runs the looper and lets time pass until the condition holds (timers of several seconds). */
    private static void waitFor(Callable<Boolean> condition, int seconds) throws Exception {
        // The deadline is in real time. Each pass also moves the main looper's clock on by 500 ms,
        // so a timer of several seconds fires after enough passes: 30 s of delayed posts needs
        // about 60 passes, and each pass sleeps at least 100 ms.
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met in " + seconds + " s");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            // Services the app has started only run when the test runs them, so this is repeated
            // on each pass alongside the looper.
            TestEnv.runStartedServices();
            // The short real sleep gives work on other threads, such as broker traffic, time to
            // arrive.
            Thread.sleep(100);
        }
    }

    @Test
    public void detailShowsTheWatchFromTheDeviceChainAndTheSimBalance() throws Exception {
        backend.addUser("13911000001", "secret", "Amy");
        backend.addDevice("13911000001", "861100000000011", "Grandpa", 1, true);
        // The balance, free minutes and free data are set here and must show formatted. For
        // example, 12.5f shows as "¥12.50" and 100f shows as "100.00 MB".
        backend.setSim("861100000000011", 12.5f, 30, 100f);
        backend.addDevice("13911000001", "861100000000012", "Grandma", 2, true);
        DeviceDetailV2Activity detail = openDetail("13911000001", "861100000000011");
        idleUntil(() -> screenText(detail).contains("Balance: ¥12.50"));
        String shown = screenText(detail);
        assertTrue(shown, shown.contains("Grandpa") && shown.contains("Free minutes: 30") && shown.contains("Free data: 100.00 MB"));
        // the functions the watch supports (getfunc) show their rows; the voice comes from getvoice
        assertTrue(shown, shown.contains("Location mode") && shown.contains("Do not disturb") && shown.contains("Voice"));
        // The voice value from the backend is stored in the local watch record, not just shown.
        assertEquals("1", localDevice("861100000000011").getVoice());

        // a watch without a SIM card of type "1" shows no balance
        DeviceDetailV2Activity other = Robolectric.buildActivity(DeviceDetailV2Activity.class,
                DeviceDetailV2Activity.generate(RuntimeEnvironment.getApplication(), "861100000000012")).setup().get();
        idleUntil(() -> screenText(other).contains("Grandma"));
        assertFalse(screenText(other).contains("Balance"));
    }

    @Test
    public void profileEditsGoToTheServerAndShowAfterTheRoundTrip() throws Exception {
        DeviceDetailV2Activity detail = openWatch("13911000002", "Bob", "861100000000021");

        // Each edit waits until the value shows and no "Please wait…" is visible before the next
        // edit starts, so saves never overlap.
        editText(detail, "Real name", "Wang Jian");
        idleUntil(() -> shows(detail, "Wang Jian") && "Wang Jian".equals(backend.deviceState("861100000000021").get("name")));
        editText(detail, "Nickname", "Grandpa Wang");
        idleUntil(() -> "Grandpa Wang".equals(backend.deviceState("861100000000021").get("nickname")) && shows(detail, "Grandpa Wang"));
        editText(detail, "Address", "1 Main Street");
        idleUntil(() -> shows(detail, "1 Main Street"));
        editText(detail, "Medical history", "Asthma");
        idleUntil(() -> shows(detail, "Asthma"));
        editText(detail, "Remark", "Likes tea");
        idleUntil(() -> shows(detail, "Likes tea"));
        editText(detail, "Phone number", "13712345678");
        idleUntil(() -> shows(detail, "13712345678") && "13712345678".equals(backend.deviceState("861100000000021").get("phoneNumber")));

        // the ID card rule and the phone's "not empty" rule of the edit screen refuse
        click(detail, "ID card");
        EditTextActivity idCard = open(detail, EditTextActivity.class);
        type(idCard, "Enter text", "12345");
        // A five-digit ID is refused with a toast, and the screen stays open for the 18-character
        // value that follows.
        assertEquals("The input is not in the right format", toast(() -> { click(idCard, "OK"); return true; }));
        type(idCard, "Enter text", "11010119800101123X");
        click(idCard, "OK");
        returnResult(detail, idCard);
        idleUntil(() -> "11010119800101123X".equals(profile("861100000000021").get("idCard")));
        click(detail, "Phone number");
        EditTextActivity phone = open(detail, EditTextActivity.class);
        // Clearing the field and pressing OK must be refused and keep the screen open, as checked
        // below.
        type(phone, "Enter text", "");
        assertEquals("Please fill this in", toast(() -> { click(phone, "OK"); return true; }));
        assertFalse(phone.isFinishing());

        click(detail, "Gender");
        EditSexActivity sex = open(detail, EditSexActivity.class);
        click(sex, "Male");
        returnResult(detail, sex);
        // Choosing Male is stored as gender 1 on the server.
        idleUntil(() -> Integer.valueOf(1).equals(profile("861100000000021").get("gender")) && shows(detail, "Male"));

        // height: 300 cm is out of range (50-270) and refused, 172 is kept; then the weight
        click(detail, "Height");
        // The number dialog refuses 300 with its upper limit of 270 and stays open. The same
        // dialog then takes 172.
        assertEquals("Must be at most 270", toast(() -> { typeNumber("300"); return true; }));
        typeNumber("172");
        idleUntil(() -> Integer.valueOf(172).equals(profile("861100000000021").get("height")) && shows(detail, "172CM"));
        click(detail, "Weight");
        typeNumber("65");
        idleUntil(() -> shows(detail, "65KG"));

        // birthday through the date picker: the year wheel turned to 1950
        click(detail, "Birthday");
        // The first NumberPicker in the date dialog is taken as the year.
        NumberPicker year = first(dialogRoot(), NumberPicker.class);
        year.setValue(1950);
        // setValue does not notify the listener, so the change is delivered by hand as a user
        // scroll would deliver it. The saved birthday becomes 1950-01-01.
        shadowOf(year).getOnValueChangeListener().onValueChange(year, 0, 1950);
        clickIn(dialogRoot(), "OK");
        idleUntil(() -> "1950-01-01".equals(profile("861100000000021").get("birth")) && shows(detail, "1950-01-01"));

        // region from region.json: Guangdong, Guangzhou, Tianhe
        click(detail, "Region");
        pick(1, 0, 0);
        // The region wheels save a region id, and the detail shows the three names joined without
        // spaces.
        idleUntil(() -> "440106".equals(profile("861100000000021").get("regionId")) && shows(detail, "GuangdongGuangzhouTianhe"));
        String shown = screenText(detail);
        assertTrue(shown, shown.contains("Wang Jian") && shown.contains("Grandpa Wang") && shown.contains("Asthma") && shown.contains("11010119800101123X"));
    }

    /** The detail shows this text and no save is running (each save reloads the watch). */
    private static boolean shows(Activity detail, String text) {
        // A text that is already on screen does not prove a save ended, because each save shows
        // "Please wait…" while it reloads the watch.
        return screenText(detail).contains(text) && !screenText(detail).contains("Please wait…");
    }

    /** Types into the number dialog and presses OK. */
    private static void typeNumber(String number) {
        // Idles first so that the dialog opened by the previous click exists before the latest one
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        View root = dialogRoot();
        first(root, EditText.class).setText(number);
        clickIn(root, "OK");
    }

    private static <T extends View> T first(View view, Class<T> type) {
        // Pre-order search that checks the view itself first. Unlike find, it does not skip hidden
        // views.
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = first(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        return null;
    }

    @Test
    public void contactsArePendingUntilTheWatchConfirmsThem() throws Exception {
        DeviceDetailV2Activity detail = openWatch("13911000003", "Cat", "861100000000031");
        click(detail, "Contacts");
        // The contacts dialog has loaded once all slots are listed, including an empty third
        // number.
        idleUntil(() -> screenText(dialogRoot()).contains("Number 3\nNot set"));

        clickIn(dialogRoot(), "Number 1");
        EditTelsActivity edit = open(detail, EditTelsActivity.class);
        type(edit, "Name", "Son");
        // A name without a number is refused and the screen is not closed.
        assertEquals("Please enter the phone number", toast(() -> { click(edit, "Save"); return true; }));
        type(edit, "Phone number", "13800000001");
        click(edit, "Save");
        returnResult(detail, edit);
        // pending: the stored number beside the one sent, until the watch's B01 confirms it
        idleUntil(() -> screenText(dialogRoot()).contains("Son\uff1a13800000001"));
        idleUntil(() -> screenText(dialogRoot()).contains("Son\n13800000001"));

        clickIn(dialogRoot(), "Number 2");
        EditTelsActivity second = open(detail, EditTelsActivity.class);
        type(second, "Name", "Daughter");
        type(second, "Phone number", "13800000002");
        click(second, "Save");
        returnResult(detail, second);
        idleUntil(() -> screenText(dialogRoot()).contains("Daughter\n13800000002"));
        // Saving the second contact leaves the confirmed first contact in place, and the local
        // record holds the new second number.
        assertTrue(screenText(dialogRoot()).contains("Son\n13800000001"));
        assertEquals("13800000002", localDevice("861100000000031").getContact2Phone());
    }

    /** Presses a volume until the dialog, once it has loaded the watch, waits for the watch. */
    private static void pressUntilWaiting(String volume) throws Exception {
        // Clicks that arrive before the dialog has loaded the watch may change nothing, so the
        // volume is clicked on each pass until the waiting text appears.
        idleUntil(() -> {
            if (screenText(dialogRoot()).contains("Waiting for the device…")) return true;
            clickIn(dialogRoot(), volume);
            return false;
        });
    }

    @Test
    public void alarmVolumeIsPendingUntilTheWatchConfirmsOrTimesOut() throws Exception {
        DeviceDetailV2Activity detail = openWatch("13911000004", "Dan", "861100000000041");
        click(detail, "Sound");
        pressUntilWaiting("75%");
        // After the confirmation, the local record holds 75 and the dialog has left its waiting
        // state.
        idleUntil(() -> localDevice("861100000000041").getAlarmVolume() == 75 && !screenText(dialogRoot()).contains("Waiting"));
        assertEquals(75, backend.deviceState("861100000000041").get("volume"));

        backend.setWatchDelayMs(-1); // the watch does not answer
        pressUntilWaiting("25%");
        // The timeout is a looper timer, so waitFor moves the clock on until the dialog reports
        // that the device did not answer.
        waitFor(() -> screenText(dialogRoot()).contains("The device did not answer"), 30);
        // A volume the watch never confirmed is not stored locally.
        assertEquals(75, localDevice("861100000000041").getAlarmVolume());
    }

    @Test
    public void locationModeDoNotDisturbAndVoiceShowTheStoredValueAndSaveANewOne() throws Exception {
        DeviceDetailV2Activity detail = openWatch("13911000005", "Eve", "861100000000051");

        click(detail, "Location mode");
        LocationModeActivity mode = open(detail, LocationModeActivity.class);
        // The stored mode is shown checked before any change.
        idleUntil(() -> marked(mode, "Power saving"));
        click(mode, "Frequent");
        confirm(DialogInterface.BUTTON_POSITIVE);
        // Choosing Frequent sets period 3 on the server and moves the check mark to it.
        idleUntil(() -> Integer.valueOf(3).equals(backend.deviceState("861100000000051").get("period")) && marked(mode, "Frequent"));
        assertFalse(marked(mode, "Power saving"));

        click(detail, "Do not disturb");
        NotDisturbModeActivity quiet = open(detail, NotDisturbModeActivity.class);
        idleUntil(() -> screenText(quiet).contains("00:00"));
        click(quiet, "Start time");
        // One wheel sets the start hour, so 22 shows as 22:00. The duration picker that follows
        // sets the hours.
        pick(22);
        idleUntil(() -> screenText(quiet).contains("22:00"));
        click(quiet, "Duration");
        pick(8);
        idleUntil(() -> screenText(quiet).contains("8 h") && backend.deviceState("861100000000051").get("shield") != null
                && Integer.valueOf(8).equals(((Map<?, ?>) backend.deviceState("861100000000051").get("shield")).get("time")));
        // The toggle switches the quiet period on, and the server's shield then holds stopslot 1.
        first(quiet.getWindow().getDecorView(), ToggleButton.class).performClick();
        idleUntil(() -> Integer.valueOf(1).equals(((Map<?, ?>) backend.deviceState("861100000000051").get("shield")).get("stopslot")));
        // A new instance built from the same intent must load the saved start and duration again.
        NotDisturbModeActivity again = Robolectric.buildActivity(NotDisturbModeActivity.class, quiet.getIntent()).setup().get();
        idleUntil(() -> screenText(again).contains("22:00") && screenText(again).contains("8 h"));

        click(detail, "Voice");
        SwitchVoiceActivity voice = open(detail, SwitchVoiceActivity.class);
        idleUntil(() -> marked(voice, "Mandarin"));
        click(voice, "Taiwanese");
        confirm(DialogInterface.BUTTON_POSITIVE);
        // Taiwanese is saved as voice "2".
        idleUntil(() -> "2".equals(backend.deviceState("861100000000051").get("voice")) && marked(voice, "Taiwanese"));
    }

    @Test
    public void transferAdminThenThisAccountIsNoLongerAdmin() throws Exception {
        backend.addUser("13911000006", "secret", "Fay");
        backend.addUser("13911000016", "secret", "Gus");
        backend.addUser("13911000026", "secret", "Hal");
        backend.addDevice("13911000006", "861100000000061", "Grandpa", 2, true);
        backend.shareDevice("13911000016", "861100000000061");
        backend.shareDevice("13911000026", "861100000000061");
        DeviceDetailV2Activity detail = openDetail("13911000006", "861100000000061");
        idleUntil(() -> screenText(detail).contains("Transfer device"));
        // The owner of the watch is offered a transfer and not an unbind.
        assertFalse(screenText(detail).contains("Unbind"));

        click(detail, "Transfer device");
        DeviceTransActivity trans = open(detail, DeviceTransActivity.class);
        idleUntil(() -> screenText(trans).contains("Gus") && screenText(trans).contains("Hal"));
        // Only the other users bound to the watch are offered as new owners, never the current
        // owner.
        assertFalse(screenText(trans).contains("Fay"));
        click(trans, "Gus");
        confirm(DialogInterface.BUTTON_POSITIVE);
        returnResult(detail, trans);
        idleUntil(() -> screenText(detail).contains("Unbind") && !screenText(detail).contains("Transfer device"));
        // After the transfer, the local record's owner field matches the server's.
        assertEquals(backend.deviceState("861100000000061").get("belongs"), localDevice("861100000000061").getBelongs());

        // an admin-only command now refuses with the app's message
        click(detail, "Location mode");
        LocationModeActivity mode = open(detail, LocationModeActivity.class);
        click(mode, "Real time");
        // The server refuses the command for an account that is no longer owner, and the app shows
        // the status code in its toast.
        assertEquals("Request failed (code 403)", toast(() -> { confirm(DialogInterface.BUTTON_POSITIVE); return true; }));
    }

    @Test
    public void upgradePowerOffAndUnbindEachAskFirst() throws Exception {
        backend.addUser("13911000007", "secret", "Ian");
        backend.addUser("13911000017", "secret", "Joy");
        backend.addDevice("13911000017", "861100000000071", "Grandpa", 2, true);
        backend.offerUpgrade("861100000000071");
        // This account is a shared user here, while another account owns the watch.
        backend.shareDevice("13911000007", "861100000000071");
        backend.addDevice("13911000007", "861100000000072", "Grandma", 2, true);
        DeviceDetailV2Activity detail = openDetail("13911000007", "861100000000071");
        idleUntil(() -> screenText(detail).contains("A new version is available"));

        click(detail, "A new version is available");
        // After the upgrade is accepted, the server's update flag for the watch is 0.
        confirm(DialogInterface.BUTTON_NEGATIVE); // "Upgrade"
        idleUntil(() -> Integer.valueOf(0).equals(backend.deviceState("861100000000071").get("update")));

        // Counting from a baseline means power-off requests from earlier tests do not count.
        int powerOffs = backend.requestCount("/api/v1.0/powerOff");
        click(detail, "Power off");
        confirm(DialogInterface.BUTTON_POSITIVE); // "Cancel"
        click(detail, "Power off");
        confirm(DialogInterface.BUTTON_NEGATIVE); // "I understand, continue"
        idleUntil(() -> screenText(detail).contains("Powering off…"));
        // The cancelled first prompt sends nothing, so exactly one request is added. The server
        // then marks the watch online state 2.
        assertEquals(powerOffs + 1, backend.requestCount("/api/v1.0/powerOff"));
        assertEquals(2, backend.deviceState("861100000000071").get("online"));

        click(detail, "Unbind");
        confirm(DialogInterface.BUTTON_NEGATIVE); // "Cancel"
        // Cancelling the unbind prompt keeps the binding on the server.
        assertTrue(backend.isBound("13911000007", "861100000000071"));
        click(detail, "Unbind");
        confirm(DialogInterface.BUTTON_POSITIVE);
        // A confirmed unbind closes the detail.
        idleUntil(detail::isFinishing);
        assertFalse(backend.isBound("13911000007", "861100000000071"));
        // Only this account's binding is removed; the owner keeps the watch. The local record for
        // this watch is deleted, while the account's other watch stays.
        assertTrue(backend.isBound("13911000017", "861100000000071"));
        assertNull(localDevice("861100000000071"));
        assertTrue(shadowOf(detail).getResultIntent().getBooleanExtra("isUnbind", false));
        assertEquals("Grandma", localDevice("861100000000072").getFamilyName());
    }

    @Test
    public void avatarFromTheGalleryOrTheCameraIsCroppedAndUploaded() throws Exception {
        DeviceDetailV2Activity detail = openWatch("13911000008", "Kim", "861100000000081");
        // Granting these permissions ahead lets both picture paths go straight to their intents.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        first(detail.getWindow().getDecorView(), CircleImageView.class).performClick();
        clickIn(dialogRoot(), "Choose from album");

        // the gallery hands back an image file the test made
        Intent gallery = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picture.png");
        // A 120x80 picture is not square, so a square upload proves that the crop ran.
        ImageIO.write(new BufferedImage(120, 80, BufferedImage.TYPE_INT_RGB), "png", picture);
        shadowOf(detail).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        cropAndReturn(detail);
        idleUntil(() -> backend.deviceState("861100000000081").get("photo") != null);
        String fromGallery = (String) backend.deviceState("861100000000081").get("photo");
        // The local record's picture must be the URL the server stored.
        idleUntil(() -> fromGallery.equals(localDevice("861100000000081").getFamilyImage()));
        BufferedImage uploaded = ImageIO.read(new URL(fromGallery)); // the crop made it square
        assertEquals(uploaded.getWidth(), uploaded.getHeight());

        // the camera writes into the file the app made for it
        first(detail.getWindow().getDecorView(), CircleImageView.class).performClick();
        // as on Android, the shared Pictures folder lies in the external storage root the FileProvider's paths name
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getParentFile().toPath());
        clickIn(dialogRoot(), "Take photo");
        Intent camera = shadowOf(detail).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        File[] shots = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        // Before the camera runs, the app must already have created exactly one file in the
        // Pictures folder.
        assertEquals(1, shots.length);
        // The camera's output is written into that same file as a 60x90 picture.
        ImageIO.write(new BufferedImage(60, 90, BufferedImage.TYPE_INT_RGB), "jpg", shots[0]);
        // The result carries no data, because the picture is read from the file the app created.
        shadowOf(detail).receiveResult(camera, Activity.RESULT_OK, null);
        cropAndReturn(detail);
        // A new upload replaces the photo URL set from the gallery.
        idleUntil(() -> !fromGallery.equals(backend.deviceState("861100000000081").get("photo")));
    }

    /** The crop screen runs, its "Done" is pressed, and its result goes back to the detail. */
    private static void cropAndReturn(Activity detail) throws Exception {
        CropImageActivity crop = open(detail, CropImageActivity.class);
        // "Done" does nothing until the picture is loaded and the crop frame is placed
        idleUntil(() -> crop.findViewById(com.soundcloud.android.crop.R.id.btn_done).performClick() && crop.isFinishing());
        returnResult(detail, crop);
    }
}
