/*
 * Shows the user's transfer records with a status button per row and can send a cancel request for
 * a record. getView fills a row from the record at its position and styles the button by numeric
 * status. For statuses 0 and 3, a click posts the access token, uid, sid and the record's tid to
 * URLConstants.cancel_transfer through the LoadDataUtil from getInstance. The constructor
 * registers this adapter as that utility's HTTP listener, and the tagged httpOnSuccess turns the
 * reply into a toast.
 */
package com.sytezo.qiantuhao.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.sytezo.qiantuhao.R;
import com.sytezo.qiantuhao.activity.BaseFragmentActivity;
import com.sytezo.qiantuhao.bean.MyTransferOKBean;
import com.sytezo.qiantuhao.bean.ResponseBaseBean;
import com.sytezo.qiantuhao.constants.URLConstants;
import com.sytezo.qiantuhao.net.LoadDataUtil;
import com.sytezo.qiantuhao.utils.AndroidUtils;
import com.sytezo.qiantuhao.utils.DataParser;
import com.sytezo.qiantuhao.utils.PreferencesUtils;
import com.sytezo.qiantuhao.utils.Utility;
import com.socks.library.KLog;

import java.util.List;

import org.json.JSONObject;

public class CarryOnOneAdapter extends BaseAdapter implements LoadDataUtil.HttpListener {

    private List<MyTransferOKBean.MyTransferOKDetail> list;
    private Context context;
    private LoadDataUtil loadDataUtil;
    /**
     * Holds the holder of the row bound most recently, not one per row; each row's own holder
     * lives in its view tag.
     */
    private ViewHolder viewHolder;

    /**
     * The record bound most recently. Click handlers read list.get(position) instead, because this
     * field changes every time another row is bound.
     */
    private MyTransferOKBean.MyTransferOKDetail detail;

    public CarryOnOneAdapter(Context context, List<MyTransferOKBean.MyTransferOKDetail> list) {
        this.context = context;
        this.list = list;

        loadDataUtil = LoadDataUtil.getInstance(context);
        // Registers for replies so that cancel requests sent from row buttons come back to
        // httpOnSuccess in this adapter.
        loadDataUtil.setHttpListener(this);
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.carry_on_item_layout1, null);
            viewHolder.cj_name = (TextView) convertView.findViewById(R.id.cj_name);
            viewHolder.carry_on_lv = (TextView) convertView.findViewById(R.id.carry_on_lv);
            viewHolder.carry_on_bj = (TextView) convertView.findViewById(R.id.carry_on_bj);
            viewHolder.carry_on_qx = (TextView) convertView.findViewById(R.id.carry_on_qx);
            viewHolder.carry_on_dsze = (TextView) convertView.findViewById(R.id.carry_on_dsze);
            viewHolder.carry_on_jxsj = (TextView) convertView.findViewById(R.id.carry_on_jxsj);
            viewHolder.carry_on_bt = (TextView) convertView.findViewById(R.id.carry_on_button);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        KLog.e("position----->" + position);
        detail = list.get(position);
        // A record with a null bname is labelled by its bid, for example bid 12 shows "标编号：12".
        if (detail.getBname() == null) {
            viewHolder.cj_name.setText("标编号：" + detail.getBid());
        } else {
            viewHolder.cj_name.setText(detail.getBname());
        }
        viewHolder.carry_on_lv.setText(detail.getTrans_price() + "元");
        viewHolder.carry_on_bj.setText(detail.getRecover_capital() + "元");

        // An empty run value shows 无 instead of a blank field.
        if (Utility.isEmpty(detail.getRun())) {
            viewHolder.carry_on_qx.setText("无");
        } else {
            viewHolder.carry_on_qx.setText(detail.getRun());
        }

        // A recovercount of "6" shows as "6期".
        viewHolder.carry_on_dsze.setText(detail.getRecovercount() + "期");
        viewHolder.carry_on_jxsj.setText("承接时间:" + detail.getTime_r());


