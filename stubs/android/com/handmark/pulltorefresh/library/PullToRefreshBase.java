// Stands in for the PullToRefresh library (com.handmark.pulltorefresh.library), which no registry
// serves: a vertical layout around a real scrolling view. A drag down at its top or up at its end
// (or a call to pull) starts a refresh and tells the listener; onRefreshComplete ends it.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private final T refreshableView;
    private final TextView statusView;
    private final boolean pullFromEnd;
    private final int touchSlop;
    private OnRefreshListener<T> listener;
    private OnRefreshListener2<T> listener2;
    private boolean refreshing;
    private float downY;

    /** pullFromEnd: whether a pull up at the end refreshes too (a pull down at the start always does). */
    protected PullToRefreshBase(Context context, AttributeSet attrs, boolean pullFromEnd) {
        super(context, attrs);
        setOrientation(VERTICAL);
        this.pullFromEnd = pullFromEnd;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        statusView = new TextView(context);
        statusView.setGravity(Gravity.CENTER);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        statusView.setPadding(pad, pad, pad, pad);
        statusView.setVisibility(GONE);
        refreshableView = createRefreshableView(context);
        addStatusView(statusView);
        super.addView(refreshableView, -1, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
    }

    protected abstract T createRefreshableView(Context context);

    /** Places the line that says a refresh is running; above the refreshable view by default. */
    protected void addStatusView(View status) {
        super.addView(status, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public T getRefreshableView() {
        return refreshableView;
    }

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        this.listener = listener;
        listener2 = null;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        listener2 = listener;
        this.listener = null;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /** What a pull does: fromEnd false is a pull down at the start, true a pull up at the end. */
    public void pull(boolean fromEnd) {
        if (refreshing || (fromEnd && !pullFromEnd)) {
            return;
        }
        refreshing = true;
        statusView.setText(fromEnd ? "正在加载…" : "正在刷新…");
        statusView.setVisibility(VISIBLE);
        if (listener2 != null) {
            if (fromEnd) {
                listener2.onPullUpToRefresh(this);
            } else {
                listener2.onPullDownToRefresh(this);
            }
        } else if (listener != null) {
            listener.onRefresh(this);
        }
    }

    public void onRefreshComplete() {
        refreshing = false;
        statusView.setVisibility(GONE);
    }

    private boolean canPull(boolean down) {
        return down ? !refreshableView.canScrollVertically(-1)
                : pullFromEnd && !refreshableView.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - downY;
            return Math.abs(dy) > touchSlop && canPull(dy > 0);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            float dy = ev.getY() - downY;
            if (Math.abs(dy) > 4 * touchSlop && canPull(dy > 0)) {
                pull(dy < 0);
            }
        }
        return true;
    }

    /** Children given in a layout go into the refreshable view. */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (refreshableView instanceof ViewGroup && !(refreshableView instanceof AdapterView)
                && child != refreshableView && child != statusView) {
            ((ViewGroup) refreshableView).addView(child, index, params);
        } else {
            super.addView(child, index, params);
        }
    }
}
