/*
 * Backs a ListView of bank cards, where each row shows a bank icon, the bank name, a masked
 * account number and an in-use label. The icon is loaded by Picasso from URLConstants.bankImg plus
 * the card's bank code and ".png". Rows are recycled through a ViewHolder kept in the view tag,
 * and setList swaps in a new list and redraws.
 */
package com.sytezo.qiantuhao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sytezo.qiantuhao.R;
import com.sytezo.qiantuhao.bean.BankCardBean;
import com.sytezo.qiantuhao.constants.URLConstants;
import com.squareup.picasso.Picasso;

import java.util.List;

public class BankCardAdapter extends BaseAdapter {

    private Context context;
    private List<BankCardBean.CardDetailBean> list;

    public BankCardAdapter(Context context, List<BankCardBean.CardDetailBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so an adapter built with null shows nothing until setList
        // supplies data.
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row is inflated with the parent and attachToRoot false, so the parent's layout
        // params apply without adding the row twice; a recycled row reuses its tagged holder.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_bank_card, parent, false);
            holder = new ViewHolder();
            holder.bank_card_icon = (ImageView) convertView.findViewById(R.id.bank_card_icon);
            holder.bank_card_name = (TextView) convertView.findViewById(R.id.bank_card_name);
            holder.is_use = (TextView) convertView.findViewById(R.id.is_use);
            holder.bank_card_num = (TextView) convertView.findViewById(R.id.bank_card_num);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // An empty bankname falls back to getName. The bankname value must not be null, since
        // length() is called on it.
        String bankname = list.get(position).getBankname();
        if (bankname.length() < 1) {
            bankname = list.get(position).getName();
        }
        // For a bank value of x the icon URL is bankImg followed by "x.png".
        String url = URLConstants.bankImg + list.get(position).getBank() + ".png";
        Picasso.with(context).load(url).into(holder.bank_card_icon);
        holder.bank_card_name.setText(bankname);
        // Same fallback as the name: an empty account_hidden is replaced by account_hide, which is
        // also read with length() and so must not be null.
        String bank_card_num = list.get(position).getAccount_hidden();
        if (bank_card_num.length() < 1) {
            bank_card_num = list.get(position).getAccount_hide();
        }
        holder.bank_card_num.setText(bank_card_num);
        // Only state "2" shows 使用中; any other value shows 未使用. The state must not be null.
        if (list.get(position).getState().equals("2")) {
            holder.is_use.setText("使用中");
        } else {
            holder.is_use.setText("未使用");
        }
        return convertView;
    }

    /**
     * Replaces the list reference, not its contents, and notifies so the list view rebinds every
     * visible row.
     */
    public void setList(List<BankCardBean.CardDetailBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Caches the four row views so getView skips findViewById on recycled rows.
     */
    private static class ViewHolder {
        private ImageView bank_card_icon;
        private TextView bank_card_name;
        private TextView is_use;
        private TextView bank_card_num;
    }
}
