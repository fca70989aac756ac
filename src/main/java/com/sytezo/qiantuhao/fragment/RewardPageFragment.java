/*
 * Shows a paged list of reward items from the server. The list reloads when the page becomes
 * visible and on pull-down, and pull-up adds the next page. initDate builds the request from
 * stored uid/sid, pageIndex, pageSize, a tab-dependent is_used flag and tabType. httpOnSuccess
 * passes responses for the myhongbao URL to initDataReslut, which parses them into redBean and
 * appends the items to hongblist, the list given to RewardAdapter. pageIndex and loadMoreCount are
 * shared by the pull handlers and the visibility handler. initView must have run, through
 * onCreateView, before a result arrives, because listView, noDataView and rewardAdapter are used
 * there.
 */
package com.sytezo.qiantuhao.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.loopj.android.http.RequestParams;
import com.sytezo.qiantuhao.R;
import com.sytezo.qiantuhao.adapter.RewardAdapter;
import com.sytezo.qiantuhao.bean.PushMsg;
import com.sytezo.qiantuhao.bean.RedBean;
import com.sytezo.qiantuhao.constants.URLConstants;
import com.sytezo.qiantuhao.utils.AndroidUtils;
import com.sytezo.qiantuhao.utils.DataParser;
import com.sytezo.qiantuhao.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class RewardPageFragment extends BaseFragment {
    /**
     * ARG_PARAM1 carries the tab title and ARG_PARAM2 the value sent as "type" and stamped on each
     * item.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @BindView(R.id.my_zhangshu)
    TextView myZhangshu;
    @BindView(R.id.middle)
    View middle;
    @BindView(R.id.my_money)
    TextView myMoney;
    @BindView(R.id.my_reward_activities_listview)
    PullToRefreshListView myRewardActivitiesListview;
    @BindView(R.id.loan_list_explain_image_tranfer)
    ImageView loanListExplainImageTranfer;
    @BindView(R.id.loan_list_explain_text_tranfer)
    TextView loanListExplainTextTranfer;
    @BindView(R.id.loan_list_explain_del_tranfer)
    ImageView loanListExplainDelTranfer;
    @BindView(R.id.loan_list_explain_layout_tranfer)
    LinearLayout loanListExplainLayoutTranfer;
    @BindView(R.id.loan_list_line_tranfer)
    View loanListLineTranfer;
    @BindView(R.id.null_data_image)
    ImageView nullDataImage;
    @BindView(R.id.null_data_text)
    TextView nullDataText;
    @BindView(R.id.override2)
    View override2;
    private String tabTitle;
    private String tabType;
    private Unbinder unbinder;

    private ArrayList<HashMap<String, Object>> list = new ArrayList<>();
    private RewardAdapter rewardAdapter;
    private PullToRefreshListView refreshListView;
    private ListView listView;
    //空置布局
    private View noDataView;

    //供载入数据的集合
    private ArrayList<RedBean.Red> hongblist = new ArrayList<>();
    private String sid = "";
    private String uid = "";
    /**
     * A single RedBean is reused for every response, and each parse writes into it.
     */
    RedBean redBean = new RedBean();
    private final int HTTP_HB = 66;
    /**
     * pageIndex starts at 1. Visibility and pull-down reset it to 1, and each pull-up adds one.
     */
    private int pageIndex = 1;
    /**
     * pageSize is sent as it is and is also read back with Integer.valueOf to spot a short page,
     * so it must stay numeric.
     */
    private String pageSize = "10";
    /**
     * loadMoreCount counts pull-ups since the last reset. A value other than zero enables the "no
     * more data" toast.
     */
    private int loadMoreCount = 0;

    public RewardPageFragment() {
        // Required empty public constructor
    }

    /**
     * param1 becomes tabTitle and param2 becomes tabType, read back in onCreate.
     */
    public static RewardPageFragment newInstance(String param1, String param2) {
        RewardPageFragment fragment = new RewardPageFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            tabTitle = getArguments().getString(ARG_PARAM1);
            tabType = getArguments().getString(ARG_PARAM2);
            // The "历史卡劵" tab also posts its own load 200 ms after creation, on top of the one that
            // setUserVisibleHint posts.
            if (tabTitle.equals("历史卡劵")){
                // The Handler is made on the main thread, so initDate runs there after the delay.
                // The result handler needs the views that initView sets.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initDate();
                    }
                }, 200);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with no parent, so layout_ attributes on its root are not
        // applied. bind fills the @BindView fields, and the Unbinder is released in onDestroyView.
        View mView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_reward_page, null);
        unbinder = ButterKnife.bind(this, mView);
        initView(mView);
        return mView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the page becomes visible it restarts at page 1 with an empty adapter.
        // rewardAdapter is set in initView, so a page without its view when the 200 ms delay ends
        // (dropped by the pager meanwhile) loads nothing.
        if (getUserVisibleHint()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getView() == null) return;
                    loadMoreCount=0;
                    pageIndex = 1;
                    rewardAdapter.clear();
                    initDate();
                }
            }, 200);
        }
    }

    /**
     * 网络载入数据
     */
    public void initDate() {
        // The progress dialog opened here is closed in httpOnSuccess or in httpOnFailure. uid and
        // sid are read again from preferences on every call.
        showProgressDialog();
        uid = PreferencesUtils.getString(getContext(), "uid");
        sid = PreferencesUtils.getString(getContext(), "sid");
        RequestParams params = new RequestParams();
        params.put("at", myApplication.getAccessToken());
        params.put("uid", uid);
        params.put("sid", sid);
        // For example, two pull-ups after a reset send pageIndex "3".
        params.put("pageIndex", String.valueOf(pageIndex));
        params.put("pageSize", pageSize);
        // The "历史卡劵" tab sends is_used "12", and every other tab sends "0".
        if (tabTitle.equals("历史卡劵")) {
            params.put("is_used", "12");
        } else {
            params.put("is_used", "0");
        }
        params.put("type", tabType);
        // The reply comes back later and is matched by URL in httpOnSuccess.
        loadDataUtil.loadData(URLConstants.myhongbao, params);
    }

    /**
     * 初始化view
     *
     * @param mView
     */
    private void initView(View mView) {
        rewardAdapter = new RewardAdapter(getContext(), hongblist);
        refreshListView = (PullToRefreshListView) mView.findViewById(R.id.my_reward_activities_listview);
        listView = refreshListView.getRefreshableView();
        // noDataView becomes the list's empty view only after the first response or failure, so
        // until then an empty list shows nothing.
        noDataView = mView.findViewById(R.id.reward_message_center_no_data_layout);
        ((ImageView) noDataView.findViewById(R.id.null_data_image)).setImageResource(R.drawable.null_data_message);
        ((TextView) noDataView.findViewById(R.id.null_data_text)).setText("暂无数据");
        listView.setAdapter(rewardAdapter);
        refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase refreshView) {
                // Pull-down starts again from page 1 on an emptied adapter. notifyDataSetChanged
                // shows the cleared list, and new rows appear when initDataReslut notifies again.
                loadMoreCount = 0;
                pageIndex = 1;
                rewardAdapter.clear();
                initDate();
                rewardAdapter.notifyDataSetChanged();
                refreshListView.onRefreshComplete();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase refreshView) {
                // For example, the first pull-up after a reset requests page 2 with loadMoreCount
                // 1.
                loadMoreCount++;
                pageIndex++;
                initDate();
                rewardAdapter.notifyDataSetChanged();
                refreshListView.onRefreshComplete();
            }

        });
        //供填充后的item点击事件
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // Any row click posts the same sticky PushMsg "list" and closes the activity,
                    // whatever the position. Because it is sticky, a subscriber that registers
                    // later still receives it.
                    PushMsg p = new PushMsg();
                    p.setMsg("list");
                    EventBus.getDefault().postSticky(p);
                    getActivity().finish();
            }
        });
    }


    /**
     * 网络请求数据回调方法
     *
     * @param url
     * @param statusCode
     * @param object
     */
    public void initDataReslut(String url, int statusCode, JSONObject object) {
        try {
            // A parse failure is logged and adds nothing: redBean still holds the previous page.
            DataParser.parseJSONObject(object, redBean);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // Take pageSize "10": four items on page 2 (loadMoreCount 1) show the toast, while four
        // items on page 1 (loadMoreCount 0) do not.
        int itemLength = redBean.getData().size();
        // A short page after a load-more is the last one: a toast says so, and its items are
        // still added.
        if (itemLength < Integer.valueOf(pageSize) && (loadMoreCount != 0)) {
            AndroidUtils.Toast(getContext(), "没有更多的数据了");
        }
        for (int i = 0; i < itemLength; i++) {
            RedBean.Red red = redBean.getData().get(i);
            // Each item is tagged with this tab's type before it is appended.
            red.setFidtype(tabType);
            hongblist.add(red);
        }
        rewardAdapter.notifyDataSetChanged();
        // From now on noDataView is shown whenever the adapter is empty.
        listView.setEmptyView(noDataView);
    }

    @Override
    public void httpOnSuccess(String url, int statusCode, JSONObject object) {
        // The dialog is closed for every URL, before the base class handles the response.
        dismissProgressDialog();
        super.httpOnSuccess(url, statusCode, object);
        // Only myhongbao responses reach the list, and other URLs are left to the base class.
        if (URLConstants.myhongbao.equals(url)) {
            initDataReslut(url, statusCode, object);
        }
    }

    @Override
    public void httpOnFailure(int id, String url, int statusCode, Throwable error) {
        dismissProgressDialog();
        super.httpOnFailure(id, url, statusCode, error);
        // On failure the list keeps what it had and the empty view becomes active.
        listView.setEmptyView(noDataView);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls the @BindView fields, and a second call would throw. refreshListView,
        // listView and noDataView are not cleared.
        unbinder.unbind();
    }
}
