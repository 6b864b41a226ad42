/*
 * Runs end-to-end Robolectric tests of the health features: the vital-sign charts, SIM recharge
 * with WeChat Pay results, the health-cloud home with its articles, and the ask-a-doctor forum.
 * Each test first seeds TestEnv's shared backend with users, devices and records, then signs in
 * through the real login screen. It then builds activities, follows each started intent with
 * openNext or a fresh controller, and waits on idleUntil conditions. It checks results both on
 * screen and in the backend's stored rows and request counts. The private helpers find charts,
 * views and dialogs in the view tree so the tests can read and tap them.
 */
package com.ixtedex.app.presenter.kcloud;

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

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.ChartData;
import com.ixtedex.app.R;
import com.ixtedex.app.TestEnv;
import com.ixtedex.app.databinding.ItemSignsDetailBinding;
import com.ixtedex.app.databinding.LayoutDeviceSignsItemBinding;
import com.ixtedex.app.presenter.devicedetail.signs.DeviceSignsActivity;
import com.ixtedex.app.presenter.devicedetail.signs.day.SignsDayActivity;
import com.ixtedex.app.presenter.devicedetail.signs.detail.SignsDetailActivity;
import com.ixtedex.app.presenter.kcloud.askdoctor.AskDoctorActivity;
import com.ixtedex.app.presenter.kcloud.askdoctor.add.AddAskDoctorActivity;
import com.ixtedex.app.presenter.kcloud.askdoctor.detail.AskDoctorDetailActivity;
import com.ixtedex.app.presenter.kcloud.askdoctor.detail.addcomment.AddAskDoctorCommentActivity;
import com.ixtedex.app.presenter.kcloud.askdoctor.my.MyAskDoctorActivity;
import com.ixtedex.app.presenter.kcloud.diseasewiki.DiseaseWikiActivity;
import com.ixtedex.app.presenter.kcloud.home.KCloudHomeActivity;
import com.ixtedex.app.presenter.kcloud.home.detail.KCloudArticleDetailActivity;
import com.ixtedex.app.presenter.kcloud.medicalguide.MedicalGuideActivity;
import com.ixtedex.app.presenter.login.vm.LoginV2Activity;
import com.ixtedex.app.presenter.wallet.vm.RechargeV2Activity;
import com.ixtedex.app.presenter.wallet.vm.orderconfirm.OrderConfirmV2Activity;
import com.ixtedex.anxingbao.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class HealthJobsTest {
    /**
     * One day in milliseconds (86,400,000). The tests place sign readings at offsets from local
     * midnight with it.
     */
    private static final long DAY = TimeUnit.DAYS.toMillis(1);
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so each test begins from the state TestEnv.start sets up, and
        // later backend calls act on that.
        TestEnv.start();
        backend.setUpdateInfo(0, null, null);
    }

    /** Signs in through the login screen (the account and its watches stored as the app stores them). */
    private static void signIn(String phone) throws Exception {
        // The stored key has to exist before the login screen is built.
        TestEnv.storeVerifiedKey();
        LoginV2Activity login = Robolectric.buildActivity(LoginV2Activity.class).setup().get();
        type(login, "Phone number or account", phone);
        type(login, "Password", "secret14");
        click(login, "Log in");
        // A started activity means the login went through. The activity itself is not built here;
        // each test opens its own screen afterwards.
        idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
    }

    /**
     * Truncates a time to 00:00:00.000 of the same day in the default time zone. For example,
     * 14:30:05.120 becomes 00:00:00.000 that day. Readings are then placed relative to local days,
     * so the week and day charts group them as the app does.
     */
    private static long midnight(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /** The chart on the page whose view model has this title (a pager keeps the pages next to the shown one). */
    private static Chart<?> chartOf(Activity activity, String title) {
        // Gathers every page bound to a signs layout, including pages the pager keeps off screen,
        // because the wanted title may not be the shown one.
        List<View> pages = new ArrayList<>();
        collectPages(activity.getWindow().getDecorView(), pages);
        for (View page : pages) {
            ViewDataBinding binding = DataBindingUtil.getBinding(page);
            // Each collected page has one of the two bindings, so the cast in the else branch
            // matches whichever layout is not the week card.
            String shown = binding instanceof LayoutDeviceSignsItemBinding
                    ? ((LayoutDeviceSignsItemBinding) binding).getViewModel().title.get()
                    : ((ItemSignsDetailBinding) binding).getViewModel().title.get();
            // Relies on the chart being the page root's first child.
            if (title.equals(shown)) return (Chart<?>) ((ViewGroup) page).getChildAt(0);
        }
        throw new AssertionError("no page " + title);
    }

    /**
     * Depth-first walk that stops at a matching page, so a page's own children are not searched
     * further.
     */
    private static void collectPages(View view, List<View> pages) {
        ViewDataBinding binding = DataBindingUtil.getBinding(view);
        if (binding instanceof LayoutDeviceSignsItemBinding || binding instanceof ItemSignsDetailBinding) pages.add(view);
        else if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectPages(((ViewGroup) view).getChildAt(i), pages);
    }

    /** The y values of one data set of the chart, or null while it has no data. */
    private static List<Float> values(Chart<?> chart, int set) {
        ChartData<?> data = chart.getData();
        // A null result lets callers poll with idleUntil until the chart's data arrives.
        if (data == null) return null;
        List<Float> ys = new ArrayList<>();
        // Reads the y of every entry in data set index set, in entry order. In the week charts set
        // 0 holds each day's lowest value and set 1 its highest.
        for (int i = 0; i < data.getDataSetByIndex(set).getEntryCount(); i++) ys.add(data.getDataSetByIndex(set).getEntryForIndex(i).getY());
        return ys;
    }

    /** Taps the chart near its right edge (the last entry). */
    private static void tapLast(Chart<?> chart) {
        long now = SystemClock.uptimeMillis();
        // Two pixels in from the right edge at half height lands on the last bar or point. Down
        // and up at the same spot 50 ms apart count as a tap.
        float x = chart.getWidth() - 2, y = chart.getHeight() / 2f;
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The views of this type inside root, in tree order. */
    private static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        // A match is added without searching its children, so nested views of the same type are
        // not returned.
        if (type.isInstance(root)) found.add(type.cast(root));
        else if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) found.addAll(views(((ViewGroup) root).getChildAt(i), type));
        return found;
    }

    private static void pickDate(Activity activity, Calendar date) {
        // Clicks the line with the week range label, which opens the date picker.
        for (String line : screenText(activity).split("\n")) if (line.contains(" ～ ")) click(activity, line); // the shown week
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar months are zero-based, as DatePickerDialog expects, so the fields pass through
        // unchanged.
        picker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the positive button posted, so the reload or the toast happens before the
        // caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void healthSignsWeekBarsOtherWeeksThenTheDayAndOneTypesLine() throws Exception {
        backend.addUser("13900001401", "secret14", "Ann");
        backend.addDevice("13900001401", "860000000014011", "Grandpa", 2, true);
        // Readings below sit one and two minutes after midnight today (heart 70 and 90), at noon
        // yesterday (midnight minus half a day, 60), and at noon seven days back (midnight minus
        // 6.5 days, 100).
        long today = midnight(System.currentTimeMillis());
        backend.addSignReading("860000000014011", today + 60000, Map.of("heart", 70, "breath", 16));
        backend.addSignReading("860000000014011", today + 120000, Map.of("heart", 90, "breath", 20));
        backend.addSignReading("860000000014011", today - DAY / 2, Map.of("heart", 60, "breath", 14));
        backend.addSignReading("860000000014011", today - 13 * DAY / 2, Map.of("heart", 100, "breath", 18));
        signIn("13900001401");

        // a card's heart-rate button
        Activity signs = Robolectric.buildActivity(DeviceSignsActivity.class
                , DeviceSignsActivity.generate(app, "860000000014011", 1)).setup().get();
        // Waits for data, because the charts fill only after the backend answers.
        idleUntil(() -> values(chartOf(signs, "Heart rate"), 0) != null);
        // Yesterday's 60 and today's lowest, 70, the lower of 70 and 90.
        assertEquals(Arrays.asList(60f, 70f), values(chartOf(signs, "Heart rate"), 0)); // lowest per day
        assertEquals(Arrays.asList(60f, 90f), values(chartOf(signs, "Heart rate"), 1)); // highest per day
        assertEquals(Arrays.asList(14f, 16f), values(chartOf(signs, "Breathing rate"), 0));

        click(signs, "Last week");
        // The previous week holds only the reading from seven days back.
        idleUntil(() -> Arrays.asList(100f).equals(values(chartOf(signs, "Heart rate"), 1)));
        click(signs, "Next week");
        idleUntil(() -> Arrays.asList(60f, 90f).equals(values(chartOf(signs, "Heart rate"), 1)));

        // the date picker: a day after today is refused, yesterday ends the shown week
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.setTimeInMillis(today + DAY);
        pickDate(signs, tomorrow);
        assertEquals(app.getString(R.string.data_can_not_out_today), ShadowToast.getTextOfLatestToast());
        Calendar yesterday = Calendar.getInstance();
        yesterday.setTimeInMillis(today - DAY);
        pickDate(signs, yesterday);
        // A week ending yesterday spans the seven days before today. That takes in the 100 from
        // seven days back and yesterday's 60, and leaves out today's readings.
        idleUntil(() -> Arrays.asList(100f, 60f).equals(values(chartOf(signs, "Heart rate"), 1)));
        click(signs, "Next week");
        idleUntil(() -> Arrays.asList(60f, 90f).equals(values(chartOf(signs, "Heart rate"), 1)));

        // today's bar opens the day: each type's readings of that day
        tapLast(chartOf(signs, "Heart rate"));
        // Tapping today's bar opens the day screen for today, where each reading is its own point.
        Activity day = openNext(signs, SignsDayActivity.class);
        idleUntil(() -> values(chartOf(day, "Heart rate"), 0) != null && values(chartOf(day, "Breathing rate"), 0) != null);
        // Both of today's heart readings, in time order.
        assertEquals(Arrays.asList(70f, 90f), values(chartOf(day, "Heart rate"), 0));
        assertEquals(Arrays.asList(16f, 20f), values(chartOf(day, "Breathing rate"), 0));

        // a point opens that type's line for the day
        tapLast(chartOf(day, "Heart rate"));
        Activity detail = openNext(day, SignsDetailActivity.class);
        // The detail screen's first chart in tree order.
        Chart<?> line = views(detail.getWindow().getDecorView(), Chart.class).get(0);
        idleUntil(() -> values(line, 0) != null);
        // The same two readings of today, now as one line.
        assertEquals(Arrays.asList(70f, 90f), values(line, 0));
    }

    @Test
    public void simRechargeCreatesAnUnpaidOrderAndOnlyWeChatsPaidResultShowsSuccess() throws Exception {
        backend.addUser("13900001402", "secret14", "Ben");
        backend.addDevice("13900001402", "860000000014021", "Grandma", 1, true);
        backend.addDevice("13900001402", "860000000014022", "Uncle", 1, true);
        // The two devices get different SIM types, so only one of them can be recharged.
        backend.setSimType("860000000014021", "1");
        backend.setSimType("860000000014022", "2");
        backend.addRechargeAmount("30 yuan", "30");
        backend.addRechargeAmount("50 yuan", "50");
        signIn("13900001402");

        // a SIM the app can't recharge: no amounts are asked for
        int asked = backend.requestCount("/api/v1.0/getRechargeAmount");
        Activity other = Robolectric.buildActivity(RechargeV2Activity.class
                , RechargeV2Activity.generateCommon(app, "860000000014022")).setup().get();
        idleUntil(() -> screenText(other).contains("This device cannot be recharged here"));
        assertEquals(asked, backend.requestCount("/api/v1.0/getRechargeAmount"));

        Activity recharge = Robolectric.buildActivity(RechargeV2Activity.class
                , RechargeV2Activity.generateCommon(app, "860000000014021")).setup().get();
        // The trailing newline makes each price match a whole screen line.
        idleUntil(() -> screenText(recharge).contains("¥30\n") && screenText(recharge).contains("¥50\n"));
        click(recharge, "¥50");
        click(recharge, "Recharge");
        // The confirm screen is built from the intent that Recharge started, so it receives the
        // chosen amount.
        ActivityController<OrderConfirmV2Activity> confirm = Robolectric.buildActivity(OrderConfirmV2Activity.class
                , shadowOf(recharge).getNextStartedActivity()).setup();
        idleUntil(() -> screenText(confirm.get()).contains("Pay\n")); // WeChat Pay offered by getPayStatus
        assertTrue(screenText(confirm.get()).contains("Product: 50 yuan"));
        click(confirm.get(), "Pay");
        // Pressing Pay creates the order on the backend before any payment result exists.
        idleUntil(() -> backend.find("orders", "imei", "860000000014021").size() == 1);
        Map<String, Object> order = backend.find("orders", "imei", "860000000014021").get(0);
        assertEquals("50", order.get("price"));
        assertEquals("unpaid", order.get("status"));
        // Returning to the screen with no payment result must not show a dialog.
        confirm.pause().resume(); // no WeChat here: back on the screen, nothing is paid
        assertNull(ShadowDialog.getLatestDialog());

        // WeChat's results, delivered to the package's pay entry as WeChat would: a cancelled one, then a paid one
        payResultFromWeChat(BaseResp.ErrCode.ERR_USER_CANCEL, (String) order.get("id"));
        confirm.pause().resume();
        assertNull(ShadowDialog.getLatestDialog());
        payResultFromWeChat(BaseResp.ErrCode.ERR_OK, (String) order.get("id"));
        confirm.pause().resume();
        // Only the result with ERR_OK brings up the success dialog.
        assertTrue(screenText(ShadowDialog.getLatestDialog()).contains("充值成功"));
    }

    /**
     * Packs a PayResp into the bundle and sends it aimed at the package's wxapi pay entry
     * activity. That activity is then built from the intent the send started, so it handles the
     * result as it would on a device.
     */
    private void payResultFromWeChat(int errCode, String prepayId) {
        PayResp result = new PayResp();
        result.errCode = errCode;
        result.prepayId = prepayId;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = app.getPackageName() + ".wxapi.WXPayEntryActivity";
        args.content = "weixin://sendresp";
        args.bundle = new Bundle();
        result.toBundle(args.bundle);
        args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.send(app, args);
        // The send only starts an intent. Building the activity from that intent delivers the
        // response.
        Robolectric.buildActivity(WXPayEntryActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        // Lets the work that handling posted finish before the test resumes the confirm screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void healthCloudShowsTheBannerAndPagedArticlesOpensShortcutsAndMarksAnArticleRead() throws Exception {
        backend.addUser("13900001403", "secret14", "Cat");
        backend.addCloudAd("Flu season tips", "");
        backend.addCloudAd("Sleep well", "");
        // Added before the 19 tips and the newest article, so it falls outside the first 20 shown
        // and appears only on the second page.
        backend.addArticle("Walking after meals", "Ten minutes help", "<p>Walk <b>slowly</b> after dinner.</p>"); // the second page
        for (int i = 1; i <= 19; i++) backend.addArticle("Tip " + i, "Short", "<p>Tip " + i + "</p>");
        String id = backend.addArticle("Drinking water", "Small sips", "<p>Drink <i>warm</i> water.</p>");
        signIn("13900001403");

        // the drawer's health-cloud command
        Activity home = Robolectric.buildActivity(KCloudHomeActivity.class, new Intent(app, KCloudHomeActivity.class)).setup().get();
        // Waits for both the article list and the banner to load.
        idleUntil(() -> screenText(home).contains("Drinking water") && screenText(home).contains("Flu season tips"));

        click(home, "Disease wiki");
        openNext(home, DiseaseWikiActivity.class);
        click(home, "Medical guide");
        openNext(home, MedicalGuideActivity.class);
        click(home, "Ask a doctor");
        openNext(home, AskDoctorActivity.class);

        click(home, "Drinking water");
        KCloudArticleDetailActivity article = openNext(home, KCloudArticleDetailActivity.class);
        // The article is shown with loadDataWithBaseURL; the HTML it loaded contains the title as
        // a heading and the body unchanged.
        String html = shadowOf((WebView) article.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("<h2>Drinking water</h2>") && html.contains("<p>Drink <i>warm</i> water.</p>"));
        // Opening the article raises its read count from zero to one on the backend.
        idleUntil(() -> Integer.valueOf(1).equals(backend.find("articles", "id", id).get(0).get("readNum")));

        // scrolling to the end loads the next page of 20
        RecyclerView list = views(home.getWindow().getDecorView(), RecyclerView.class).get(0);
        // The 20 articles of the first page plus one other adapter item.
        assertEquals(1 + 20, list.getAdapter().getItemCount());
        list.scrollBy(0, 100000);
        // The second page adds the 21st article.
        idleUntil(() -> list.getAdapter().getItemCount() == 1 + 21);
        list.scrollBy(0, 100000);
        idleUntil(() -> screenText(home).contains("Walking after meals"));
    }

    @Test
    public void askADoctorAskReplyAndDeleteMineWhileEmptyAndOverlongTextIsRefused() throws Exception {
        backend.addUser("13900001404", "secret14", "Dan");
        backend.addUser("13900001405", "secret14", "Eve");
        // A question by another user, used to check that it can't be deleted here and isn't listed
        // under the signed-in user's questions.
        backend.addQuestion("13900001405", "Knee pain", "My knee hurts when walking");
        signIn("13900001404");

        ActivityController<AskDoctorActivity> ask = Robolectric.buildActivity(AskDoctorActivity.class
                , new Intent(app, AskDoctorActivity.class)).setup();
        idleUntil(() -> screenText(ask.get()).contains("Knee pain"));

        click(ask.get(), "Ask a question");
        AddAskDoctorActivity add = openNext(ask.get(), AddAskDoctorActivity.class);
        // Counting create requests shows that a submit missing content never reaches the backend.
        int created = backend.requestCount("/api/v1.0/createForum");
        type(add, "Title of your question", "Dizzy in the morning");
        click(add, "Submit"); // no content yet
        idleUntil(() -> true);
        assertEquals(created, backend.requestCount("/api/v1.0/createForum"));
        type(add, "Describe the problem", "I feel dizzy after getting up.");
        click(add, "Submit");
        // A valid submit finishes the add screen and opens the list of the user's own questions.
        idleUntil(add::isFinishing);
        MyAskDoctorActivity mine = openNext(add, MyAskDoctorActivity.class);
        idleUntil(() -> screenText(mine).contains("Dizzy in the morning"));
        // That list holds only questions by the signed-in user.
        assertFalse(screenText(mine).contains("Knee pain"));

        ask.pause().resume();
        // Delivers RESULT_OK from the add screen, which makes the list reload and show the new
        // question.
        shadowOf(ask.get()).receiveResult(new Intent(app, AddAskDoctorActivity.class), Activity.RESULT_OK, null);
        idleUntil(() -> screenText(ask.get()).contains("Dizzy in the morning"));

        // someone else's question can't be deleted here
        click(ask.get(), "Knee pain");
        AskDoctorDetailActivity theirs = openNext(ask.get(), AskDoctorDetailActivity.class);
        idleUntil(() -> screenText(theirs).contains("My knee hurts when walking"));
        // The detail of someone else's question shows no Delete.
        assertFalse(screenText(theirs).contains("Delete"));

        click(ask.get(), "Dizzy in the morning");
        ActivityController<AskDoctorDetailActivity> detail = Robolectric.buildActivity(AskDoctorDetailActivity.class
                , shadowOf(ask.get()).getNextStartedActivity()).setup();
        // The question's id is read from the backend so its read count, replies and deletion can
        // be checked.
        String forumId = (String) backend.find("forums", "title", "Dizzy in the morning").get(0).get("id");
        // Opening one's own question also raises its read count to one.
        idleUntil(() -> Integer.valueOf(1).equals(backend.find("forums", "id", forumId).get(0).get("readNum")));

        click(detail.get(), "Add comment");
        AddAskDoctorCommentActivity comment = openNext(detail.get(), AddAskDoctorCommentActivity.class);
        int replied = backend.requestCount("/api/v1.0/insertForumReply");
        // A 501-character comment is refused without an insertForumReply request.
        type(comment, "Your comment", "x".repeat(501));
        click(comment, "Submit");
        idleUntil(() -> true);
        assertEquals(replied, backend.requestCount("/api/v1.0/insertForumReply"));
        type(comment, "Your comment", "It goes away after breakfast.");
        click(comment, "Submit");
        idleUntil(comment::isFinishing);
        // The RESULT_OK result makes the detail screen reload its replies and show the new one.
        shadowOf(detail.get()).receiveResult(AddAskDoctorCommentActivity.generate(app, forumId), Activity.RESULT_OK, null);
        idleUntil(() -> screenText(detail.get()).contains("It goes away after breakfast."));

        click(detail.get(), "Delete"); // the reply's (the list comes before the question's bar)
        confirm();
        // The reply is gone both from the backend and from the screen.
        idleUntil(() -> backend.find("replies", "forumId", forumId).isEmpty() && !screenText(detail.get()).contains("It goes away"));
        click(detail.get(), "Delete"); // the question's
        confirm();
        // Deleting the question finishes the detail screen and removes its row.
        idleUntil(() -> detail.get().isFinishing());
        assertTrue(backend.find("forums", "id", forumId).isEmpty());
    }

    @Test
    public void aReplyAddedAfterTheSecondPageIsListedOnce() throws Exception {
        backend.addUser("13900001406", "secret14", "Fay");
        backend.addQuestion("13900001406", "Back pain", "My back hurts");
        String forumId = (String) backend.find("forums", "title", "Back pain").get(0).get("id");
        // 21 replies, so one reply falls outside the first page of 20.
        for (int i = 1; i <= 21; i++) backend.addReply("13900001406", forumId, "Reply " + i);
        signIn("13900001406");

        Activity ask = Robolectric.buildActivity(AskDoctorActivity.class, new Intent(app, AskDoctorActivity.class)).setup().get();
        idleUntil(() -> screenText(ask).contains("Back pain"));
        click(ask, "Back pain");
        AskDoctorDetailActivity detail = openNext(ask, AskDoctorDetailActivity.class);
        RecyclerView list = views(detail.getWindow().getDecorView(), RecyclerView.class).get(0);
        // The first page's 20 replies plus one other adapter item.
        idleUntil(() -> list.getAdapter().getItemCount() == 1 + 20);
        list.scrollBy(0, 100000);
        // Scrolling to the end fetches the second page and its single reply.
        idleUntil(() -> list.getAdapter().getItemCount() == 1 + 21);

        click(detail, "Add comment");
        AddAskDoctorCommentActivity comment = openNext(detail, AddAskDoctorCommentActivity.class);
        type(comment, "Your comment", "Reply 22");
        click(comment, "Submit");
        idleUntil(comment::isFinishing);
        // After the new reply there are 22 replies. The reload shows only the first page of 20.
        shadowOf(detail).receiveResult(AddAskDoctorCommentActivity.generate(app, forumId), Activity.RESULT_OK, null);
        // the list starts again from the first page: the second page's reply is not listed twice
        idleUntil(() -> list.getAdapter().getItemCount() == 1 + 20);
    }

    /**
     * Confirms the most recent dialog, assumed to be an AlertDialog, with its positive button.
     */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }
}
