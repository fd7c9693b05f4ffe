package com.melvebex.csh.mvp.rx;

import com.trello.rxlifecycle.components.support.RxFragmentActivity;

/**
 * 可绑定请求生命周期的FragmentActivity（bindToLifecycle / bindUntilEvent）
 */
public class RxLifeFragmentActivity extends RxFragmentActivity {
}
