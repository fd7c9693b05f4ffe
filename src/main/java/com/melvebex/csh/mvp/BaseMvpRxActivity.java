/*
 * Activity base that builds its presenter right after super.onCreate, so getPresenter returns null
 * before onCreate and subclasses may use it once super.onCreate has returned.
 */
package com.melvebex.csh.mvp;

import android.os.Bundle;

import com.melvebex.csh.mvp.rx.RxLifeActivity;

/**
 * 带Presenter的Activity基类，Presenter在onCreate中创建
 */
public abstract class BaseMvpRxActivity<P extends MvpPresenter> extends RxLifeActivity {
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
