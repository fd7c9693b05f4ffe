/*
 * Shows a list of TopPic pictures in a ViewPager that pages forward by itself every five seconds.
 * createView inflates the layout, binds mViewPager, swaps in a scroller that makes each page
 * change last one second and registers this holder as touch listener. bindData creates or
 * refreshes the TopPicPagerAdapter, jumps to a far position and starts AutoScrollTask, which
 * reposts itself on a Handler while running. A touch pauses the task and release resumes it, but
 * only while the adapter holds more than one picture.
 */
package com.melvebex.csh.holder;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melvebex.csh.R;
import com.melvebex.csh.adapter.TopPicPagerAdapter;
import com.melvebex.csh.holder.base.BaseHolder;
import com.melvebex.csh.model.TopPic;

import java.lang.reflect.Field;
import java.util.List;

public class BuyCarImageLoopHolder extends BaseHolder<List<TopPic>> implements View.OnTouchListener {

    @Bind(R.id.viewpager)
    ViewPager mViewPager;
    /**
     * Null until the first bindData; later binds reuse it, and the auto-scroll and touch code
     * check it for null before reading its items.
     */
    private TopPicPagerAdapter mAdapter;
    /**
     * Created lazily by startAutoScroll, so stopAutoScroll and onTouch allow it to be null.
     */
    private AutoScrollTask autoScroll;

    public BuyCarImageLoopHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView() {

        View view = View.inflate(context, R.layout.holder_buy_car_loop, null);
        ButterKnife.bind(this, view);

        // Must run after ButterKnife.bind, because mViewPager is still null before that call.
        injectScroller();
        mViewPager.setOnTouchListener(this);

        return view;
    }

    @Override
    protected void bindData(List<TopPic> entity) {
        // 如果第一次加载数据,则创建适配器,添加到viewpager
        if (mAdapter == null) {
            mAdapter = new TopPicPagerAdapter(context, entity, 1);
            mViewPager.setAdapter(mAdapter);
        } else {
            // 刷新
            mAdapter.setItems(entity);
            mAdapter.notifyDataSetChanged();
        }
        // 设置条目
        mViewPager.setCurrentItem(100 * entity.size());
        // 自动滚动
        startAutoScroll();
    }

    /**
     * 开始自动滚动
     */
    public void startAutoScroll() {
        if (autoScroll == null) {
            // new Handler() ties the task to the Looper of the thread making this first call, so
            // every later post runs on that thread.
            autoScroll = new AutoScrollTask(new Handler());
        }
        // A single picture never auto-scrolls, so a rebind to one stops it. start() does nothing
        // while already running, so repeated binds do not stack posts.
        if (mAdapter != null && mAdapter.getItems().size() > 1) autoScroll.start();
        else autoScroll.stop();
    }

    /**
     * 停止自动滚动
     */
    public void stopAutoScroll() {
        if (autoScroll != null) {
            autoScroll.stop();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // 按下时停止滚动,抬起或取消时恢复
        if (mAdapter != null && mAdapter.getItems().size() > 1) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    if (autoScroll != null) autoScroll.stop();
                    break;

                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // start() posts a fresh 5000 ms delay, so the first page change after a
                    // release comes five seconds later.
                    if (autoScroll != null) autoScroll.start();
                    break;
            }
        }
        // Returning false leaves the event unconsumed, so the ViewPager still handles the swipe
        // itself.
        return false;
    }

    /**
     * 自动轮播的任务
     */
    class AutoScrollTask implements Runnable {

        /**
         * True between start() and stop(); it keeps start() from posting the task twice and makes
         * run() skip a post already queued.
         */
        private boolean running;
        private final int intervalMs = 5000;
        private Handler handler;

        public AutoScrollTask(Handler handler) {
            this.handler = handler;
        }

        public void start() {
            if (!running) {
                running = true;
                handler.postDelayed(this, intervalMs);
            }
        }

        public void stop() {
            if (running) {
                running = false;
                // Dropping the queued run means no further page change until start() is called
                // again.
                handler.removeCallbacks(this);
            }
        }

        @Override
        public void run() {
            // 自动滚动的核心代码
            if (running) {
                int currentItem = mViewPager.getCurrentItem();
                currentItem++;
                // 让图片不停向后播放
                if (currentItem == mAdapter.getCount()) {
                    mViewPager.setCurrentItem(0, false);
                } else {
                    mViewPager.setCurrentItem(currentItem, true);
                }
                // 结束后再执行
                handler.postDelayed(this, intervalMs);
            }
        }
    }

    /**
     * 反射，改变ViewPager的滚动速度
     */
    private void injectScroller() {
        try {
            // Puts a FixedSpeedScroller into ViewPager's declared field "mScroller". If the lookup or the
            // assignment fails, the exception is only printed and the field keeps its old value.
            Field mField = ViewPager.class.getDeclaredField("mScroller");
            mField.setAccessible(true);
            FixedSpeedScroller scroller = new FixedSpeedScroller(mViewPager.getContext());
            mField.set(mViewPager, scroller);
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * Ignores the duration it is given and always uses its own 1000 ms, so every scroll ViewPager
     * starts through it, including the animated setCurrentItem of the auto-scroll, takes one
     * second.
     */
    public class FixedSpeedScroller extends Scroller {
        private int duration = 1000;

        public FixedSpeedScroller(Context context) {
            super(context);
        }

        public FixedSpeedScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        public FixedSpeedScroller(Context context, Interpolator interpolator, boolean flywheel) {
            super(context, interpolator, flywheel);
        }


        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            super.startScroll(startX, startY, dx, dy, this.duration);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            super.startScroll(startX, startY, dx, dy, this.duration);
        }
    }
}
