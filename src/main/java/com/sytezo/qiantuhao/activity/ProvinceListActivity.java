/*
 * Shows the province names from the shared provincelist on myApplication as a list and returns the
 * tapped entry to the caller. onCreate attaches MyAdapter, which reads that list on every call,
 * and MyOnItemClickListener, which puts the chosen entry's name and getProvince value into a
 * result Intent and closes the screen. The list is read in place and never copied, so the rows
 * show whatever it holds when the ListView asks for them.
 */
package com.sytezo.qiantuhao.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.sytezo.qiantuhao.R;

public class ProvinceListActivity extends BaseFragmentActivity {

	protected static final int SUCCESS_LOAD_DATA = 0;
	private ListView lv_province;
	private MyAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_province_list);
		lv_province = (ListView) findViewById(R.id.lv_province);

		adapter = new MyAdapter();
		lv_province.setAdapter(adapter);
		lv_province.setOnItemClickListener(new MyOnItemClickListener());
	}

	private class MyAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			// A null list gives zero rows, so the ListView asks for no items or views.
			return myApplication.provincelist == null ? 0 : myApplication.provincelist.size();
		}

		@Override
		public Object getItem(int position) {
			return myApplication.provincelist.get(position).getName();
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view;
			ViewHolder viewHolder;
			if (convertView != null) {
				view = convertView;
				// A recycled row already carries the ViewHolder that was set as its tag when it
				// was first inflated below, so the lookup by id is not repeated.
				viewHolder = (ViewHolder) view.getTag();
			} else {
				view = View.inflate(getApplicationContext(), R.layout.activity_text, null);
				viewHolder = new ViewHolder();
				viewHolder.tv_Item_name = (TextView) view.findViewById(R.id.tv_Item_name);
				view.setTag(viewHolder);
			}
			viewHolder.tv_Item_name.setText(myApplication.provincelist.get(position).getName());
			return view;
		}
	}

	static class ViewHolder {
		TextView tv_Item_name;
	}

	private class MyOnItemClickListener implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			String provinceName = myApplication.provincelist.get(position).getName();
			String province = myApplication.provincelist.get(position).getProvince();
			Intent result = new Intent();
			result.putExtra("provinceName", provinceName);
			result.putExtra("province", province);
			// The result code is 200 rather than a platform constant, so a caller reading this
			// result compares against 200 and then reads the provinceName and province extras.
			ProvinceListActivity.this.setResult(200, result);
			finish();
		}

	}
}
