/*
 * Drives the device-binding screens end to end under Robolectric against the backend and MQTT
 * broker that TestEnv starts. An account signs in, opens the scanner from the device list, and a
 * decoded text or a typed serial number goes through the app's checks to the backend; the tests
 * then read the backend's bindings and notices to confirm the outcome. The helpers do what Android
 * would do between screens: openNext builds the activity a screen asked to start, returnResult
 * hands a child's result back to its opener, and idleUntil runs the main looper and started
 * services until a condition holds. Each test uses its own phone numbers and serial numbers, so
 * data left in the shared backend by one test does not collide with another's.
 */
package com.ixtedex.app.presenter.binddevice.vm;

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

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.ixtedex.app.R;
import com.ixtedex.app.TestEnv;
import com.ixtedex.app.presenter.axb.AXBActivity;
import com.ixtedex.app.presenter.binddevice.vm.edit.BindDeviceActivity;
import com.ixtedex.app.presenter.binddevice.vm.unicom.UnicomAuthActivity;
import com.ixtedex.app.presenter.binddevice.vm.unicom.help.AuthHelpActivity;
import com.ixtedex.app.presenter.devicedetail.vm.DeviceDetailV2Activity;
import com.ixtedex.app.presenter.msg.notify.vm.NotifyListV2Activity;
import com.ixtedex.app.presenter.msg.notify.vm.detail.NotifyDetailActivity;
import com.ixtedex.app.presenter.tw.vm.v3.HomeV3Activity;
import com.ixtedex.app.presenter.wallet.vm.RechargeV2Activity;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/** Binding a watch by scan or serial number, the SIM's real-name check, and the notices binding creates. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp") // tall enough for every notice row
public class BindJobsTest {

    @Before
    public void setUp() throws Exception {
        // start must run first: it points the app at the backend and broker and resets the
        // services left by the previous test, and only then is the key check stored in the new
        // store.
        TestEnv.start();
        // Without a stored verified key every API call is refused, so no step here could reach the
        // backend.
        TestEnv.storeVerifiedKey();
        backend.setUpdateInfo(0, null, null);
        // the person allows the camera and the photo storage when the app asks
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA
                , Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static String text(int res) {
        // Reads the text from the app's resources, so expectations follow the resource instead of
        // a copied literal.
        return RuntimeEnvironment.getApplication().getString(res);
    }

    /** Runs the main looper past the next drawing frame, when data binding updates the views. */
    private static void frame() {
        // Advancing the paused looper by 100 ms also runs work posted with a short delay, such as
        // the next frame, which idle() alone would leave queued.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }

    private static HomeV3Activity signIn(String phone, String password) throws Exception {
        HomeV3Activity home = TestEnv.logIn(phone, password);
        // The extra frame lets the home screen's data-bound views show their values before a test
        // reads them.
        frame();
        return home;
    }

    /** Opens the device list and its scanner ("Add device"); the list gets the scanner's result. */
    private static Activity[] openScanner() throws Exception {
        // The list is built and kept because it is the screen that receives the scanner's result
        // later; index 0 of the returned array is the list, index 1 the scanner.
        AXBActivity lists = Robolectric.buildActivity(AXBActivity.class).setup().get();
        click(lists, "Add device");
        return new Activity[]{lists, openNext(lists, QRCodeV2Activity.class)};
    }

    /** A new account, signed in, on the scanner, with a watch no one holds yet whose SIM is of this type. */
    private static Activity scannerWithAWatchToAdd(String phone, String imei, String simType) throws Exception {
        backend.addUser(phone, "secret", "Cat");
        // A watch with sim type 1 leads to the real-name check page, and one with 0 binds straight
        // to the details, as the tests below show.
        backend.addUnboundDevice(imei, "Uncle", simType);
        signIn(phone, "secret");
        return openScanner()[1];
    }

    /** The camera decodes this text: handed to the callback the screen gave the scanner view. */
    private static void scan(Activity qr, String text) {
        DecoratedBarcodeView scanner = qr.findViewById(R.id.zxing_barcode_scanner);
        // The screen registers its BarcodeCallback in the inner barcode view's private callback
        // field; calling it delivers a decoded text without any camera.
        BarcodeCallback camera = ReflectionHelpers.getField(scanner.getBarcodeView(), "callback");
        // Only the text and the QR_CODE format are set; the raw bytes, the result points and the
        // source image are null.
        camera.barcodeResult(new BarcodeResult(new Result(text, null, null, BarcodeFormat.QR_CODE), null));
    }

    /** Waits for the app's dialog with this message and presses its positive button. */
    private static void confirmDialog(String message) throws Exception {
        // Matches the exact message of the latest AlertDialog that is showing, so an earlier
        // dialog with another text does not end the wait.
        idleUntil(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d instanceof AlertDialog && d.isShowing()
                    && message.equals(((TextView) d.findViewById(android.R.id.message)).getText().toString());
        });
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The frame lets the dismissal and anything the button started settle before the next
        // step.
        frame();
    }

    /** The screen that opened this one for a result gets it, as Android hands it back. */
    private static void returnResult(Activity from, Class<?> opened, Activity child) {
        // Robolectric finds the pending request by comparing this intent with the one the opener
        // started, ignoring extras, so an intent naming the opened class is enough; the child's
        // recorded code and data are what is delivered.
        Intent request = new Intent(from, opened);
        shadowOf(from).receiveResult(request, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    private static Intent nextStarted(Activity from, Class<?> expected) throws Exception {
        // The next screen is often started only after a network reply, hence the wait;
        // getNextStartedActivity then consumes the intent, so later checks see only later starts.
        idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void scanningAWatchBindsItOrAsksItsOwner() throws Exception {
        backend.addUser("13910000001", "secret1", "Ann");
        backend.addUser("13910000002", "secret2", "Ben");
        backend.addUnboundDevice("861000000000011", "Grandpa", "0");
        backend.addUnboundDevice("861000000000012", "Grandma", "1");
        // The second account now holds ...012, so scanning it takes the ask-the-owner path, while
        // ...011 stays free to bind.
        backend.setOwner("13910000002", "861000000000012");
        signIn("13910000001", "secret1");
        Activity[] screens = openScanner();
        Activity lists = screens[0], qr = screens[1];

        // A text with a letter and a symbol in it is rejected as a malformed code.
        scan(qr, "86100000000001X!");
        confirmDialog(text(R.string.qrcode_error));
        scan(qr, "861000000000099");
        // A well-formed number the backend does not know gets the not-exist dialog, whose message
        // is the number followed by the resource text.
        confirmDialog("861000000000099" + text(R.string.device_not_exsit));

        // a watch Ben holds: Ann asks him, and he gets a binding-request notice
        scan(qr, "861000000000012");
        // Two dialogs in turn: the first asks to confirm sending the request, and the second,
        // shown once the backend has taken it, says it was sent.
        confirmDialog("申请绑定861000000000012?");
        confirmDialog("已发送申请绑定请求，请耐心等待机主审核");
        // The owner now has exactly one unread notice, of type 5, while the asker holds no watch
        // yet.
        assertEquals(List.of(5), backend.noticeTypes("13910000002", true));
        assertEquals(Set.of(), backend.boundDevices("13910000001"));

        scan(qr, "861000000000011");
        // An unclaimed watch binds at once: the scanner starts the detail screen with the number
        // as its deviceId extra and finishes itself.
        assertEquals("861000000000011", nextStarted(qr, DeviceDetailV2Activity.class).getStringExtra("deviceId"));
        assertTrue(qr.isFinishing());
        assertEquals(Set.of("861000000000011"), backend.boundDevices("13910000001"));
        // Handing the scanner's result back makes the list reload, after which the newly bound
        // watch shows and the other account's watch does not.
        returnResult(lists, QRCodeV2Activity.class, qr);
        idleUntil(() -> screenText(lists).contains("Grandpa"));
        assertFalse(screenText(lists).contains("Grandma"));
    }

    @Test
    public void enteringTheSerialNumberRunsTheSameChecks() throws Exception {
        Activity qr = scannerWithAWatchToAdd("13910000021", "861000000000021", "0");
        // The serial-number screen is opened from the scanner, so its result later goes back to
        // the scanner, not to the list.
        click(qr, "Enter the serial number instead");
        BindDeviceActivity bind = openNext(qr, BindDeviceActivity.class);

        click(bind, "Bind");
        // An empty field is refused with a toast, not a dialog, and nothing is sent.
        assertEquals(text(R.string.please_input_device_id), ShadowToast.getTextOfLatestToast());
        type(bind, "Serial number", "861000000000029");
        click(bind, "Bind");
        confirmDialog("861000000000029" + text(R.string.device_not_exsit));

        // Spaces typed in the number are dropped: 8610 0000 0000 021 is sent as 861000000000021.
        type(bind, "Serial number", "8610 0000 0000 021");
        click(bind, "Bind");
        assertEquals("861000000000021", nextStarted(bind, DeviceDetailV2Activity.class).getStringExtra("deviceId"));
        assertEquals(Set.of("861000000000021"), backend.boundDevices("13910000021"));
        // Receiving bind's result makes the scanner finish as well and pass the number on as its
        // imei extra.
        returnResult(qr, BindDeviceActivity.class, bind);
        assertTrue(qr.isFinishing());
        assertEquals("861000000000021", shadowOf(qr).getResultIntent().getStringExtra("imei"));
    }

    @Test
    public void aRealNameSimOpensTheCheckPageWhoseCallbackShowsTheResult() throws Exception {
        Activity qr = scannerWithAWatchToAdd("13910000031", "861000000000031", "1");
        scan(qr, "861000000000031");
        idleUntil(() -> shadowOf(qr).peekNextStartedActivity() != null);
        // The intent is peeked before openNext consumes it, so the same screen can be launched
        // again at the end.
        Intent authIntent = shadowOf(qr).peekNextStartedActivity();
        UnicomAuthActivity auth = openNext(qr, UnicomAuthActivity.class);

        // the first time, the three help pages show; the last one stores that they were seen
        idleUntil(() -> shadowOf(auth).peekNextStartedActivity() != null);
        AuthHelpActivity help = openNext(auth, AuthHelpActivity.class);
        ViewPager pages = help.findViewById(R.id.viewPager);
        click(help, "Next");
        click(help, "Next");
        // Two Next clicks move from page 0 to page 2, the last of the three; the third Next, on
        // that page, closes the help screen.
        assertEquals(2, pages.getCurrentItem());
        idleUntil(() -> screenText(help).contains("手持身份证"));
        click(help, "Next");
        idleUntil(help::isFinishing);

        WebView web = auth.findViewById(R.id.webView);
        String page = shadowOf(web).getLastLoadedUrl();
        // The loaded page must carry the request number, RN followed by the serial number, and a
        // simNo ending in the serial number; the URL is the assertion message, so a mismatch
        // prints it.
        assertTrue(page, page.startsWith("https://") && page.contains("acceptNo=RN861000000000031") && page.contains("simNo=8986861000000000031"));
        String callback = URLDecoder.decode(page.replaceAll(".*callBackUrl=([^&]*).*", "$1"), StandardCharsets.UTF_8);

        // the page asks for a photo: the chooser's gallery choice hands the picked file back to it
        List<Uri[]> chosen = new CopyOnWriteArrayList<>();
        // Calls the chrome client directly, as the page would for a file input, with a list
        // collecting whatever the client hands back.
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, (ValueCallback<Uri[]>) chosen::add, null);
        frame();
        Dialog chooser = ShadowDialog.getLatestDialog();
        assertTrue(chooser.isShowing());
        click(chooser.getWindow().getDecorView(), text(R.string.select_from_album));
        // Choosing the album sends an ACTION_GET_CONTENT intent, which the test answers with a
        // file URI as a gallery would.
        Intent pick = shadowOf(auth).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        Uri photo = Uri.fromFile(new File(auth.getCacheDir(), "id_card.jpg"));
        shadowOf(auth).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        // The picked URI must arrive as the first element of the array given to the page's
        // callback.
        assertEquals(photo, chosen.get(0)[0]);

        // the page goes to the callback: a refusal shows its code and message
        String refused = callback + "?returnCode=2001&message=blurred&acceptNo=RN861000000000031";
        // shouldOverrideUrlLoading returns false, so the WebView still loads the callback URL
        // while the app reads its query to show the result.
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, refused));
        frame();
        // A refusal shows the request number, the returnCode and the message together in one line.
        assertTrue(screenText(auth).contains("Request RN861000000000031: code 2001, blurred"));

        String passed = callback + "?returnCode=10000&message=ok&acceptNo=RN861000000000031";
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, passed));
        frame();
        assertTrue(screenText(auth).contains(text(R.string.realname_auth_submit_success)));
        // Robolectric's WebView loads nothing, so the test requests the callback URL itself, and
        // the backend binds the watch when it receives it.
        new URL(passed).openStream().close(); // the WebView loads the callback, which reaches the server
        assertEquals(Set.of("861000000000031"), backend.boundDevices("13910000031"));
        returnResult(qr, UnicomAuthActivity.class, auth);
        assertTrue(qr.isFinishing());

        // the help pages don't show again
        Robolectric.buildActivity(UnicomAuthActivity.class, authIntent).setup();
        frame();
        // Checked at application level, because the relaunched activity is not kept in a variable.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void noticesListMarkReadAndOpenWhatTheirTypeNeeds() throws Exception {
        // addUser returns the account's user id, which ends the account's MQTT topic.
        String eve = backend.addUser("13910000041", "secret41", "Eve");
        backend.addUser("13910000042", "secret42", "Fay");
        backend.addDevice("13910000041", "861000000000041", "Grandpa", 1, true);
        HomeV3Activity home = signIn("13910000041", "secret41");
        // Notices are pushed on the user topic, so the test waits for the app's subscription
        // before any notice is created.
        idleUntil(() -> broker.subscriptions().contains("T/anxingbao/app/user/" + eve));

        // Four notices arrive: types 1, 10 and 4 added directly, the third for a watch this
        // account does not hold, plus a binding request that the backend turns into a type 5
        // notice.
        backend.addNotice("13910000041", 1, "861000000000041", "SIM of Grandpa verified");
        backend.addNotice("13910000041", 10, "861000000000041", "Balance below 5");
        backend.addNotice("13910000041", 4, "861000000000049", "Recharged 50");
        backend.requestBinding("13910000042", "861000000000041");
        View drawer = home.findViewById(R.id.navigation_view);
        // screenText puts each text on its own line, so the unread count 4 shows as the line after
        // Messages.
        idleUntil(() -> screenText(drawer).contains("Messages\n4\n"));

        // each notice the server sends is posted as a notification that opens the list (the test's clock
        // stands still, so they share one id and the last to arrive shows)
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<String> sent = List.of("SIM of Grandpa verified", "Balance below 5", "Recharged 50", "Fay asks to bind 861000000000041");
        idleUntil(() -> shadowOf(manager).getAllNotifications().stream()
                .anyMatch(n -> sent.contains(String.valueOf(shadowOf(n).getContentText()))));
        // The content intent may carry a back stack; its last saved intent is the screen the
        // notification opens.
        Notification posted = shadowOf(manager).getAllNotifications().get(0);
        Intent[] opens = shadowOf(posted.contentIntent).getSavedIntents();
        assertEquals(NotifyListV2Activity.class.getName(), opens[opens.length - 1].getComponent().getClassName());

        click(home.findViewById(R.id.navigation_view), "Messages"); // in the drawer
        NotifyListV2Activity list = openNext(home, NotifyListV2Activity.class);
        idleUntil(() -> screenText(list).contains("Fay asks to bind 861000000000041"));
        String shown = screenText(list);
        // Each row shows the resource label for its type beside the notice text.
        assertTrue(shown, shown.contains(text(R.string.visa_success)) && shown.contains(text(R.string.rechage_less))
                && shown.contains(text(R.string.recharge)) && shown.contains(text(R.string.apple_bind)));

        click(list, "SIM of Grandpa verified");
        // A type 1 notice opens nothing: clicking it only toasts its text.
        assertEquals("SIM of Grandpa verified", ShadowToast.getTextOfLatestToast());
        click(list, "Balance below 5");
        // A type 10 notice opens recharge for its watch, while the type 4 notice for an unknown
        // watch toasts the no-bind text with the number appended.
        assertEquals("861000000000041", nextStarted(list, RechargeV2Activity.class).getStringExtra("deviceId"));
        click(list, "Recharged 50"); // a watch this account doesn't hold: nothing to recharge
        assertEquals(text(R.string.no_bind) + "861000000000049", ShadowToast.getTextOfLatestToast());
        // Clicking those three marks them read on the backend, leaving only the binding request
        // unread.
        idleUntil(() -> backend.noticeTypes("13910000041", true).equals(List.of(5)));

        click(list, "Fay asks to bind 861000000000041");
        Intent detail = nextStarted(list, NotifyDetailActivity.class);
        // The binding request opens the detail screen with type 5, and opening it marks the last
        // notice read.
        assertEquals(5, detail.getIntExtra("type", 0));
        idleUntil(() -> backend.noticeTypes("13910000041", true).isEmpty());

        list.finish();
        // Finishing the list and returning its result makes home refresh the drawer count, which
        // must leave 4 and not stop at 1.
        returnResult(home, NotifyListV2Activity.class, list);
        idleUntil(() -> !screenText(drawer).contains("Messages\n4\n"));
        assertFalse(screenText(drawer).contains("Messages\n1\n"));
    }

    @Test
    public void theOwnerAgreesToOneRequestAndRefusesAnother() throws Exception {
        backend.addUser("13910000051", "secret51", "Gil");
        String hal = backend.addUser("13910000052", "secret52", "Hal");
        String ivy = backend.addUser("13910000053", "secret53", "Ivy");
        backend.addDevice("13910000051", "861000000000051", "Grandpa", 1, true);
        backend.requestBinding("13910000052", "861000000000051");
        backend.requestBinding("13910000053", "861000000000051");
        // the askers' phones, listening on their user topics
        List<String> told = new CopyOnWriteArrayList<>();
        // A separate Paho client subscribed with the + wildcard hears every user topic, so the
        // messages for both askers land in one list.
        MqttClient askers = new MqttClient(broker.uri(), "askers", new MemoryPersistence());
        askers.connect();
        // Each message is kept as topic, space, payload; the checks below match it by topic prefix
        // and by the type field in the JSON payload.
        askers.subscribe("T/anxingbao/app/user/+", (topic, message) -> told.add(topic + " " + message));

        HomeV3Activity home = signIn("13910000051", "secret51");
        click(home.findViewById(R.id.navigation_view), "Messages"); // in the drawer
        NotifyListV2Activity list = openNext(home, NotifyListV2Activity.class);
        idleUntil(() -> screenText(list).contains("Hal asks to bind 861000000000051"));

        click(list, "Hal asks to bind 861000000000051");
        NotifyDetailActivity agree = openNext(list, NotifyDetailActivity.class);
        idleUntil(() -> screenText(agree).contains("Accept")); // pending: the owner may answer
        // The asker's phone number on the detail screen shows which request is open.
        assertTrue(screenText(agree).contains("13910000052"));
        click(agree, "Accept");
        idleUntil(() -> screenText(agree).contains("同意绑定"));
        assertFalse(screenText(agree).contains("Accept")); // answered: no second answer
        assertEquals(Set.of("861000000000051"), backend.boundDevices("13910000052"));
        // Agreeing binds the watch to the asker and publishes type 6 on that asker's topic; the
        // space after the id keeps a longer id with the same prefix from matching.
        idleUntil(() -> told.stream().anyMatch(m -> m.startsWith("T/anxingbao/app/user/" + hal + " ") && m.contains("\"type\":6")));

        click(list, "Ivy asks to bind 861000000000051");
        NotifyDetailActivity refuse = openNext(list, NotifyDetailActivity.class);
        idleUntil(() -> screenText(refuse).contains("Decline"));
        click(refuse, "Decline");
        idleUntil(() -> screenText(refuse).contains("拒绝绑定"));
        // Declining binds nothing and publishes type 7 on the declined asker's topic.
        assertEquals(Set.of(), backend.boundDevices("13910000053"));
        idleUntil(() -> told.stream().anyMatch(m -> m.startsWith("T/anxingbao/app/user/" + ivy + " ") && m.contains("\"type\":7")));
        // Only the test's own client disconnects; the broker keeps running for later tests.
        askers.disconnect();
    }
}
