/*
 * Runs end-to-end Robolectric checks of the signed-in home screen and the screens it leads to.
 * These cover the tiles, drawer and ad banner, the product lists with search and refresh, card
 * changes driven by MQTT messages, the stored map choice, the alarm list and each watch's alert
 * switches. Each test seeds the fake backend, signs in through signIn, then drives views by the
 * text they show. It waits with idleUntil because the app answers from worker threads. Started
 * screens are read back from Robolectric shadows as intents, and screens that are not started
 * automatically are built from those intents. Any result they set is then handed back by hand.
 */
package com.ixtedex.app.presenter.tw.vm.v3;

import static com.ixtedex.app.TestEnv.backend;
import static com.ixtedex.app.TestEnv.broker;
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

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtedex.app.R;
import com.ixtedex.app.TestEnv;
import com.ixtedex.app.databinding.ActivityAxbBinding;
import com.ixtedex.app.databinding.ActivityHomeV3Binding;
import com.ixtedex.app.databinding.ActivityNewMessageRemindV2Binding;
import com.ixtedex.app.presenter.about.vm.AboutV2Activity;
import com.ixtedex.app.presenter.axb.AXBActivity;
import com.ixtedex.app.presenter.devicedetail.signs.DeviceSignsActivity;
import com.ixtedex.app.presenter.devicedetail.vm.DeviceDetailV2Activity;
import com.ixtedex.app.presenter.gsd.GSDActivity;
import com.ixtedex.app.presenter.history.vm.detail.HistoryDetailActivity;
import com.ixtedex.app.presenter.kcloud.askdoctor.AskDoctorActivity;
import com.ixtedex.app.presenter.kcloud.diseasewiki.DiseaseWikiActivity;
import com.ixtedex.app.presenter.kcloud.home.KCloudHomeActivity;
import com.ixtedex.app.presenter.msg.notify.vm.NotifyListV2Activity;
import com.ixtedex.app.presenter.msg.vm.AlarmListActivity;
import com.ixtedex.app.presenter.notifysetting.vm.NewMessageRemindV2Activity;
import com.ixtedex.app.presenter.qfz.QFZActivity;
import com.ixtedex.app.presenter.realtimev2.vm.DeviceLocationActivity;
import com.ixtedex.app.presenter.switchmap.SwitchMapActivity;
import com.ixtedex.app.presenter.test.qfzmodel.QfzSwitchModelActivity;
import com.ixtedex.app.presenter.userdetail.vm.UserDetailV2Activity;
import com.ixtedex.app.presenter.web.WebActivity;
import com.ixtedex.ser.MapProviderFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ConcurrentModificationException;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h4000dp") // a screen tall enough for every card of a list
public class HomeJobsTest {

    /**
     * Runs before each test, so every test starts from a fresh environment that already holds a
     * verified key, which the sign-in in each test relies on.
     */
    @Before
    public void setUp() throws Exception {
        TestEnv.start();
        TestEnv.storeVerifiedKey();
    }

    /**
     * Resolves a string resource through the application, so assertions compare against the exact
     * text the app puts on screen.
     */
    private static String text(int res) {
        return RuntimeEnvironment.getApplication().getString(res);
    }

    /** Signs in on the launcher screen and opens the home it starts. */
    private static HomeV3Activity signIn(String phone) throws Exception {
        // Every test registers its user with this same password through backend.addUser, so the
        // sign-in always matches.
        return TestEnv.logIn(phone, "secret9");
    }

