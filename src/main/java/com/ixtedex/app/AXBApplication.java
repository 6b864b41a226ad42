/*
 * Application start-up: prepares Realm and its default configuration, then initializes the SDK
 * config and the SDK singleton.
 */
package com.ixtedex.app;

import android.app.Application;

import com.ixtedex.app.sdk.AXBSDK;
import com.ixtedex.ser.RealmConfigFactory;
import com.ixtedex.ser.convert.SdkConfig;

import io.realm.Realm;

/**
 * 应用启动: 数据库配置, SDK 状态 (MQTT 只在调试模式下订阅, 本版本以调试模式运行), 登录失效处理
 */
public class AXBApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // Realm.init must run before a configuration is built, so this call has to stay first.
        Realm.init(this);
        Realm.setDefaultConfiguration(RealmConfigFactory.createRealmConfiguration(this));
        SdkConfig.init(true);
        AXBSDK.getInstance().init(this);
    }
}
