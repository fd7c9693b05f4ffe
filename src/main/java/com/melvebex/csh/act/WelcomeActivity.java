/*
 * Splash screen: onCreate starts a one-shot timer observed on the main thread and hands the tick
 * to WelcomeActionListener, proceed opens MainActivity and finishes this screen, and onDestroy
 * cancels the timer.
 */
package com.melvebex.csh.act;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.melvebex.csh.R;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 启动页: 停留片刻后进入首页
 */
public class WelcomeActivity extends AppCompatActivity {

    // 启动页停留时间(毫秒)
    private static final long DELAY_MILLIS = 2000;

    private Subscription delay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        delay = Observable.timer(DELAY_MILLIS, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WelcomeActionListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a pending timer, so leaving within the delay keeps the tick from reaching the
        // listener after destruction.
        delay.unsubscribe();
    }

    /**
     * 进入首页并关闭启动页
     */
    void proceed() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
