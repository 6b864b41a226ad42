/*
 * Backs the recharge screen for one device: the constructor loads the device from the repository,
 * and when its SIM type is "1" it then fetches the recharge options and turns each into a
 * VMRechargeItem for the bound list. Selection state is shared with the items: at most one item is
 * marked selected at a time, first the first option loaded and then whichever row onItemClick
 * moves it to. sureCommand reads the loaded device and the selected option and opens the order
 * confirmation screen with them, so it can only proceed once both loads have finished.
 */
package com.ixtedex.app.presenter.wallet.vm;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import com.ixtedex.app.BR;
import com.ixtedex.app.R;
import com.ixtedex.app.presenter.base.v2.BaseViewModel;
import com.ixtedex.app.presenter.wallet.vm.orderconfirm.OrderConfirmV2Activity;
import com.ixtedex.ser.helper.DeviceNameUtils;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.gartelin.datamove.repository.DataRepository;
import com.gartelin.datamove.net.entry.v2.ResponseRechargeType;
import com.gartelin.datamove.realm.entry.Device;

import java.util.ArrayList;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class VMRecharge extends BaseViewModel {
    public final ObservableField<String> name = new ObservableField<>();
    public final ObservableField<String> phone = new ObservableField<>();
    public final ObservableField<String> imei = new ObservableField<>();
    public final ObservableBoolean supportRecharge = new ObservableBoolean();

    /**
     * Null until loadDevice delivers a result; sureCommand refuses to proceed while it is null.
     */
    private Device mDevice;

    private String deviceId;

    /**
     * The selected row and its backing data change together, in updateListUI and onItemClick;
     * currItemData is what sureCommand submits.
     */
    private VMRechargeItem currItem;
    private ResponseRechargeType currItemData;

    public VMRecharge(Activity context, String deviceId) {
        super(context);
        this.deviceId = deviceId;
        // The load runs asynchronously, so the observable fields above are still empty when the
        // constructor returns.
        loadDevice();
    }

    /**
     * Rows are matched by the value of their id field; because areContentsTheSame returns false,
     * every matched row is reported as changed, so each update rebinds all rows.
     */
    public final DiffObservableList<VMRechargeItem> items = new DiffObservableList<>(new DiffObservableList.Callback<VMRechargeItem>() {
        @Override
        public boolean areItemsTheSame(VMRechargeItem oldItem, VMRechargeItem newItem) {
            return oldItem.id.get().equals(newItem.id.get());
        }

        @Override
        public boolean areContentsTheSame(VMRechargeItem oldItem, VMRechargeItem newItem) {
            return false;
        }
    });
    public final OnItemBind<VMRechargeItem> itemBinding = new OnItemBind<VMRechargeItem>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, VMRechargeItem item) {
            // Every row uses the same item_recharge layout, bound to the item through the
            // viewModel variable.
            itemBinding.set(BR.viewModel, R.layout.item_recharge);
        }
    };

    public final ReplyCommand listCommand = new ReplyCommand<>(new Action0() {
        @Override
        public void call() {
        }
    });

    public final ReplyCommand sureCommand = new ReplyCommand<>(new Action0() {
        @Override
        public void call() {
            // The checks run in this order, so with neither loaded the user only sees the device
            // prompt.
            if(mDevice==null){
                showMsg(R.string.please_select_device);
                return;
            }

            if(currItemData==null){
                showMsg(R.string.please_choose_recharge_amount);
                return;
            }

            // price is taken from the option's common description, the same text each row formats
            // as its real price, and the order screen receives it as a plain string.
            String id = currItemData.getId();
            String imei = mDevice.getDeviceId();
            String phone = mDevice.getDevicePhone();
            String price = currItemData.getCommonDesc();
            String produceName = currItemData.getName();

            Intent intent = OrderConfirmV2Activity.generateIntent(context,id,phone,imei,produceName,price);
            startActivity(intent);
        }
    });

    /**
     * Only called from loadDevice once the device qualifies; the request is tied to the activity's
     * DESTROY event, so results arriving after the screen is gone are dropped.
     */
    private void getRechargeAmountList() {
        DataRepository.getInstance()
                .fetchRechargeTypes()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(context.<List<ResponseRechargeType>>bindUntilEvent(ActivityEvent.DESTROY))
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // The loading tip is set when the subscription starts and cleared after
                        // success or error alike.
                        loadingTips.set("加载中...");
                    }
                }).doAfterTerminate(new Action0() {
            @Override
            public void call() {
                loadingTips.set(null);
            }
        })
                .subscribe(new Subscriber<List<ResponseRechargeType>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        showMsg(throwable);
                    }

                    @Override
                    public void onNext(List<ResponseRechargeType> list) {
                        updateListUI(list);
                    }
                });
    }

    /**
     * Looks up the locally stored device for deviceId off the main thread and handles the result
     * on the main thread.
     */
    private void loadDevice() {
        DataRepository.getInstance()
                .loadLocalDevice(deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(context.<Device>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<Device>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        showMsg(throwable);
                    }

                    @Override
                    public void onNext(Device device) {
                        mDevice = device;

                        // Recharge options are fetched only when the device's SIM type equals "1";
                        // any other value, or a null device, turns recharge support off and skips
                        // the request.
                        if(mDevice!=null && "1".equals(mDevice.getSimType())){
                            supportRecharge.set(true);
                            getRechargeAmountList();
                        }else{
                            supportRecharge.set(false);
                        }

                        // Runs in both branches, but updateUI leaves the text fields untouched
                        // when the device is null.
                        updateUI();
                    }
                });
    }

    /**
     * Rebuilds the whole row list from the response; a null list empties it.
     */
    private void updateListUI(List<ResponseRechargeType> list) {
        List<VMRechargeItem> data = new ArrayList<>();
        if(list!=null){
            for (ResponseRechargeType item : list) {
                VMRechargeItem vmItem = new VMRechargeItem(context,this,item);
                // The first option becomes the default selection only while nothing is selected
                // yet; e.g. options A, B, C arriving with no prior selection mark A selected and
                // make it what sureCommand submits.
                if(currItem==null){
                    currItem = vmItem;
                    currItem.select.set(true);
                    currItemData = item;
                }
                data.add(vmItem);
            }
        }
        items.update(data);
    }

    private void updateUI() {
        if (mDevice != null) {
            name.set(DeviceNameUtils.getShortName(mDevice));
            phone.set(mDevice.getDevicePhone());
            // The device id is shown after an IMEI label, e.g. an id of 123 is displayed as "IMEI
            // :  123".
            imei.set("IMEI"+"  :  "+mDevice.getDeviceId());
        }
    }

    /**
     * Called by a row's rootCommand; clears the previous row's highlight before marking the tapped
     * one, keeping at most one row selected, and tapping the already selected row leaves it
     * selected.
     */
    void onItemClick(VMRechargeItem vmItem,ResponseRechargeType item){
        if(currItem!=null){
            currItem.select.set(false);
        }
        currItem = vmItem;
        currItem.select.set(true);
        currItemData = item;
    }
}
