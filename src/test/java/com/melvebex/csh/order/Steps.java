/*
 * Finds views by their shown text with a depth-first walk of the view tree, taps them either as
 * clickable views or as adapter items, and waits on texts and toasts through
 * AppTestSupport.waitFor. The order, pay and coupon tests share these steps so they can act on a
 * screen by its words rather than by view ids.
 */
package com.melvebex.csh.order;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.melvebex.csh.AppTestSupport;

import java.util.concurrent.Callable;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Steps the order, pay and coupon job tests share: find a shown text and tap it, wait for a text. */
final class Steps {
    private Steps() {
    }

    /** The shown view under root whose text is text (or null). */
    static View find(View root, String text) {
        // A hidden view hides its whole subtree, so it is pruned here and only texts a user can
        // see ever match.
        if (!root.isShown()) {
            return null;
        }
        // The whole text must match exactly, and the first match in child order wins.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the shown text (or the clickable view around it) in the activity. */
    static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    static void tap(View root, String text) {
        View view = find(root, text);
        assertNotNull("no shown text " + text, view);
        // The matched text is often a label inside a clickable row, so the tap goes to the nearest
        // clickable ancestor.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        AppTestSupport.click(view);
    }

    /** Taps the shown text of a list or grid item in the activity. */
    static void tapItem(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        assertNotNull("no shown text " + text, view);
        // The walk climbs until the parent is the AdapterView, because getPositionForView and
        // performItemClick need the item's row view rather than a label inside it.
        while (!(view.getParent() instanceof AdapterView)) {
            view = (View) view.getParent();
        }
        AdapterView<?> list = (AdapterView<?>) view.getParent();
        int position = list.getPositionForView(view);
        list.performItemClick(view, position, list.getItemIdAtPosition(position));
        // performItemClick calls the item listener directly, and idling the main looper then runs
        // any work that listener posted before the step returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The dialog shown last. */
    static View dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fails with "no dialog" when none has been shown, instead of a null pointer later in the
        // test.
        assertNotNull("no dialog", dialog);
        return dialog.getWindow().getDecorView();
    }

    static void waitText(final Activity activity, final String text) {
        // The description names both the text and the screen, so a timeout says what was awaited
        // and where.
        AppTestSupport.waitFor("\"" + text + "\" on " + activity.getClass().getSimpleName(), new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return find(activity.getWindow().getDecorView(), text) != null;
            }
        });
    }

    static void waitToast(final String text) {
        AppTestSupport.waitFor("the toast " + text, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }
}
