/*
 * Backs the order confirmation screen: the constructor formats the passed order details into
 * display fields and immediately loads the available pay types, setting hasWXPay when one of them
 * has the common value "2". sureCommand, given a non-empty IMEI and order id, submits the order
 * through the repository, and the response is turned into a payment request sent through the
 * WeChat OpenSDK. The outcome of the payment is not handled in this class.
 */
package com.ixtedex.app.presenter.wallet.vm.orderconfirm;

import android.app.Activity;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.text.TextUtils;

import com.ixtedex.app.R;
import com.ixtedex.app.presenter.base.v2.BaseViewModel;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.gartelin.datamove.repository.DataRepository;
import com.gartelin.datamove.net.entry.v2.ResponseRechargeType;
import com.gartelin.datamove.net.entry.v2.ResponseWechatPay;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class VMOrderConfirm extends BaseViewModel{
    public final ObservableField<String> id = new ObservableField<>();
    public final ObservableField<String> imei = new ObservableField<>();
    public final ObservableField<String> produceName = new ObservableField<>();
    public final ObservableField<String> phone = new ObservableField<>();
    public final ObservableField<String> price = new ObservableField<>();
    public final ObservableBoolean hasWXPay = new ObservableBoolean();

    /**
     * Raw values kept for createOrder; the observable fields hold formatted display text and are
     * not used for the request.
     */
    private String mId;
    private String mImei;

    public VMOrderConfirm(Activity context,String id, String imei, String produceName, String phone, String price) {
        super(context);
        mId = id;
        mImei = imei;
        // Each label is produced by substituting the raw value into a string resource, e.g. the
        // price text becomes the argument of the number_rmb format.
        this.produceName.set(String.format(context.getString(R.string.produce_name),produceName));
        this.phone.set(String.format(context.getString(R.string.phone_number_str),phone));
        this.price.set(String.format(context.getString(R.string.number_rmb),price));
        this.imei.set("IMEI : "+imei);

        loadPayType();
    }

    public final ReplyCommand sureCommand = new ReplyCommand<>(new Action0() {
        @Override
        public void call() {
            // An empty or null IMEI or id makes the tap do nothing, with no message shown.
            if(!TextUtils.isEmpty(mImei) && !TextUtils.isEmpty(mId)){
                createOrder(mImei,mId);
            }
        }
    });

    private void createOrder(String imei,String order){
        DataRepository.getInstance()
                .recharge2(imei,order,1,"2")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(context.<ResponseWechatPay>bindUntilEvent(ActivityEvent.DESTROY))
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // The submitting tip shows while the request is in flight and is cleared
                        // on success or error alike.
                        loadingTips.set("提交中...");
                    }
                }).doAfterTerminate(new Action0() {
            @Override
            public void call() {
                loadingTips.set(null);
            }
        })
                .subscribe(new Subscriber<ResponseWechatPay>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        showMsg(throwable);
                    }

                    @Override
                    public void onNext(ResponseWechatPay item) {
                        // 发起微信支付
                        pay(item);
                    }
                });
    }

    /**
     * Called from the constructor, so the request starts as soon as the view model is created;
     * hasWXPay stays false until a matching entry arrives, and stays false if the request fails.
     */
    private void loadPayType(){
        DataRepository.getInstance()
                .fetchPayStatus()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(context.<List<ResponseRechargeType>>bindUntilEvent(ActivityEvent.DESTROY))
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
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
                    public void onNext(List<ResponseRechargeType> payTypeList) {
                        for (ResponseRechargeType item : payTypeList) {
                            String payType = item.getCommonValue();
                            // The loop stops at the first entry whose common value is "2"; e.g.
                            // values "1", "2", "3" set the flag on the second entry and never look
                            // at the third.
                            if(payType.equals("2")){
                                hasWXPay.set(true);
                                break;
                            }
                        }
                    }
                });
    }

    /**
     * Builds the payment request entirely from the server response: its app id both creates the
     * API instance and fills the request, and every other field is copied across unchanged.
     * sendReq hands it to the SDK, and this method neither waits for nor inspects a result.
     */
    private void pay(ResponseWechatPay order){
        com.tencent.mm.opensdk.openapi.IWXAPI api = WXAPIFactory.createWXAPI(context, order.getAppid());

        com.tencent.mm.opensdk.modelpay.PayReq req = new com.tencent.mm.opensdk.modelpay.PayReq();
        req.appId = order.getAppid();
        req.partnerId = order.getPartnerid();
        req.prepayId = order.getPrepayid();
        req.nonceStr = order.getNoncestr();
        req.timeStamp = order.getTimestamp();
        req.packageValue = order.getPackageName();
        req.sign = order.getSign();
        api.sendReq(req);
    }

}
