/*
 * Stacks the loading, error, empty and content views in one frame and shows at most one of them,
 * according to pageState. Every setter and setPageState ends in updateViews, which recomputes the
 * visibility of every view. The content view sits at index 0, beneath the state views, and a
 * replacement empty view is added on top.
 */
package com.melvebex.csh.view;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.melvebex.csh.R;

/**
 * Wraps a page's content and shows one of four states: 1 loading (the state at construction),
 * 2 error with a retry button, 3 the empty view, 4 the content. The content and empty views stay
 * attached while hidden, so views inside them can be bound as soon as they are set.
 */
public class PageStateLayout extends FrameLayout implements View.OnClickListener {
    public static final int STATE_LOADING = 1;
    public static final int STATE_ERROR = 2;
    public static final int STATE_EMPTY = 3;
    public static final int STATE_CONTENT = 4;

    public interface OnReloadListener {
        void onReload();
    }

    private final View loadingView;
    private final View errorView;
    private View emptyView;
    private View contentView;
    private OnReloadListener reloadListener;
    /**
     * Any int is accepted here. A value other than the four constants hides every view.
     */
    private int pageState = STATE_LOADING;

    public PageStateLayout(Context context) {
        super(context);
        // Inflated with no parent, so each layout's root params are dropped, and addView gives it
        // default FrameLayout params.
        loadingView = inflate(context, R.layout.page_state_loading, null);
        errorView = inflate(context, R.layout.page_state_error, null);
        emptyView = inflate(context, R.layout.page_state_empty, null);
        // The layout is the retry button's listener, so a tap on retry reaches onClick.
        errorView.findViewById(R.id.tv_page_retry).setOnClickListener(this);
        addView(emptyView);
        addView(loadingView);
        addView(errorView);
        // Applies the initial loading state, so only the loading view shows at first.
        updateViews();
    }

    public void setContentView(View view) {
        // The previous content is removed first, so at most one content view is ever attached.
        if (contentView != null) {
            removeView(contentView);
        }
        contentView = view;
        // Index 0 places the content under the state views, which draw over it when they are
        // visible.
        addView(view, 0);
        updateViews();
    }

    public void setEmptyView(View view) {
        // The old empty view is detached before the new one is added, so exactly one empty view is
        // ever attached.
        removeView(emptyView);
        emptyView = view;
        addView(view);
        updateViews();
    }

    public void setOnReloadListener(OnReloadListener listener) {
        this.reloadListener = listener;
    }

    public void setPageState(int state) {
        this.pageState = state;
        updateViews();
    }

    private void updateViews() {
        loadingView.setVisibility(pageState == STATE_LOADING ? VISIBLE : GONE);
        errorView.setVisibility(pageState == STATE_ERROR ? VISIBLE : GONE);
        emptyView.setVisibility(pageState == STATE_EMPTY ? VISIBLE : GONE);
        if (contentView != null) {
            contentView.setVisibility(pageState == STATE_CONTENT ? VISIBLE : GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the listener is called; the state stays as it is, so the caller must switch back to
        // loading if it wants to.
        if (reloadListener != null) {
            reloadListener.onReload();
        }
    }
}
