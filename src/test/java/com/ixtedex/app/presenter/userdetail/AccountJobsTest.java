/*
 * Runs end-to-end Robolectric checks of account screens: viewing and editing the profile, and
 * setting an avatar from the gallery or the camera through crop and upload. It also covers
 * password reset, logout with its confirmation, the update dialog and its download, and the help,
 * about and agreement pages. Each test starts a fresh environment with the offered update reset,
 * and opens screens by clicking shown text, then reads back the intents they started. Robolectric
 * does not pass results between screens by itself. returnResult therefore hands a finished
 * screen's result to its opener, and the waits cover the server round trips that the profile
 * shows.
 */
package com.ixtedex.app.presenter.userdetail;

import static com.ixtedex.app.TestEnv.backend;
import static com.ixtedex.app.TestEnv.broker;
import static com.ixtedex.app.TestEnv.click;
import static com.ixtedex.app.TestEnv.idleUntil;
import static com.ixtedex.app.TestEnv.logIn;
import static com.ixtedex.app.TestEnv.openNext;
import static com.ixtedex.app.TestEnv.screenText;
import static com.ixtedex.app.TestEnv.type;
import static org.junit.Assert.assertArrayEquals;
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
import android.widget.ImageView;
import android.widget.TextView;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.gartelin.datamove.repository.RealmDataAccess;
import com.ixtedex.app.R;
import com.ixtedex.app.TestEnv;
import com.ixtedex.app.presenter.about.vm.AboutV2Activity;
import com.ixtedex.app.presenter.edit.EditSexActivity;
import com.ixtedex.app.presenter.edit.EditTextActivity;
import com.ixtedex.app.presenter.findpassword.vm.FindPWActivity;
import com.ixtedex.app.presenter.login.vm.LoginV2Activity;
import com.ixtedex.app.presenter.register.vm.RegisterV2Activity;
import com.ixtedex.app.presenter.tw.vm.v3.HomeV3Activity;
import com.ixtedex.app.presenter.update.UpdateDialog;
import com.ixtedex.app.presenter.userdetail.vm.UserDetailV2Activity;
import com.ixtedex.app.presenter.web.WebActivity;
import com.ixtedex.app.widget.picker.OptionsPickerView;
import com.ixtedex.app.widget.picker.lib.WheelView;
import com.ixtedex.ser.service.UpdateService;
import com.soundcloud.android.crop.CropImageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import io.realm.Realm;

