// Stand-in for the WeChat SDK's factory; payments are answered unpaid (cancelled) unless a test calls setPaidForTest(true).
package com.tencent.mm.sdk.openapi;

import android.content.Context;

public class WXAPIFactory {
    private static volatile boolean paidForTest;

    public static IWXAPI createWXAPI(Context context, String appId) {
        // The appId is ignored here, unlike the WeChat SDK, which binds the API to that app id.
        return new StubWXAPI(context);
    }

    /**
     * Only for tests: true makes later payments succeed (after notifying the merchant server).
     */
    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    static boolean isPaidForTest() {
        return paidForTest;
    }
}
