/*
 * Wraps one AskDoctor entry as a list row. The constructor copies the entry's fields into
 * observable fields once, VMAskDoctor's diff callback compares those fields, and a click opens the
 * detail screen for the entry.
 */
package com.ixtedex.app.presenter.kcloud.askdoctor;

import android.app.Activity;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import com.ixtedex.app.presenter.base.v2.BaseViewModel;
import com.ixtedex.app.presenter.kcloud.askdoctor.detail.AskDoctorDetailActivity;
import com.ixtedex.ser.helper.ImageUrlUtils;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.gartelin.datamove.realm.entry.v5.AskDoctor;
import com.gartelin.datamove.repository.DataRepository;

import java.text.SimpleDateFormat;

import rx.functions.Action0;

/**
 * 问专家item.
 */

public class VMAskDoctorItem extends BaseViewModel {

    public final ObservableField<String> title = new ObservableField<>();

    public final ObservableField<String> content = new ObservableField<>();

    public final ObservableField<String> timeDesc = new ObservableField<>();

    public final ObservableField<String> readNum = new ObservableField<>();//阅读量

    public final ObservableBoolean myAsk = new ObservableBoolean();

    public final ObservableBoolean top = new ObservableBoolean();

    public final ObservableBoolean examine = new ObservableBoolean();//是否审核完成

    public final ObservableField<String> zzImg = new ObservableField<>();

    public final ObservableField<String> zzName = new ObservableField<>();

    public final ReplyCommand rootClickCmd = new ReplyCommand<>(new Action0() {
        @Override
        public void call() {
            // With no entry, nothing happens. Otherwise the id, title, content, user id and time
            // go to the detail screen, which is started for a result with request code 101.
            if (responseAskDoctor != null)
                startActivity(AskDoctorDetailActivity.generate(context,
                        responseAskDoctor.getId(),
                        responseAskDoctor.getTitle(),
                        responseAskDoctor.getContent(),
                        responseAskDoctor.getUserId(),
                        responseAskDoctor.getTimes()), 101);
        }
    });

    private AskDoctor responseAskDoctor;

    public VMAskDoctorItem(Activity context, AskDoctor responseAskDoctor) {
        super(context);
        this.responseAskDoctor = responseAskDoctor;
        updateUI();
    }

    private void updateUI() {
        if (responseAskDoctor != null) {
            // A missing account id becomes empty so the equals call cannot throw. myAsk is then
            // true only when the entry's user id matches the stored account.
            String s = DataRepository.getInstance().getStoredAccountId();
            if (s == null) {
                s = "";
            }
            myAsk.set(s.equals(responseAskDoctor.getUserId()));
            id.set(responseAskDoctor.getId());
            title.set(responseAskDoctor.getTitle());
            content.set(responseAskDoctor.getContent());
            // Precision is minutes, so two entries a few seconds apart show the same text,
            // formatted in the device's default time zone.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            timeDesc.set(sdf.format(responseAskDoctor.getTimes()));
            top.set(responseAskDoctor.isTop());
            examine.set(responseAskDoctor.isExamine());
            // A read count of 12, for example, is shown as 阅读量：12.
            readNum.set("阅读量：" + responseAskDoctor.getReadNum());
            zzName.set(responseAskDoctor.getUserName());
            // ImageUrlUtils expands the stored head path into a full image URL.
            zzImg.set(ImageUrlUtils.toFullImageUrl(responseAskDoctor.getHead()));
        }
    }

}
