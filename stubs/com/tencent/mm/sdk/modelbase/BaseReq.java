// Stand-in for the WeChat SDK (com.tencent.mm.sdk): the request type IWXAPI.sendReq takes.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
    /** The caller's id for this request. */
    public String transaction;
}
