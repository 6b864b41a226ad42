/*
 * Hosts the VMAXB view model over a data-bound layout and a map provider, and keeps it refreshed
 * while the fragment is resumed. onCreateView builds the map provider and VMAXB, handing over
 * whatever OnSignsCallback was set by then. onResume registers a broadcast receiver, asks
 * MqService for status and the friend list, reloads user and home data and starts VMAXB's check
 * loop; onPause unregisters the receiver and stops the loop. Results from launched activities and
 * incoming broadcasts each trigger a matching VMAXB reload.
 */
package com.ixtedex.app.frg;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixtedex.app.R;
import com.ixtedex.app.databinding.FragmentAxbBinding;
import com.ixtedex.ser.MapProviderFactory;
import com.ixtedex.ser.map.MapProvider;
import com.ixtedex.ser.service.MqService;
import com.google.zxing.integration.android.IntentIntegrator;

public class AXBFragment extends Fragment {

    /**
     * Created in onCreateView; the lifecycle methods after it rely on it being non-null.
     */
    private VMAXB vmHome;
    private BroadcastReceiver receiver;//广播接收器
    private MapProvider mapC;
    /**
     * Read only once, in onCreateView, so setOnSignsCallback must be called before the view is
     * created for the callback to reach VMAXB.
     */
    private OnSignsCallback mOnSignsCallback;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results trigger a reload; cancelled ones leave the view model unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode){
                // Request code 1 reloads the user, 4 reloads home data and 5 rebuilds the map
                // instance.
                case 1:
                    vmHome.loadUserFromLocal();
                    break;
                case 4:
                    vmHome.loadHomeDataFromLocal();
                    break;
                case 5:
                    vmHome.reloadMapInstance();
                    break;
            }
            // Checked outside the switch, so a scan result reloads home data in addition to any
            // case whose value it happens to match.
            if (requestCode == IntentIntegrator.REQUEST_CODE) {
                vmHome.loadHomeDataFromLocal();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentAxbBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_axb, container, false);
        mapC = MapProviderFactory.createMapProvider(getActivity()); //注册地图
        vmHome = new VMAXB(getActivity(), mapC, this.mOnSignsCallback);
        binding.setViewModel(vmHome);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapC.clear();
        vmHome.clearSubscription();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume, so the receiver is registered only while the
        // fragment is resumed.
        unRegisterBroadcast();

        vmHome.stopCheck();  //停止轮询
    }

    @Override
    public void onResume() {
        super.onResume();
        registerBroadcast();

        MqService.requestStatus(getActivity());
        MqService.requestFriendList(getActivity());

        // User data is loaded before home data, and the check loop starts only after both loads.
        vmHome.loadUserFromLocal();
        vmHome.loadHomeDataFromLocal();
        vmHome.startCheck();  //循环检查
    }

    /**
     * 注册服务相关广播
     */
    public void registerBroadcast(){
        // A new receiver replaces the field on every resume, so unRegisterBroadcast must run on
        // pause or the earlier receiver stays registered with the activity.
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent != null && "___location__".equals(intent.getAction())){
                    vmHome.loadHomeDataFromLocal();
                }
                if (intent != null && "___status__".equals(intent.getAction())){
                    // Defaults to 1 when the broadcast carries no data extra.
                    int data = intent.getIntExtra("data",1);
                    vmHome.updateMqStatus(data);
                }
                if (intent != null && "___msg__".equals(intent.getAction())){
                    vmHome.loadHomeDataFromLocal();
                }
                // Refreshes only the unread notification count, while the location, message,
                // device list and online status actions reload all home data.
                if (intent != null && "notify_msg".equals(intent.getAction())){
                    vmHome.loadNotifyUnreadCount();
                }
                if (intent != null && "device_list".equals(intent.getAction())){
                    vmHome.loadHomeDataFromLocal();
                }
                if (intent != null && "online_status".equals(intent.getAction())){
                    vmHome.loadHomeDataFromLocal();
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("___location__");  //轨迹
        filter.addAction("___status__");  //连接状态
        filter.addAction("notify_msg");  //通知消息
        filter.addAction("___msg__");  //提醒
        filter.addAction("device_list");  //刷新设备列表
        filter.addAction("online_status");  //更新设备在线状态
        // Skipped when the fragment is detached; the receiver is then assigned but not registered.
        if (getActivity()!=null){
            getActivity().registerReceiver(receiver, filter);
        }
    }

    public void setOnSignsCallback(OnSignsCallback onSignsCallback) {
        mOnSignsCallback = onSignsCallback;
    }

    public void unRegisterBroadcast(){
        if (getActivity()!=null){
            getActivity().unregisterReceiver(receiver);
        }
    }

    /**
     * 体征统计回调
     */
    public interface OnSignsCallback {
        /**
         * Receives both the device id and the serial number of the clicked device.
         */
        void onDeviceClick(String deviceId, String deviceSn);
    }
}
