// Stand-in for the WeChat SDK's callback interface, implemented by the app's wxapi entry activities.
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseResp;

/**
 * The real interface also declares onReq(BaseReq).
 */
public interface IWXAPIEventHandler {
    void onResp(BaseResp resp);
}
