// Stands in for PullToRefreshListView of the PullToRefresh library: a ListView that refreshes on a
// pull down and loads more on a pull up. Its refresh line is the list's first (header) row, so
// item positions are one above the adapter's.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

public class PullToRefreshListView extends PullToRefreshBase<ListView> {

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs, true);
    }

    @Override
    protected ListView createRefreshableView(Context context) {
        return new ListView(context);
    }

    @Override
    protected void addStatusView(View status) {
        FrameLayout header = new FrameLayout(getContext());
        header.addView(status);
        getRefreshableView().addHeaderView(header, null, false);
    }
}
