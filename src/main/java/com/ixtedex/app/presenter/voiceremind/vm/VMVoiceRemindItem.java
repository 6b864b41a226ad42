/*
 * Turns one stored voice reminder into a list row. The constructor formats the time as the title,
 * sets the voice name followed by the decoded repeat days in parentheses as the content, and
 * builds an id from hour and minute that the parent list uses to match rows. Tapping the row loads
 * the device's reminder content string and opens the editor with this row's list position.
 */
package com.ixtedex.app.presenter.voiceremind.vm;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ObservableField;

import com.ixtedex.app.R;
import com.ixtedex.app.presenter.base.v2.BaseViewModel;
import com.ixtedex.app.presenter.voiceremind.vm.edit.EditVoiceRemindV2Activity;
import com.ixtedex.app.presenter.voiceremind.vm.edit.Voices;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.gartelin.datamove.repository.DataRepository;
import com.gartelin.datamove.realm.entry.VoiceRemind;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class VMVoiceRemindItem extends BaseViewModel {

    private VoiceRemind voiceRemind;
    private String deviceId;
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> content = new ObservableField<>();
    private int position;
    /**
     * Same flow as the list's add command, but it passes this row's position instead of -1.
     */
    public final ReplyCommand rootCommand = new ReplyCommand(new Action0() {
        @Override
        public void call() {
            if (voiceRemind != null) {
                DataRepository.getInstance()
                        .loadVoiceRemindContent(deviceId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(context.bindUntilEvent(ActivityEvent.DESTROY))
                        .subscribe(new Subscriber<String>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable throwable) {
                                showMsg(throwable);
                            }

                            @Override
                            public void onNext(String s) {
                                Intent intent = EditVoiceRemindV2Activity.generateIntent(context,deviceId,s,position);
                                startActivity(intent,REQUEST_EDIT);
                            }
                        });


            }
        }
    });
    /**
     * Same value as the Activity's constant, so a successful edit triggers its reload.
     */
    static final int REQUEST_EDIT = 1;

    public VMVoiceRemindItem(Activity activity, VoiceRemind voiceRemind, String deviceId, int position) {
        super(activity);
        this.voiceRemind = voiceRemind;
        this.deviceId = deviceId;
        this.position = position;
        // Sets the id field inherited from the base class. For example, hour 7 and minute 30 give
        // "730".
        id.set("" + voiceRemind.getHour() + voiceRemind.getMinute());
        title.set(getHourTimeStr(voiceRemind.getHour(), voiceRemind.getMinute()));
        content.set(generateVoiceName(voiceRemind.getVoiceId()) + "(" + generateRepeat(voiceRemind.getRepeatId()) + ")");

    }

    // Bits 0-6 stand for Monday to Sunday; bit 7 marks a one-time reminder.
    private String generateRepeat(String repeatId) {
        // An unparsable repeatId leaves 0, which sets no bits and yields an empty string.
        int repeatInt = 0;
        try {
            repeatInt = Integer.parseInt(repeatId);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        String result = "";
        int number = repeatInt;
        // Bits are tested from high to low and each day name is prepended, so days come out in
        // ascending order with no separator. For "5": i=2 matches, result=name(2), number becomes
        // 1; i=0 matches, result=name(0)+name(2). For "130": 130 >= 128, so the result is the once
        // text and the lower bits are ignored.
        for (int i = 7; i >= 0; i--) {
            int w = (int) Math.pow(2, i);
            if (number - w >= 0) {
                if (i == 7) {
                    result =  context.getString(R.string.once);
                    break;
                } else {
                    result = getWeekName(i) + result;
                    number -= w;
                }
            }
        }
        return result;
    }

    /**
     * Any index outside 0 to 6 returns an empty string.
     */
    private String getWeekName(int i) {
        String name = "";
        switch (i) {
            case 0:
                name =  context.getString(R.string.monday);
                break;
            case 1:
                name =  context.getString(R.string.tuesday);
                break;
            case 2:
                name =  context.getString(R.string.webnesday);
                break;
            case 3:
                name =  context.getString(R.string.thusrsday);
                break;
            case 4:
                name =  context.getString(R.string.friday);
                break;
            case 5:
                name =  context.getString(R.string.saturay);
                break;
            case 6:
                name =  context.getString(R.string.sunday);
                break;
        }
        return name;
    }

    /**
     * An unparsable voiceId becomes 0 and is matched like any other id. No matching Voices entry
     * returns an empty string.
     */
    private String generateVoiceName(String voiceId) {
        int voiceVid = 0;
        try {
            voiceVid = Integer.parseInt(voiceId);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        Voices[] values = Voices.values();
        for (Voices voice : values) {
            if (voice.id == voiceVid) {
                return context.getString(voice.title);
            }
        }
        return "";
    }


    /**
     * Pads each part to two digits: 9 and 5 give "09:05", 14 and 30 give "14:30". No range check
     * is made.
     */
    public static String getHourTimeStr(int hour, int minute) {
        String hour_str = "";
        hour_str += hour < 10 ? "0" + hour : hour;
        hour_str += ":";
        hour_str += minute < 10 ? "0" + minute : minute;
        return hour_str;
    }
}
