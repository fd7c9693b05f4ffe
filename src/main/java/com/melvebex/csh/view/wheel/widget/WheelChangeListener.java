/*
 * Callback that WheelView calls after storing a new current index, with the old index and the new
 * one.
 */
package com.melvebex.csh.view.wheel.widget;

import com.melvebex.csh.view.wheel.WheelView;

/**
 * Told each time a wheel's current item changes.
 */
public interface WheelChangeListener {
    void onWheelChanged(WheelView wheel, int oldValue, int newValue);
}
