/*
 * One row of the repeat picker. The constructor fills the bound fields from its position, its
 * initial selection and its WeekDay label resource. A tap forwards the position to the owning
 * VMRepeatList, which then rebuilds every row.
 */
package com.ixtedex.app.presenter.voiceremind.vm.edit.repeat;

import android.app.Activity;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import com.ixtedex.app.presenter.base.v2.BaseViewModel;
import com.kelin.mvvmlight.command.ReplyCommand;

import rx.functions.Action0;

public class VMRepeatItem extends BaseViewModel {


    public final ObservableBoolean select = new ObservableBoolean();
    public final ObservableField<String> content = new ObservableField<>();

    public final ReplyCommand rootCommand = new ReplyCommand(new Action0() {
        @Override
        public void call() {
            vmRepeatList.onItemClick(position);
        }
    });

    private VMRepeatList vmRepeatList;
    private int position;
    private VMRepeatList.WeekDay weekDad;


    public VMRepeatItem(Activity mContext, VMRepeatList vmRepeatList, int position, boolean isSelect, VMRepeatList.WeekDay weekDad) {
        super(mContext);
        this.vmRepeatList = vmRepeatList;
        this.position = position;
        this.weekDad = weekDad;

        // The position string is also the id that the list's diff callback matches rows by, so a
        // row keeps its identity across rebuilds.
        id.set(position+"");
        select.set(isSelect);
        content.set(mContext.getString(weekDad.name));
    }
}
