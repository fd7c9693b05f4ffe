/*
 * Base presenter holding a view callback and a lifecycle host, both final and set once in the
 * constructor; subclasses reach them through the getters.
 */
package com.melvebex.csh.mvp;

/**
 * MVP中的Presenter：持有视图回调和绑定请求生命周期的页面
 *
 * @param <V> 视图回调
 * @param <L> 生命周期（RxLifeActivity / RxLifeFragmentActivity / RxLifeFragment）
 */
public abstract class MvpPresenter<V extends MvpView, L> {
    private final V view;
    private final L lifecycle;

    public MvpPresenter(V view, L lifecycle) {
        this.view = view;
        this.lifecycle = lifecycle;
    }

    public V getView() {
        return view;
    }

    public L getLifecycle() {
        return lifecycle;
    }
}
