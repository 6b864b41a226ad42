package com.ixtedex.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.gartelin.datamove.net.retrofit.ApiBuilder;
import com.gartelin.datamove.repository.RealmDataAccess;
import com.ixtedex.app.presenter.login.vm.LoginV2Activity;
import com.ixtedex.app.presenter.tw.vm.v3.HomeV3Activity;
import com.ixtedex.ser.service.MqService;
import com.squareup.picasso.PicassoProvider;

import org.eclipse.paho.android.service.MqttService;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import io.realm.Realm;
import standin.Backend;
import standin.Broker;

/**
 * The host's part for the runner and the tests: the stand-in backend and the MQTT broker on this
 * machine, the app's settings pointed at them, and what Android does that Robolectric leaves out
 * (binding Paho's MqttService, running started services, content providers).
 */
public final class TestEnv {
    public static Backend backend;
    public static Broker broker;

    public static synchronized void start() throws Exception {
        if (backend == null) {
            backend = new Backend();
            backend.start();
            broker = new Broker();
            broker.start();
            backend.broker = broker;
        }
        Service last = services.get(MqService.class.getName());
        if (last != null) last.onDestroy(); // the last test's service and its MQTT client
        services.clear(); // each test is a new process for the app
        // FileProvider keeps each authority's roots per process; a new process reads them again
        org.robolectric.util.ReflectionHelpers.setStaticField(android.support.v4.content.FileProvider.class, "sCache", new HashMap<>());
        ApiBuilder.BASE_URL = backend.url();
        MqService.serverUri = broker.uri();
        Application app = RuntimeEnvironment.getApplication();
        // Paho's service and clients talk through the process-wide LocalBroadcastManager: a new
        // process (test) starts with a new one, so an earlier test's clients hear nothing more.
        org.robolectric.util.ReflectionHelpers.setStaticField(android.support.v4.content.LocalBroadcastManager.class, "mInstance", null);
        MqttService mqttService = Robolectric.setupService(MqttService.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(app, MqttService.class), mqttService.onBind(new Intent(app, MqttService.class)));
        Robolectric.setupContentProvider(PicassoProvider.class, app.getPackageName() + ".com.squareup.picasso");
    }

    /** The licence check's verified result, stored from test code alone. */
    public static void storeVerifiedKey() {
        Realm realm = Realm.getDefaultInstance();
        try {
            RealmDataAccess.saveApiKeyVerify(realm, true);
        } finally {
            realm.close();
        }
    }

    /** Runs the main looper, the services the app started, until the condition holds (10 s at most). */
    public static void idleUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            runStartedServices();
            if (condition.call()) return;
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
        throw new AssertionError("condition not met in time; last toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    private static final Map<String, Service> services = new HashMap<>(); // class name → the running instance

    /**
     * Android delivers startService intents to the service, created once and again after it stopped
     * itself; Robolectric only records them.
     */
    public static void runStartedServices() throws Exception {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            String name = intent.getComponent().getClassName();
            Service service = services.get(name);
            if (service == null || shadowOf(service).isStoppedBySelf()) {
                service = Robolectric.buildService(Class.forName(name).asSubclass(Service.class), intent).create().get();
                services.put(name, service);
            }
            service.onStartCommand(intent, 0, 1);
        }
    }

    /** Types into the visible field showing this hint. */
    public static void type(Activity activity, String hint, String text) {
        List<View> fields = new ArrayList<>();
        find(activity.getWindow().getDecorView(), hint, true, fields);
        if (fields.isEmpty()) throw new AssertionError("no field " + hint);
        ((EditText) fields.get(0)).setText(text);
    }

    /** Clicks the visible view showing this text (or the nearest parent that takes the click). */
    public static void click(Activity activity, String text) {
        click(activity.getWindow().getDecorView(), text);
    }

    /** Opens the screen the activity asked for, as Android would. */
    public static <T extends Activity> T openNext(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " but got " + intent);
        }
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    private static void find(View view, String text, boolean hint, List<View> found) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence shown = hint ? ((TextView) view).getHint() : ((TextView) view).getText();
            if (shown != null && text.contentEquals(shown)) found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) find(((ViewGroup) view).getChildAt(i), text, hint, found);
        }
    }

    /** The texts a person sees on the screen, one per line. */
    public static String screenText(Activity activity) {
        return screenText(activity.getWindow().getDecorView());
    }

    public static String screenText(android.app.Dialog dialog) {
        return screenText(dialog.getWindow().getDecorView());
    }

    /** The texts inside a view that is off screen until opened, such as a drawer. */
    public static String screenText(View root) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) collect(((ViewGroup) root).getChildAt(i), out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() == 0 && view instanceof EditText) text = ((EditText) view).getHint();
            if (text != null && text.length() > 0) out.append(text).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** Clicks the view showing this text inside this view (a dialog's window, or a drawer that is off screen until opened). */
    public static void click(View root, String text) {
        List<View> shown = new ArrayList<>();
        for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) find(((ViewGroup) root).getChildAt(i), text, false, shown);
        for (View view : shown) {
            while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
            if (view.isClickable()) {
                view.performClick();
                return;
            }
        }
        throw new AssertionError("nothing clickable shows " + text);
    }

    /** Logs in on a new login screen as a person would and opens the home it asks for. */
    public static HomeV3Activity logIn(String phone, String password) throws Exception {
        LoginV2Activity login = Robolectric.buildActivity(LoginV2Activity.class).setup().get();
        idleUntil(() -> true);
        type(login, "Phone number or account", phone);
        type(login, "Password", password);
        click(login, "Log in");
        idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        return openNext(login, HomeV3Activity.class);
    }

    /** Opens the home's drawer with the menu button, as a person does, and returns it once it shows. */
    public static View openDrawer(HomeV3Activity home) throws Exception {
        View drawer = home.findViewById(R.id.navigation_view);
        home.findViewById(R.id.viewMenu).performClick();
        // Robolectric draws no frames, so the slide-in the click started is ended without animation.
        ((android.support.v4.widget.DrawerLayout) drawer.getParent()).openDrawer(drawer, false);
        idleUntil(drawer::isShown);
        return drawer;
    }
}
