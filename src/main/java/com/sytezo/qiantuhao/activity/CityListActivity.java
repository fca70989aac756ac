/*
 * Shows the cities of the province chosen earlier and returns the one tapped to the calling
 * screen. onCreate builds the list and starts a POST to bankcfgUrl carrying the session fields,
 * the province stored on the application and a citylist flag. The success callback parses the
 * answer into OpenAccountBean, keeps its city list, and posts SUCCESS_LOAD_DATA to mHandler, which
 * then sets the adapter; until then the list has no adapter. A tap sends back the city's name and
 * code with result code 200 and finishes the activity.
 */
package com.sytezo.qiantuhao.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.sytezo.qiantuhao.R;
import com.sytezo.qiantuhao.bean.OpenAccountBean;
import com.sytezo.qiantuhao.constants.URLConstants;
import com.sytezo.qiantuhao.net.HttpUtil;
import com.sytezo.qiantuhao.net.JsonHttpResponse;
import com.sytezo.qiantuhao.utils.AndroidUtils;
import com.sytezo.qiantuhao.utils.DataParser;

import java.util.List;

import org.apache.http.Header;
import org.json.JSONObject;

public class CityListActivity extends BaseFragmentActivity {
	protected static final int SUCCESS_LOAD_DATA = 0;
	protected static final String TAG = "CityListActivity";
	private ListView lv_city;
	private OpenAccountBean bean;
	private List<OpenAccountBean.CityBean> citylist;
	/**
	 * The adapter is created only here, on the message posted after a successful parse, so the
	 * list stays empty if the request or parsing fails.
	 */
	private Handler mHandler = new Handler() {
		private MyAdapter adapter;

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case SUCCESS_LOAD_DATA:
				// 展示listview
				adapter = new MyAdapter();
				lv_city.setAdapter(adapter);
				break;

			default:
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_city_list);
		
		lv_city = (ListView) findViewById(R.id.lv_city);
		initData();
		lv_city.setOnItemClickListener(new MyOnItemClickListener());

	}

	/**
	 * 初始化数据
	 */
	private void initData() {
		getCityListData();
	}

	/**
	 * 获得城市列表的数据
	 */
	private void getCityListData() {
		RequestParams params = new RequestParams();
		params.put("uid", myApplication.getUid());
		params.put("sid", myApplication.getSid());
		params.put("at", myApplication.getAccessToken());
		// Without a province the toast is shown, but the request is still sent, without a province
		// field.
		if(myApplication.province != null){
			params.put("province", myApplication.province);
		} else {
			AndroidUtils.Toast(getApplicationContext(), "请先选择开户省份");
		}
		params.put("citylist", "1");
		HttpUtil.post(URLConstants.bankcfgUrl, params, new JsonHttpResponse() {

			@Override
			public void onSuccess(int statusCode, Header[] headers,
					JSONObject response) {
				super.onSuccess(statusCode, headers, response);
				Log.e(TAG, response.toString());
				try {
					// Only status 200 is treated as a successful answer; any other success status
					// shows the login-expired toast and leaves the list without an adapter.
					if (statusCode == 200) {
						// 解析 成功的情况
						bean = new OpenAccountBean();
						DataParser.parseJSONObject(response, bean);
						citylist = bean.getCitylist();

						Message msg = Message.obtain(mHandler,
								SUCCESS_LOAD_DATA);
						msg.sendToTarget();
					} else {
						// Cookie过期所做的处理
						AndroidUtils.Toast(getApplicationContext(), "登录过期，请重新登录");
					}
				} catch (Exception e) {
					// A parse exception is only printed, so no message is posted and the list
					// stays empty.
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
					Throwable throwable, JSONObject errorResponse) {
				super.onFailure(statusCode, headers, throwable, errorResponse);
				AndroidUtils.Toast(getApplicationContext(), "请检查网络重新登录");
			}
		});
	}
	
	
	private class MyAdapter extends BaseAdapter{

		@Override
		public int getCount() {
			// A null list counts as zero rows, so the adapter is safe to attach before data
			// exists.
			return citylist == null ? 0 : citylist.size();
		}

		@Override
		public Object getItem(int position) {
			return citylist.get(position).getName();
		}

		@Override
		public long getItemId(int position) {
			// Every row reports id 0, so item ids carry no meaning; clicks are resolved by
			// position.
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = null;
			ViewHolder viewHolder = null;
			// A recycled row reuses the ViewHolder stored in its tag instead of inflating again
			// and looking up the TextView.
			if(convertView != null){
				view = convertView;
				viewHolder = (ViewHolder) view.getTag();
			} else {
				view = View.inflate(getApplicationContext(), R.layout.activity_text, null);
				viewHolder = new ViewHolder();
				viewHolder.tv_Item_name = (TextView) view.findViewById(R.id.tv_Item_name);
				view.setTag(viewHolder);
			}
			viewHolder.tv_Item_name.setText(citylist.get(position).getName());
			
			
			return view;
		}
		
	}
	
	/**
	 * 创建一个viewHolder
	 *
	 */
	static class ViewHolder{
		TextView tv_Item_name;
	}
	
	/**
	 * ListView 条目点击事件
	 *
	 */
	private class MyOnItemClickListener implements AdapterView.OnItemClickListener{

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			String cityName = citylist.get(position).getName(); // 点击返回城市名字
			// A name of a single space shows the login-expired toast, but the result is still
			// returned and the screen still closes.
			if(" ".equals(cityName)){
				AndroidUtils.Toast(getApplicationContext(), "登录过期，请退出后重新登录");
			}
			String city = citylist.get(position).getCity(); // 点击返回的城市code
			Intent intent = new Intent();
			intent.putExtra("cityName", cityName);
			intent.putExtra("city", city);
			// The caller receives result code 200 with the "cityName" and "city" extras.
			setResult(200, intent);
			//关闭当前界面
			finish();
		}
		
	}
}
