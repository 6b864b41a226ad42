/*
 * View model for one row of the home Wi-Fi list, which is either a section title or a saved
 * network. The title constructor sets only the title and id. The HomeWifi constructor sets the
 * display fields, replaces an empty address or password with placeholder text, and keeps the entry
 * so rootCommand can open its detail screen. Tapping a title row does nothing, because that row
 * stores no HomeWifi.
 */
package com.ixtedex.app.presenter.wifi.v4;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.text.TextUtils;

import com.ixtedex.app.R;
import com.ixtedex.app.presenter.base.v2.BaseViewModel;
import com.ixtedex.app.presenter.wifi.v4.detail.WifiDetailActivity;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.gartelin.datamove.realm.entry.HomeWifi;

import rx.functions.Action0;

public class VMWifiItemV4 extends BaseViewModel {
    /**
     * Tells the list layout which kind of row to draw; whichever constructor runs sets it once.
     */
    public enum ViewType {
        TITLE, CONTENT
    }

    public final ObservableField<ViewType> viewType = new ObservableField<>();
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> ssid = new ObservableField<>();
    public final ObservableField<String> mac = new ObservableField<>();
    public final ObservableField<String> wifiAddress = new ObservableField<>();
    public final ObservableField<String> password = new ObservableField<>();
    public final ObservableBoolean hasPassword = new ObservableBoolean();

    public VMWifiItemV4(Activity context, String title) {
        super(context);
        // The title text also serves as the row id, which the list uses to match rows between
        // updates.
        this.id.set(title);
        this.viewType.set(ViewType.TITLE);
        this.title.set(title);
    }

    private HomeWifi homeWifi;

    public VMWifiItemV4(Activity context, HomeWifi homeWifi) {
        super(context);
        this.homeWifi = homeWifi;
        this.viewType.set(ViewType.CONTENT);
        this.id.set(homeWifi.getId());
        this.ssid.set(homeWifi.getSsid());
        this.mac.set(homeWifi.getMac());
        // A null or empty address shows the unset text; otherwise the stored address is appended
        // directly after the address label.
        this.wifiAddress.set(TextUtils.isEmpty(homeWifi.getWifiAddress()) ?
                context.getString(R.string.un_set_address) :
                context.getString(R.string.address) + homeWifi.getWifiAddress());
        this.password.set(TextUtils.isEmpty(homeWifi.getPassword()) ?
                context.getString(R.string.un_set_password) :
                context.getString(R.string.setted_password));
        this.hasPassword.set(TextUtils.isEmpty(homeWifi.getPassword()));
    }

    /**
     * Request code for the detail screen; the hosting list activity reloads its data when this
     * request returns RESULT_OK.
     */
    static final int REQUEST_EDIT_WIFI = 2;
    public final ReplyCommand rootCommand = new ReplyCommand(new Action0() {
        @Override
        public void call() {
            if (homeWifi != null){
                Intent intent = WifiDetailActivity.generate(context, homeWifi.getDeviceId(), homeWifi.getId());
                startActivity(intent, REQUEST_EDIT_WIFI);
            }
        }
    });
}