    /** Clicks and returns the screen the activity asked for. */
    private static Intent opened(Activity from, String shown, Class<?> expected) {
        // Finds the target by its shown text, not by id, so a changed label breaks the lookup
        // here.
        click(from, shown);
        // getNextStartedActivity removes the intent it returns, so each call sees only what its
        // own click started; if nothing started, the next line fails on a null intent.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The shown text is the assertion message, so a failure names the tile that opened the
        // wrong screen.
        assertEquals(shown, expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void homeTilesDrawerAndAdsOpenTheirScreens() throws Exception {
        // The first ad added is the one the banner shows first, which the click below relies on.
        backend.addAd("Winter checkup", "http://ads.example/checkup");
        backend.addAd("New watch", "http://ads.example/watch");
        backend.addUser("13900000901", "secret9", "Eve");
        backend.addDevice("13900000901", "860000000000901", "Grandpa", 1, true);
        // A type-3 notice for the account is what the drawer's message badge counts as 1 once
        // loaded.
        backend.addNotice("13900000901", 3, "860000000000901", "Grandpa's watch changed hands");
        HomeV3Activity home = signIn("13900000901");
        View drawer = home.findViewById(R.id.navigation_view);
        // Waits for both the banner and the badge; the badge is matched as the label followed by
        // its count on the next line.
        idleUntil(() -> screenText(home).contains("Winter checkup") && screenText(drawer).contains("Messages\n1\n"));

        // the ad page opens the ad's own page
        ActivityHomeV3Binding binding = DataBindingUtil.getBinding(((ViewGroup) home.findViewById(android.R.id.content)).getChildAt(0));
        // The first clickable image in the banner belongs to the first ad, so the page opened must
        // carry that ad's address in its "url" extra.
        firstImage(binding.banner).performClick();
        Intent ad = shadowOf(home).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), ad.getComponent().getClassName());
        assertEquals("http://ads.example/checkup", ad.getStringExtra("url"));

        opened(home, "Watches", AXBActivity.class);
        opened(home, "Trackers", QFZActivity.class);
        // Wristbands and Locators open the same screen class and differ only in the "title" extra
        // it receives.
        assertEquals("Wristbands", opened(home, "Wristbands", GSDActivity.class).getStringExtra("title"));
        assertEquals("Locators", opened(home, "Locators", GSDActivity.class).getStringExtra("title"));
        opened(home, "Disease wiki", DiseaseWikiActivity.class);
        opened(home, "Services", AskDoctorActivity.class);

        // the drawer's commands (the drawer stays hidden until opened by a swipe)
        opened(home, drawer, "Eve", UserDetailV2Activity.class);
        opened(home, drawer, "Messages", NotifyListV2Activity.class);
        opened(home, drawer, "Health cloud", KCloudHomeActivity.class);
        opened(home, drawer, "Switch map", SwitchMapActivity.class);
        opened(home, drawer, "Help", WebActivity.class);
        opened(home, drawer, "About", AboutV2Activity.class);
        // Passing null skips the class check; the assertion is that clicking Wallet started no
        // screen at all.
        assertNull(opened(home, drawer, "Wallet", null)); // empty in the app
    }

