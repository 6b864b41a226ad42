/*
 * Tests the watch screens: live location with fences and MQTT refresh, indoor floor plans,
 * navigation hand-off, calling the watch, step history paging, the day track with its filter and
 * playback on both map types, opening a day from an alarm notification, and fence switching,
 * creation and deletion. signInWithWatch seeds the backend with an account, one watch and three
 * hourly track points. It records the watch ID in the static IMEI, which the other helpers read,
 * and signs in through DataRepository rather than through the login screen. Each test opens its
 * screens with open or openLocation and reads them through screenText and mapText. first, all,
 * clickIn and pull find and work widgets by type or visible text.
 */
package com.ixtedex.app.presenter.realtimev2;

import static com.ixtedex.app.TestEnv.backend;
import static com.ixtedex.app.TestEnv.click;
import static com.ixtedex.app.TestEnv.idleUntil;
import static com.ixtedex.app.TestEnv.openNext;
import static com.ixtedex.app.TestEnv.screenText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.gartelin.datamove.entry.NotifySettings;
import com.gartelin.datamove.repository.DataRepository;
import com.gartelin.datamove.repository.RealmDataAccess;
import com.ixtedex.app.R;
import com.ixtedex.app.TestEnv;
import com.ixtedex.app.bindadapter.pinview.PinViewBindAdapter;
import com.ixtedex.app.presenter.devicedetail.vm.DeviceDetailV2Activity;
import com.ixtedex.app.presenter.fence.vm.FenceListActivity;
import com.ixtedex.app.presenter.fence.vm.create.CreateFenceActivity;
import com.ixtedex.app.presenter.fence.vm.create.dialog.EditNameDialog;
import com.ixtedex.app.presenter.fence.vm.detail.FenceDetailActivity;
import com.ixtedex.app.presenter.history.vm.HistoryActivity;
import com.ixtedex.app.presenter.history.vm.detail.HistoryDetailActivity;
import com.ixtedex.app.presenter.history.vm.detail.v2.HistoryDetailV2Activity;
import com.ixtedex.app.presenter.realtimev2.vm.DeviceLocationActivity;
import com.ixtedex.app.widget.pin.PinView;
import com.ixtedex.app.widget.togglebutton.ToggleButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import io.realm.Realm;

@RunWith(RobolectricTestRunner.class)
public class LocationJobsTest {
    /** The watch of the current test (each test has its own account and watch). */
    private static String IMEI;

    /**
     * Every test signs in through the repository, so a verified key is needed before any of them
     * run.
     */
    @Before
    public void setUp() throws Exception {
        TestEnv.start();
        TestEnv.storeVerifiedKey();
    }

    /** An hour of a day in June 2025 (the JVM's time zone, as the app's). */
    private static long at(int day, int hour) {
        // clear() zeroes every field, seconds and milliseconds included, so each value is an exact
        // hour. The month constant is zero based.
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(2025, Calendar.JUNE, day, hour, 0);
        return c.getTimeInMillis();
    }

    /** An account with one watch (of this type) that went to three places on 10 June 2025; signed in as the app does. */
    private static void signInWithWatch(String phone, int type) {
        // IMEI is derived from the phone, so a test with its own phone also has its own watch. For
        // example, an 11-digit phone gives a 13-character ID. Helpers read this field, so
        // signInWithWatch must run before them.
        IMEI = "86" + phone;
        backend.addUser(phone, "secret12", "Eve");
        backend.addDevice(phone, IMEI, "Grandpa", type, true);
        // The last of the three points carries the highest step count, 2100, which is the value
        // the history list shows for the day.
        backend.addTrackPoint(IMEI, at(10, 9), 31.2304, 121.4737, "People's Square", 1, 800);
        backend.addTrackPoint(IMEI, at(10, 10), 31.2400, 121.4900, "The Bund", 2, 1500);
        backend.addTrackPoint(IMEI, at(10, 11), 31.2240, 121.4460, "Jing'an Temple", 1, 2100);
        // Blocking on the first result makes sure the session is stored before any screen is
        // opened.
        DataRepository.getInstance().loginAll2(null, phone, "secret12", null).toBlocking().first();
    }

