/*
 * Checks PageStateLayout's states 4, 3, 2 and 1 by which views each one leaves visible, and that a
 * tap on the retry view calls the reload listener exactly once.
 */
package com.melvebex.csh;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.melvebex.csh.view.PageStateLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;

@RunWith(RobolectricTestRunner.class)
public class PageStateLayoutTest {
    @Test
    public void eachStateShowsItsViewAndRetryReloads() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PageStateLayout layout = new PageStateLayout(activity);
        activity.setContentView(layout);
        View content = new TextView(activity);
        View empty = new TextView(activity);
        layout.setContentView(content);
        layout.setEmptyView(empty);
        // An array, so the anonymous listener can change the count.
        final int[] reloads = {0};
        layout.setOnReloadListener(new PageStateLayout.OnReloadListener() {
            @Override
            public void onReload() {
                reloads[0]++;
            }
        });

        // State 4 shows the content and hides the empty view.
        layout.setPageState(4);
        assertEquals(View.VISIBLE, content.getVisibility());
        assertEquals(View.GONE, empty.getVisibility());
        // State 3 swaps them: the content is gone and the empty view shows.
        layout.setPageState(3);
        assertEquals(View.GONE, content.getVisibility());
        assertEquals(View.VISIBLE, empty.getVisibility());
        layout.setPageState(2);
        assertEquals(View.GONE, empty.getVisibility());
        // The retry view belongs to the layout itself and is found by its id.
        View retry = layout.findViewById(R.id.tv_page_retry);
        // isShown also checks every ancestor, so this shows that the whole branch holding retry is
        // visible in state 2.
        assertEquals(true, retry.isShown());
        retry.performClick();
        assertEquals(1, reloads[0]);
        layout.setPageState(1);
        // State 1 hides the retry view again.
        assertEquals(false, retry.isShown());
    }
}
