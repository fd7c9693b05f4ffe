// Stand-in for WeChat itself: answers a PayReq by starting <package>.wxapi.WXPayEntryActivity with the answer in the intent.
package com.tencent.mm.sdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.modelpay.PayResp;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Unpaid (the default) answers errCode -2, cancelled. Paid (WXAPIFactory.setPaidForTest) first
 * tells the merchant server POST {csh.server.url}/pay/notify/ with the form field prepayid, as
 * WeChat's server would, then answers errCode 0.
 */
class StubWXAPI implements IWXAPI {
    static final String EXTRA_COMMAND = "stub_wx_command";
    static final String EXTRA_ERR_CODE = "stub_wx_err_code";
    private static final int ERR_OK = 0;
    private static final int ERR_USER_CANCEL = -2;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    StubWXAPI(Context context) {
        this.context = context;
    }

    @Override
    public boolean registerApp(String appId) {
        return true;
    }

    @Override
    public boolean sendReq(BaseReq req) {
        // Only payment requests get an answer. The real API also sends share, login and other
        // requests.
        if (!(req instanceof PayReq)) {
            return false;
        }
        PayReq payReq = (PayReq) req;
        if (WXAPIFactory.isPaidForTest()) {
            new Thread(new PaidTask(payReq.prepayId)).start();
        } else {
            mainHandler.post(new AnswerTask(ERR_USER_CANCEL));
        }
        return true;
    }

    @Override
    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        // Only the extras this stub puts on its own answer intent are read. The error code
        // defaults to cancelled when the extra is missing.
        if (intent == null || intent.getIntExtra(EXTRA_COMMAND, 0) != ConstantsAPI.COMMAND_PAY_BY_WX) {
            return false;
        }
        PayResp resp = new PayResp();
        resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, ERR_USER_CANCEL);
        handler.onResp(resp);
        return true;
    }

    private static void notifyMerchant(String prepayId) throws IOException {
        String base = System.getProperty("csh.server.url", "http://127.0.0.1:18080");
        HttpURLConnection conn = (HttpURLConnection) new URL(base + "/pay/notify/").openConnection();
        try {
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream out = conn.getOutputStream();
            // The notice is a single form field. WeChat Pay's own payment notification posts an
            // XML body to the notify URL of the order.
            out.write(("prepayid=" + URLEncoder.encode(prepayId, "UTF-8")).getBytes("UTF-8"));
            out.close();
            conn.getResponseCode();
        } finally {
            conn.disconnect();
        }
    }

    private class PaidTask implements Runnable {
        private final String prepayId;

        PaidTask(String prepayId) {
            this.prepayId = prepayId;
        }

        @Override
        public void run() {
            try {
                notifyMerchant(prepayId);
            } catch (IOException e) {
                // The payer has paid either way; the merchant learns it when it asks WeChat.
                e.printStackTrace();
            }
            mainHandler.post(new AnswerTask(ERR_OK));
        }
    }

    private class AnswerTask implements Runnable {
        private final int errCode;

        AnswerTask(int errCode) {
            this.errCode = errCode;
        }

        @Override
        public void run() {
            Intent intent = new Intent();
            intent.setClassName(context.getPackageName(), context.getPackageName() + ".wxapi.WXPayEntryActivity");
            intent.putExtra(EXTRA_COMMAND, ConstantsAPI.COMMAND_PAY_BY_WX);
            intent.putExtra(EXTRA_ERR_CODE, errCode);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
