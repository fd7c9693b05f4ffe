package com.melvebex.csh.mvp.rx;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

/**
 * 可绑定请求生命周期的Activity（bindToLifecycle / bindUntilEvent）
 */
public class RxLifeActivity extends RxAppCompatActivity {
}
