// Stand-in for the WeChat SDK (com.tencent.mm.sdk): hands out an IWXAPI for a plain stand-in WeChat
// app. It counts as installed, accepts every registration and request, and keeps each request sent,
// in order, in getSentRequests().
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelbase.BaseReq;

import java.util.ArrayList;
import java.util.List;

public class WXAPIFactory {
    private static final List<BaseReq> SENT_REQUESTS = new ArrayList<>();

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new StandInWXAPI();
    }

    /** Every request sent through any IWXAPI so far, oldest first; the list itself, so it can be cleared. */
    public static List<BaseReq> getSentRequests() {
        return SENT_REQUESTS;
    }

    private static class StandInWXAPI implements IWXAPI {
        @Override
        public boolean registerApp(String appId) {
            return true;
        }

        @Override
        public boolean isWXAppInstalled() {
            return true;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            SENT_REQUESTS.add(req);
            return true;
        }
    }
}
