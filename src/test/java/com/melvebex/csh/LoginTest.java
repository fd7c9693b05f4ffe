/*
 * Exercises LoginActivity against the per-test server: a full login reached from the mine tab, the
 * form's own checks, the get-code countdown, and a code the server refuses. setUp builds a
 * LoginActivity for every test and tearDown destroys it. The first test also opens its own
 * MainActivity and destroys it itself. Outcomes are read from PreferenceStore, from the shadow of
 * the page, and from the latest dialog Robolectric recorded.
 */
package com.melvebex.csh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.melvebex.csh.act.LoginActivity;
import com.melvebex.csh.act.MainActivity;
import com.melvebex.csh.util.PreferenceStore;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** SMS login: from the mine tab, with the code the stub server made; the form's checks; a refused code. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private ActivityController<LoginActivity> controller;
    private LoginActivity login;

    @Rule
    public final TestRule stubServer = AppTestSupport.stubServerForEachTest();

    @Before
    public void setUp() {
        // This page is what the form, countdown and refusal tests type into.
        controller = Robolectric.buildActivity(LoginActivity.class).setup();
        login = controller.get();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    @Test
    public void loginFromTheMineTabKeepsTheSessionAndShowsThePhone() {
        ActivityController<MainActivity> mainController = Robolectric.buildActivity(MainActivity.class).setup();
        final MainActivity main = mainController.get();
        AppTestSupport.click(main.findViewById(R.id.tab_user));
        AppTestSupport.click(main.findViewById(R.id.tv_login));
        // startNext builds the LoginActivity from the Intent the mine tab started; this page is
        // separate from the one setUp built.
        LoginActivity page = AppTestSupport.startNext(main, LoginActivity.class);

        AppTestSupport.loginIn(page);

        // The page reports RESULT_OK back to its caller.
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertTrue(PreferenceStore.isLoggedIn());
        assertEquals(1, PreferenceStore.getInt("userId"));
        assertEquals(AppTestSupport.PHONE, PreferenceStore.getString("user_phone"));
        // The stored cookie value is JSON containing a cookie key, in the form NetTest stores by
        // hand.
        assertTrue(PreferenceStore.getString("user_cookie").contains("\"cookie\""));
        // LoginEvent makes the mine tab load the profile with the kept session
        AppTestSupport.waitFor("the phone on the mine tab", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return AppTestSupport.PHONE.equals(text(main, R.id.tv_id));
            }
        });
        // Destroyed here because tearDown handles only the setUp page.
        mainController.pause().stop().destroy();
    }

    @Test
    public void formRefusesMissingOrMalformedInput() {
        View loginButton = login.findViewById(R.id.tv_login);
        // With both fields empty the login button stays disabled.
        assertFalse(loginButton.isEnabled());

        AppTestSupport.click(login.findViewById(R.id.tv_get_code));
        // Asking for a code with no phone shows phone_is_null in tv_error.
        assertEquals(login.getString(R.string.phone_is_null), text(login, R.id.tv_error));

        type(R.id.et_phone, "1380000");
        // Typing hides the error as INVISIBLE, which keeps its space in the layout.
        assertEquals(View.INVISIBLE, login.findViewById(R.id.tv_error).getVisibility());
        assertFalse(loginButton.isEnabled());
        type(R.id.et_code, "123456");
        // Two non-empty fields are enough to enable the button, even with a seven-digit phone; the
        // phone format is checked only on click.
        assertTrue(loginButton.isEnabled());
        AppTestSupport.click(loginButton);
        assertEquals(login.getString(R.string.input_right_phone), text(login, R.id.tv_error));

        // blanks fill the field (button enabled) but are no code
        type(R.id.et_phone, AppTestSupport.PHONE);
        type(R.id.et_code, "  ");
        assertTrue(loginButton.isEnabled());
        AppTestSupport.click(loginButton);
        assertEquals(login.getString(R.string.code_is_null), text(login, R.id.tv_error));

        // Emptying one field disables the button again.
        type(R.id.et_phone, "");
        assertFalse(loginButton.isEnabled());
    }

    @Test
    public void getCodeCountsDownAMinute() {
        // A valid phone lets the request go out. Waiting until the server has a code for it shows
        // that the request was handled.
        type(R.id.et_phone, AppTestSupport.PHONE);
        TextView getCode = (TextView) login.findViewById(R.id.tv_get_code);
        AppTestSupport.click(getCode);
        AppTestSupport.waitFor("the SMS code", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return AppTestSupport.server().lastSmsCode(AppTestSupport.PHONE) != null;
            }
        });
        // The label becomes reget_auth_code followed by a count in brackets.
        assertTrue(getCode.getText().toString().startsWith(login.getString(R.string.reget_auth_code) + "("));
        assertFalse(getCode.isEnabled());

        // This is virtual time: after 59 s the button is still disabled. Two more seconds pass the
        // 60 s mark, which enables it and restores get_auth_code.
        shadowOf(Looper.getMainLooper()).idleFor(59, TimeUnit.SECONDS);
        assertFalse(getCode.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        assertTrue(getCode.isEnabled());
        assertEquals(login.getString(R.string.get_auth_code), getCode.getText().toString());
    }

    @Test
    public void aRefusedCodeShowsTheServersMessageAndStays() {
        type(R.id.et_phone, AppTestSupport.PHONE);
        AppTestSupport.click(login.findViewById(R.id.tv_get_code));
        AppTestSupport.waitFor("the SMS code", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return AppTestSupport.server().lastSmsCode(AppTestSupport.PHONE) != null;
            }
        });
        String code = AppTestSupport.server().lastSmsCode(AppTestSupport.PHONE);
        // The typed code always differs from the issued one: 000000, unless that is the issued
        // code, in which case 111111.
        type(R.id.et_code, code.equals("000000") ? "111111" : "000000");
        AppTestSupport.click(login.findViewById(R.id.tv_login));
        AppTestSupport.waitFor("the error dialog", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Dialog dialog = ShadowDialog.getLatestDialog();
                // The check requires a showing dialog that has the message view, so an unrelated
                // dialog does not end the wait.
                return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.tv_dialog_message) != null;
            }
        });
        // The server's message is shown exactly as sent.
        assertEquals("验证码错误", text(ShadowDialog.getLatestDialog(), R.id.tv_dialog_message));
        // After a refused code the page stays open and no session is stored.
        assertFalse(login.isFinishing());
        assertFalse(PreferenceStore.isLoggedIn());
    }

    /**
     * setText runs the field's TextWatchers, as typing would, which is what changes the button
     * state above.
     */
    private void type(int id, String text) {
        ((EditText) login.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
