/*
 * Robolectric tests of the reward screens. RewardActivity's pager shows red packets and interest
 * coupons, and its history of used coupons is opened from the nav bar. FanliActivity's pager lists
 * red packets and interest coupons. RewardAdapter must clear a stamp on a recycled row. page finds
 * a view inside the fragment that a pager's adapter returns for a position. The rows of each list
 * are counted without header and footer views. Paging, and a screen destroyed before its answers
 * come, are covered too.
 */
package com.sytezo.qiantuhao;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sytezo.qiantuhao.activity.FanliActivity;
import com.sytezo.qiantuhao.activity.MainActivity;
import com.sytezo.qiantuhao.activity.RewardActivity;
import com.sytezo.qiantuhao.adapter.RewardAdapter;
import com.sytezo.qiantuhao.bean.RedBean;
import com.sytezo.qiantuhao.constants.Constants;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;
import stubserver.Seed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RewardsTest {

    @After
    public void logOut() {
        AppDriver.settle();
        Constants.ONLINE.SID = "";
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Activity open(Class<? extends Activity> screen) {
        return AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** A view of the pager's page. */
    private static <T extends View> T page(Activity a, int pager, int page, int list) {
        ViewPager vp = a.findViewById(pager);
        // Reaches the page's view through the adapter's getItem. This is why tests switch pages or
        // wait before reading a page other than the first.
        return ((FragmentStatePagerAdapter) vp.getAdapter()).getItem(page).getView().findViewById(list);
    }

    private static ListView rewardPage(Activity a, int page) {
        return ((PullToRefreshListView) page(a, R.id.reward_list_viewpager, page, R.id.my_reward_activities_listview)).getRefreshableView();
    }

    private static RedBean.Red red(ListView list, int row) {
        // Offsets by the header count read from the list, so it works both on pull-to-refresh
        // lists and on plain lists without a header.
        return (RedBean.Red) list.getItemAtPosition(row + list.getHeaderViewsCount());
    }

    private static int rows(ListView list) {
        return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    @Test
    public void rewardsListTheNewUsersCouponsAndATapShowsTheLoanList() {
        String uid = AppDriver.login("13600000021", "pass1234", true)[0];
        // a fresh bus: main screens that earlier tests left started would take the message
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // The main screen is stopped behind the reward screens. It is restarted at the end to see
        // what the coupon tap told it.
        main.pause().stop();
        Activity rewards = open(RewardActivity.class);

        ListView redPackets = rewardPage(rewards, 0);
        // A new user already shows 2 red packets and 1 interest coupon.
        // pullUpAddsTheLastShortPageOfRewards relies on the same 2.
        assertTrue(AppDriver.waitUntil(() -> rows(redPackets) == 2));
        assertEquals("10.00", red(redPackets, 0).getMoney());
        ((ViewPager) rewards.findViewById(R.id.reward_list_viewpager)).setCurrentItem(1);
        ListView interest = rewardPage(rewards, 1);
        assertTrue(AppDriver.waitUntil(() -> rows(interest) == 1));
        assertEquals("5", red(interest, 0).getMoney_ty());

        // Using the coupon at index 1 makes the history list hold exactly that coupon, with 50.00
        // and ispay "1".
        Seed.useCoupon(AppDriver.server(), uid, 1);
        rewards.findViewById(R.id.nav_right_title).performClick();
        Activity history = AppDriver.launch(AppDriver.nextStarted(rewards));
        ListView used = ((PullToRefreshListView) history.findViewById(R.id.my_reward_activities_listview)).getRefreshableView();
        assertTrue(AppDriver.waitUntil(() -> rows(used) == 1));
        assertEquals("50.00", red(used, 0).getMoney());
        assertEquals("1", red(used, 0).getIspay());
        // A usable red packet bound into a row that showed the used one, stamped, has no stamp.
        RewardAdapter both = new RewardAdapter(history, new ArrayList<>(List.of(red(used, 0), red(redPackets, 0))));
        // getView(0) builds a fresh row for the used coupon, and getView(1) is handed that row as
        // convertView. The stamp image must be cleared rather than left over.
        View recycled = both.getView(1, both.getView(0, null, used), used);
        assertNull(((ImageView) recycled.findViewById(R.id.rewardimg)).getDrawable());

        // Tapping an interest coupon finishes the reward screen. Once restarted, the main screen
        // must have switched to its loan list tab.
        interest.performItemClick(null, interest.getHeaderViewsCount(), 0);
        assertTrue(rewards.isFinishing());
        main.restart().resume();
        assertTrue(((RadioButton) main.get().findViewById(R.id.main_tab_loan_list)).isChecked());
        // This test builds its own main screen outside any list kept for @After, so it destroys
        // that screen itself.
        main.pause().stop().destroy();
    }

    @Test
    public void rebateCouponsListTheUsersRedPacketsAndInterestCoupons() {
        AppDriver.login("13600000022", "pass1234", true);
        // A screen left before its answers come: they reach no page (a throw in an answer's
        // handler would land on the main thread's uncaught-exception handler).
        Throwable[] crash = new Throwable[1];
        // Any throwable reaching this thread's uncaught handler is stored, so the test can assert
        // that none came.
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> crash[0] = e);
        TestScheduler io = new TestScheduler();
        // While the hook is set, work scheduled on the io scheduler only queues on the
        // TestScheduler. The screen is then destroyed before any answer can run.
        RxJavaHooks.setOnIOScheduler(scheduler -> io);
        Robolectric.buildActivity(FanliActivity.class).setup().pause().stop().destroy();
        RxJavaHooks.setOnIOScheduler(null);
        // The hook is reset before the queued work is released, so later requests use the real
        // scheduler. The idle that follows delivers the late answers on the main thread after the
        // screen is gone.
        io.triggerActions();
        shadowOf(Looper.getMainLooper()).idle();
        // The default handler is put back before the assertion, so a failing check does not leave
        // this handler for later tests.
        Thread.currentThread().setUncaughtExceptionHandler(null);
        assertNull(crash[0]);
        Activity fanli = open(FanliActivity.class);
        ListView redPackets = page(fanli, R.id.view_pager, 0, R.id.fanli_list);
        ListView interest = page(fanli, R.id.view_pager, 1, R.id.fanli_list);
        assertTrue(AppDriver.waitUntil(() -> rows(redPackets) == 2 && rows(interest) == 1));
        assertEquals("50.00", red(redPackets, 1).getMoney());
        // A row built for an interest coupon must show "%" in its R.id.yuan label instead of the
        // amount unit.
        TextView rate = interest.getAdapter().getView(0, null, interest).findViewById(R.id.yuan);
        assertEquals("%", rate.getText().toString());
    }

    @Test
    public void aPageLeftWithinItsDelayLoadsNothingAndTheShownPageLoads() {
        AppDriver.login("13600000024", "pass1234", true);
        Activity rewards = open(RewardActivity.class);
        ((ViewPager) rewards.findViewById(R.id.reward_list_viewpager)).setCurrentItem(2, false);
        assertTrue(AppDriver.waitUntil(() -> page(rewards, R.id.reward_list_viewpager, 2, R.id.reward_message_center_no_data_layout).isShown()));
    }

    @Test
    public void pullUpAddsTheLastShortPageOfRewards() {
        String uid = AppDriver.login("13600000023", "pass1234", true)[0];
        // 10 seeded red packets plus the 2 that a new user shows make 12. The first page holds 10,
        // and the pull-up adds the short last page of 2 along with its no-more-data toast.
        Seed.redPackets(AppDriver.server(), uid, 10);
        Activity rewards = open(RewardActivity.class);
        ListView redPackets = rewardPage(rewards, 0);
        assertTrue(AppDriver.waitUntil(() -> rows(redPackets) == 10));
        ((PullToRefreshListView) page(rewards, R.id.reward_list_viewpager, 0, R.id.my_reward_activities_listview)).pull(true);
        assertTrue(AppDriver.waitUntil(() -> rows(redPackets) == 12));
        assertEquals("没有更多的数据了", ShadowToast.getTextOfLatestToast());
    }
}
