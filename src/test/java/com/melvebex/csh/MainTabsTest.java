/*
 * Checks MainActivity's two bottom tabs: which page fragment is visible, which tab views are
 * selected, and that both survive recreate(). setUp builds one activity per test. recreate()
 * replaces the activity inside the same controller, so controller.get() is read again after it,
 * and tearDown destroys the current activity. Fragments are found by a tag equal to their class
 * name.
 */
package com.melvebex.csh;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.ListView;

import com.melvebex.csh.act.MainActivity;
import com.melvebex.csh.fragment.tab.HomeFragment2;
import com.melvebex.csh.fragment.tab.UserFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The two tabs of the main screen: one page shows, and its tab is the selected one. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {
    private ActivityController<MainActivity> controller;

    @Rule
    public final TestRule stubServer = AppTestSupport.stubServerForEachTest();

    @Before
    public void setUp() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    @Test
    public void tabsSwitchPagesAndShowWhichIsSelected() {
        // The home tab is the one selected at start.
        assertShown(false);
        AppTestSupport.click(controller.get().findViewById(R.id.tab_user));
        assertShown(true);
        AppTestSupport.click(controller.get().findViewById(R.id.tab_home));
        assertShown(false);
    }

    @Test
    public void theMineTabStaysSelectedWhenTheScreenIsRecreated() {
        AppTestSupport.click(controller.get().findViewById(R.id.tab_user));
        // recreate saves state and builds a new activity, so the selection shown afterwards comes
        // from the saved state.
        controller.recreate();
        assertShown(true);
    }

    /** The pages come back as they were: the home list keeps its place, and no page is added twice. */
    @Test
    public void theHomeListKeepsItsPlaceWhenTheScreenIsRecreated() {
        ListView home = controller.get().findViewById(R.id.lv_list);
        // Waiting for more than six rows makes sure position 5 can become the first visible one.
        AppTestSupport.waitFor("the home list", () -> home.getAdapter() != null && home.getCount() > 6);
        home.setSelection(5);
        // Idling lets the selection be laid out before the state is saved.
        shadowOf(Looper.getMainLooper()).idle();
        controller.recreate();
        ListView again = controller.get().findViewById(R.id.lv_list);
        AppTestSupport.waitFor("the home list again", () -> again.getAdapter() != null && again.getCount() > 6);
        // Gives the restored list time to apply its saved position once the data has arrived.
        AppTestSupport.idleFor(500);
        assertEquals(5, again.getFirstVisiblePosition());
        int homes = 0;
        // A restored page plus a newly added one would count as two HomeFragment2 instances.
        for (Fragment page : controller.get().getSupportFragmentManager().getFragments()) {
            homes += page instanceof HomeFragment2 ? 1 : 0;
        }
        assertEquals(1, homes);
        // the kept page still loads pictures: "change" lays out the next three tips
        AppTestSupport.click(controller.get().findViewById(R.id.ll_tips_change));
        AppTestSupport.idleFor(500);
    }

    /**
     * user true means the mine tab is expected on show; false means the home tab.
     */
    private void assertShown(boolean user) {
        MainActivity main = controller.get();
        assertEquals(!user, main.findViewById(R.id.tv_home).isSelected());
        assertEquals(!user, main.findViewById(R.id.iv_home).isSelected());
        assertEquals(user, main.findViewById(R.id.tv_user).isSelected());
        assertEquals(user, main.findViewById(R.id.iv_user).isSelected());
        assertEquals(!user, shown(main, HomeFragment2.class));
        assertEquals(user, shown(main, UserFragment.class));
    }

    private static boolean shown(MainActivity main, Class<?> page) {
        Fragment fragment = main.getSupportFragmentManager().findFragmentByTag(page.getName());
        // isVisible is false for a fragment that is added but hidden, so only the page on show
        // counts.
        return fragment != null && fragment.isVisible();
    }
}
