/*
 * Edits a repeat setting stored as a bit mask, with one bit per WeekDay in declaration order and
 * the last bit for the one-time option. The constructor decodes the incoming string into the set
 * of selected bit indexes and builds one row per WeekDay. Each row click changes that set and
 * rebuilds all rows. generateRepeatId encodes the set again for the result.
 */
package com.ixtedex.app.presenter.voiceremind.vm.edit.repeat;

import android.app.Activity;
import android.content.Intent;

import com.ixtedex.app.BR;
import com.ixtedex.app.R;
import com.ixtedex.app.presenter.base.v2.BaseViewModel;
import com.kelin.mvvmlight.command.ReplyCommand;

import java.util.ArrayList;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;

import rx.functions.Action0;

public class VMRepeatList extends BaseViewModel {


    /**
     * Holds bit indexes 0 to 7; each index equals both the WeekDay ordinal and the row position,
     * and index 7 is the one-time option.
     */
    private List<Integer> selectWeekDay = new ArrayList<>();

    public VMRepeatList(Activity mContext, String repeatId) {
        super(mContext);
        initArray(repeatId);
        initData();
    }

    /**
     * Rows match by their position id and count as changed only when their select flag differs, so
     * a rebuild after a click rebinds only the toggled rows.
     */
    public final DiffObservableList<VMRepeatItem> items = new DiffObservableList(new DiffObservableList.Callback<VMRepeatItem>() {
        @Override
        public boolean areItemsTheSame(VMRepeatItem vmItem1, VMRepeatItem vmItem2) {
            return vmItem1.id.get().equals(vmItem2.id.get());
        }

        @Override
        public boolean areContentsTheSame(VMRepeatItem vmItem1, VMRepeatItem vmItem2) {
            return vmItem1.select.get() == vmItem2.select.get();
        }
    });

    public final OnItemBind<VMRepeatItem> itemBinding = new OnItemBind<VMRepeatItem>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, VMRepeatItem item) {
            itemBinding.set(BR.viewModel, R.layout.item_repeat);
        }
    };

    public final ReplyCommand sureCommand = new ReplyCommand(new Action0() {
        @Override
        public void call() {
            // 确定 返回重复星期ID
            Intent intent = new Intent();
            intent.putExtra("data",generateRepeatId());
            setResultOKAndFinish(intent);
        }
    });
    public enum WeekDay{
        Mon(1,R.string.monday),//星期一
        Tues(2,R.string.tuesday),
        Wed(4,R.string.webnesday),
        Thur(8,R.string.thusrsday),
        Fri(16,R.string.friday),
        Sat(32,R.string.saturay),
        Sun(64,R.string.sunday),
        ONCE(128,R.string.once);//仅一次
        public final int id; //二进制星期几
        public final int name;
        WeekDay(int id,int name){
            this.id = id;
            this.name = name;
        }
    }





    /**
     * Decodes greedily from the highest bit down. For "5", i=2 leaves 5-4=1 and i=0 leaves 1-1=0,
     * so indexes 2 and 0 are selected (Mon and Wed). A null or non-numeric string fails to parse,
     * leaves id at 0 and selects nothing.
     */
    private void initArray(String repeatId){
        int id = 0;
        try {
            id = Integer.parseInt(repeatId);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // 2进制转化
        int n = 7;
        int repeat = id;
        for (int i = n; i >= 0 ; i-- ){
            double sub = Math.pow(2, i);
            if((repeat-sub) >= 0){
                repeat-=sub;
                selectWeekDay.add(i);
            }
        }
    }

    private void initData(){
        List<VMRepeatItem> list = new ArrayList<>();
        int position = 0;
        for(WeekDay weekDay:WeekDay.values()){
            list.add(new VMRepeatItem(context,this,position,selectWeekDay.contains(position),weekDay));
            position++;
        }

        items.update(list);

    }
    /**
     * Sums 2^index over the selection, and the compound assignment narrows the double back to int.
     * Indexes [2, 0] give "5", and an empty selection gives "0".
     */
    String generateRepeatId(){
        int id = 0;
        for (Integer sbWeekDay:selectWeekDay){
            id += Math.pow(2,sbWeekDay);
        }
        System.out.println(id);
        return id+"";
    }

    /**
     * The one-time option and the weekdays exclude each other. Choosing it clears the days, and
     * choosing a day while it is set replaces it; otherwise a day toggles on or off.
     */
    void onItemClick(int position){
        if(position == 7){
            //仅一次
            selectWeekDay.clear();
            selectWeekDay.add(7);
        }else {
            //点击某个星期
            if(selectWeekDay.contains(7)){
                //如果已选仅一次，取消仅一次
                selectWeekDay.clear();
                selectWeekDay.add(position);
            }else {
                if(selectWeekDay.contains(position)){
                    //已选取消
                    selectWeekDay.remove((Integer)position);
                }
                else {
                    //未选择
                    selectWeekDay.add(position);
                }
            }
        }
        initData();
    }


}
