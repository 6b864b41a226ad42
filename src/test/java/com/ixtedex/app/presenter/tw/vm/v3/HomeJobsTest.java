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
import com.ixtedex.app.presenter.about.vm.AboutV2Activity;
import com.ixtedex.app.presenter.axb.AXBActivity;
import com.ixtedex.app.presenter.devicedetail.vm.DeviceDetailV2Activity;
import com.ixtedex.app.presenter.gsd.GSDActivity;
import com.ixtedex.app.presenter.history.vm.detail.HistoryDetailActivity;
import com.ixtedex.app.presenter.kcloud.askdoctor.AskDoctorActivity;
import com.ixtedex.app.presenter.kcloud.diseasewiki.DiseaseWikiActivity;
import com.ixtedex.app.presenter.kcloud.home.KCloudHomeActivity;
import com.ixtedex.app.presenter.login.vm.LoginV2Activity;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    @Before
    public void setUp() throws Exception {
        TestEnv.start();
        TestEnv.storeVerifiedKey();
    }

    private static String text(int res) {
        return RuntimeEnvironment.getApplication().getString(res);
    }

    /** Signs in on the launcher screen and opens the home it starts. */
    private static HomeV3Activity signIn(String phone) throws Exception {
        LoginV2Activity login = Robolectric.buildActivity(LoginV2Activity.class).setup().get();
        idleUntil(() -> true);
        type(login, "Phone number or account", phone);
        type(login, "Password", "secret9");
        click(login, "Log in");
        idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        return openNext(login, HomeV3Activity.class);
    }

    /** Clicks and returns the screen the activity asked for. */
    private static Intent opened(Activity from, String shown, Class<?> expected) {
        click(from, shown);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(shown, expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Clicks the view in the drawer showing this text and returns the screen it asked for. */
    private static Intent opened(Activity home, View drawer, String shown, Class<?> expected) {
        View view = inDrawer(drawer, shown);
        while (!view.isClickable()) view = (View) view.getParent();
        view.performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        if (expected != null) assertEquals(shown, expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static View inDrawer(View view, String shown) {
        if (view instanceof TextView && shown.contentEquals(((TextView) view).getText())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = inDrawer(((ViewGroup) view).getChildAt(i), shown);
            if (found != null) return found;
        }
        return null;
    }

    private static List<Notification> notifications() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getAllNotifications();
    }

    private static String gps(String imei, int fallinf, int battery, int steps, String address) {
        return "{\"imei\":\"" + imei + "\",\"timestamp\":" + System.currentTimeMillis() + ",\"lati\":22.54,\"longi\":114.05"
                + ",\"address\":\"" + address + "\",\"isGPS\":1,\"batval\":" + battery + ",\"steps\":" + steps
                + ",\"fallinf\":" + fallinf + "}";
    }

    @Test
    public void homeTilesDrawerAndAdsOpenTheirScreens() throws Exception {
        backend.addAd("Winter checkup", "http://ads.example/checkup");
        backend.addAd("New watch", "http://ads.example/watch");
        backend.addUser("13900000901", "secret9", "Eve");
        backend.addDevice("13900000901", "860000000000901", "Grandpa", 1, true);
        backend.addNotice("13900000901", "860000000000901", "Grandpa's watch changed hands", 3);
        HomeV3Activity home = signIn("13900000901");
        View drawer = home.findViewById(R.id.navigation_view);
        idleUntil(() -> screenText(home).contains("Winter checkup") && screenText(drawer).contains("Messages\n1\n"));

        // the ad page opens the ad's own page
        ActivityHomeV3Binding binding = DataBindingUtil.getBinding(((ViewGroup) home.findViewById(android.R.id.content)).getChildAt(0));
        firstImage(binding.banner).performClick();
        Intent ad = shadowOf(home).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), ad.getComponent().getClassName());
        assertEquals("http://ads.example/checkup", ad.getStringExtra("url"));

        opened(home, "Watches", AXBActivity.class);
        opened(home, "Trackers", QFZActivity.class);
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
        assertNull(opened(home, drawer, "Wallet", null)); // empty in the app
    }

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
}
