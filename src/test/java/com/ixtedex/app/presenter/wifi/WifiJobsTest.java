/*
 * Drives the app's Wi-Fi, white list and voice reminder screens under Robolectric against the fake
 * backend and MQTT broker from TestEnv, then checks three things: what each screen shows, what the
 * backend stores, and what the app keeps locally after the watch answers. Each test seeds the
 * backend through watch and the backend calls, signs in and opens the detail screen with
 * openDetail, then walks from screen to screen with openRow. A finished child's result is handed
 * back explicitly with returnTo, always child before parent, as a back stack would unwind. The
 * helpers at the end read dialogs, search view trees and drag picker wheels.
 */
package com.ixtedex.app.presenter.wifi;

import static com.ixtedex.app.TestEnv.backend;
import static com.ixtedex.app.TestEnv.broker;
import static com.ixtedex.app.TestEnv.click;
import static com.ixtedex.app.TestEnv.idleUntil;
import static com.ixtedex.app.TestEnv.openNext;
import static com.ixtedex.app.TestEnv.screenText;
import static com.ixtedex.app.TestEnv.type;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.gartelin.datamove.repository.DataRepository;
import com.ixtedex.app.R;
import com.ixtedex.app.TestEnv;
import com.ixtedex.app.presenter.devicedetail.vm.DeviceDetailV2Activity;
import com.ixtedex.app.presenter.devicedetail.whitelist.WhiteListActivity;
import com.ixtedex.app.presenter.devicedetail.whitelist.edit.EditWhiteListActivity;
import com.ixtedex.app.presenter.edit.EditTextActivity;
import com.ixtedex.app.presenter.voiceremind.vm.VoiceRemindV2Activity;
import com.ixtedex.app.presenter.voiceremind.vm.edit.EditVoiceRemindV2Activity;
import com.ixtedex.app.presenter.voiceremind.vm.edit.repeat.RepeatListActivity;
import com.ixtedex.app.presenter.voiceremind.vm.edit.voicelabel.VoiceLabelListV2Activity;
import com.ixtedex.app.presenter.wifi.v4.WifiListV4Activity;
import com.ixtedex.app.presenter.wifi.v4.create.CreateWifiActivity;
import com.ixtedex.app.presenter.wifi.v4.detail.WifiDetailActivity;
import com.ixtedex.app.presenter.wifi.v4.nearby.NearByWifiListActivity;
import com.ixtedex.app.widget.picker.lib.WheelView;
import com.ixtedex.app.widget.togglebutton.ToggleButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

