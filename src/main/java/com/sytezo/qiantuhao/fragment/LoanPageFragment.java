/*
 * Shows one tab of a bid list. When the tab becomes visible or is pulled to refresh, it requests
 * newblist_url with the access token and classify. The success callback rebuilds list_san from
 * three bid groups, each preceded by a synthetic header row. setToHeight records where each group
 * starts, and the scroll listener uses those bounds to show the current group's icon and name in a
 * floating header. Clicking that header opens the group's full list. The bound views exist from
 * onCreateView until onDestroyView unbinds them.
 */
package com.sytezo.qiantuhao.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.loopj.android.http.RequestParams;
import com.sytezo.qiantuhao.R;
import com.sytezo.qiantuhao.activity.BidsListsActivity;
import com.sytezo.qiantuhao.activity.LoanDetailActivity;
import com.sytezo.qiantuhao.adapter.LoanListAdapter;
import com.sytezo.qiantuhao.bean.BidsBean;
import com.sytezo.qiantuhao.constants.URLConstants;
import com.sytezo.qiantuhao.utils.AndroidUtils;
import com.sytezo.qiantuhao.view.NoScrollListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class LoanPageFragment extends BaseFragment {

	/**
	 * Bundle keys for the tab title and classify values that newInstance stores and onCreate reads
	 * back.
	 */
	private static final String ARG_PARAM1 = "param1";
	private static final String ARG_PARAM2 = "param2";
	@BindView(R.id.pull_to_refresh)
	PullToRefreshScrollView pullToRefresh;
	@BindView(R.id.item_icon)
	ImageView itemIcon;
	@BindView(R.id.item_title)
	TextView itemTitle;
	@BindView(R.id.header_Layout)
	LinearLayout headerLayout;
	@BindView(R.id.rvListView)
	NoScrollListView rvListView;
	@BindView(R.id.loan_list_explain_image_tranfer)
	ImageView loanListExplainImageTranfer;
	@BindView(R.id.loan_list_explain_text_tranfer)
	TextView loanListExplainTextTranfer;
	@BindView(R.id.loan_list_explain_del_tranfer)
	ImageView loanListExplainDelTranfer;
	@BindView(R.id.loan_list_explain_layout_tranfer)
	LinearLayout loanListExplainLayoutTranfer;
	private String tabTitle;
	private String classify;
	private Unbinder unbinder;

	/**
	 * Row bounds used by the scroll listener: rows before scrolltoHeighItem2 belong to the first
	 * group, rows from there up to scrolltoHeighItem6 belong to the second.
	 */
	private int scrolltoHeighItem2 = 2;
	private int scrolltoHeighItem6 = 6;

	/**
	 * Whether each group appeared in the latest response; an absent group's name is never put in
	 * the floating header.
	 */
	private boolean scrollto2 = false;
	private boolean scrollto6 = false;
	private boolean scrollto9 = false;

	private BidsBean bidsBean = new BidsBean();
	/**
	 * Flattened rows shown by the adapter: group header rows with flag "0" and bids with flag "1",
	 * in group order.
	 */
	private ArrayList<BidsBean.BidBean> list_san = new ArrayList<BidsBean.BidBean>();
	private LoanListAdapter loanListAdapter;

	/**
	 * Reset to 1 by a clearing request and increased after every parsed response; the "no more
	 * data" toast fires only once it passes 2.
	 */
	private int pageIndex_1 = 1;
	private final int pageSize = 10;
	/**
	 * Set by initSan so the next response replaces list_san rather than appending to it; cleared
	 * as soon as the list is emptied.
	 */
	private boolean isClear_1 = false;
	private String sortOrder = "";
	private String sortField = "";
	private LinearLayout bottomView;
	private TextView tvrepay, tvfinish;
	private String listTitle = "理财产品";

	public LoanPageFragment() {
		// Required empty public constructor
	}

	/**
	 * Arguments go in a Bundle, so they survive the system recreating the fragment; param1 becomes
	 * tabTitle and param2 becomes classify.
	 */
	public static LoanPageFragment newInstance(String param1, String param2) {
		LoanPageFragment fragment = new LoanPageFragment();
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
			classify = getArguments().getString(ARG_PARAM2);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_loan_page, null);
		// Binding must come before initView, which uses the bound fields at once; the returned
		// Unbinder is released in onDestroyView.
		unbinder = ButterKnife.bind(this,view);
		initView(view);
		return view;
	}
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Each time the tab becomes visible, the list reloads from page one after a 200 ms delay;
		// becoming invisible does nothing.
		if (getUserVisibleHint()) {
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					initSan();
				}
			}, 200);
		}
	}

	private void initView(View view) {
		/**
		 * 散标相关
		 */
		loanListAdapter = new LoanListAdapter(getActivity(), list_san);
		// setEmptyView lets the explain layout stand in for the list while the adapter reports no
		// rows.
		rvListView.setDividerHeight(0);
		rvListView.setAdapter(loanListAdapter);
		rvListView.setEmptyView(loanListExplainLayoutTranfer);
		// The footer holds two links and a count panel, footerLayout, which stays hidden until a
		// response for the 全部 tab arrives.
		bottomView = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.loan_page_bottom_view, null);
		tvrepay = (TextView) bottomView.findViewById(R.id.tv2);
		tvfinish = (TextView) bottomView.findViewById(R.id.t2);

		bottomView.findViewById(R.id.footerLayout).setVisibility(View.GONE);

		// Both footer links open the bid list screen with a fixed title and an empty classify, so
		// they are not limited to this tab's category.
		bottomView.findViewById(R.id.r11).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Bundle bundle = new Bundle();
				bundle.putString("title", "已售罄");
				bundle.putString("classify", "");
				bundle.putString("BACK_TITLE", listTitle);
				AndroidUtils.gotoActivity(getActivity(), BidsListsActivity.class, true, bundle);
			}
		});

		bottomView.findViewById(R.id.r22).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Bundle bundle = new Bundle();
				bundle.putString("title", "已还款");
				bundle.putString("classify", "");
				bundle.putString("BACK_TITLE", listTitle);
				AndroidUtils.gotoActivity(getActivity(), BidsListsActivity.class, true, bundle);
			}
		});

		// Added as not selectable, so a tap on the footer never reaches onItemClick.
		rvListView.addFooterView(bottomView, null, false);

		// onRefreshComplete runs straight after getSan issues the request, without waiting for
		// httpOnSuccess.
		pullToRefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
			@Override
			public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
				initSan();
				pullToRefresh.onRefreshComplete();
			}
		});
		rvListView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				Log.e("qcl","firstVisibleItem   "+firstVisibleItem);
				// Row 0 is the first group's own header row, so the floating header stays
				// invisible there and appears once that row scrolls off.
				if (firstVisibleItem > 0) {
					headerLayout.setVisibility(View.VISIBLE);
					// With 3 first-group bids and 2 second-group bids, the bounds are 4 and 7:
					// rows 1–3 show group 0, rows 4–6 show group 1, and rows from 7 on show group
					// 2. If no branch matches, the previous icon and title stay.
					if (scrollto2 && firstVisibleItem < scrolltoHeighItem2) {
						itemIcon.setImageResource(itemImgs[0]);
						itemTitle.setText(itemNames[0]);
					} else if (scrollto6 && firstVisibleItem >= scrolltoHeighItem2 && firstVisibleItem < scrolltoHeighItem6) {
						itemIcon.setImageResource(itemImgs[1]);
						itemTitle.setText(itemNames[1]);
					} else if (scrollto9) {
						itemIcon.setImageResource(itemImgs[2]);
						itemTitle.setText(itemNames[2]);
					}
				} else {
					headerLayout.setVisibility(View.INVISIBLE);
				}
			}
		});
		rvListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(getActivity(), LoanDetailActivity.class);
				HashMap<String, String> map = new HashMap<String, String>();
				// The position indexes list_san directly, header rows included. A group header
				// row (flag "0") has no bid and opens no detail screen.
				if ("0".equals(list_san.get(position).getFlag())) return;
				map.put("bid", list_san.get(position).getBid());
				// Records a product_watchbiao analytics event carrying the bid id, then passes the
				// same id to the detail screen as the lid extra.
				MobclickAgent.onEvent(mActivity, "product_watchbiao", map);
				intent.putExtra("lid", list_san.get(position).getBid());
				intent.putExtra("BACK_TITLE", listTitle);
				startActivity(intent);
			}
		});
	}

	/**
	 * The generated binder's debounced listener also calls this. The title sent is whichever group
	 * name the scroll listener last put in itemTitle, while classify is this tab's.
	 */
	@OnClick(R.id.header_Layout)
	protected void click_header_layout() {
		Bundle bundle = new Bundle();
		bundle.putString("title", itemTitle.getText().toString());
		bundle.putString("classify", classify);
		bundle.putString("BACK_TITLE", listTitle);
		AndroidUtils.gotoActivity(getActivity(), BidsListsActivity.class, true, bundle);
	}
	/**
	 * Marks the request as a full reload, so the response replaces the list and the page counter
	 * restarts at 1.
	 */
	private void initSan() {
		isClear_1 = true;
		getSan("", "");
	}

	/**
	 * Only the access token and classify are sent; orderby and orderto are just recorded in
	 * sortOrder and sortField.
	 */
	private void getSan(String orderby, String orderto) {
		if (isClear_1)
			pageIndex_1 = 1;
		sortOrder = orderby;
		sortField = orderto;
		RequestParams params = new RequestParams();
		params.put("at", myApplication.getAccessToken());
		params.put("classify", classify);
		loadDataUtil.loadData(URLConstants.newblist_url, params);
	}

	@Override
	public void httpOnSuccess(String Url, int statusCode, JSONObject responseBody) {
		super.httpOnSuccess(Url, statusCode, responseBody);
		// A page that the pager has dropped while its request ran has no views left to fill.
		if (getView() == null) return;
		// A successful response hides the explain layout that httpOnFailure shows.
		loanListExplainLayoutTranfer.setVisibility(View.GONE);
		initSanDataReslut(Url, statusCode, responseBody);
	}

	private void initSanDataReslut(String Url, int statusCode, JSONObject responseBody) {
		try {
			JSONObject jsonObject = responseBody.optJSONObject("data");
			// Any exception from here on, such as a null data object or a missing group list, is
			// caught and logged at the end, which skips the rest of the update.
			bidsBean = com.alibaba.fastjson.JSONObject.parseObject(jsonObject.toString(), BidsBean.class);
			if (isClear_1) {
				list_san.clear();
				isClear_1 = false;
			}
			// An empty first response leaves pageIndex_1 at 2, so it skips the toast, refreshes to
			// an empty list and lets the empty view show.
			pageIndex_1++;
			int defaultSize = bidsBean.getXinshou_bid().size() + bidsBean.getHuodong_bid().size() + bidsBean.getTuijian_bid().size();
			if (defaultSize == 0 && pageIndex_1 > 2) {
				AndroidUtils.Toast(getActivity(), "没有更多的数据了");
			} else {
				// Each non-empty group gets a header row before its first bid, carrying the group
				// name and that bid's classify_name. For example, groups of 3, 2 and 4 bids give 9
				// bids plus 3 headers, 12 rows in all.
				for (int i = 0 ; i < bidsBean.getXinshou_bid().size() ; i ++) {
					if(bidsBean.getXinshou_bid().size() > 0 && i == 0){
						BidsBean.BidBean bidBean = new BidsBean.BidBean();
						bidBean.setFlag("0");
						bidBean.setFlagname(itemNames[0]);
						bidBean.setClassify(classify);
						bidBean.setClassify_name(bidsBean.getXinshou_bid().get(i).getClassify_name());
						list_san.add(bidBean);
					}
					bidsBean.getXinshou_bid().get(i).setFlag("1");
					list_san.add(bidsBean.getXinshou_bid().get(i));
				}
				for (int i = 0 ; i < bidsBean.getHuodong_bid().size() ; i ++) {
					if(bidsBean.getHuodong_bid().size() > 0 && i == 0){
						BidsBean.BidBean bidBean = new BidsBean.BidBean();
						bidBean.setFlag("0");
						bidBean.setFlagname(itemNames[1]);
						bidBean.setClassify(classify);
						bidBean.setClassify_name(bidsBean.getHuodong_bid().get(i).getClassify_name());
						list_san.add(bidBean);
					}
					bidsBean.getHuodong_bid().get(i).setFlag("1");
					list_san.add(bidsBean.getHuodong_bid().get(i));
				}
				for (int i = 0 ; i < bidsBean.getTuijian_bid().size() ; i ++) {
					if(bidsBean.getTuijian_bid().size() > 0 && i == 0){
						BidsBean.BidBean bidBean = new BidsBean.BidBean();
						bidBean.setFlag("0");
						bidBean.setFlagname(itemNames[2]);
						bidBean.setClassify(classify);
						bidBean.setClassify_name(bidsBean.getTuijian_bid().get(i).getClassify_name());
						list_san.add(bidBean);
					}
					bidsBean.getTuijian_bid().get(i).setFlag("1");
					list_san.add(bidsBean.getTuijian_bid().get(i));
				}
				loanListAdapter.notifyDataSetChanged();
				// Every request here goes through initSan, so list_san holds exactly this
				// response's rows and the bounds computed from it line up with the list.
				setToHeight();
				// Only the 全部 tab shows the footer counts of repaid and finished bids; tabTitle
				// comes from the fragment's arguments.
				if (tabTitle.equals("全部")){
					tvrepay.setText(""+bidsBean.getBid_count().getRepay());
					tvfinish.setText(""+bidsBean.getBid_count().getFinish());
					bottomView.findViewById(R.id.footerLayout).setVisibility(View.VISIBLE);
				}else{
					bottomView.findViewById(R.id.footerLayout).setVisibility(View.GONE);
				}
			}
			Log.e("---------->", "成功了");
		} catch (Exception e) {
			Log.e("---------->", "失败了" + e.getMessage());
			e.printStackTrace();
		}

	}

	private void setToHeight() {
		// Each response sets the groups afresh; with no first group the second starts at 0.
		scrollto2 = scrollto6 = scrollto9 = false;
		scrolltoHeighItem2 = 0;
		if (bidsBean.getXinshou_bid().size() > 0) {
			scrollto2 = true;
			// The +1 counts the group's header row, so 3 first-group bids put the second group's
			// header at row 4.
			scrolltoHeighItem2 = bidsBean.getXinshou_bid().size() + 1;
		}
		if (bidsBean.getHuodong_bid().size() > 0) {
			scrollto6 = true;
			// Adding 2 second-group bids and their header to 4 gives 7, the row where the third
			// group's header sits.
			scrolltoHeighItem6 = scrolltoHeighItem2 + bidsBean.getHuodong_bid().size() + 1;
		}
		if (bidsBean.getTuijian_bid().size() > 0) {
			scrollto9 = true;
		}
	}
	/**
	 * Icons and names are indexed by group, 0 to 2, and are used both for the header rows and for
	 * the floating header.
	 */
	private int[] itemImgs = new int[]{R.drawable.loan_tq, R.drawable.loan_hd, R.drawable.loan_jp};
	public String[] itemNames = new String[]{"特权专享", "活动尊享", "精品推荐"};

	@Override
	public void httpOnFailure(int flag, String Url, int statusCode, Throwable throwable) {
		super.httpOnFailure(flag, Url, statusCode, throwable);
		// Skipped when the view is gone, as in httpOnSuccess; otherwise a toast appears and the
		// explain layout is shown again.
		if (getView() == null) return;
		AndroidUtils.Toast(getActivity(), "网络异常，请重试");
		loanListExplainLayoutTranfer.setVisibility(View.VISIBLE);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Clears the bound fields and the header click listener; after this the views must not be
		// touched, and getView() returns null, which the HTTP callbacks check.
		unbinder.unbind();
	}
}