        // parseInt throws NumberFormatException if the status is null or not numeric, so every
        // record needs a numeric status.
        int status = Integer.parseInt(detail.getStatus());
        // Status 1 shows 已转让, 2 shows 完成, 0 and 3 show a cancel button, and any other value shows
        // 已取消. A recycled row first drops the cancel listener and the colours of the row it
        // showed before.
        viewHolder.carry_on_bt.setOnClickListener(null);
        // Statuses 0 and 3 keep this red background and white text; the other branches override
        // them with pink and red.
        viewHolder.carry_on_bt.setBackgroundResource(R.drawable.btn_red_bg);
        viewHolder.carry_on_bt.setTextColor(Color.parseColor("#ffffff"));
        if (status == 1) {
            viewHolder.carry_on_bt.setText("已转让");
            viewHolder.carry_on_bt.setBackgroundResource(R.drawable.shape_btn_pink_solid);
            viewHolder.carry_on_bt.setTextColor(Color.parseColor("#ff6666"));
        } else if (status == 0) {
            viewHolder.carry_on_bt.setText("取消");
            // uid and sid are read from preferences at click time, and the tid comes from the list
            // at the captured position. The button text turns to 已取消 as soon as the request is
            // sent. The record's status is not changed, so the next bind of this row shows 取消
            // again.
            viewHolder.carry_on_bt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RequestParams params = new RequestParams();
                    String uid = PreferencesUtils.getString(context, "uid");
                    String sid = PreferencesUtils.getString(context, "sid");
                    params.put("at", BaseFragmentActivity.myApplication.getAccessToken());
                    params.put("uid", uid);
                    params.put("sid", sid);
                    params.put("tid", list.get(position).getTid());
                    loadDataUtil.loadData(URLConstants.cancel_transfer, params);
                    ((TextView) v).setText("已取消");

                }
            });
        } else if (status == 2) {
            viewHolder.carry_on_bt.setText("完成");
            viewHolder.carry_on_bt.setBackgroundResource(R.drawable.shape_btn_pink_solid);
            viewHolder.carry_on_bt.setTextColor(Color.parseColor("#ff6666"));
        } else if (status == 3) {
            // Status 3 behaves exactly like status 0: it shows a cancel button that sends the same
            // request.
            viewHolder.carry_on_bt.setText("取消");
            viewHolder.carry_on_bt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RequestParams params = new RequestParams();
                    String uid = PreferencesUtils.getString(context, "uid");
                    String sid = PreferencesUtils.getString(context, "sid");
                    params.put("at", BaseFragmentActivity.myApplication.getAccessToken());
                    params.put("uid", uid);
                    params.put("sid", sid);
                    params.put("tid", list.get(position).getTid());
                    loadDataUtil.loadData(URLConstants.cancel_transfer, params);
                    ((TextView) v).setText("已取消");

                }
            });
        } else {
            // Any status other than 0 to 3 is shown as cancelled in the pink style.
            viewHolder.carry_on_bt.setText("已取消");
            viewHolder.carry_on_bt.setBackgroundResource(R.drawable.shape_btn_pink_solid);
            viewHolder.carry_on_bt.setTextColor(Color.parseColor("#ff6666"));
        }


        return convertView;
    }

    private static class ViewHolder {
        private TextView cj_name;
        private TextView carry_on_lv;
        private TextView carry_on_bj;
        private TextView carry_on_qx;
        private TextView carry_on_dsze;
        private TextView carry_on_jxsj;
        private TextView carry_on_bt;

    }

    /**
     * Empties the shared list in place without notifying; the caller must call
     * notifyDataSetChanged.
     */
    public void clear() {
        list.clear();
    }


    /**
     * If parsing fails, the exception is only printed and the toast still shows whatever message
     * the bean holds.
     */
    @Override
    public void httpOnSuccess(int tag, String url, int statusCode, JSONObject result) {
        ResponseBaseBean baseBean = new ResponseBaseBean();
        try {
            DataParser.parseJSONObject(result, baseBean);
        } catch (Exception e) {
            e.printStackTrace();
        }

        AndroidUtils.Toast(context, baseBean.getMsg());
    }

    /**
     * This callback and the ones below only log. A failed cancel therefore shows the user nothing,
     * while the button still reads 已取消.
     */
    @Override
    public void httpOnSuccess(String url, int statusCode, JSONObject result) {
        KLog.e("httpOnSuccess");
    }

    @Override
    public void httpOnFailure(int tag, String url, int statusCode, Throwable error) {
        KLog.e("httpOnFailure");
    }

    @Override
    public void httpOnFinish(int tag, String url) {
        KLog.e("httpOnFinish");
    }

    @Override
    public void httpOnStart(int tag, String url) {
        KLog.e("httpOnStart");
    }
}
