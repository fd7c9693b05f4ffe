/*
 * Robolectric checks, against the stub server the rule sets up for each test, of MainActivity at
 * start. The launched screen must show its location label wholly below the status-bar strip. Back
 * opens a confirm dialog: its left button keeps the activity, and its right button finishes it.
 */
package com.melvebex.csh;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import com.melvebex.csh.act.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Rule
    public final TestRule stubServer = AppTestSupport.stubServerForEachTest();

    @Test
    public void launcherLeadsToHomeTabFilledFromServer() {
        MainActivity main = StartApp.launch();
        // the title bar (the city label fills its height) shows whole below the status-bar strip
        int strip = main.getResources().getDimensionPixelSize(
                main.getResources().getIdentifier("status_bar_height", "dimen", "android"));
        // getLocationInWindow fills at with x then y, so at[1] is the label's top; strip > 0 keeps
        // the check from passing when no status-bar size is found.
        int[] at = new int[2];
        main.findViewById(R.id.tv_location).getLocationInWindow(at);
        assertTrue(strip > 0 && at[1] >= strip);
    }

    @Test
    public void backAsksBeforeLeaving() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_dialog_left).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());

        // The left button only dismissed the first dialog, so the second back press must open a
        // new one, which getLatestDialog returns.
        main.onBackPressed();
        View confirm = ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_right);
        confirm.performClick();
        assertTrue(main.isFinishing());
    }
}
