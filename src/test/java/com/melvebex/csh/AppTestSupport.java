/*
 * Static helpers around one shared StubServer field. startServer, called directly or through the
 * rule, must run before server(), login or submitLogin, because they read that field, and
 * stopServer sets it back to null. waitFor and idleFor advance a test by draining the Robolectric
 * main looper in a loop with real sleeps, so work finished on other threads can post its results
 * back. The login helpers drive LoginActivity's widgets and read the SMS code that the stub server
 * recorded.
 */
package com.melvebex.csh;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.melvebex.csh.act.LoginActivity;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;
import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

/**
 * What the job tests share: the stub server on loopback, with the app's server setting pointed at
 * it, a wait that runs the main looper while the io threads answer, and the SMS login as a user does
 * it.
 */
public final class AppTestSupport {
    /**
     * Default phone for login() and loginIn(activity).
     */
    public static final String PHONE = "13800000000";

    /**
     * The running server, or null when none is running.
     */
    private static StubServer server;

    private AppTestSupport() {
    }

    /** A fresh server (its seed data only) for each test, with the static state of earlier tests cleared. */
    public static StubServer startServer() {
        // Stopping first means a server left over from a test that skipped its after step is
        // stopped before a new one starts.
        stopServer();
        clearStaticState();
        server = StubServer.start(0);
        System.setProperty("csh.server.url", server.getBaseUrl());
        return server;
    }

    /** Starts a fresh server before each test of the class and stops it after, around its own @Before and @After. */
    public static TestRule stubServerForEachTest() {
        return new ExternalResource() {
            @Override
            protected void before() {
                startServer();
            }

            @Override
            protected void after() {
                stopServer();
            }
        };
    }

    /**
     * Static state outlives a test in Robolectric's sandbox: ButterKnife turns its debounced clicks
     * back on through a posted runnable, so a test that ends right after a tap would leave them off,
     * and the default EventBus keeps every page that earlier tests built and never destroyed.
     */
    private static void clearStaticState() {
        try {
            // Both fields are found by name through reflection. If a lookup fails, it surfaces as
            // an AssertionError.
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            // enabled is static, so null is passed as the instance.
            enabled.setBoolean(null, true);
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            // With defaultInstance null, EventBus.getDefault() builds a new bus on its next call,
            // so subscribers from earlier tests are no longer reached.
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public static void stopServer() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    public static StubServer server() {
        return server;
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void waitFor(String what, Callable<Boolean> condition) {
        // The ten-second limit is wall-clock time, not looper time.
        long end = System.currentTimeMillis() + 10000;
        try {
            while (true) {
                // idle() runs every task queued on the main looper so far, including results that
                // io threads posted since the last pass.
                shadowOf(Looper.getMainLooper()).idle();
                // The condition is checked after each pass, so a condition that already holds
                // returns after one pass.
                if (condition.call()) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    // fail throws an AssertionError, which the catch below does not take, because
                    // it catches only Exception.
                    fail("timed out waiting for " + what);
                }
                // Sleeping 20 ms gives other threads time to run between passes.
                Thread.sleep(20);
            }
        } catch (Exception e) {
            // Exceptions from the condition or from sleep become AssertionError, so callers need
            // no throws clause.
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper for the given time: what has not come by then is taken not to come. */
    public static void idleFor(long millis) {
        // Waits longer than about ten seconds fail, because waitFor's own limit runs out first.
        final long end = System.currentTimeMillis() + millis;
        waitFor("time to pass", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return System.currentTimeMillis() >= end;
            }
        });
    }

    /** Logs PHONE in through the login page with the code the server made. */
    public static void login() {
        // setup() brings the page up to resumed and visible before its widgets are used.
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        loginIn(controller.get());
        // The page is taken through the rest of its lifecycle, so no live login page is left for
        // later steps.
        controller.pause().stop().destroy();
    }

    /** Logs another phone in (one the seed does not hold is a new user: no orders, no coupons). */
    public static void login(String phone) {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        loginIn(controller.get(), phone);
        controller.pause().stop().destroy();
    }

    /** Logs PHONE in through the given login page, as a user does, and waits until it closes. */
    public static void loginIn(final LoginActivity activity) {
        loginIn(activity, PHONE);
    }

    public static void loginIn(final LoginActivity activity, final String phone) {
        submitLogin(activity, phone);
        waitFor("the login", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The wait ends when the page finishes. A login that does not succeed leaves the
                // page open until the wait times out.
                return activity.isFinishing();
            }
        });
    }

    /** Fills in the phone and the code the server made, and taps login; the answer is still to come. */
    public static void submitLogin(LoginActivity activity, final String phone) {
        ((EditText) activity.findViewById(R.id.et_phone)).setText(phone);
        // The tap asks the app to request a code, and the wait polls the server until it has
        // recorded one for this phone.
        activity.findViewById(R.id.tv_get_code).performClick();
        waitFor("the SMS code", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.lastSmsCode(phone) != null;
            }
        });
        ((EditText) activity.findViewById(R.id.et_code)).setText(server.lastSmsCode(phone));
        // Nothing waits after this tap, so callers can observe the state while the answer is still
        // pending.
        activity.findViewById(R.id.tv_login).performClick();
    }

    /**
     * Taps the view and runs the main looper: ButterKnife's click listeners ignore a second tap
     * until the main looper has run once.
     */
    public static void click(View view) {
        // performClick runs the listener at once, and idle() then runs the posted runnable that
        // lets ButterKnife accept clicks again.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the given activity to start another, then starts that one. */
    public static <T extends Activity> T startNext(final Activity from, Class<T> expected) {
        waitFor("an activity started by " + from.getClass().getSimpleName(), new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // peek leaves the started intent queued, so the wait itself consumes nothing.
                return shadowOf(from).peekNextStartedActivity() != null;
            }
        });
        // getNextStartedActivity removes the intent, so a later call waits for a different start.
        Intent next = shadowOf(from).getNextStartedActivity();
        // Compares class names, and a mismatch fails with the received intent in the message.
        if (next == null || !next.getComponent().getClassName().equals(expected.getName())) {
            fail("expected " + expected.getSimpleName() + " to start, got " + next);
        }
        // The new activity is built from the recorded intent, so it gets the extras the first page
        // sent, and is set up to resumed.
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    /** The texts of the shown TextViews under the view, in layout order. */
    public static List<String> visibleTexts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // isShown() is false when the view or any ancestor is not visible, so a hidden subtree is
        // skipped whole.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are left out. EditTexts and other TextView subclasses are included.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are visited in index order, depth first, which gives the layout order.
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
