/*
 * A ListView with a pull-to-refresh header and an automatic load-more footer. While the list is at
 * its top, finger moves resize the header by the drag divided by 2.5. Releasing past
 * refreshThreshold marks the list refreshing and calls onRefresh, then a Scroller animates the
 * header to the threshold or to 0 through computeScroll. When scrolling stops with the footer row
 * visible, the footer switches to loading and onLoadMore is called. The owner must call
 * stopRefresh, stopLoadMore or onLoadComplete after loading, and its scroll and click listeners
 * are wrapped so that item positions skip the header.
 */
package com.melvebex.csh.view.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;

import com.melvebex.csh.R;
import com.melvebex.csh.util.DateUtil;

public class RefreshListView extends ListView implements
        AbsListView.OnScrollListener, AdapterView.OnItemClickListener,
        AdapterView.OnItemLongClickListener, LoadFooterView.ErrorRetryListener {

    public static interface OnRefreshLoadListener {
        public void onRefresh();

        public void onLoadMore();
    }

    private RefreshHeaderView headerView;
    private AbsListView.OnScrollListener scrollListener;
    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;

    private static final int INITIAL_OFFSET = 0;
    private static final float PULL_RATIO = 2.5f; // 拉动比例
    private static final int SCROLL_DURATION = 400; // scroll back duration
    /**
     * These flags stop a second refresh or load from starting while one is running. Only
     * stopRefresh and stopLoadMore clear them.
     */
    private boolean refreshing, loadingMore;
    private boolean pullRefreshEnabled, loadMoreEnabled;
    /**
     * -1 means no touch is being tracked; it is set back to -1 when a gesture ends.
     */
    private float lastTouchY = -1;
    /**
     * Only 0 is ever assigned here, and computeScroll applies the scroller to the header only for
     * that value.
     */
    private int scrollTarget;
    private Scroller scroller;
    private LoadFooterView footerView;
    private OnRefreshLoadListener refreshListener;
    RelativeLayout headerContent;
    private TextView headerTimeText;
    /**
     * Header height above which a release starts a refresh, and at which the header rests while
     * refreshing.
     */
    int refreshThreshold;
    private long lastRefreshTime;

    public RefreshListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public RefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RefreshListView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        scroller = new Scroller(context, new DecelerateInterpolator());
        headerView = new RefreshHeaderView(context);
        headerContent = (RelativeLayout) headerView
                .findViewById(R.id.header_content);
        headerTimeText = (TextView) headerView
                .findViewById(R.id.header_hint_time);
        addHeaderView(headerView);
        footerView = new LoadFooterView(context);
        footerView.setOnErrorClickListener(this);
        addFooterView(footerView);
        // The list is its own scroll listener. The public setOnScrollListener only stores the
        // caller's listener, and this class forwards events to it.
        super.setOnScrollListener(this);
        // Load-more starts disabled, so the footer starts hidden.
        setLoadMoreEnable(false);
        ViewTreeObserver observer = headerView.getViewTreeObserver();
        if (observer != null) {
            observer.addOnGlobalLayoutListener(new HeaderLayoutListener(this));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // If no down event was seen, the first event of any kind seeds the last Y, so the first
        // delta is 0.
        if (lastTouchY == -1) {
            lastTouchY = ev.getRawY();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Example: a 50 px move down grows the header by 20 px (50 / 2.5). Moves up shrink
                // it only while it is still visible.
                final float deltaY = ev.getRawY() - lastTouchY;
                lastTouchY = ev.getRawY();
                if (getFirstVisiblePosition() == 0
                        && (headerView.getVisibleHeight() > 0 || deltaY > 0)) {
                    updateHeaderHeight(deltaY / PULL_RATIO);
                    // Shows the last refresh time, or nothing if the list has never been
                    // refreshed.
                    String refreshTime = lastRefreshTime == 0 ? "" : String
                            .format(getContext().getString(
                                            R.string.refresh_update_time),
                                    DateUtil.formatTime(lastRefreshTime));
                    setRefreshTime(refreshTime);
                }
                break;
            default:
                // Every action other than down and move, such as up or cancel, ends the gesture.
                lastTouchY = -1;
                if (getFirstVisiblePosition() == 0) {
                    if (!refreshing && pullRefreshEnabled
                            && headerView.getVisibleHeight() > refreshThreshold) {
                        refreshing = true;
                        headerView.setState(RefreshHeaderView.STATE_REFRESHING);
                        triggerRefresh();
                    }
                    // Runs after the refresh check, so a new refresh leaves the header at
                    // refreshThreshold instead of collapsing it.
                    resetHeaderHeight();
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            if (scrollTarget == 0) {
                headerView.setVisibleHeight(scroller.getCurrY());
            }
            // postInvalidate keeps computeScroll running each frame until the scroller finishes.
            postInvalidate();
        }
        super.computeScroll();
    }

    private void updateHeaderHeight(float delta) {
        // The delta is truncated to an int, so a move that comes to less than one pixel after the
        // ratio, such as 0.8, adds nothing.
        headerView.setVisibleHeight((int) delta + headerView.getVisibleHeight());
        if (this.pullRefreshEnabled && !refreshing) {
            if (headerView.getVisibleHeight() > refreshThreshold) {
                headerView.setState(RefreshHeaderView.STATE_RELEASE);
            } else {
                headerView.setState(RefreshHeaderView.STATE_NORMAL);
            }
        }
        setSelection(INITIAL_OFFSET); // scroll to top each time
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        scrollListener = l;
    }

    public void setPullRefreshEnable(boolean pullRefreshEnable) {
        this.pullRefreshEnabled = pullRefreshEnable;
        // INVISIBLE keeps the header content's space. Pulling still resizes the header, but no
        // refresh starts while this is disabled.
        headerContent.setVisibility(pullRefreshEnable ? View.VISIBLE
                : View.INVISIBLE);
    }

    public void setLoadMoreEnable(boolean loadMoreEnabled) {
        this.loadMoreEnabled = loadMoreEnabled;
        footerView
                .setLoadState(loadMoreEnabled ? LoadFooterView.LoadMoreType.LoadMore
                        : LoadFooterView.LoadMoreType.UnLoadMore);
    }

    private void triggerRefresh() {
        if (this.pullRefreshEnabled && refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    private void triggerLoadMore() {
        if (this.loadMoreEnabled && refreshListener != null) {
            refreshListener.onLoadMore();
        }
    }

    public void onLoadComplete() {
        stopRefresh();
        stopLoadMore();
    }

    public void stopRefresh() {
        if (refreshing) {
            refreshing = false;
            resetHeaderHeight();
        }
    }

    public void stopLoadMore() {
        // Only the flag is cleared; the footer keeps its current state.
        if (loadingMore) {
            loadingMore = false;
        }
    }

    private void resetHeaderHeight() {
        int height = headerView.getVisibleHeight();
        if (height == 0)
            return;
        // While refreshing, a header at or below the threshold stays where it is and one above it
        // scrolls back to the threshold. Otherwise the header collapses to 0.
        if (refreshing && height <= refreshThreshold) {
            return;
        }
        int finalHeight = 0;
        if (refreshing && height > refreshThreshold) {
            finalHeight = refreshThreshold;
        }
        scrollTarget = 0;
        // Example: height 150 with threshold 100 while refreshing scrolls from 150 by -50 over 400
        // ms. When not refreshing, it scrolls by -150 to 0.
        scroller.startScroll(0, height, 0, finalHeight - height,
                SCROLL_DURATION);
        invalidate();
    }

    public void updateRefreshTime() {
        // Stored in seconds, the same unit passed to DateUtil.formatTime here and in onTouchEvent.
        lastRefreshTime = System.currentTimeMillis() / 1000;
        String refreshTime = String
                .format(getContext().getString(R.string.refresh_update_time),
                        DateUtil.formatTime(lastRefreshTime));
        setRefreshTime(refreshTime);
    }

    public void setRefreshTime(String refreshTime) {
        headerTimeText.setText(refreshTime);
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
        // The list registers itself, so onItemClick can shift positions before calling the
        // caller's listener.
        super.setOnItemClickListener(this);
    }

    @Override
    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        itemLongClickListener = listener;
        super.setOnItemLongClickListener(this);
    }

    public void setOnRefreshLoadListener(OnRefreshLoadListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Header and footer rows are skipped, and positions shift by the header count: with one
        // header, raw position 1 reaches the listener as 0.
        if (itemClickListener != null && position >= getHeaderViewsCount()
                && position < getCount() - getFooterViewsCount()) {
            itemClickListener.onItemClick(parent, view, position
                    - getHeaderViewsCount(), id);
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view,
                                   int position, long id) {
        if (itemLongClickListener != null && position >= getHeaderViewsCount()
                && position < getCount() - getFooterViewsCount()) {
            return itemLongClickListener.onItemLongClick(parent, view, position
                    - getHeaderViewsCount(), id);
        }
        // Header and footer rows, or no listener, leave the long press unconsumed.
        return false;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollListener != null)
            scrollListener.onScrollStateChanged(view, scrollState);
        // getCount includes the footer, so this fires once scrolling stops with the footer row
        // visible. While the footer is in Error, this waits until its state changes, as onRetry
        // does.
        if (scrollState == SCROLL_STATE_IDLE && this.loadMoreEnabled
                && getLastVisiblePosition() == getCount() - 1 && !loadingMore
                && footerView.getLoadState() != LoadFooterView.LoadMoreType.Error) {
            startLoadMore();
        }
    }

    private void startLoadMore() {
        loadingMore = true;
        // The footer is set to loading before onLoadMore is called, so a retry from the Error
        // state shows the loading row again.
        footerView.setLoadState(LoadFooterView.LoadMoreType.LoadMore);
        triggerLoadMore();
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        if (scrollListener != null) {
            scrollListener.onScroll(view, firstVisibleItem, visibleItemCount,
                    totalItemCount);
        }
    }

    public void showLoadError() {
        // Only the footer state changes; loadingMore keeps its value until stopLoadMore or
        // onLoadComplete.
        footerView.setLoadState(LoadFooterView.LoadMoreType.Error);
    }

    @Override
    public void onRetry() {
        // The footer calls this when its error row is clicked in the Error state.
        startLoadMore();
    }
}