@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    @Before
    public void setUp() throws Exception {
        TestEnv.start();
        // Tests that need the update dialog replace these values with their own before opening the
        // login screen.
        backend.setUpdateInfo(0, null, null);
    }

    /** Logs in, then opens the account profile from the home drawer's account row. */
    private static UserDetailV2Activity openProfile(String phone, String name) throws Exception {
        // The key is stored before login, and the user is registered with the password logIn uses
        // next.
        TestEnv.storeVerifiedKey();
        backend.addUser(phone, "secret15", name);
        HomeV3Activity home = logIn(phone, "secret15");
        View drawer = TestEnv.openDrawer(home);
        // Waits for the name in the drawer, meaning the account has loaded, before clicking its
        // row.
        idleUntil(() -> screenText(drawer).contains(name));
        click(home, name);
        UserDetailV2Activity detail = openNext(home, UserDetailV2Activity.class);
        idleUntil(() -> screenText(detail).contains(name));
        return detail;
    }

    /** Hands the result the finished screen set back to the screen that opened it, as Android does. */
    private static void returnResult(Activity from, Activity to) {
        // A screen only hands back a result once it finishes, so an unfinished one fails here
        // rather than delivering nothing.
        assertTrue(from.isFinishing());
        // The finished screen's own intent serves as the request, so the opener matches it to the
        // request it made.
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    private static void editText(UserDetailV2Activity detail, String row, String text) {
        click(detail, row);
        EditTextActivity edit = openNext(detail, EditTextActivity.class);
        // Types into the field found by its hint, then confirms with OK before the result goes
        // back.
        type(edit, "Enter text", text);
        click(edit, "OK");
        returnResult(edit, detail);
    }

    /**
     * Collects every view of the type, the root included, depth first with parents before
     * children.
     */
    private static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) found.add(type.cast(root));
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) found.addAll(views(((ViewGroup) root).getChildAt(i), type));
        return found;
    }

    /**
     * Clicks only a visible view whose whole text equals the given text; fails when none matches.
     */
    private static void clickIn(Dialog dialog, String text) {
        for (TextView view : views(dialog.getWindow().getDecorView(), TextView.class))
            if (text.contentEquals(view.getText()) && view.isShown()) {
                view.performClick();
                return;
            }
        throw new AssertionError("nothing shows " + text);
    }

    /** The drawable resource the linked-account row shows for this platform. */
    private static int shownIcon(Activity detail, String platform) {
        for (ImageView view : views(detail.getWindow().getDecorView(), ImageView.class))
            if (platform.contentEquals(String.valueOf(view.getContentDescription()))) return shadowOf(view.getDrawable()).getCreatedFromResId();
        throw new AssertionError("no row for " + platform);
    }

    @Test
    public void theProfileShowsTheAccountAndItsEditsAreStoredOnTheServer() throws Exception {
        UserDetailV2Activity detail = openProfile("13900000151", "Eve");
        String shown = screenText(detail);
        assertTrue(shown, shown.contains("13900000151") && shown.contains("Male"));
        // The _b icons are the ones shown for unbound platforms.
        assertEquals(R.drawable.what_chat_b, shownIcon(detail, "WeChat")); // no platform is bound yet
        assertEquals(R.drawable.qq_b, shownIcon(detail, "QQ"));
        assertEquals(R.drawable.sina_b, shownIcon(detail, "Weibo"));

        // leaving the edit screen without OK changes nothing
        click(detail, "Name");
        EditTextActivity left = openNext(detail, EditTextActivity.class);
        type(left, "Enter text", "Nobody");
        // Finishing without OK sends no change, so the server must see no update request.
        left.finish();
        returnResult(left, detail);
        assertEquals(0, backend.requestCount("/api/v1.0/updateUserInfo"));

        editText(detail, "Name", "Evelyn");
        // each edit sends the whole account, so the next one waits for the answer to show
        idleUntil(() -> "Evelyn".equals(backend.profile("13900000151").get("name")) && screenText(detail).contains("Evelyn"));
        editText(detail, "Address", "12 Lake Road");
        idleUntil(() -> "12 Lake Road".equals(backend.profile("13900000151").get("address")) && screenText(detail).contains("12 Lake Road"));

        click(detail, "Gender");
        EditSexActivity sex = openNext(detail, EditSexActivity.class);
        click(sex, "Female");
        returnResult(sex, detail);
        // The server stores Female as gender 0.
        idleUntil(() -> Integer.valueOf(0).equals(backend.profile("13900000151").get("gender")) && screenText(detail).contains("Female"));

        click(detail, "Region");
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker instanceof OptionsPickerView && picker.isShowing());
        List<WheelView> wheels = views(picker.getWindow().getDecorView(), WheelView.class);
        wheels.get(0).setCurrentItem(1); // Guangdong, then its first city and district
        clickIn(picker, "OK");
        // The stored region id is the district the picker chose.
        idleUntil(() -> "440106".equals(backend.profile("13900000151").get("regionId")));

        // the screen shows what the server answers (the region's names come from its region list)
        idleUntil(() -> screenText(detail).contains("GuangdongGuangzhou\n")); // the picker showed "GuangdongGuangzhouTianhe"
        shown = screenText(detail);
        assertTrue(shown, shown.contains("Evelyn") && shown.contains("Female") && shown.contains("12 Lake Road"));
    }

    @Test
    public void anAvatarFromTheGalleryOrTheCameraIsCroppedUploadedAndShown() throws Exception {
        UserDetailV2Activity detail = openProfile("13900000152", "Finn");
        // Permissions are granted up front, so picking a source goes straight to the gallery or
        // the camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // A small PNG with a filled square stands in as the picture both sources return.
        File picked = new File(detail.getCacheDir(), "picked.png");
        BufferedImage image = new BufferedImage(120, 80, BufferedImage.TYPE_INT_RGB);
        image.getGraphics().fillRect(10, 10, 50, 50);
        ImageIO.write(image, "png", picked);

        // the gallery closed without a choice: nothing is cropped
        Intent gallery = choosePhoto(detail, "Choose from album");
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        // A cancelled gallery must not start the crop screen.
        shadowOf(detail).receiveResult(gallery, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(detail).getNextStartedActivity());

        gallery = choosePhoto(detail, "Choose from album");
        shadowOf(detail).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // The returned address is passed to the camera run, which then waits for a different
        // photo.
        String fromGallery = cropUploadAndShow(detail, "13900000152", null);

        // the camera writes its photo where the app asked: the FileProvider address of a file in Pictures
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath()); // as on a phone
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        Intent camera = choosePhoto(detail, "Take photo");
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera is given a FileProvider address whose authority is the package name plus
        // ".provider".
        assertEquals(detail.getPackageName() + ".provider", output.getAuthority());
        // The photo is written under the name that ends the output address, where the camera would
        // have saved it.
        ImageIO.write(image, "png", new File(pictures, output.getLastPathSegment()));
        // No data comes back because the camera writes straight to the output address.
        shadowOf(detail).receiveResult(camera, Activity.RESULT_OK, null);
        cropUploadAndShow(detail, "13900000152", fromGallery);
    }

    /** Taps the avatar row, then the source in the sheet; returns the intent the app started for it. */
    private static Intent choosePhoto(UserDetailV2Activity detail, String source) throws Exception {
        // The avatar row is clicked by the phone number it shows.
        click(detail, "13900000152");
        idleUntil(() -> true);
        clickIn(ShadowDialog.getLatestDialog(), source);
        return shadowOf(detail).getNextStartedActivity();
    }

    /** Runs the app's crop step on the photo handed back, then waits until the profile shows the uploaded photo. */
    private static String cropUploadAndShow(UserDetailV2Activity detail, String phone, String before) throws Exception {
        // The app starts the crop screen on the returned photo before anything is uploaded.
        CropImageActivity crop = openNext(detail, CropImageActivity.class);
        View done = crop.findViewById(com.soundcloud.android.crop.R.id.btn_done);
        // Done is clicked again on each wait until the crop screen finishes.
        idleUntil(() -> { // Done takes once the crop frame is placed over the picture
            done.performClick();
            return crop.isFinishing();
        });
        returnResult(crop, detail);

        // Waits for a stored photo that differs from the previous one, so a repeated upload cannot
        // pass by accident.
        idleUntil(() -> backend.profile(phone).get("photo") != null && !backend.profile(phone).get("photo").equals(before));
        String photo = (String) backend.profile(phone).get("photo");
        // Counting requests for the photo's path proves the profile fetched the uploaded image.
        String path = Uri.parse(photo).getPath();
        ImageView avatar = views(detail.getWindow().getDecorView(), com.makeramen.roundedimageview.RoundedImageView.class).get(0);
        idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // Picasso delivers in timed batches
            return backend.requestCount(path) > 0 && avatar.getDrawable() != null;
        });
        return photo;
    }

    @Test
    public void resetPasswordOpensFindPasswordWithThePhoneFilledIn() throws Exception {
        UserDetailV2Activity detail = openProfile("13900000153", "Gus");
        click(detail, "Change password");
        FindPWActivity find = openNext(detail, FindPWActivity.class);
        assertTrue(screenText(find).contains("13900000153"));
    }

    @Test
    public void logOutAsksFirstThenClearsTheAccountStopsMqttAndTheLoginStaysOpen() throws Exception {
        UserDetailV2Activity detail = openProfile("13900000154", "Hal");
        // MQTT must be connected under the phone number before logout can be seen to stop it.
        idleUntil(() -> broker.connectedClients().contains("13900000154"));

        click(detail, "Log out");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idleUntil(() -> true);
        assertNull(shadowOf(detail).getNextStartedActivity());
        assertTrue(broker.connectedClients().contains("13900000154"));

        click(detail, "Log out");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming disconnects MQTT, clears the stored account and starts the login screen.
        idleUntil(() -> !broker.connectedClients().contains("13900000154") && signedInAccount().isEmpty()
                && shadowOf(detail).peekNextStartedActivity() != null);
        LoginV2Activity login = openNext(detail, LoginV2Activity.class);
        // Half a second of wall time lets any queued navigation run, so the check below shows the
        // login screen stays open.
        long end = System.currentTimeMillis() + 500;
        idleUntil(() -> System.currentTimeMillis() > end);
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    /**
     * Reads the current account id from the default Realm and closes the instance even when the
     * read throws.
     */
    private static String signedInAccount() {
        Realm realm = Realm.getDefaultInstance();
        try {
            return RealmDataAccess.getCurrentAccountId(realm);
        } finally {
            realm.close();
        }
    }

    @Test
    public void theUpdateDownloadsWithProgressAndAnApkNotSignedLikeTheAppIsRefused() throws Exception {
        TestEnv.storeVerifiedKey();
        // The build's unsigned package serves as the download, so its signature cannot match the
        // app's.
        byte[] apk = Files.readAllBytes(Path.of("target/resources.ap_")); // the app's package, unsigned
        backend.setUpdateInfo(999, "9.9.9", "Faster maps");
        // Stock level 0 keeps the update optional; the next test sets 1 to make it required.
        backend.setUpdateApk(apk, 0);
        LoginV2Activity login = Robolectric.buildActivity(LoginV2Activity.class).setup().get();
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        NumberProgressBar bar = dialog.findViewById(R.id.numberProgressBar);
        clickIn(dialog, "Update");

        List<Integer> shown = new ArrayList<>();
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + 10000;
        // Steps the main looper one task at a time and runs started services, so every progress
        // change is seen; stops at the first toast or after ten seconds.
        while (ShadowToast.getTextOfLatestToast() == null && System.currentTimeMillis() < end) {
            TestEnv.runStartedServices();
            if (looper.isIdle()) Thread.sleep(5);
            else looper.runOneTask();
            // Records a value only when it differs from the last one recorded.
            if (shown.isEmpty() || shown.get(shown.size() - 1) != bar.getProgress()) shown.add(bar.getProgress());
        }
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.update_download_failed), ShadowToast.getTextOfLatestToast());
        // The bar must show some value between 0 and 100 and also reach 100.
        assertTrue(shown.toString(), shown.stream().anyMatch(p -> p > 0 && p < 100) && shown.contains(100));
        // The download is complete and byte for byte equal even though it is then refused.
        assertArrayEquals(apk, Files.readAllBytes(UpdateService.getApkFile(login, "9.9.9").toPath()));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()); // no installer
        // After the refusal the dialog stays open with Update shown again.
        idleUntil(() -> dialog.isShowing() && screenText(dialog).contains("Update")); // ready to try again
    }

    @Test
    public void laterClosesTheUpdateDialogButARequiredUpdateStays() throws Exception {
        TestEnv.storeVerifiedKey();
        backend.setUpdateInfo(999, "9.9.9", "Faster maps");
        backend.setUpdateApk(new byte[]{1, 2, 3}, 0);
        Robolectric.buildActivity(LoginV2Activity.class).setup();
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        clickIn(dialog, "Later");
        // An optional update closes on Later.
        assertFalse(dialog.isShowing());

        // The second argument 1 makes the next dialog a required update.
        backend.setUpdateApk(new byte[]{1, 2, 3}, 1);
        Robolectric.buildActivity(LoginV2Activity.class).setup();
        // A new dialog is required because the first one was dismissed.
        idleUntil(() -> ShadowDialog.getLatestDialog() != dialog && screenText(ShadowDialog.getLatestDialog()).contains("This update is required."));
        Dialog required = ShadowDialog.getLatestDialog();
        assertFalse(screenText(required).contains("Later"));
        // Back does not close a required update.
        required.onBackPressed();
        assertTrue(required.isShowing());
    }

    @Test
    public void aboutShowsTheAppsVersionAndThePagesOpenWithTitleAndAddress() throws Exception {
        TestEnv.storeVerifiedKey();
        backend.addUser("13900000155", "secret15", "Ida");
        HomeV3Activity home = logIn("13900000155", "secret15");
        TestEnv.openDrawer(home);
        click(home, "Help");
        // Help is opened from the drawer on the home screen.
        assertPage(home, "Help", "http://vendor.example//help.html");
        click(home, "About");
        AboutV2Activity about = openNext(home, AboutV2Activity.class);
        // The about screen shows the app name above its version and build number.
        assertTrue(screenText(about).contains("Anxingbao\n1.0(1)"));
        click(about, "Privacy policy");
        assertPage(about, "Privacy policy", "http://app.example//policy.html");
        click(about, "Terms of use");
        assertPage(about, "Terms of use", "http://app.example//policy.html");

        LoginV2Activity login = Robolectric.buildActivity(LoginV2Activity.class).setup().get();
        click(login, "Register");
        RegisterV2Activity register = openNext(login, RegisterV2Activity.class);
        click(register, "terms of use");
        assertPage(register, "User agreement", "http://appsite.example//policy.html");
    }

    /**
     * Opens the next WebActivity started, checks that its title is shown, and checks the last
     * address its web view loaded.
     */
    private static void assertPage(Activity from, String title, String url) {
        WebActivity web = openNext(from, WebActivity.class);
        assertTrue(screenText(web).contains(title));
        assertEquals(url, shadowOf(web.binding.viewAXBWeb).getLastLoadedUrl());
    }
}
