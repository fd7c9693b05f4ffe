/*
 * A list footer that shows a loading row, an error row or nothing, as chosen by setLoadState. The
 * error row is clickable. Only while the state is Error does a click reach an ErrorRetryListener,
 * so the owner can try loading again.
 */
package com.melvebex.csh.view.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.melvebex.csh.R;

/**
 * 列表加载更多的底部页
 */
public class LoadFooterView extends LinearLayout implements View.OnClickListener {

    private FrameLayout contentFrame;
    /**
     * Stays null until setLoadState is first called, so getLoadState can return null.
     */
    private LoadMoreType loadState;
    public static enum LoadMoreType {
        LoadMore, UnLoadMore, Error;
    }

    private ErrorRetryListener errorListener;
    public static interface ErrorRetryListener {
        public void onRetry();
    }


    private RelativeLayout loadingLayout;
    private RelativeLayout errorLayout;

    public LoadFooterView(Context context) {
        super(context);
        initView(context);
    }

    public LoadFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LoadFooterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        LayoutParams layoutParams = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The inflated frame holds both rows; which one shows is decided only in updateVisibility.
        contentFrame = (FrameLayout) LayoutInflater.from(context).inflate(
                R.layout.load_more_footer, null);
        errorLayout = (RelativeLayout) contentFrame
                .findViewById(R.id.rl_more_error);
        loadingLayout = (RelativeLayout) contentFrame
                .findViewById(R.id.rl_more_loading);
        errorLayout.setOnClickListener(this);
        addView(contentFrame, layoutParams);
    }


    public LoadMoreType getLoadState() {
        return loadState;
    }

    public ErrorRetryListener getListener() {
        return errorListener;
    }

    public void setOnErrorClickListener(ErrorRetryListener retryListener) {
        this.errorListener = retryListener;
    }

    public void setLoadState(LoadMoreType loadMoreType) {
        this.loadState = loadMoreType;
        updateVisibility();
    }

    private void updateVisibility(){
        // UnLoadMore hides the whole footer (GONE, so it takes no space). LoadMore shows only the
        // loading row, and Error shows only the error row.
        this.setVisibility(loadState == LoadMoreType.UnLoadMore ? GONE
                : VISIBLE);
        loadingLayout
                .setVisibility(loadState == LoadMoreType.LoadMore ? VISIBLE
                        : GONE);
        errorLayout
                .setVisibility(loadState == LoadMoreType.Error ? VISIBLE
                        : GONE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_more_error) {
            // Clicks that arrive after the state has left Error are dropped without calling the
            // listener.
            if(this.loadState == LoadMoreType.Error){
                notifyRetry();
            }
        }
    }

    private void notifyRetry(){
        // With no listener set, the click does nothing.
        if (this.errorListener != null) {
            this.errorListener.onRetry();
        }
    }
}
