/*
 * Runs the home page's banner carousel with one indicator dot per picture. createView swaps the
 * pager's scroller for a slower one, adds the page listener, takes touch events and sizes the
 * pager from the screen width. bindData rebuilds the dots, installs a TopPicPagerAdapter and jumps
 * to a far page, then startLoop lets AutoLoopTask advance a page every five seconds through a
 * Handler. Touching pauses the loop and lifting or cancelling resumes it, but neither happens with
 * fewer than two pictures.
 */
package com.melvebex.csh.holder;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Scroller;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melvebex.csh.R;
import com.melvebex.csh.adapter.TopPicPagerAdapter;
import com.melvebex.csh.holder.base.BaseHolder;
import com.melvebex.csh.model.TopPic;
import com.melvebex.csh.util.DensityUtil;

import java.lang.reflect.Field;
import java.util.List;

/**
 * 首页广告
 *
 */
public class HomeImageLoopHolder2 extends BaseHolder<List<TopPic>> implements View.OnTouchListener {

    @Bind(R.id.viewpager)
    ViewPager mViewPager;
    @Bind(R.id.ll_point_group)
    LinearLayout mPointGroup;

    private AutoLoopTask loopTask;
    private TopPicPagerAdapter adapter;

    public HomeImageLoopHolder2(Context context) {
        super(context);
    }

    @Override
    protected View createView() {
        View view = View.inflate(context, R.layout.holder_image_looper2, null);
        ButterKnife.bind(this, view);
        replaceScroller();
        initPageListener();
        mViewPager.setOnTouchListener(this);

        // Height keeps a 3.75:1 width-to-height ratio; a screen width of 1080 gives (int)(1080 /
        // 3.75) = 288.
        int height = (int) (DensityUtil.getScreenWidth() / 3.75f);
        ViewGroup.LayoutParams layoutParams = mViewPager.getLayoutParams();
        layoutParams.height = height;
        mViewPager.setLayoutParams(layoutParams);

        return view;
    }

    private void initPageListener() {
        mViewPager.addOnPageChangeListener(new ImageLoopPageListener(this));
    }

    @Override
    protected void bindData(List<TopPic> data) {
        initPoints(data.size());
        adapter = new TopPicPagerAdapter(context, data, 2);
        mViewPager.setAdapter(adapter);
        // With 5 pictures the pager opens at item 500, without animating; an empty list opens at
        // item 0.
        mViewPager.setCurrentItem(data.size() * 100, false);
        // An empty list has no dot 0, hence the size check.
        if (data.size() > 0) mPointGroup.getChildAt(0).setEnabled(true);

        startLoop();
    }

    /**
     * 开始循环
     */
    public void startLoop() {
        if (loopTask == null) {
            loopTask = new AutoLoopTask(new Handler());
        }
        if (adapter != null && adapter.getItems().size() > 1) {
            loopTask.start();
        }
    }

    /**
     * 停止循环
     */
    public void stopLoop() {
        if (loopTask != null) {
            loopTask.stop();
        }
    }


    private void initPoints(int size) {
        mPointGroup.removeAllViews();
        for (int i = 0; i < size; i++) {
            ImageView view = new ImageView(context);
            view.setBackgroundResource(R.drawable.point_image_loop);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    DensityUtil.dip2px(9.0f), DensityUtil.dip2px(9.0f));
            // Every dot is 9 dp square, all but the first get a 10 dp gap on the left, and only
            // the first starts enabled.
            if (i == 0) {
                view.setEnabled(true);
            } else {
                layoutParams.leftMargin = DensityUtil.dip2px(10.0f);
                view.setEnabled(false);
            }
            view.setLayoutParams(layoutParams);
            mPointGroup.addView(view);
        }
    }

    /**
     * 手动更改viewpager的滑动速度
     */
    private void replaceScroller() {
        try {
            // ViewPager keeps its Scroller in the private field mScroller; reflection replaces it
            // so page changes use FixedScroller's duration.
            Field mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            FixedScroller scroller = new FixedScroller(mViewPager.getContext());
            mScroller.set(mViewPager, scroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only a carousel with two or more pictures reacts, so a single banner never starts
        // looping on touch.
        if (adapter != null && adapter.getItems().size() > 1) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    if (loopTask != null) {
                        loopTask.stop();
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    if (loopTask != null) {
                        loopTask.start();
                    }
                    break;
            }
        }
        return false;
    }

    /**
     * 图片自动轮播任务
     */
    class AutoLoopTask implements Runnable {

        private final int delayMillis = 5000; // 停留时间
        /**
         * running guards against double posting: start posts only when off, and stop removes the
         * pending post only when on.
         */
        private boolean running;
        private Handler handler;

        public AutoLoopTask(Handler handler) {
            this.handler = handler;
        }

        public boolean isRunning() {
            return running;
        }

        public void start() {
            if (!running) {
                running = true;
                handler.postDelayed(this, delayMillis);
            }
        }

        public void stop() {
            if (running) {
                running = false;
                handler.removeCallbacks(this);
            }
        }

        @Override
        public void run() {
            // A run already dequeued when stop was called sees running false and exits without
            // posting again.
            if (running) {
                int currentItem = mViewPager.getCurrentItem();
                currentItem++;
                // Reaching the adapter's count wraps to item 0 without animation; e.g. with a
                // count of 600, item 599 moves to 0 instead of 600.
                if (currentItem == adapter.getCount()) {
                    mViewPager.setCurrentItem(0, false);
                } else {
                    mViewPager.setCurrentItem(currentItem, true);
                }
                // Each run schedules the next, so the loop continues until stop clears the flag.
                handler.postDelayed(this, delayMillis);
            }
        }
    }

    /**
     * Scroller that ignores any requested duration and uses scrollDuration, 1500 ms, for every
     * scroll, so pages slide slowly.
     */
    public class FixedScroller extends Scroller {

        // 1.5 seconds
        private int scrollDuration = 1500;

        public FixedScroller(Context context) {
            super(context);
        }

        public FixedScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        public FixedScroller(Context context, Interpolator interpolator, boolean flywheel) {
            super(context, interpolator, flywheel);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            super.startScroll(startX, startY, dx, dy, scrollDuration);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            super.startScroll(startX, startY, dx, dy, scrollDuration);
        }
    }
}
