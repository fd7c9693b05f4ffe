/*
 * Keeps the dot indicator of a looping image pager in step with the selected page, turning off the
 * previous dot and turning on the new one.
 */
package com.melvebex.csh.holder;

import android.support.v4.view.ViewPager;

class ImageLoopPageListener extends ViewPager.SimpleOnPageChangeListener {
  final HomeImageLoopHolder2 holder;
  /**
   * Index of the dot enabled last; it starts at 0, so the first selection disables dot 0.
   */
  private int currentPosition;

  ImageLoopPageListener(HomeImageLoopHolder2 holder) {
    this.holder = holder;
  }

  @Override public void onPageSelected(int position) {
    // Wraps the pager position onto the data index, e.g. 3 images and page 7 give dot 1; empty
    // data makes this throw ArithmeticException.
    int positionNew = position % holder.getData().size();
    holder.mPointGroup.getChildAt(currentPosition).setEnabled(false);
    holder.mPointGroup.getChildAt(positionNew).setEnabled(true);
    currentPosition = positionNew;
  }
}
