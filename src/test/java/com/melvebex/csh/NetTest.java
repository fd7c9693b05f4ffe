/*
 * Tests ApiClient and ResponseUtil against a JDK HttpServer on a free loopback port instead of the
 * app's server. The server answers every request with one line echoing the method, raw query, body
 * and Cookie header. send builds and runs a request through ApiClient's singleton and returns that
 * line, so each expected string reads as four space-separated parts. The cookie test stores a
 * session in PreferenceStore, and ApiClient sends it on the next request.
 */
package com.melvebex.csh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.melvebex.csh.api.parse.ResponseUtil;
import com.melvebex.csh.model.UserToken;
import com.melvebex.csh.net.ApiClient;
import com.melvebex.csh.net.RequestParams;
import com.melvebex.csh.net.XgoThrowable;
import com.melvebex.csh.util.PreferenceStore;
import com.squareup.okhttp.Response;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** ApiClient's encoding and session cookie, and ResponseUtil's envelope and errors, over loopback. */
@RunWith(RobolectricTestRunner.class)
public class NetTest {
    private HttpServer echo;
    private String base;

    @Before
    public void setUp() throws IOException {
        // Port 0 lets the system pick a free port; base is built from the port actually bound.
        echo = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        echo.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                InputStream in = exchange.getRequestBody();
                // Reads the body byte by byte until end of stream; a request with no body gives an
                // empty string.
                for (int b = in.read(); b != -1; b = in.read()) {
                    body.write(b);
                }
                String cookie = exchange.getRequestHeaders().getFirst("Cookie");
                // A missing query or Cookie header prints as null. For example, "PUT null  null"
                // means no query, an empty body and no cookie.
                String reply = exchange.getRequestMethod() + " " + exchange.getRequestURI().getRawQuery()
                        + " " + body.toString("UTF-8") + " " + cookie;
                byte[] bytes = reply.getBytes("UTF-8");
                // A path containing fail is answered with 400; every other path gets 200.
                exchange.sendResponseHeaders(exchange.getRequestURI().getPath().contains("fail") ? 400 : 200, bytes.length);
                exchange.getResponseBody().write(bytes);
                exchange.close();
            }
        });
        echo.start();
        base = "http://127.0.0.1:" + echo.getAddress().getPort();
    }

    @After
    public void tearDown() {
        echo.stop(0);
    }

    private String send(String method, String path, RequestParams params) throws IOException {
        ApiClient client = ApiClient.getInstance();
        Response response = client.execute(client.buildRequest(base + path, method, params));
        return response.body().string();
    }

    @Test
    public void paramsGoInQueryOrFormAndLoginCookiesGoAlong() throws IOException {
        RequestParams params = new RequestParams();
        params.put("shopIdArr[0]", 12);
        params.put("name", "张 三");
        // GET puts the params in the query with UTF-8 bytes percent-encoded, spaces as %20 and
        // brackets left as they are. name comes before shopIdArr even though it was put second.
        assertEquals("GET name=%E5%BC%A0%20%E4%B8%89&shopIdArr[0]=12  null", send(ApiClient.GET, "/shop/", params));
        // DELETE also carries its params in the query.
        assertEquals("DELETE shopId=3  null", send(ApiClient.DELETE, "/collect/", one("shopId", 3)));
        // POST sends the params as a form body, where the brackets are encoded too (%5B, %5D), and
        // sends no query.
        assertEquals("POST null name=%E5%BC%A0%20%E4%B8%89&shopIdArr%5B0%5D=12 null", send(ApiClient.POST, "/order/", params));
        // A null params object sends an empty body.
        assertEquals("PUT null  null", send(ApiClient.PUT, "/user/1/", null));

        // The stored session is the login reply's JSON. Its cookie array becomes one Cookie
        // header, with the pairs joined by "; ".
        PreferenceStore.putString(PreferenceStore.USER_COOKIE, "{\"code\":0,\"message\":\"\",\"entity\":{\"data\":"
                + "{\"userId\":1,\"userCode\":\"u\",\"cookie\":[{\"key\":\"sid\",\"value\":\"abc\"},{\"key\":\"t\",\"value\":\"9\"}]}}}");
        assertEquals("GET null  sid=abc; t=9", send(ApiClient.GET, "/coupon/", null));
    }

    private static RequestParams one(String key, Object value) {
        RequestParams params = new RequestParams();
        params.put(key, value);
        return params;
    }

    @Test
    public void envelopeGivesDataOnlyForCodeZero() {
        // With code 0, parseEntity converts entity.data to the given type.
        UserToken token = ResponseUtil.parseEntity(
                "{\"code\":0,\"message\":\"\",\"entity\":{\"data\":{\"userId\":7,\"cookie\":[]}}}", UserToken.class);
        assertEquals(7, token.getUserId());
        // Any other code gives null, whatever the message says.
        assertNull(ResponseUtil.parseEntity("{\"code\":21514,\"message\":\"wait\"}", UserToken.class));
    }

    @Test
    public void errorsShowServerMessageLoginPromptOrNetworkText() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // An envelope with an ordinary code shows the server's message.
        ResponseUtil.showError(new XgoThrowable("{\"code\":21511,\"message\":\"订单状态不能修改\"}"), activity, true);
        assertEquals("订单状态不能修改", message());

        // a body that is not the envelope, such as a gateway page, gets the network text, not the last message
        ResponseUtil.showError(new XgoThrowable("<html>502 Bad Gateway</html>"), activity, true);
        assertEquals(activity.getString(R.string.net_error), message());

        // Code 10110 shows error_user, the login prompt, instead of the server's message.
        ResponseUtil.showError(new XgoThrowable("{\"code\":10110,\"message\":\"no session\"}"), activity, true);
        assertEquals(activity.getString(R.string.error_user), message());

        // A thrown IOException shows net_error.
        ResponseUtil.showError(new IOException("refused"), activity, true);
        assertEquals(activity.getString(R.string.net_error), message());
        // After a login prompt, an ordinary error's button only closes the dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confirm).performClick();
        assertTrue(org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity() == null);
    }

    /**
     * Reads the newest dialog and requires it to be showing, so each showError above is checked by
     * its own dialog.
     */
    private static String message() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return ((TextView) dialog.findViewById(R.id.tv_dialog_message)).getText().toString();
    }
}