    /**
     * Searches depth first, parent before children, and returns the first image view with a click
     * listener, or null when there is none.
     */
    private static View firstImage(View view) {
        if (view instanceof ImageView && view.hasOnClickListeners()) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = firstImage(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void eachProductListsItsWatchesAsCardsThatSearchNarrowsAndRefreshFetches() throws Exception {
        // The four devices have types 1, 2, 3 and 10; the lists below show that Trackers takes
        // type 3, Locators type 10 and Watches all of them.
        String phone = "13900000902";
        backend.addUser(phone, "secret9", "Finn");
        backend.addDevice(phone, "860000000000921", "Grandpa", 1, true);
        backend.addDevice(phone, "860000000000922", "Grandma", 2, false);
        backend.addDevice(phone, "860000000000923", "Tracker", 3, true);
        backend.addDevice(phone, "860000000000924", "Indoor", 10, true);
        HomeV3Activity home = signIn(phone);

        click(home, "Trackers");
        QFZActivity qfz = openNext(home, QFZActivity.class);
        idleUntil(() -> screenText(qfz).contains("Tracker\n"));
        // The tracker list holds only the type-3 device, so the type-1 watch must be absent.
        assertFalse(screenText(qfz).contains("Grandpa"));
        opened(qfz, "Mode", QfzSwitchModelActivity.class);
        click(home, "Locators");
        GSDActivity gsd = openNext(home, GSDActivity.class);
        idleUntil(() -> screenText(gsd).contains("Indoor\n"));
        assertTrue(screenText(gsd).contains("Locators") && !screenText(gsd).contains("Tracker"));

        click(home, "Watches");
        AXBActivity axb = openNext(home, AXBActivity.class);
        idleUntil(() -> screenText(axb).contains("Grandpa\n") && screenText(axb).contains("Grandma\n")
                && screenText(axb).contains("Indoor\n")); // its plain list shows every watch of the account
        // Reads one card's texts only, so the checks below cannot match text from another card.
        String grandpa = card(axb, "Grandpa");
        // A watch with no data yet shows no alarm, zero steps and the no-location text.
        assertTrue(grandpa, grandpa.contains(text(R.string.no_alarm)) && grandpa.contains("Steps today: 0")
                && grandpa.contains(text(R.string.no_location_msg)));

        // pull-to-refresh asks the server again
        backend.addDevice(phone, "860000000000925", "Grandson", 1, true);
        ActivityAxbBinding binding = DataBindingUtil.getBinding(((ViewGroup) axb.findViewById(android.R.id.content)).getChildAt(0));
        // Calls the view model's refresh command directly in place of a pull gesture.
        binding.getViewModel().onRefreshCommand.execute();
        idleUntil(() -> screenText(axb).contains("Grandson\n"));

        // search by name or IMEI; no match shows the empty state
        ((ViewGroup) axb.findViewById(R.id.viewMenu).getParent()).getChildAt(3).performClick();
        // Lets queued main-thread work run once so the search field exists before typing.
        idleUntil(() -> true);
        type(axb, "Search", "860000000000921");
        // An IMEI search leaves only Grandpa's type-1 card: it shows the missing line but no heart
        // rate, and the refreshed watch is filtered out.
        idleUntil(() -> screenText(axb).contains("Missing: ") && !screenText(axb).contains("Heart rate") && !screenText(axb).contains("Grandson\n"));
        type(axb, "Search", "Nobody");
        idleUntil(() -> screenText(axb).contains(text(R.string.device_list_is_null)));
        type(axb, "Search", "Tracker"); // a type-3 tracker that the list shows
        idleUntil(() -> screenText(axb).contains("Tracker\n") && !screenText(axb).contains(text(R.string.device_list_is_null)));
        type(axb, "Search", "Grandma"); // a type-2 watch: its card shows the signs
        idleUntil(() -> screenText(axb).contains("Heart rate") && !screenText(axb).contains(text(R.string.device_list_is_null))
                && !screenText(axb).contains("Grandson\n"));

        // the card's buttons
        assertEquals("860000000000922", opened(axb, text(R.string.no_location_msg), DeviceLocationActivity.class).getStringExtra("deviceId"));
        assertEquals("860000000000922", opened(axb, text(R.string.no_alarm), AlarmListActivity.class).getStringExtra("deviceId"));
        // Breath is sign index 0 and heart rate index 1 in the extra the signs screen receives.
        assertEquals(0, opened(axb, "Breath", DeviceSignsActivity.class).getIntExtra("index", -1));
        assertEquals(1, opened(axb, "Heart rate", DeviceSignsActivity.class).getIntExtra("index", -1));
        // The incomplete-profile text is matched by prefix, and its nearest clickable ancestor
        // opens the device detail.
        clickView(viewStartingWith(axb.getWindow().getDecorView(), text(R.string.un_complete_item)));
        assertEquals(DeviceDetailV2Activity.class.getName(), shadowOf(axb).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void watchesPublishingOverMqttMoveTheirCardsCountsAndBadges() throws Exception {
        String phone = "13900000903";
        backend.addUser(phone, "secret9", "Gina");
        backend.addDevice(phone, "860000000000931", "Grandpa", 1, true);
        // The tracker starts offline, so the drawer counts below show each status message moving a
        // device.
        backend.addDevice(phone, "860000000000933", "Tracker", 3, false);
        HomeV3Activity home = signIn(phone);
        View drawer = home.findViewById(R.id.navigation_view);
        // every watch of the account gets its topics, the type-3 tracker too
        idleUntil(() -> broker.subscriptions().contains("topic/anxingbao/gps/860000000000933"));
        idleUntil(() -> broker.subscriptions().contains("T/kcloud/anxingbao/toappserver/B/860000000000933/B12"));
        click(home, "Watches");
        AXBActivity axb = openNext(home, AXBActivity.class);
        idleUntil(() -> screenText(axb).contains("Grandpa\n"));

        // The message carries fall flag 0, battery 15 and 321 steps, each of which the card must
        // reflect.
        broker.publish("topic/anxingbao/gps/860000000000931", gps("860000000000931", 0, 15, 321, "12 Harbour Road"));
        idleUntil(() -> card(axb, "Grandpa").contains("12 Harbour Road"));
        String grandpa = card(axb, "Grandpa");
        // Battery 15 is shown as low battery with a full-width percent sign, and the flag 0 keeps
        // the no-alarm text.
        assertTrue(grandpa, grandpa.contains("Steps today: 321") && grandpa.contains("Low battery(15％)") && grandpa.contains(text(R.string.no_alarm)));
        assertTrue(notifications().isEmpty()); // no alarm code, no notification

        broker.publish("T/kcloud/anxingbao/toappserver/B/860000000000933/B12", "");
        // The B12 message brings the offline tracker online, giving 2 online and 0 offline.
        idleUntil(() -> screenText(drawer).contains("Online\n2\nOffline\n0\n"));
        broker.publish("T/kcloud/anxingbao/toappserver/B/860000000000931/B99", "");
        // The B99 message on Grandpa's topic then moves him offline, giving 1 and 1.
        idleUntil(() -> screenText(drawer).contains("Online\n1\nOffline\n1\n"));

        // a notice of type 1 shows in the badge, as a system message, and fetches the device list again
        int lists = backend.requestCount("/api/v1.3/getDeviceList");
        backend.addNotice(phone, 1, "860000000000931", "Tom now shares Grandpa's watch");
        idleUntil(() -> screenText(drawer).contains("Messages\n1\n") && backend.requestCount("/api/v1.3/getDeviceList") > lists);
        // Only one notification exists here, because the earlier GPS message carried no alarm.
        assertEquals("Tom now shares Grandpa's watch", notifications().get(0).extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void theChosenMapIsStoredAndTheListsOpenedAfterUseIt() throws Exception {
        String phone = "13900000904";
        backend.addUser(phone, "secret9", "Hal");
        backend.addDevice(phone, "860000000000941", "Grandpa", 1, true);
        HomeV3Activity home = signIn(phone);
        click(home, "Watches");
        AXBActivity before = openNext(home, AXBActivity.class);
        // The list loads with the default map, whose image address names amap.
        idleUntil(() -> mapUrl(before).contains("amap"));

        Intent request = opened(home, home.findViewById(R.id.navigation_view), "Switch map", SwitchMapActivity.class);
        // Robolectric does not launch started screens, so the switcher is built from the very
        // intent the home asked for.
        SwitchMapActivity switcher = Robolectric.buildActivity(SwitchMapActivity.class, request).setup().get();
        assertFalse(googleChosen(switcher));
        click(switcher, "Google Maps");
        // Leaving with back is what sets RESULT_OK here, without a separate confirm.
        switcher.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(switcher).getResultCode());
        // Hands the switcher's result to the home, as Android would after the switcher closes.
        shadowOf(home).receiveResult(request, Activity.RESULT_OK, shadowOf(switcher).getResultIntent());

        click(home, "Watches");
        AXBActivity after = openNext(home, AXBActivity.class);
        idleUntil(() -> mapUrl(after).contains("googleapis"));
        // the choice is kept: the screen shows it when opened again
        assertTrue(googleChosen(Robolectric.buildActivity(SwitchMapActivity.class).setup().get()));
    }

    /**
     * Returns an empty string until the first card exists, so the contains checks in idleUntil
     * simply keep waiting.
     */
    private static String mapUrl(AXBActivity axb) {
        ActivityAxbBinding binding = DataBindingUtil.getBinding(((ViewGroup) axb.findViewById(android.R.id.content)).getChildAt(0));
        return binding.getViewModel().items.isEmpty() ? "" : String.valueOf(binding.getViewModel().items.get(0).mapUrl.get());
    }

    /**
     * The second child of the label's parent is the mark beside the option; it is visible only for
     * the chosen map.
     */
    private static boolean googleChosen(SwitchMapActivity switcher) throws Exception {
        idleUntil(() -> true);
        return ((ViewGroup) viewStartingWith(switcher.getWindow().getDecorView(), "Google Maps").getParent()).getChildAt(1).getVisibility() == View.VISIBLE;
    }

    @Test
    public void alarmsFromTheServerAndTheWatchListNewestFirstAndReadingThemClearsTheCard() throws Exception {
        String phone = "13900000905";
        backend.addUser(phone, "secret9", "Ivy");
        backend.addDevice(phone, "860000000000951", "Grandpa", 1, true);
        // Both alarm times are set relative to now, so only the SOS falls within the last day
        // whatever time the test runs.
        long now = System.currentTimeMillis();
        backend.addAlarm("860000000000951", 1, now - 3600000L, "Park gate");          // SOS an hour ago
        backend.addAlarm("860000000000951", 2, now - 2 * 86400000L, "Kitchen");      // a fall two days ago
        HomeV3Activity home = signIn(phone);
        // on connect the app loads the alarms and notifies only the one under a day old
        idleUntil(() -> broker.subscriptions().contains("topic/anxingbao/gps/860000000000951"));
        // Exactly one notification: the two-day-old fall is loaded but not announced.
        idleUntil(() -> notifications().size() == 1);
        assertEquals("Grandpa", notifications().get(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals(text(R.string.alarm_sos), notifications().get(0).extras.getString(Notification.EXTRA_TEXT));
        // A live alarm with flag 4 arrives over MQTT and posts the second notification.
        broker.publish("topic/anxingbao/gps/860000000000951", gps("860000000000951", 4, 80, 10, "Main Street"));
        idleUntil(() -> notifications().size() == 2);

        click(home, "Watches");
        AXBActivity axb = openNext(home, AXBActivity.class);
        // The card counts all three alarms: the two loaded from the server and the live one.
        idleUntil(() -> screenText(axb).contains(text(R.string.device_alarm_s) + "3"));
        click(axb, text(R.string.device_alarm_s) + "3");
        Intent request = shadowOf(axb).getNextStartedActivity();
        AlarmListActivity alarms = Robolectric.buildActivity(AlarmListActivity.class, request).setup().get();
        idleUntil(() -> screenText(alarms).contains("Kitchen"));
        String shown = screenText(alarms);
        // Positions in the joined screen text give the row order: the live alarm is newest, then
        // the SOS an hour ago, then the fall.
        int leftHome = shown.indexOf(text(R.string.alarm_leave_home)), sos = shown.indexOf("Park gate"), fall = shown.indexOf("Kitchen");
        assertTrue(shown, leftHome >= 0 && leftHome < sos && sos < fall);

        // a row opens the track of its day at that alarm
        Intent track = opened(alarms, "Park gate", HistoryDetailActivity.class);
        assertEquals("860000000000951", track.getStringExtra("deviceId"));
        // The row passes its alarm's id, which the backend gives an "alarm" prefix.
        assertTrue(track.getStringExtra("alarmId").startsWith("alarm"));

        click(alarms, "Read all");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(() -> shadowOf(alarms).getResultCode() == Activity.RESULT_OK);
        // Forwarding the result is what makes the list screen reload, after which Grandpa's card
        // drops back to no alarm.
        shadowOf(axb).receiveResult(request, Activity.RESULT_OK, null);
        idleUntil(() -> card(axb, "Grandpa").contains(text(R.string.no_alarm)));
    }

    @Test
    public void eachWatchsNotifySwitchesAreKeptAndItsNextAlarmFollowsThem() throws Exception {
        String phone = "13900000906";
        backend.addUser(phone, "secret9", "Jay");
        backend.addDevice(phone, "860000000000961", "Grandpa", 1, true);
        backend.addDevice(phone, "860000000000962", "Grandma", 1, true);
        HomeV3Activity home = signIn(phone);
        idleUntil(() -> broker.subscriptions().contains("topic/anxingbao/gps/860000000000962"));
        // Turning alerts off for Grandpa stores the switch; the second toggle turns off only
        // Grandma's vibration.
        toggle(home, "860000000000961", "New message alerts"); // Grandpa: no alerts
        toggle(home, "860000000000962", "Vibrate");             // Grandma: alerts with sound, without vibration
        click(home, "Watches");
        AXBActivity axb = openNext(home, AXBActivity.class);

        broker.publish("topic/anxingbao/gps/860000000000961", gps("860000000000961", 1, 80, 10, "Park gate"));
        // The alarm is counted on the card but posts nothing, because Grandpa's alerts are off.
        idleUntil(() -> card(axb, "Grandpa").contains(text(R.string.device_alarm_s) + "1")); // stored, not notified
        assertTrue(notifications().isEmpty());
        broker.publish("topic/anxingbao/gps/860000000000962", gps("860000000000962", 1, 80, 10, "Bus stop"));
        idleUntil(() -> notifications().size() == 1);
        Notification grandma = notifications().get(0);
        assertEquals("Grandma", grandma.extras.getString(Notification.EXTRA_TITLE));
        // The channel id names the vibrate and sound settings, so Grandma's alarm goes to the
        // channel without vibration.
        assertEquals("shake_false_sound_true", grandma.getChannelId()); // the app's channel for sound without vibration

        // the screen shows Grandpa's kept switch: one more click turns his alerts back on
        toggle(home, "860000000000961", "New message alerts");
        broker.publish("topic/anxingbao/gps/860000000000961", gps("860000000000961", 2, 80, 10, "Kitchen"));
        idleUntil(() -> notifications().size() == 2);
        // Notifications are found by title, since their order in the list is not asserted.
        Notification grandpa = notifications().stream()
                .filter(n -> "Grandpa".equals(n.extras.getString(Notification.EXTRA_TITLE))).findFirst().get();
        assertEquals(text(R.string.alarm_fell), grandpa.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("shake_true_sound_true", grandpa.getChannelId());
        // the channels ring with the app's alarm sound, and vibrate only where vibration is on
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(manager.getNotificationChannel("shake_true_sound_true").shouldVibrate());
        assertFalse(manager.getNotificationChannel("shake_false_sound_true").shouldVibrate());
        // The channel sound is the raw alarm resource addressed by the app's package name and
        // resource id.
        assertEquals("android.resource://com.ixtedex.anxingbao/" + R.raw.m2, String.valueOf(manager.getNotificationChannel("shake_true_sound_true").getSound()));
    }

    /** Opens the watch's notify switches as the detail screen does and clicks the switch beside this label. */
    private static void toggle(Activity from, String imei, String label) throws Exception {
        NewMessageRemindV2Activity remind = Robolectric.buildActivity(NewMessageRemindV2Activity.class,
                NewMessageRemindV2Activity.generateIntent(from, imei)).setup().get();
        ActivityNewMessageRemindV2Binding binding = DataBindingUtil.getBinding(((ViewGroup) remind.findViewById(android.R.id.content)).getChildAt(0));
        // Sound on is the sign that the watch's saved switches have been loaded into the view
        // model, so the click below acts on real state.
        idleUntil(() -> binding.getViewModel().voiceEnable.get()); // the watch's switches are loaded (sound is on)
        ((ViewGroup) viewStartingWith(remind.getWindow().getDecorView(), label).getParent()).getChildAt(1).performClick();
        idleUntil(() -> true);
    }

    /** The texts of the card showing this name. */
    private static String card(Activity activity, String name) {
        View view = viewStartingWith(activity.getWindow().getDecorView(), name);
        while (!(view.getParent() instanceof android.support.v7.widget.RecyclerView)) view = (View) view.getParent();
        return screenText(view);
    }

    /**
     * Climbs from the text view to its first clickable ancestor, since rows often take clicks on a
     * container.
     */
    private static void clickView(View view) {
        while (!view.isClickable()) view = (View) view.getParent();
        view.performClick();
    }

    /** Clicks the view in the drawer showing this text and returns the screen it asked for. */
    private static Intent opened(Activity home, View drawer, String shown, Class<?> expected) {
        // Matches by prefix, so a label also finds rows whose text continues with a count.
        clickView(viewStartingWith(drawer, shown));
        Intent intent = shadowOf(home).getNextStartedActivity();
        // A null expected class skips the check, so the caller can assert that nothing started.
        if (expected != null) assertEquals(shown, expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The first text view, shown or hidden, whose text starts with this. */
    private static View viewStartingWith(View view, String shown) {
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(shown)) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = viewStartingWith(((ViewGroup) view).getChildAt(i), shown);
            if (found != null) return found;
        }
        return null;
    }

    /** The notifications posted so far (the app posts them from its worker threads). */
    private static List<Notification> notifications() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        try {
            // Copying the list can fail when a worker thread posts at the same moment, so a failed
            // read is simply retried.
            return shadowOf(manager).getAllNotifications();
        } catch (ConcurrentModificationException postedJustNow) {
            return notifications();
        }
    }

    /**
     * Builds the JSON location message a watch publishes, stamped with the current time and fixed
     * coordinates, with GPS marked on.
     */
    private static String gps(String imei, int fallinf, int battery, int steps, String address) {
        return "{\"imei\":\"" + imei + "\",\"timestamp\":" + System.currentTimeMillis() + ",\"lati\":22.54,\"longi\":114.05"
                + ",\"address\":\"" + address + "\",\"isGPS\":1,\"batval\":" + battery + ",\"steps\":" + steps
                + ",\"fallinf\":" + fallinf + "}";
    }
}