    /** What the map shows: its camera and overlay counts. */
    private static String mapText(Activity activity) {
        return screenText(activity.findViewById(R.id.map));
    }

    /**
     * Builds the screen from the given intent, runs it to resume, and drains the queued work once.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) throws Exception {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idleUntil(() -> true);
        return activity;
    }

    @Test
    public void liveLocationShowsTheLastPlaceAndFencesAndRefreshMovesIt() throws Exception {
        signInWithWatch("13900001201", 1);
        // Only the enabled fence is drawn, which is why the wait below expects one circle.
        backend.addFence(IMEI, "School", 31.2500, 121.5000, 500, true);
        backend.addFence(IMEI, "Park", 31.2600, 121.5100, 300, false);
        DeviceLocationActivity location = openLocation();
        // the last place, its address, and the enabled fence's circle
        idleUntil(() -> screenText(location).contains("Last location: Jing'an Temple")
                && mapText(location).contains("31.21400, 121.44600") && mapText(location).contains("1 markers, 1 circles"));

        // The test waits for the subscription before the position changes, so the update published
        // after the refresh arrives on a subscribed topic.
        idleUntil(() -> TestEnv.broker.subscriptions().contains("topic/anxingbao/gps/" + IMEI));
        backend.setPosition(IMEI, 31.1000, 121.3000, "Hongqiao Station");
        click(location, "Refresh");
        // the watch publishes its place over MQTT; the marker and the address follow it
        idleUntil(() -> screenText(location).contains("Last location: Hongqiao Station")
                && mapText(location).contains("31.09000, 121.30000"));

        click(location, "Fences");
        // getNextStartedActivity removes the intent it returns, so each assertion sees only the
        // screen started by the click just before it.
        assertEquals(FenceListActivity.class.getName(), shadowOf(location).getNextStartedActivity().getComponent().getClassName());
        click(location, "History");
        assertEquals(HistoryActivity.class.getName(), shadowOf(location).getNextStartedActivity().getComponent().getClassName());
        click(location, "Details");
        assertEquals(DeviceDetailV2Activity.class.getName(), shadowOf(location).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anIndoorWatchShowsOnItsFloorPlanFetchedFromTheMapHost() throws Exception {
        signInWithWatch("13900001209", 10);
        backend.setIndoorPosition(IMEI, "floor3", 420, 180);
        // Signing in again loads the indoor position that was set after the first sign-in.
        DataRepository.getInstance().loginAll2(null, "13900001209", "secret12", null).toBlocking().first(); // again, with that place
        // MAPS_URL is a static field, and setting it before the screen opens makes the floor plan
        // download come from the backend.
        PinViewBindAdapter.MAPS_URL = backend.url() + "/maps/"; // the map host's setting, pointed at this machine

        DeviceLocationActivity location = openLocation();
        PinView floor = first(location.getWindow().getDecorView(), PinView.class);
        showsFloorPlan(floor);
    }

    @Test
    public void navigationHandsThePlaceToTheInstalledNavAppOnly() throws Exception {
        signInWithWatch("13900001202", 1);
        DeviceLocationActivity location = openLocation();
        idleUntil(() -> screenText(location).contains("Jing'an Temple"));
        click(location, "Navigate");
        idleUntil(() -> true);
        Dialog choose = ShadowDialog.getLatestDialog();
        // With no AMap package installed, the option is marked as not installed, and choosing it
        // starts nothing.
        assertTrue(screenText(choose).contains("Navigate with AMap(not installed)"));
        clickIn(choose, "Navigate with AMap(not installed)");
        assertNull(shadowOf(location).getNextStartedActivity());

        PackageInfo maps = new PackageInfo();
        maps.packageName = "com.google.android.apps.maps";
        maps.applicationInfo = new ApplicationInfo();
        maps.applicationInfo.packageName = maps.packageName;
        // Adding a package with the Google Maps package name is what makes that option start an
        // intent.
        shadowOf(location.getPackageManager()).installPackage(maps);
        click(location, "Navigate");
        clickIn(ShadowDialog.getLatestDialog(), "Navigate with Google Maps");
        Intent nav = shadowOf(location).getNextStartedActivity();
        assertEquals("com.google.android.apps.maps", nav.getPackage());
        // The intent carries the last point's stored coordinates with trailing zeros dropped. For
        // example, 31.2240 becomes 31.224.
        assertEquals("google.navigation:q=31.224,121.446", nav.getDataString());
    }

    @Test
    public void callAsksThenDialsTheWatchsNumber() throws Exception {
        signInWithWatch("13900001203", 1);
        backend.setUpWatch(IMEI, "13811112222", 31.2304, 121.4737, 400);
        // The permission is granted beforehand, so the call path can be followed from the
        // confirmation dialog to the dial intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        DeviceLocationActivity location = openLocation();
        // the watch's own fence is drawn once the screen has the watch from the server, number and all
        idleUntil(() -> screenText(location).contains("Jing'an Temple") && mapText(location).matches("(?s).*, [1-9]\\d* circles.*"));
        click(location, "Call");
        idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(screenText(ask).contains("Phone: 13811112222"));
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(() -> true);
        Intent dial = shadowOf(location).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13811112222", dial.getDataString());
    }

    @Test
    public void stepHistoryPagesByMonthAndARowOpensThatDay() throws Exception {
        signInWithWatch("13900001204", 1);
        Calendar may = Calendar.getInstance();
        // Each May day gets a step count of day × 100. Together with the one June day, that makes
        // 25 days.
        for (int day = 1; day <= 24; day++) { // 24 days in May and 10 June: two pages of 20
            may.clear();
            may.set(2025, Calendar.MAY, day, 12, 0);
            backend.addTrackPoint(IMEI, may.getTimeInMillis(), 31.2, 121.4, "Home", 4, day * 100);
        }
        DeviceLocationActivity location = openLocation();
        idleUntil(() -> screenText(location).contains("Jing'an Temple"));
        click(location, "History");
        HistoryActivity history = openNext(location, HistoryActivity.class);
        pull(history);
        RecyclerView list = first(history.getWindow().getDecorView(), RecyclerView.class);
        // the newest 20 days: 10 June, then 24 May back to 6 May, each month under its title
        idleUntil(() -> list.getAdapter().getItemCount() == 22);
        assertTrue(screenText(history).startsWith("History\n2025-06\n2100 steps\n10\n2025-06\nTuesday\n2100 steps\n2025-05\n"));
        list.scrollBy(0, 100000); // the end of the list loads the next page
        // The second page adds days 5 back to 1 May: 22 + 5 = 27.
        idleUntil(() -> list.getAdapter().getItemCount() == 27);

        // Scrolling back to the top lays out the row for the 10th again, so that it can be found
        // and clicked.
        list.scrollToPosition(0);
        idleUntil(() -> true);
        click(history, "10");
        Intent day = shadowOf(history).getNextStartedActivity();
        assertEquals(HistoryDetailActivity.class.getName(), day.getComponent().getClassName());
        assertEquals("2025-06-10", day.getStringExtra("date"));
    }

    @Test
    public void dayTrackDrawsFiltersAndPlaysBack() throws Exception {
        signInWithWatch("13900001205", 1);
        HistoryDetailActivity track = open(HistoryDetailActivity.class,
                HistoryDetailActivity.generate(RuntimeEnvironment.getApplication(), IMEI, "2025-06-10"));
        RecyclerView points = first(track.getWindow().getDecorView(), RecyclerView.class);
        // Three points draw one marker and one line, and no circles.
        idleUntil(() -> points.getAdapter().getItemCount() == 3 && mapText(track).contains("1 markers, 0 circles, 1 lines"));
        assertTrue(screenText(track).contains("People's Square"));

        click(track, "Filter");
        idleUntil(() -> true);
        // Turning the filter off removes one point, and turning it on again restores it.
        click(track, "Wi-Fi"); // the Wi-Fi point leaves the line
        idleUntil(() -> points.getAdapter().getItemCount() == 2);
        click(track, "Wi-Fi");
        idleUntil(() -> points.getAdapter().getItemCount() == 3);

        ArrayList<View> play = new ArrayList<>();
        // The play button is found by its content description.
        track.getWindow().getDecorView().findViewsWithText(play, "Play", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        play.get(0).performClick();
        // Playback advances on a timer, so the main looper is moved on one second at a time, for
        // at most 100 steps, until the last point shows.
        for (int i = 0; i < 100 && !screenText(track).contains("Jing'an Temple"); i++)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(screenText(track).contains("Jing'an Temple")); // playback reached the last point
    }

    @Test
    public void onGoogleMapsTheDayTrackPlaysBackToTheEnd() throws Exception {
        signInWithWatch("13900001211", 1);
        backend.addTrackPoint(IMEI, at(10, 12), 31.2160, 121.4750, "Xintiandi", 1, 2600);
        backend.addTrackPoint(IMEI, at(10, 13), 31.2270, 121.4920, "Yu Garden", 1, 3000);
        // With this setting, the day track opens on Google Maps instead of the default map.
        DataRepository.getInstance().saveMapType("google_map"); // as the map switch stores it
        ActivityController<HistoryDetailActivity> screen = Robolectric.buildActivity(HistoryDetailActivity.class,
                HistoryDetailActivity.generate(RuntimeEnvironment.getApplication(), IMEI, "2025-06-10")).setup();
        HistoryDetailActivity track = screen.get();
        RecyclerView points = first(track.getWindow().getDecorView(), RecyclerView.class);
        // The two extra points make five in all, and playback must reach the last of them.
        idleUntil(() -> points.getAdapter().getItemCount() == 5);
        ArrayList<View> play = new ArrayList<>();
        track.getWindow().getDecorView().findViewsWithText(play, "Play", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        play.get(0).performClick();
        idleUntil(() -> screenText(track).contains("Yu Garden")); // a point a second, to the last
        // The controller is kept so the screen can be paused, which stops the timer before the
        // test ends.
        screen.pause(); // leaving the screen stops the playback's timer
    }

    @Test
    public void anIndoorWatchsDayOpensOnItsFloorPlan() throws Exception {
        signInWithWatch("13900001210", 10);
        backend.addIndoorTrackPoint(IMEI, at(11, 9), "floor3", 120, 80, "Lobby");
        backend.addIndoorTrackPoint(IMEI, at(11, 10), "floor3", 420, 180, "Ward 3");
        PinViewBindAdapter.MAPS_URL = backend.url() + "/maps/";
        // The history screen is opened directly from its intent, not from the location screen.
        HistoryActivity history = open(HistoryActivity.class, HistoryActivity.generateIntent(RuntimeEnvironment.getApplication(), IMEI));
        pull(history);
        idleUntil(() -> screenText(history).contains("11\n"));
        click(history, "11");
        // A watch of type 10 makes the day open on the indoor track screen instead of
        // HistoryDetailActivity.
        HistoryDetailV2Activity day = openNext(history, HistoryDetailV2Activity.class); // type 10: the indoor track screen
        PinView floor = first(day.getWindow().getDecorView(), PinView.class);
        showsFloorPlan(floor);
        assertTrue(screenText(day).contains("Lobby")); // the first point
        // The second point's row is scrolled into place before its time label is clicked.
        first(day.getWindow().getDecorView(), RecyclerView.class).scrollToPosition(1);
        idleUntil(() -> true);
        click(day, "10:00"); // the second point
        idleUntil(() -> screenText(day).contains("Ward 3"));
    }

    @Test
    public void openingTheDayFromAnAlarmMarksItReadAndCancelsItsNotification() throws Exception {
        signInWithWatch("13900001206", 1);
        // Alarms must be enabled in the watch's stored settings, or the SOS published below does
        // not become a notification.
        NotifySettings alarmsOn = new NotifySettings(); // as the watch's message settings turn alarms on
        alarmsOn.setNewMsgEnable(1);
        DataRepository.getInstance().saveNotifySettings(IMEI, alarmsOn).toBlocking().first();
        openLocation(); // the app's MQTT client subscribes to the watch's topics
        idleUntil(() -> TestEnv.broker.subscriptions().contains("topic/anxingbao/gps/" + IMEI));
        // the watch sends an SOS from the Bund
        TestEnv.broker.publish("topic/anxingbao/gps/" + IMEI, "{\"imei\":\"" + IMEI + "\",\"timestamp\":" + at(10, 10)
                + ",\"lati\":31.24,\"longi\":121.49,\"address\":\"The Bund\",\"fallinf\":1,\"pushMsgId\":\"sos-12\"}");
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        idleUntil(() -> shadowOf(notifications).size() == 1);

        HistoryDetailActivity track = open(HistoryDetailActivity.class,
                HistoryDetailActivity.generate(RuntimeEnvironment.getApplication(), IMEI, "2025-06-10", "sos-12"));
        // the alarm's point is the one shown
        idleUntil(() -> screenText(track).contains("The Bund"));
        assertEquals(0, shadowOf(notifications).size());
        // The Realm instance is closed in finally, so a failed assertion does not leave it open.
        Realm realm = Realm.getDefaultInstance();
        try {
            assertTrue(RealmDataAccess.findAlarmMsgById(realm, "sos-12").isRead());
        } finally {
            realm.close();
        }
    }

    @Test
    public void fenceListSwitchesFencesAndTheDetailDeletesOne() throws Exception {
        signInWithWatch("13900001207", 1);
        // setUpWatch gives the watch its own fence, which the list shows first, ahead of the added
        // School fence.
        backend.setUpWatch(IMEI, "13811112222", 31.2304, 121.4737, 400); // the watch's own fence
        backend.addFence(IMEI, "School", 31.2500, 121.5000, 500, true);
        DeviceLocationActivity location = openLocation();
        idleUntil(() -> screenText(location).contains("Jing'an Temple"));
        click(location, "Fences");
        FenceListActivity list = openNext(location, FenceListActivity.class);
        idleUntil(() -> screenText(list).contains("School") && screenText(list).contains("Not entered"));

        // Only shown toggles are collected, in view tree order: index 0 is the watch's own fence
        // and index 1 is School.
        List<ToggleButton> switches = all(list.getWindow().getDecorView(), ToggleButton.class);
        switches.get(1).performClick(); // School off (setupFences)
        idleUntil(() -> Boolean.FALSE.equals(backend.fences(IMEI).get(0).get("enabled")));
        switches.get(0).performClick(); // the watch's own fence off (setupFence)
        // The watch fence is reported as coordinates, radius and enabled flag in one string, so
        // the whole string is compared.
        idleUntil(() -> backend.watchFence(IMEI).equals("31.2304,121.4737 400 false"));

        click(list, "School");
        FenceDetailActivity detail = openNext(list, FenceDetailActivity.class);
        idleUntil(() -> screenText(detail).contains("Radius: 500 m") && mapText(detail).contains("31.25000, 121.50000")
                && mapText(detail).contains("1 markers, 1 circles"));
        click(detail, "Delete");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(detail::isFinishing);
        assertTrue(backend.fences(IMEI).isEmpty());
    }

    @Test
    public void createAFenceFromASearchTipWithARadiusAndAName() throws Exception {
        signInWithWatch("13900001208", 1);
        // The list screen is opened directly from its intent, not from the location screen.
        FenceListActivity list = open(FenceListActivity.class, FenceListActivity.generate(RuntimeEnvironment.getApplication(), IMEI));
        idleUntil(() -> true);
        click(list, "Add fence");
        // The add intent is kept so that the create screen's result can be delivered back to the
        // list later.
        Intent add = shadowOf(list).peekNextStartedActivity();
        CreateFenceActivity create = openNext(list, CreateFenceActivity.class);
        idleUntil(() -> screenText(create).contains("Radius: 300 m"));

        ArrayList<View> search = new ArrayList<>();
        create.getWindow().getDecorView().findViewsWithText(search, "Search", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        search.get(0).performClick();
        idleUntil(() -> true);
        // Typing coordinates as the search text yields a tip at that exact point.
        TestEnv.type(create, "Search address", "31.2500, 121.5000");
        idleUntil(() -> screenText(create).contains("Lat 31.25000, Lng 121.50000"));
        click(create, "Lat 31.25000, Lng 121.50000");
        idleUntil(() -> mapText(create).contains("31.25000, 121.50000"));
        SeekBar radius = first(create.getWindow().getDecorView(), SeekBar.class);
        // Calling the listener directly stands for a drag. A progress of 8 shows a radius of 800
        // m, as the wait below checks.
        shadowOf(radius).getOnSeekBarChangeListener().onProgressChanged(radius, 8, true);
        idleUntil(() -> screenText(create).contains("Radius: 800 m"));

        click(create, "Save");
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof EditNameDialog);
        Dialog name = ShadowDialog.getLatestDialog();
        // OK with an empty name shows a toast and leaves the dialog open.
        clickIn(name, "OK"); // an empty name is refused
        assertEquals("Please enter a fence name", ShadowToast.getTextOfLatestToast());
        assertTrue(name.isShowing());
        ((EditText) first(name.getWindow().getDecorView(), EditText.class)).setText("Park");
        clickIn(name, "OK");
        idleUntil(create::isFinishing);
        Map<String, Object> park = backend.fences(IMEI).get(0);
        assertEquals("Park", park.get("fenceName"));
        // The stored point drops trailing zeros, and the radius is stored as an Integer 800.
        assertEquals("31.25,121.5", park.get("point"));
        assertEquals(800, park.get("radius"));

        // back on the list, which hears the result
        shadowOf(list).receiveResult(add, shadowOf(create).getResultCode(), shadowOf(create).getResultIntent());
        idleUntil(() -> screenText(list).contains("Park"));
    }

    /**
     * Searches depth first. isShown needs the view and all its ancestors visible, so views inside
     * hidden groups are skipped as well.
     */
    private static <V extends View> List<V> all(View view, Class<V> type) {
        List<V> found = new ArrayList<>();
        if (type.isInstance(view) && view.isShown()) found.add(type.cast(view));
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) found.addAll(all(((ViewGroup) view).getChildAt(i), type));
        return found;
    }

    /** Waits until the view shows the 800 x 600 floor plan the map host serves. */
    private static void showsFloorPlan(PinView floor) throws Exception {
        // The short idle inside each check gives the delayed handoff time to reach the main
        // looper.
        idleUntil(() -> { // the downloader hands its result on after a short delay
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return floor.isShown() && floor.getSWidth() == 800 && floor.getSHeight() == 600;
        });
    }

    /** Pulls the list down, as a person refreshes it. */
    private static void pull(Activity activity) throws Exception {
        // The list is refreshed by calling the swipe layout's listener directly, not by a
        // simulated gesture.
        SwipeRefreshLayout swipe = first(activity.getWindow().getDecorView(), SwipeRefreshLayout.class);
        // mListener is a private field of the support library class. If it were renamed, this call
        // would throw NoSuchFieldException.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }

    /**
     * Unlike all, this also returns hidden views, and it returns the first match in depth-first
     * order, or null when nothing matches.
     */
    private static <V extends View> V first(View view, Class<V> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = first(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        return null;
    }

    private static DeviceLocationActivity openLocation() throws Exception {
        // as a device card's rootCommand starts it
        return open(DeviceLocationActivity.class, DeviceLocationActivity.generate(RuntimeEnvironment.getApplication(), IMEI));
    }

    /** Clicks the view showing this text in a dialog. */
    private static void clickIn(Dialog dialog, String text) throws Exception {
        // Drains the queue first so the dialog's views are laid out before they are searched.
        idleUntil(() -> true);
        for (View view : all(dialog.getWindow().getDecorView(), TextView.class)) {
            // Only shown text views are checked, and the text must match exactly.
            if (!text.contentEquals(((TextView) view).getText())) continue;
            while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
            view.performClick();
            // Idles the main looper so the work posted by the click runs before the caller checks
            // its result.
            shadowOf(Looper.getMainLooper()).idle();
            return;
        }
        // Reaching this line means no shown text view had the text, so the test fails with that
        // text in the message.
        throw new AssertionError("nothing shows " + text);
    }
}
