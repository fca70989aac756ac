/*
 * Robolectric tests that drive the app's loan-browsing screens against a stub server. Each test
 * logs a user in through AppDriver, launches an activity from an Intent, waits with
 * AppDriver.waitUntil for text that comes over the network, then checks views, started intents,
 * dialogs and toasts. A web page is checked twice: by the URL the WebView was told to load, and by
 * fetching that URL directly and reading its title. Tests that change shared state (a static field
 * of HomeFragment, a seeded loan status or a stubbed endpoint) put it back in a finally block, and
 * settle runs after every test.
 */
package com.sytezo.qiantuhao;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.sytezo.qiantuhao.activity.BidActivity;
import com.sytezo.qiantuhao.activity.BidsListsActivity;
import com.sytezo.qiantuhao.activity.LoanDetailActivity;
import com.sytezo.qiantuhao.activity.MainActivity;
import com.sytezo.qiantuhao.activity.RegisterActivity;
import com.sytezo.qiantuhao.activity.ShareActivity;
import com.sytezo.qiantuhao.activity.WebViewActivity;
import com.sytezo.qiantuhao.adapter.LoanListAdapter;
import com.sytezo.qiantuhao.bean.BidsBean;
import com.sytezo.qiantuhao.constants.URLConstants;
import com.sytezo.qiantuhao.fragment.HomeFragment;
import com.sytezo.qiantuhao.utils.PreferencesUtils;
import com.sytezo.qiantuhao.view.CalculatorDialog;
import com.sytezo.qiantuhao.view.HomeActivityDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import stubserver.Seed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Browsing loans: the home page, the loan list, a loan's detail, invitations and web pages. */
@RunWith(RobolectricTestRunner.class)
public class LoansTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Collects the texts AppDriver.visibleTexts finds under the window's decor view, in the order
     * it adds them; callers rely on that order when they read a value a fixed number of entries
     * after a label.
     */
    static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        AppDriver.visibleTexts(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    /**
     * Throws ClassCastException if the id names a view that is not a TextView, so a wrong id fails
     * loudly rather than returning empty text.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The page at the URL, as the web view would load it. */
    private static String page(String url) throws IOException {
        // Opens the URL with java.net.URL rather than through the WebView, so the test sees the
        // stub server's raw HTML and can check its title; try-with-resources closes the stream
        // even if reading fails.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Opens the web view that the activity started, and checks its title and the page it loads. */
    private static void assertWebPage(Activity from, String title) throws IOException {
        // Takes the next activity the caller started, so this must run right after the click that
        // opens the page; a second call would see the intent after it.
        Intent intent = AppDriver.nextStarted(from);
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        // The URL travels inside a Bundle stored under the "bundle" extra, not as a top-level
        // extra.
        String url = intent.getBundleExtra("bundle").getString("url");
        Activity web = AppDriver.launch(intent);
        assertEquals(title, text(web, R.id.nav_main_title));
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
        assertTrue(page(url).contains("<title>" + title + "</title>"));
    }

    @After
    public void settle() {
        // Runs after each test so that work one test left running does not leak into the next.
        AppDriver.settle();
    }

    @Test
    public void homeShowsItsActivityDialogAndOpensItsPagesInTheWebView() throws Exception {
        AppDriver.login("13900000001", "pass1234", false);
        // isopenActivity is a static field read through reflection; the test saves its value so
        // the finally block can restore it for later tests.
        Field once = HomeFragment.class.getDeclaredField("isopenActivity");
        once.setAccessible(true);
        Object before = once.get(null);
        once.set(null, true);
        // Puts loan "3" into status "6", which the test treats as repaid, and keeps the returned
        // old status so the finally block can restore it.
        String status = Seed.loanStatus(AppDriver.server(), "3", "6");
        try {
            // A screen left within the dialog's delay gets no dialog.
            ActivityController<MainActivity> left = Robolectric.buildActivity(MainActivity.class).setup();
            assertTrue(AppDriver.waitUntil(() -> left.get().findViewById(R.id.home_Layout).isShown()));
            left.pause().stop().destroy();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertFalse(ShadowDialog.getLatestDialog() instanceof HomeActivityDialog);
            // The flag is set again so the second launch starts from the same value, whatever the
            // first screen did with it.
            once.set(null, true);

            Activity main = AppDriver.launch(new Intent(app, MainActivity.class));
            assertTrue(AppDriver.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof HomeActivityDialog));
            List<String> home = texts(main);
            // The rate is read two visible texts after the product name; if the name were missing,
            // indexOf gives -1 and the lookup lands on the wrong entry, so the assertion fails on
            // its message.
            assertEquals("only its own tag on a recycled row", "10.00", home.get(home.indexOf("车贷宝3个月") + 2));
            // The products: 车贷宝, 房贷宝 repaid, 供应链 sold out; the last bound into the row of the one before.
            ListView products = main.findViewById(R.id.rvListView);
            // The repaid product's row is built first and then passed as the recycled view for
            // position 2, so the adapter must overwrite the old state text with 已售罄.
            View repaid = products.getAdapter().getView(1, null, products);
            assertEquals("已售罄", ((TextView) products.getAdapter().getView(2, repaid, products)
                    .findViewById(R.id.loan_list_item_state_textview)).getText().toString());
            View image = ShadowDialog.getLatestDialog().findViewById(R.id.ivimg);
            // 280 dp converted to pixels with the screen density, with one pixel of tolerance for
            // rounding.
            assertEquals("the dialog's image at the layout's width", 280 * app.getResources().getDisplayMetrics().density, image.getWidth(), 1);
            image.performClick();
            assertWebPage(main, "新人活动");

            main.findViewById(R.id.home_guarantee_category).performClick();
            assertWebPage(main, "安全保障");

            main.findViewById(R.id.home_activity_category).performClick();
            Activity offers = AppDriver.launch(AppDriver.nextStarted(main));
            assertEquals("活动专享", text(offers, R.id.nav_main_title));
            assertTrue(AppDriver.waitUntil(() -> texts(offers).contains("车贷宝3个月")));

            // The splash's form: the address alone, as a plain extra.
            Activity guide = AppDriver.launch(new Intent(app, WebViewActivity.class).putExtra("url", URLConstants.xinshouzhiying));
            assertEquals(URLConstants.xinshouzhiying, shadowOf((WebView) guide.findViewById(R.id.webview)).getLastLoadedUrl());
        } finally {
            // Restores both the static flag and the seeded status even when an assertion above has
            // failed.
            once.set(null, before);
            Seed.loanStatus(AppDriver.server(), "3", status);
        }
    }

    @Test
    public void homeWhoseIndexFailsClosesItsDialogShowsTheErrorRowAndReloadsOnATap() {
        AppDriver.login("13900000005", "pass1234", false);
        Activity main;
        View error;
        // The tot endpoint gets a null answer until restore runs; the error row must show and the
        // loading dialog must be gone.
        Runnable restore = Seed.answer(AppDriver.server(), "App/tot", null, new AtomicInteger());
        try {
            main = AppDriver.launch(new Intent(app, MainActivity.class));
            error = main.findViewById(R.id.home_neterror_layout);
            assertTrue(AppDriver.waitUntil(error::isShown));
            assertFalse(AppDriver.loading());
        } finally {
            restore.run();
        }
        error.performClick();
        assertTrue(AppDriver.waitUntil(() -> main.findViewById(R.id.home_Layout).isShown()));
        assertFalse(error.isShown());
    }

    @Test
    public void loanListShowsOpenLoansAndItsFooterOpensSoldOutLoansPageByPage() {
        AppDriver.login("13900000002", "pass1234", false);
        Activity main = AppDriver.launch(new Intent(app, MainActivity.class));
        main.findViewById(R.id.main_tab_loan_list).performClick();
        assertTrue(AppDriver.waitUntil(() -> texts(main).contains("车贷宝3个月")));
        List<String> texts = texts(main);
        assertTrue(texts.contains("特权专享"));
        assertFalse(texts.contains("供应链12个月"));
        // a group's header row and the footer row are no loans
        ListView loans = (ListView) main.findViewById(R.id.footerLayout).getParent().getParent();
        loans.performItemClick(loans.getChildAt(0), 0, 0);
        View footer = loans.getChildAt(loans.getChildCount() - 1);
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            loans.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1, footer.getTop() + 1, 0));
        }
        // Idling lets any click posted by the touch events run before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(main).getNextStartedActivity());
        // a sold-out loan bound into a row that showed a repaid one says so
        BidsBean.BidBean loan = (BidsBean.BidBean) loans.getItemAtPosition(loans.getHeaderViewsCount() + 1);
        Gson gson = new Gson();
        // A Gson round trip gives two independent copies, so changing their status leaves the
        // list's own item untouched.
        BidsBean.BidBean repaid = gson.fromJson(gson.toJson(loan), BidsBean.BidBean.class);
        BidsBean.BidBean sold = gson.fromJson(gson.toJson(loan), BidsBean.BidBean.class);
        repaid.setStatus("6");
        sold.setStatus("3");
        // List.of is immutable, so the two beans are copied into an ArrayList before going to the
        // adapter.
        LoanListAdapter both = new LoanListAdapter(main, new ArrayList<>(List.of(repaid, sold)));
        // Row 0 (status "6") is reused as the view for row 1 (status "3"), and the state text must
        // read 已售罄.
        View recycled = both.getView(1, both.getView(0, null, loans), loans);
        assertEquals("已售罄", ((TextView) recycled.findViewById(R.id.loan_list_item_state_textview)).getText().toString());
        // a page left before its list has come, which the pager drops
        ViewPager pages = main.findViewById(R.id.loan_list_viewpager);
        // Jumps to page 3 and straight back without animation, before page 3's list has come; the
        // first page must still fill in.
        pages.setCurrentItem(3, false);
        pages.setCurrentItem(0, false);
        assertTrue(AppDriver.waitUntil(() -> texts(main).contains("车贷宝3个月")));

        // r11 opens BidsListsActivity, which lists only sold-out loans: 供应链12个月 shows there and
        // 车贷宝3个月 does not.
        main.findViewById(R.id.r11).performClick();
        Intent soldOut = AppDriver.nextStarted(main);
        assertEquals(BidsListsActivity.class.getName(), soldOut.getComponent().getClassName());
        Activity list = AppDriver.launch(soldOut);
        assertEquals("已售罄", text(list, R.id.nav_main_title));
        assertTrue(AppDriver.waitUntil(() -> texts(list).contains("供应链12个月")));
        assertFalse(texts(list).contains("车贷宝3个月"));

        ((PullToRefreshBase<?>) list.findViewById(R.id.bids_list)).pull(true);
        // After the pull, the wait ends only when the latest toast says there is no more data.
        assertTrue(AppDriver.waitUntil(() -> "没有更多的数据了".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void loanDetailCalculatesEarningsOpensItsDocumentsAndBuysOnlyWhenLoggedIn() throws Exception {
        AppDriver.login("13900000003", "pass1234", true);
        PreferencesUtils.putBoolean(app, "loginState", false);
        Activity detail = AppDriver.launch(new Intent(app, LoanDetailActivity.class).putExtra("lid", "2"));
        assertTrue(AppDriver.waitUntil(() -> "车贷宝3个月".equals(text(detail, R.id.nav_main_title))));
        assertEquals("3个月", text(detail, R.id.loan_limit_time));

        // 10000 yuan at 10.5 % for 3 months, then 20000.
        detail.findViewById(R.id.loan_detail_calculator).performClick();
        CalculatorDialog[] calculator = new CalculatorDialog[1];
        // The array lets the lambda hand back the dialog it found; the wait needs the fragment,
        // its view and the first result 10000 × 0.105 × 3 / 12 = 262.50.
        assertTrue(AppDriver.waitUntil(() -> (calculator[0] = (CalculatorDialog) detail.getFragmentManager()
                .findFragmentByTag(detail.getLocalClassName())) != null && calculator[0].getView() != null
                && "262.50元".equals(((TextView) calculator[0].getView().findViewById(R.id.ygjine)).getText().toString())));
        View sheet = calculator[0].getView();
        ((EditText) sheet.findViewById(R.id.tjine)).setText("20000");
        // Doubling the amount doubles the result: 20000 × 0.105 × 3 / 12 = 525.00.
        assertTrue(AppDriver.waitUntil(() -> "525.00元".equals(((TextView) sheet.findViewById(R.id.ygjine)).getText().toString())));
        ((EditText) sheet.findViewById(R.id.tjine)).setText("."); // a lone point counts as no amount
        assertEquals("0.00元", ((TextView) sheet.findViewById(R.id.ygjine)).getText().toString());
        calculator[0].dismiss();

        detail.findViewById(R.id.loan_detail_project_desc).performClick();
        assertWebPage(detail, "项目描述");
        detail.findViewById(R.id.nav_right_title).performClick();
        // Without this idle, the debounce would drop the bid tap that follows.
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click a frame

        detail.findViewById(R.id.loan_detail_bid_btn).performClick();
        // While logged out, the bid button opens registration; with loginState true it opens
        // BidActivity and passes the loan id "2" as "bid".
        assertEquals(RegisterActivity.class.getName(), AppDriver.nextStarted(detail).getComponent().getClassName());
        PreferencesUtils.putBoolean(app, "loginState", true);
        detail.findViewById(R.id.loan_detail_bid_btn).performClick();
        Intent bid = AppDriver.nextStarted(detail);
        assertEquals(BidActivity.class.getName(), bid.getComponent().getClassName());
        Bundle extras = bid.getBundleExtra("bundle");
        assertEquals("2", extras.getString("bid"));
    }

    @Test
    public void loanDetailWhoseRequestFailsTakesNoTapOnShare() {
        AppDriver.login("13900000006", "pass1234", true);
        AtomicInteger asked = new AtomicInteger();
        // binfo gets a null answer; the counter shows the request was made, and the wait also
        // needs loading to be over.
        Runnable restore = Seed.answer(AppDriver.server(), "App/binfo", null, asked);
        try {
            Activity detail = AppDriver.launch(new Intent(app, LoanDetailActivity.class).putExtra("lid", "2"));
            assertTrue(AppDriver.waitUntil(() -> asked.get() > 0 && !AppDriver.loading()));
            View share = detail.findViewById(R.id.nav_right_title);
            // The share button is visible, but with no loan loaded a tap must neither start an
            // activity nor close the screen.
            assertTrue(share.isShown());
            share.performClick();
            shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click a frame
            assertNull(shadowOf(detail).getNextStartedActivity());
            assertFalse(detail.isFinishing());
        } finally {
            restore.run();
        }
    }

    @Test
    public void inviteShowsTheUsersLinkFromTheServer() throws Exception {
        AppDriver.login("13900000004", "pass1234", false);
        Activity share = AppDriver.launch(new Intent(app, ShareActivity.class).putExtra("BACK_TITLE", "我的账户"));
        // The invite link is built from the user's mobile, and the share text carries the same
        // number.
        assertTrue(AppDriver.waitUntil(() -> text(share, R.id.share_url).endsWith("web/invite.html?tjr=13900000004")));
        assertTrue(text(share, R.id.share_text).contains("13900000004"));
        share.findViewById(R.id.share_btn).performClick();
        // Fetches the shown link directly and checks the invite page's title.
        assertTrue(page(text(share, R.id.share_url)).contains("<title>邀请注册</title>"));
    }
}
