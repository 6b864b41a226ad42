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
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gartelin.datamove.repository.DataRepository;
import com.ixtedex.app.R;
import com.ixtedex.app.TestEnv;
import com.ixtedex.app.presenter.devicedetail.vm.DeviceDetailV2Activity;
import com.ixtedex.app.presenter.fence.vm.FenceListActivity;
import com.ixtedex.app.presenter.history.vm.HistoryActivity;
import com.ixtedex.app.presenter.realtimev2.vm.DeviceLocationActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LocationJobsTest {
    /** The watch of the current test (each test has its own account and watch). */
    private static String IMEI;
    private static final long HOUR = 3600 * 1000L;

    @Before
    public void setUp() throws Exception {
        TestEnv.start();
        TestEnv.storeVerifiedKey();
    }

    /** An account with one watch (of this type) that has been at two places today; signed in as the app does. */
    private static void signInWithWatch(String phone, int type) {
        IMEI = "86" + phone;
        backend.addUser(phone, "secret12", "Eve");
        backend.addDevice(phone, IMEI, "Grandpa", type, true);
        long now = System.currentTimeMillis();
        backend.addTrackPoint(IMEI, now - 2 * HOUR, 31.2304, 121.4737, "People's Square", 1, 800);
        backend.addTrackPoint(IMEI, now - HOUR, 31.2400, 121.4900, "The Bund", 2, 1500);
        DataRepository.getInstance().loginAll2(null, phone, "secret12", null).toBlocking().first();
    }

    /** What the map shows: its camera and overlay counts. */
    private static String mapText(Activity activity) {
        return screenText(activity.findViewById(R.id.map));
    }

    private static <T extends Activity> T open(Class<T> screen, android.content.Intent intent) throws Exception {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idleUntil(() -> true);
        return activity;
    }

    @Test
    public void liveLocationShowsTheLastPlaceAndFencesAndRefreshMovesIt() throws Exception {
        signInWithWatch("13900001201", 1);
        backend.addFence(IMEI, "School", 31.2500, 121.5000, 500, true);
        backend.addFence(IMEI, "Park", 31.2600, 121.5100, 300, false);
        DeviceLocationActivity location = openLocation();
        // the last place, its address, and the enabled fence's circle
        idleUntil(() -> screenText(location).contains("Last location: The Bund")
                && mapText(location).contains("31.23000, 121.49000") && mapText(location).contains("1 markers, 1 circles"));

        idleUntil(() -> TestEnv.broker.subscriptions().contains("topic/anxingbao/gps/" + IMEI));
        backend.setPosition(IMEI, 31.1000, 121.3000, "Hongqiao Station");
        click(location, "Refresh");
        // the watch publishes its place over MQTT; the marker and the address follow it
        idleUntil(() -> screenText(location).contains("Last location: Hongqiao Station")
                && mapText(location).contains("31.09000, 121.30000"));

        click(location, "Fences");
        assertEquals(FenceListActivity.class.getName(), shadowOf(location).getNextStartedActivity().getComponent().getClassName());
        click(location, "History");
        assertEquals(HistoryActivity.class.getName(), shadowOf(location).getNextStartedActivity().getComponent().getClassName());
        click(location, "Details");
        assertEquals(DeviceDetailV2Activity.class.getName(), shadowOf(location).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void navigationHandsThePlaceToTheInstalledNavAppOnly() throws Exception {
        signInWithWatch("13900001202", 1);
        DeviceLocationActivity location = openLocation();
        idleUntil(() -> screenText(location).contains("The Bund"));
        click(location, "Navigate");
        idleUntil(() -> true);
        Dialog choose = ShadowDialog.getLatestDialog();
        assertTrue(screenText(choose).contains("Navigate with AMap(not installed)"));
        clickIn(choose, "Navigate with AMap(not installed)");
        assertNull(shadowOf(location).getNextStartedActivity());

        PackageInfo maps = new PackageInfo();
        maps.packageName = "com.google.android.apps.maps";
        maps.applicationInfo = new ApplicationInfo();
        maps.applicationInfo.packageName = maps.packageName;
        shadowOf(location.getPackageManager()).installPackage(maps);
        click(location, "Navigate");
        clickIn(ShadowDialog.getLatestDialog(), "Navigate with Google Maps");
        Intent nav = shadowOf(location).getNextStartedActivity();
        assertEquals("com.google.android.apps.maps", nav.getPackage());
        assertEquals("google.navigation:q=31.24,121.49", nav.getDataString());
    }

    @Test
    public void callAsksThenDialsTheWatchsNumber() throws Exception {
        signInWithWatch("13900001203", 1);
        backend.setUpWatch(IMEI, "13811112222", 31.2304, 121.4737, 400);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        DeviceLocationActivity location = openLocation();
        idleUntil(() -> screenText(location).contains("The Bund"));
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

    private static DeviceLocationActivity openLocation() throws Exception {
        // as a device card's rootCommand starts it
        return open(DeviceLocationActivity.class, DeviceLocationActivity.generate(RuntimeEnvironment.getApplication(), IMEI));
    }

    /** Clicks the view showing this text in a dialog. */
    private static void clickIn(Dialog dialog, String text) throws Exception {
        idleUntil(() -> true);
        View view = find(dialog.getWindow().getDecorView(), text);
        if (view == null) throw new AssertionError("nothing shows " + text);
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }
}
