/*
 * Registers the app id with the WeChat open SDK each time this receiver gets any broadcast,
 * whatever its action, then prints that id to standard output.
 */
package com.ixtedex.ser.pay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class AppRegister extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        final String APP_ID = "YOUR_WECHAT_APP_ID"; //微信appid
        WXAPIFactory.createWXAPI(context, null).registerApp(APP_ID);
        System.out.println("AppRegister :"+ APP_ID);
    }
}