/** Home Wi-Fi, white list and voice reminders, each opened from the watch's detail screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp") // every row of the lists on screen
public class WifiJobsTest {

    @Before
    public void setUp() throws Exception {
        // The environment is started before the key is stored, so every test begins from a fresh
        // TestEnv with a verified key in place.
        TestEnv.start();
        TestEnv.storeVerifiedKey();
    }

    /**
     * Registers the account with the password that openDetail signs in with, and one watch named
     * Grandpa under it; returning the imei lets a test seed and open in one line.
     */
    private static String watch(String phone, String imei) {
        backend.addUser(phone, "secret13", "Helen");
        backend.addDevice(phone, imei, "Grandpa", 1, true);
        return imei;
    }

    /** Signs in with the account that holds this watch and opens the watch's detail screen. */
    private static DeviceDetailV2Activity openDetail(String phone, String imei) throws Exception {
        TestEnv.logIn(phone, "secret13"); // the home screen sets MQTT going
        // Opening the detail screen waits until the broker holds this watch's B19 subscription, so
        // the screen is not opened before the app listens for that watch.
        idleUntil(() -> broker.subscriptions().contains("T/anxingbao/toappserver/B/" + imei + "/B19"));
        return Robolectric.buildActivity(DeviceDetailV2Activity.class,
                DeviceDetailV2Activity.generate(RuntimeEnvironment.getApplication(), imei)).setup().get();
    }

    /** Clicks what shows this text once the screen shows it and acts on it, then opens what it started. */
    private static <T extends Activity> T openRow(Activity from, String row, Class<T> next) throws Exception {
        // The click is retried on each check because the row may not be drawn yet; click fails
        // with an AssertionError until it finds the text, and that counts as not done.
        idleUntil(() -> {
            try {
                click(from, row);
            } catch (AssertionError notShownYet) {
                return false;
            }
            // Only peeking leaves the started intent in place for openNext to consume.
            return shadowOf(from).peekNextStartedActivity() != null;
        });
        T opened = openNext(from, next);
        while (shadowOf(from).getNextStartedActivity() != null) ; // a second click may have asked again
        return opened;
    }

    /** The child's result, handed to the screen that started it, as Android does. */
    private static void returnTo(Activity parent, Activity child) {
        // The child's own starting intent is passed as the request to match, along with whatever
        // result code and data the child set before finishing.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /**
     * Acts on the most recent dialog only, so it must run right after the click that raised the
     * confirmation.
     */
    private static void confirmDialog() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * Depth-first, parent before children, returning the first view of the type or null; with
     * several matches, the earliest in tree order wins.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Only the latest toast is read, so checks on it must follow the action that raised it.
     */
    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void theHomeListShowsTheWatchsCurrentWifiFirstThenTheStoredOnes() throws Exception {
        String imei = watch("13900001301", "860000000001301");
        backend.setCurrentWifi(imei, "Kitchen", "aa:00:00:00:00:01", "Home");
        backend.addHomeWifi(imei, "Office", "aa:00:00:00:00:02", "", "Town hall");
        backend.addHomeWifi(imei, "Study", "aa:00:00:00:00:03", "pw", null);
        WifiListV4Activity list = openRow(openDetail("13900001301", imei), "Wi-Fi", WifiListV4Activity.class);
        idleUntil(() -> screenText(list).contains("Study"));
        String shown = screenText(list);
        // The three indexOf comparisons put the current network, Kitchen, ahead of the two stored
        // ones, in the order they were added.
        assertTrue(shown, shown.indexOf("Kitchen") < shown.indexOf("Office") && shown.indexOf("Office") < shown.indexOf("Study"));
        // An empty or null field shows a placeholder: Kitchen with no password gives "No password
        // set", and Study with a null address gives "No address set".
        assertTrue(shown, shown.contains("aa:00:00:00:00:01\nNo password set\nAddress:Home\n")
                && shown.contains("Address:Town hall") && shown.contains("Study\naa:00:00:00:00:03\nNo address set\n"));
    }

    @Test
    public void theTenthHomeWifiIsTheLastThatCanBeAdded() throws Exception {
        String imei = watch("13900001306", "860000000001306");
        // Seeds rooms 0 to 9 with MACs ending 00 to 09, reaching the limit before the screen
        // opens.
        for (int i = 0; i < 10; i++) backend.addHomeWifi(imei, "Room " + i, "dd:00:00:00:00:0" + i, "", null);
        WifiListV4Activity list = openRow(openDetail("13900001306", imei), "Wi-Fi", WifiListV4Activity.class);
        idleUntil(() -> screenText(list).contains("Room 0")); // the ten come in one answer
        click(list, "Add Wi-Fi");
        // At ten, Add Wi-Fi only shows the limit toast; the next line checks that no screen was
        // started.
        idleUntil(() -> "At most 10 home Wi-Fi networks".equals(toast()));
        assertNull(shadowOf(list).getNextStartedActivity());
    }

    @Test
    public void aScannedNetworkIsSavedWithItsPasswordAndTheWatchConfirmsIt() throws Exception {
        String imei = watch("13900001302", "860000000001302");
        // Garden at -60 is the stronger signal and Cellar at -90 the weaker; the nearby list is
        // expected to show them in that order.
        backend.addNearbyWifi(imei, "3", "Garden", "bb:00:00:00:00:01", -60);
        backend.addNearbyWifi(imei, "4", "Cellar", "bb:00:00:00:00:02", -90);
        WifiListV4Activity list = openRow(openDetail("13900001302", imei), "Wi-Fi", WifiListV4Activity.class);
        // opening the nearby list asks the watch to scan; it answers on B17
        NearByWifiListActivity nearby = openRow(list, "Add Wi-Fi", NearByWifiListActivity.class);
        idleUntil(() -> screenText(nearby).contains("Garden\nbb:00:00:00:00:01\nCellar\nbb:00:00:00:00:02\n"));

        CreateWifiActivity create = openRow(nearby, "Garden", CreateWifiActivity.class);
        idleUntil(() -> screenText(create).contains("bb:00:00:00:00:01"));
        type(create, "Wi-Fi password", "pw-garden");
        type(create, "Where this Wi-Fi is", "Back yard");
        click(create, "Save");
        // Saving finishes the create screen; the backend is read only after that, so the stored
        // password and address are final.
        idleUntil(create::isFinishing);
        assertEquals("Home Wi-Fi added", toast());
        assertEquals(1, backend.homeWifis(imei).size());
        assertEquals("pw-garden", backend.homeWifis(imei).get(0).get("password"));
        assertEquals("Back yard", backend.homeWifis(imei).get(0).get("wifiAddress"));
        // the watch confirms on B18: the app takes Garden as the watch's home Wi-Fi
        idleUntil(() -> "Garden".equals(DataRepository.getInstance().loadLocalDevice(imei).toBlocking().first().getWifiSsid()));

        // the same network again is refused
        click(nearby, "Garden");
        // The nearby screen is still open under the finished create screen, and picking the stored
        // network a second time gives this toast.
        idleUntil(() -> "Garden is already a home Wi-Fi".equals(toast()));
        // Results are handed back innermost first, create to nearby and then nearby to list, so
        // the list refreshes with Garden and its address.
        returnTo(nearby, create);
        returnTo(list, nearby);
        idleUntil(() -> screenText(list).contains("Garden\nbb:00:00:00:00:01\nAddress:Back yard\n"));
    }

    @Test
    public void aStoredWifiIsEditedAndRemovedAndTheCurrentOneIsOnlyRemoved() throws Exception {
        String imei = watch("13900001303", "860000000001303");
        backend.setCurrentWifi(imei, "Kitchen", "cc:00:00:00:00:01", null);
        backend.addHomeWifi(imei, "Study", "cc:00:00:00:00:02", "", "Upstairs");
        backend.addHomeWifi(imei, "Porch", "cc:00:00:00:00:03", "", null);
        WifiListV4Activity list = openRow(openDetail("13900001303", imei), "Wi-Fi", WifiListV4Activity.class);
        WifiDetailActivity study = openRow(list, "Study", WifiDetailActivity.class);
        idleUntil(() -> screenText(study).contains("Upstairs (tap to edit)"));

        // With an empty stored password, the password row shows its not-set label, which is the
        // text to click.
        EditTextActivity password = openRow(study, "Not set (tap to edit)", EditTextActivity.class);
        type(password, "Enter text", "pw-study");
        click(password, "OK");
        returnTo(study, password);
        // Index 0 is Study, because the current network set with setCurrentWifi is not among the
        // stored home networks.
        idleUntil(() -> "pw-study".equals(backend.homeWifis(imei).get(0).get("password")));
        EditTextActivity address = openRow(study, "Upstairs (tap to edit)", EditTextActivity.class);
        type(address, "Enter text", "Attic");
        click(address, "OK");
        returnTo(study, address);
        // Once a password is set, the detail screen masks it as eight asterisks.
        idleUntil(() -> screenText(study).contains("********"));
        idleUntil(() -> "Attic".equals(backend.homeWifis(imei).get(0).get("wifiAddress")));

        click(study, "Remove Wi-Fi");
        confirmDialog();
        idleUntil(study::isFinishing);
        // the watch confirms on B22, and the app forgets the watch's home Wi-Fi until it asks again
        idleUntil(() -> "".equals(DataRepository.getInstance().loadLocalDevice(imei).toBlocking().first().getWifiMac()));
        // After Study goes, Porch moves up to index 0 and is the only stored network left.
        assertEquals("Porch", backend.homeWifis(imei).get(0).get("ssid"));
        assertEquals(1, backend.homeWifis(imei).size());
        returnTo(list, study);
        idleUntil(() -> !screenText(list).contains("Study"));

        // the watch's current Wi-Fi shows no password or address to edit, and can be removed
        WifiDetailActivity kitchen = openRow(list, "Kitchen", WifiDetailActivity.class);
        idleUntil(() -> screenText(kitchen).contains("cc:00:00:00:00:01"));
        // The current network's detail has no password row, unlike a stored one.
        assertFalse(screenText(kitchen).contains("Password"));
        click(kitchen, "Remove Wi-Fi");
        confirmDialog();
        idleUntil(kitchen::isFinishing);
        returnTo(list, kitchen);
        idleUntil(() -> !screenText(list).contains("Kitchen") && screenText(list).contains("Porch"));
    }

    @Test
    public void whiteListNumbersAreAddedEditedAndSwitchedOn() throws Exception {
        String imei = watch("13900001304", "860000000001304");
        WhiteListActivity list = openRow(openDetail("13900001304", imei), "White list", WhiteListActivity.class);
        EditWhiteListActivity add = openRow(list, "Add number", EditWhiteListActivity.class);
        type(add, "Name", "Son");
        click(add, "Save");
        // Saving without a phone number shows the app's own prompt string and leaves the screen
        // open, so the number can still be typed in.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.please_input_phone_number), toast());
        type(add, "Phone number", "13800000001");
        click(add, "Save");
        idleUntil(add::isFinishing);
        returnTo(list, add);
        EditWhiteListActivity second = openRow(list, "Add number", EditWhiteListActivity.class);
        type(second, "Name", "Daughter");
        type(second, "Phone number", "13800000002");
        click(second, "Save");
        idleUntil(second::isFinishing);
        returnTo(list, second);
        // Entries are listed in the order they were added, each as name then number.
        idleUntil(() -> screenText(list).contains("Son\n13800000001\nDaughter\n13800000002\n"));

        EditWhiteListActivity edit = openRow(list, "Son", EditWhiteListActivity.class);
        idleUntil(() -> screenText(edit).contains("13800000001"));
        type(edit, "Phone number", "13800000009");
        click(edit, "Save");
        idleUntil(edit::isFinishing);
        returnTo(list, edit);
        idleUntil(() -> screenText(list).contains("Son\n13800000009\nDaughter\n"));
        // The backend keeps the list as comma-joined name:number pairs plus a switch flag, which
        // stays "0" until the toggle is used.
        assertArrayEquals(new String[]{"Son:13800000009,Daughter:13800000002", "0"}, backend.whiteListOf(imei));

        // The first ToggleButton in the list screen's tree is the white list switch; clicking it
        // sets the flag to "1" and leaves the numbers unchanged.
        find(list.getWindow().getDecorView(), ToggleButton.class).performClick();
        idleUntil(() -> "1".equals(backend.whiteListOf(imei)[1]));
        assertEquals("Son:13800000009,Daughter:13800000002", backend.whiteListOf(imei)[0]);
    }

    @Test
    public void voiceRemindersAreDecodedAddedAndRemovedAndTheWatchConfirms() throws Exception {
        String imei = watch("13900001305", "860000000001305");
        // Seeds two reminders that the list shows as 08:00 Take medicine (Once) and 18:30 Meal
        // (Mon to Fri); the leading 2 matches their count.
        backend.setReminds(imei, "2,080000,10,3,5,128#183000,11,2,1,31#");
        List<DataSource> played = new ArrayList<>();
        // Records every source handed to a media player and gives it a 500 ms length, so the label
        // screen's preview playback can be checked.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo(500, 0);
        });
        VoiceRemindV2Activity list = openRow(openDetail("13900001305", imei), "Reminders", VoiceRemindV2Activity.class);
        idleUntil(() -> screenText(list).contains("08:00\nTake medicine(Once)\n18:30\nMeal(MonTueWedThuFri)\n"));

        EditVoiceRemindV2Activity add = openRow(list, "Add", EditVoiceRemindV2Activity.class);
        WheelView hour = find(add.getWindow().getDecorView(), WheelView.class);
        // The drag distance carries its sign, so 7 minus the current item moves the hour wheel
        // onto 7 from either side, and the stored entry starts with 07.
        turn(hour, 7 - hour.getCurrentItem());
        VoiceLabelListV2Activity labels = openRow(add, "Take medicine", VoiceLabelListV2Activity.class);
        click(labels, "Go home");
        // Tapping a label plays its sound from the app's raw resources; Go home plays v_12, and
        // the stored entry later ends with 12 for that label.
        assertEquals(DataSource.toDataSource("android.resource://" + labels.getPackageName() + "/" + R.raw.v_12), played.get(played.size() - 1));
        click(labels, "OK");
        returnTo(add, labels);
        // A new reminder starts on Once; choosing Sat and Sun shows as SatSun and ends up stored
        // as 96 where Once was 128.
        RepeatListActivity repeat = openRow(add, "Once", RepeatListActivity.class);
        click(repeat, "Sat");
        click(repeat, "Sun");
        click(repeat, "Done");
        returnTo(add, repeat);
        click(add, "3 times");
        pick(2); // from 3 to 5 times
        click(add, "2 min");
        pick(1); // 2 is no choice, so the picker opens on 1 min; one on is 3 min
        idleUntil(() -> screenText(add).contains("Go home\nRepeat\nSatSun\nRing count\n5 times\nRing interval\n3 min\n"));
        click(add, "Save");
        idleUntil(add::isFinishing);
        String stored = backend.remindsOf(imei);
        // The new entry takes the count to 3 and is appended after the two seeded entries; its
        // minutes are whatever the minute wheel showed, so only the 07 hour and the tail 12,5,3,96
        // are fixed.
        assertTrue(stored, stored.startsWith("3,080000,10,3,5,128#183000,11,2,1,31#07") && stored.endsWith(",12,5,3,96#"));

        // the watch echoes the list on B19; the screen says so and shows the three
        returnTo(list, add);
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && screenText(ShadowDialog.getLatestDialog()).contains("Voice reminders set"));
        // In stored, "3," takes 2 characters, the first entry 18 and the second 17, so the new
        // entry's hour sits at 37 and 38 and its minutes at 39 and 40.
        idleUntil(() -> screenText(list).contains("18:30\nMeal(MonTueWedThuFri)\n07:" + stored.substring(39, 41) + "\nGo home(SatSun)\n"));

        EditVoiceRemindV2Activity first = openRow(list, "08:00", EditVoiceRemindV2Activity.class);
        click(first, "Delete");
        confirmDialog();
        idleUntil(first::isFinishing);
        // Deleting the 08:00 reminder drops "3," and its 18-character entry, which is everything
        // before index 20, leaving count 2 and the other two entries.
        assertEquals("2," + stored.substring(20), backend.remindsOf(imei));
        returnTo(list, first);
        idleUntil(() -> !screenText(list).contains("08:00") && screenText(list).contains("Go home(SatSun)"));
        // The check waits until the locally kept edit time is back to 0 after the watch's echo.
        idleUntil(() -> DataRepository.getInstance().loadLocalDevice(imei).toBlocking().first().getEditRemindTime() == 0); // B19 again
    }

    /** Turns the open picker's wheel by this many items and confirms. */
    private static void pick(int items) {
        // Works on the latest dialog, which is the picker just opened by the preceding click.
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        turn(find(picker, WheelView.class), items);
        ArrayList<View> ok = new ArrayList<>();
        // Takes the first view whose text contains OK as the confirm button.
        picker.findViewsWithText(ok, "OK", View.FIND_VIEWS_WITH_TEXT);
        ok.get(0).performClick();
    }

    /** Drags the wheel by this many items, as a finger would, and lets go. */
    private static void turn(WheelView wheel, int items) {
        // Approximates one wheel row as 18 times density times 2.2, cut to int; at density 1 that
        // is (int) 39.6 = 39 pixels.
        int itemHeight = (int) (18 * wheel.getResources().getDisplayMetrics().density * 2.2f);
        long t = SystemClock.uptimeMillis();
        float y = wheel.getHeight() / 2f;
        // The drag starts at the wheel's vertical middle; all three events share one down time, so
        // they form a single gesture.
        wheel.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        // Moving the finger up by items rows turns the wheel forward, and a negative count moves
        // it down; the later event times give the release a slow speed.
        wheel.onTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_MOVE, 10, y - items * itemHeight, 0));
        wheel.onTouchEvent(MotionEvent.obtain(t, t + 1500, MotionEvent.ACTION_UP, 10, y - items * itemHeight, 0));
    }
}
