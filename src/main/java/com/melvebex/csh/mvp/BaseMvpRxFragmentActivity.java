/*
 * FragmentActivity base: the presenter is created on each onCreate, so a recreated activity gets a
 * new presenter and none of the old one's state.
 */
package com.melvebex.csh.mvp;

import android.os.Bundle;

import com.melvebex.csh.mvp.rx.RxLifeFragmentActivity;

/**
 * 带Presenter的FragmentActivity基类，Presenter在onCreate中创建
 */
public abstract class BaseMvpRxFragmentActivity<P extends MvpPresenter> extends RxLifeFragmentActivity {
    private P presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
    }

    protected abstract P createPresenter();

    public P getPresenter() {
        return presenter;
    }
}
