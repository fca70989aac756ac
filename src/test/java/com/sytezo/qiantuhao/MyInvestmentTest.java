/*
 * Robolectric tests of MyInvestmentActivity's three lists: invested, repaying and finished, each a
 * PullToRefreshListView loaded from the stub server. investor seeds a user with a deposit and one
 * tender in each of three states. MyAccountTest uses it as well. rows and cell read the lists
 * around their header views, and each test checks the rows, a refresh or a page, and the loan
 * screen a row opens. After each test the session id is cleared and the main looper is idled.
 */
package com.sytezo.qiantuhao;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sytezo.qiantuhao.activity.LoanDetailActivity;
import com.sytezo.qiantuhao.activity.MyInvestmentActivity;
import com.sytezo.qiantuhao.constants.Constants;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import stubserver.Seed;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyInvestmentTest {

    @After
    public void logOut() {
        AppDriver.settle();
        Constants.ONLINE.SID = "";
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Activity open() {
        return AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), MyInvestmentActivity.class));
    }

    private static PullToRefreshListView list(Activity a, int id) {
        return a.findViewById(id);
    }

    /** The rows the list shows, without the pull header. */
    private static int rows(PullToRefreshListView list) {
        ListView lv = list.getRefreshableView();
        // The pull-to-refresh list adds its own header to the inner ListView, so it has to be
        // subtracted. Example: 1 data row plus 1 header gives a count of 2 and 1 row here.
        return lv.getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount();
    }

    private static Object cell(PullToRefreshListView list, int row, String key) {
        // Adds 1 for a single header view. Each item is a Map whose keys are the adapter's column
        // names.
        return ((Map<?, ?>) list.getRefreshableView().getItemAtPosition(row + 1)).get(key);
    }

    /** A logged-in user with 10000 put in and a tender of each state: raising, repaying, repaid. */
    static String investor(String mobile) {
        StubServer server = AppDriver.server();
        String uid = AppDriver.login(mobile, "pass1234", true)[0];
        Seed.deposit(server, uid, "10000");
        // The first arguments "1", "4" and "3" are the raising, repaying and repaid states, in
        // that order. The last argument is the loan id that a row passes on, as the "lid" check
        // below shows for "3".
        Seed.tender(server, uid, "1", "1000", "7.40", "1");
        Seed.tender(server, uid, "4", "2000", "240", "2");
        Seed.tender(server, uid, "3", "500", "27.50", "3");
        return uid;
    }

    @Test
    public void tabsShowTheUsersTendersByStateAndOpenTheLoan() {
        String uid = investor("13600000011");
        Activity invest = open();

        PullToRefreshListView invested = list(invest, R.id.myinvest_invested_list);
        // Only the raising tender belongs in the invested list, so it holds 1 row.
        assertTrue(AppDriver.waitUntil(() -> rows(invested) == 1));
        assertEquals("新手专享30天", cell(invested, 0, "tb_name"));
        assertEquals("1000.00", cell(invested, 0, "tb_bj"));
        // A tender in state "2" is added after the first load. After the refresh it joins the
        // invested list as row 0, ahead of the first one.
        Seed.tender(AppDriver.server(), uid, "2", "3000", "75", "1");
        invested.pull(false);
        assertTrue(AppDriver.waitUntil(() -> rows(invested) == 2));
        assertEquals("车贷宝3个月", cell(invested, 0, "tb_name"));

        invest.findViewById(R.id.myinvest_repaying_btn).performClick();
        PullToRefreshListView repaying = list(invest, R.id.myinvest_repaying_list);
        assertTrue(AppDriver.waitUntil(() -> rows(repaying) == 1));
        assertEquals("2240.00", cell(repaying, 0, "hkz_bx"));
        // The repaying tender's 2240.00 is its 2000 plus 240, and "0/12" shows none of its 12
        // periods done yet.
        assertEquals("0/12", cell(repaying, 0, "hkz_wanchengb"));

        invest.findViewById(R.id.myinvest_finished_btn).performClick();
        PullToRefreshListView finished = list(invest, R.id.myinvest_completed_list);
        assertTrue(AppDriver.waitUntil(() -> rows(finished) == 1));
        assertEquals("27.50", cell(finished, 0, "ywc_ysje"));

        ListView lv = finished.getRefreshableView();
        // Position 1 is the first data row, since position 0 is the pull header.
        lv.performItemClick(null, 1, 0);
        Intent detail = AppDriver.nextStarted(invest);
        assertEquals(LoanDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("3", detail.getStringExtra("lid"));
    }

    @Test
    public void pullUpPagesUntilTheTotal() {
        StubServer server = AppDriver.server();
        String uid = AppDriver.login("13600000012", "pass1234", true)[0];
        Seed.deposit(server, uid, "2400");
        // Twelve tenders of 200 use the whole 2400 deposit. The list shows them in pages, the
        // first of which holds 10.
        for (int i = 0; i < 12; i++) {
            Seed.tender(server, uid, "1", "200", "1.48", "1");
        }
        Activity invest = open();
        PullToRefreshListView invested = list(invest, R.id.myinvest_invested_list);
        assertTrue(AppDriver.waitUntil(() -> rows(invested) == 10));
        // pull(true) asks for the next page and brings the 2 remaining rows. A further pull finds
        // nothing beyond the total and only toasts, leaving 12 rows.
        invested.pull(true);
        assertTrue(AppDriver.waitUntil(() -> rows(invested) == 12));
        invested.pull(true);
        assertTrue(AppDriver.waitUntil(() -> "没有更多了".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(12, rows(invested));
    }
}
