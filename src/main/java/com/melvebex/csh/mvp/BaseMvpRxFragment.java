/*
 * Fragment base: the presenter is made in onCreate, so it exists by onCreateView and every later
 * callback, but is null before onCreate.
 */
package com.melvebex.csh.mvp;

import android.os.Bundle;

import com.melvebex.csh.mvp.rx.RxLifeFragment;

/**
 * 带Presenter的Fragment基类，Presenter在onCreate中创建
 */
public abstract class BaseMvpRxFragment<P extends MvpPresenter> extends RxLifeFragment {
    private P presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
    }

    protected abstract P createPresenter();

    public P getPresenter() {
        return presenter;
    }
}
