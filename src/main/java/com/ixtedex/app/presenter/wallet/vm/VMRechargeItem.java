/*
 * One row in the recharge list: it copies the option's name and formatted common description into
 * observable fields for display and, when its root command fires, hands itself and its option back
 * to the owning VMRecharge, which moves the selection highlight through the select flag.
 */
package com.ixtedex.app.presenter.wallet.vm;

import android.app.Activity;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import com.ixtedex.app.R;
import com.ixtedex.app.presenter.base.v2.BaseViewModel;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.gartelin.datamove.net.entry.v2.ResponseRechargeType;

import rx.functions.Action0;

public class VMRechargeItem extends BaseViewModel {
    public final ObservableField<String> price = new ObservableField<>();
    public final ObservableField<String> realPrice = new ObservableField<>();
    public final ObservableBoolean select = new ObservableBoolean();

    private ResponseRechargeType responseRechargeType;

    public VMRechargeItem(Activity context, VMRecharge vmRecharge, ResponseRechargeType item) {
        super(context);
        this.vmRecharge = vmRecharge;
        this.responseRechargeType = item;
        price.set(item.getName());
        // The common description is substituted into the number_rmb string resource as its format
        // argument.
        realPrice.set(String.format(context.getString(R.string.number_rmb), item.getCommonDesc()));
    }

    public final ReplyCommand rootCommand = new ReplyCommand<>(new Action0() {
        @Override
        public void call() {
            // vmRecharge is declared below and assigned in the constructor after this command is
            // created; the check reads the field at tap time, so it sees the assigned value.
            if(responseRechargeType!=null && vmRecharge!=null){
                vmRecharge.onItemClick(VMRechargeItem.this,responseRechargeType);
            }
        }
    });

    private VMRecharge vmRecharge;

}
