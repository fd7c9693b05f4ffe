package com.melvebex.csh.mvp.rx;

import com.trello.rxlifecycle.components.support.RxFragment;

/**
 * 可绑定请求生命周期的Fragment（support v4）
 */
public class RxLifeFragment extends RxFragment {
}
