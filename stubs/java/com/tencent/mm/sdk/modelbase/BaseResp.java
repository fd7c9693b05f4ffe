// Stand-in for the WeChat SDK's base response type: errCode 0 is success, -2 is cancelled by the user.
package com.tencent.mm.sdk.modelbase;

/**
 * The real BaseResp also carries errStr, transaction and openId.
 */
public abstract class BaseResp {
    public int errCode;

    public abstract int getType();
}
