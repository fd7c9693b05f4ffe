/*
 * Base for tab fragments that keeps one page-state layout for the life of the fragment instance.
 * Because the instance is retained, the first onCreateView builds the layout around the subclass's
 * content view, and later calls detach and return that same layout. Data loads each time the
 * activity is created. A reload request from the layout switches to the loading state and calls
 * loadData again. Subclasses supply createContentView and loadData and report progress through
 * setState.
 */
package com.melvebex.csh.fragment.tab.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.melvebex.csh.mvp.BaseMvpRxFragment;
import com.melvebex.csh.mvp.MvpPresenter;
import com.melvebex.csh.util.Logger;
import com.melvebex.csh.view.PageStateLayout;

public abstract class BaseTabFragment<T extends MvpPresenter> extends BaseMvpRxFragment<T> {
    private PageStateLayout stateLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the instance, and so the stateLayout field, across configuration changes, which is
        // what lets onCreateView reach the reuse branch.
        setRetainInstance(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.log("onCreateView");
        if (stateLayout == null) {
            Logger.log("\u91cd\u65b0\u521b\u5efa");
            stateLayout = new PageStateLayout(getActivity());
            stateLayout.setContentView(createContentView());
            stateLayout.setOnReloadListener(new PageStateCallback());
        } else {
            Logger.log("\u590d\u7528");
            // The retained layout is reused, so detach it from its previous parent first
            ViewParent parent = stateLayout.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(stateLayout);
            }
        }
        return stateLayout;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs on every onActivityCreated, so a retained fragment loads again after its view is
        // recreated even though the layout is reused.
        loadData();
    }

    private void retry() {
        setState(PageStateLayout.STATE_LOADING);
        loadData();
    }

    protected void setState(int state) {
        // Needs onCreateView to have run first, since stateLayout is null until then.
        stateLayout.setPageState(state);
    }

    protected abstract View createContentView();

    protected abstract void loadData();

    private class PageStateCallback implements PageStateLayout.OnReloadListener {

        @Override
        public void onReload() {
            retry();
        }
    }
}
