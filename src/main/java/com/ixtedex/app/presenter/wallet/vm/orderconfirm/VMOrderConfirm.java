package com.ixtedex.app.presenter.wallet.vm.orderconfirm;

import android.app.Activity;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.text.TextUtils;

import com.ixtedex.app.R;
import com.ixtedex.app.presenter.base.v2.BaseViewModel;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.tencent.a.b.g.c;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.gartelin.datamove.repository.DataRepository;
import com.gartelin.datamove.net.entry.v2.ResponseRechargeType;
import com.gartelin.datamove.net.entry.v2.ResponseWechatPay;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.i;
import rx.schedulers.Schedulers;

public class VMOrderConfirm extends BaseViewModel{
    public final ObservableField<String> id = new ObservableField<>();
    public final ObservableField<String> imei = new ObservableField<>();
    public final ObservableField<String> produceName = new ObservableField<>();
    public final ObservableField<String> phone = new ObservableField<>();
    public final ObservableField<String> price = new ObservableField<>();
    public final ObservableBoolean hasWXPay = new ObservableBoolean();

    private String mId;
    private String mImei;

    public VMOrderConfirm(Activity context,String id, String imei, String produceName, String phone, String price) {
        super(context);
        mId = id;
        mImei = imei;
        this.produceName.set(String.format(context.getString(R.string.produce_name),produceName));
        this.phone.set(String.format(context.getString(R.string.phone_number_str),phone));
        this.price.set(String.format(context.getString(R.string.number_rmb),price));
        this.imei.set("IMEI : "+imei);

        loadPayType();
    }

    public final ReplyCommand sureCommand = new ReplyCommand<>(new Action0() {
        @Override
        public void call() {
            if(!TextUtils.isEmpty(mImei) && !TextUtils.isEmpty(mId)){
                createOrder(mImei,mId);
            }
        }
    });

    private void createOrder(String imei,String order){
        DataRepository.getInstance()
                .recharge2(imei,order,1,"2")
                .b(Schedulers.c())
                .a(AndroidSchedulers.mainThread())
                .a(context.<ResponseWechatPay>bindUntilEvent(ActivityEvent.DESTROY))
                .a(new Action0() {
                    @Override
                    public void call() {
                        loadingTips.a("提交中...");
                    }
                }).c(new Action0() {
            @Override
            public void call() {
                loadingTips.a(null);
            }
        })
                .b(new i<ResponseWechatPay>() {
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

    private void loadPayType(){
        DataRepository.getInstance()
                .fetchPayStatus()
                .b(Schedulers.c())
                .a(AndroidSchedulers.mainThread())
                .a(context.<List<ResponseRechargeType>>bindUntilEvent(ActivityEvent.DESTROY))
                .a(new Action0() {
                    @Override
                    public void call() {
                        loadingTips.a("加载中...");
                    }
                }).c(new Action0() {
            @Override
            public void call() {
                loadingTips.a(null);
            }
        })
                .b(new i<List<ResponseRechargeType>>() {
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
                            if(payType.equals("2")){
                                hasWXPay.set(true);
                                break;
                            }
                        }
                    }
                });
    }

    private void pay(ResponseWechatPay order){
        com.tencent.a.b.g.a_2 api = c.a(context, order.getAppid());

        com.tencent.a.b.f.a_2 req = new com.tencent.a.b.f.a_2();
        req.c = order.getAppid();
        req.d = order.getPartnerid();
        req.e = order.getPrepayid();
        req.f = order.getNoncestr();
        req.g = order.getTimestamp();
        req.h = order.getPackageName();
        req.i = order.getSign();
        api.a(req);
    }

}
