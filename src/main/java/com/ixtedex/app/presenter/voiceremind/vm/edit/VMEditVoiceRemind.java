/*
 * Backs the voice-reminder edit screen. It takes one entry from an encoded reminder list, or
 * builds one with default values, and exposes its time, voice label, repeat days, ring count and
 * ring interval as observables for data binding. Each picker or command changes the single
 * VoiceRemind held here and then, except for the time wheels, calls updateUI to refresh the
 * displayed strings. Save and remove decode the original content again, change it at index, encode
 * it and hand it to edit, which writes it through DataRepository. Voice and repeat choices come
 * back from other screens through the activity, which calls setVoice and setRepeat using the
 * REQUEST_* codes defined here.
 */
package com.ixtedex.app.presenter.voiceremind.vm.edit;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.ixtedex.app.R;
import com.ixtedex.app.presenter.base.v2.BaseViewModel;
import com.ixtedex.app.presenter.voiceremind.vm.edit.repeat.RepeatListActivity;
import com.ixtedex.app.presenter.voiceremind.vm.edit.voicelabel.VoiceLabelListV2Activity;
import com.ixtedex.app.widget.picker.OptionsPickerView;
import com.ixtedex.app.widget.picker.adapter.ArrayWheelAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.gartelin.datamove.repository.DataRepository;
import com.gartelin.datamove.entry.DateTime;
import com.gartelin.datamove.realm.entry.VoiceRemind;
import com.gartelin.datamove.util.VoiceRemindCodec;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.Subscriber;

public class VMEditVoiceRemind extends BaseViewModel {
    /**
     * Request codes for the repeat and voice-label screens; the activity switches on them in
     * onActivityResult, so they must stay distinct.
     */
    static final int REQUEST_REPEAT = 1;
    static final int REQUEST_VOICE_LABEL = 2;

    //点击保存时改变这个对象的内容
    private VoiceRemind voiceRemind;

    /**
     * Selected hour and minute (currTime holds minutes, 0-59). Save reads these rather than the
     * reminder, so the wheel positions decide the stored time.
     */
    public final ObservableInt currHour = new ObservableInt();
    public final ObservableInt currTime = new ObservableInt();

    /**
     * Filled in initData with zero-padded labels, "00"–"23" for hours and "00"–"59" for minutes,
     * so a wheel position equals its numeric value.
     */
    public final ObservableField<ArrayWheelAdapter> hourAdapter = new ObservableField<>();
    public final ObservableField<ArrayWheelAdapter> timeAdapter = new ObservableField<>();

    /**
     * Uses the wheel position directly as the hour, which works because adapter position i shows
     * hour i.
     */
    public final ReplyCommand hourSelectCommand = new ReplyCommand<>(new Action1<Integer>() {
        @Override
        public void call(Integer hour) {
            voiceRemind.setHour(hour);
            currHour.set(hour);
        }
    });

    public final ReplyCommand timeSelectCommand = new ReplyCommand<>(new Action1<Integer>() {
        @Override
        public void call(Integer minute) {
            voiceRemind.setMinute(minute);
            currTime.set(minute);
        }
    });

    //标题
    public final ObservableField<String> title = new ObservableField<>();

    public final ObservableField<String> name = new ObservableField<>();

    public final ObservableField<String> voiceLabel = new ObservableField<>();

    public final ObservableField<String> repeat = new ObservableField<>();

    public final ObservableField<String> ringCount = new ObservableField<>();

    public final ObservableField<String> ringSpace = new ObservableField<>();

    /**
     * True only when editing an existing entry (index >= 0); set in initData.
     */
    public final ObservableBoolean showRemove = new ObservableBoolean();

    public final ReplyCommand saveCommand = new ReplyCommand<>(new Action0() {
        @Override
        public void call() {
            // Checks run in order: a missing device id is reported before a missing voice id, and
            // nothing is saved while either one is empty.
            if (voiceRemind != null) {
                if (TextUtils.isEmpty(voiceRemind.getDeviceId())) {
                    showMsg(context.getString(R.string.please_choose_user));
                } else if (TextUtils.isEmpty(voiceRemind.getVoiceId())) {
                    showMsg(context.getString(R.string.please_choose_voice_label));
                } else {
                    // Copies the wheel values into the reminder just before encoding, so the saved
                    // time matches what is on screen.
                    int hour = currHour.get();
                    int time = currTime.get();
                    voiceRemind.setHour(hour);
                    voiceRemind.setMinute(time);
                    // Add mode appends to the end of the decoded list; for example, a list of 2
                    // reminders becomes 3, with the new one at position 2.
                    if (index == -1) {
                        //添加语音提醒
                        List<VoiceRemind> data = VoiceRemindCodec.parseRemindList(content);
                        if (data != null) {
                            data.add(voiceRemind);
                        }
                        String strData = VoiceRemindCodec.encodeRemindList(data);
                        edit(strData);
                    } else {
                        //编辑语音提醒
                        List<VoiceRemind> data = VoiceRemindCodec.parseRemindList(content);
                        if (data != null) {
                            // Edit mode replaces the entry in place and keeps the order of the
                            // others.
                            data.set(index, voiceRemind);
                        }
                        String strData = VoiceRemindCodec.encodeRemindList(data);
                        edit(strData);
                    }
                }
            }
        }
    });

    public final ReplyCommand nameCommand = new ReplyCommand<>(new Action0() {
        @Override
        public void call() {
        }
    });

    /**
     * Opens the voice-label list with the current voice id passed along; the choice returns
     * through REQUEST_VOICE_LABEL and setVoice.
     */
    public final ReplyCommand voiceLabelCommand = new ReplyCommand<>(new Action0() {
        @Override
        public void call() {
            if (voiceRemind != null) {
                Intent intent = VoiceLabelListV2Activity.generateIntent(context, voiceRemind.getVoiceId(), deviceId);
                startActivity(intent, REQUEST_VOICE_LABEL);
            }
        }
    });

    public final ReplyCommand repeatCommand = new ReplyCommand<>(new Action0() {
        @Override
        public void call() {
            if (voiceRemind != null) {
                // Passes the current repeat id string to the repeat list; the result comes back
                // through REQUEST_REPEAT and setRepeat.
                Intent intent = RepeatListActivity.generate(context, voiceRemind.getRepeatId());
                startActivity(intent, REQUEST_REPEAT);
            }
        }
    });

    public final ReplyCommand ringCountCommand = new ReplyCommand<>(new Action0() {
        @Override
        public void call() {
            if (voiceRemind != null) {
                final OptionsPickerView pickerView = new OptionsPickerView<>(context);
                ArrayList<String> optionsItems = new ArrayList<>();
                // Offers counts 1 to 10; option position p stands for count p + 1.
                for (int i = 0; i < 10; i++) {
                    String s = String.format(context.getString(R.string.number_count), i + 1);
                    optionsItems.add(s);
                }
                int oldValue = voiceRemind.getRingCount();
                // A count below 1 is shown as 1, so the initial position is never negative; a
                // stored count of 3 opens on position 2.
                oldValue = oldValue < 1 ? 1 : oldValue;
                pickerView.setPicker(optionsItems);
                pickerView.setSelectOptions(oldValue - 1);
                pickerView.setCyclic(false);
                pickerView.show();
                pickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3) {
                        // Converts the position back to a count, so position 4 saves a count of 5,
                        // then refreshes the label text.
                        voiceRemind.setRingCount(options1 + 1);
                        updateUI();
                    }
                });
            }
        }
    });

    public final ReplyCommand ringSpaceCommand = new ReplyCommand<>(new Action0() {
        @Override
        public void call() {
            if (voiceRemind != null) {
                final OptionsPickerView pickerView = new OptionsPickerView<>(context);
                ArrayList<String> optionsItems = new ArrayList<>();
                // Ring interval choices in minutes. The selected position indexes this list, so
                // each label and its value stay aligned.
                final List<Integer> minuteOptions = new ArrayList<>();
                minuteOptions.add(1);
                minuteOptions.add(3);
                minuteOptions.add(5);
                minuteOptions.add(10);
                int defaultValue = 0;
                for (int i = 0; i < minuteOptions.size(); i++) {
                    int value = minuteOptions.get(i);
                    String s = String.format(context.getString(R.string.number_minute), value);
                    optionsItems.add(s);
                    // When the stored interval matches none of the options, as with the default of
                    // 2, defaultValue stays 0 and the picker opens on 1 minute.
                    if (voiceRemind.getRingSpace() == value) {
                        defaultValue = i;
                    }
                }
                pickerView.setPicker(optionsItems);
                pickerView.setSelectOptions(defaultValue);
                pickerView.setCyclic(false);
                pickerView.show();
                pickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3) {
                        voiceRemind.setRingSpace(minuteOptions.get(options1));
                        updateUI();
                    }
                });
            }
        }
    });

    public final ReplyCommand removeCommand = new ReplyCommand<>(new Action0() {
        @Override
        public void call() {
            // Asks for confirmation first; only the positive button removes anything.
            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle);
            builder.setTitle(R.string.operate);
            builder.setMessage(R.string.del_remind);
            builder.setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    List<VoiceRemind> data = VoiceRemindCodec.parseRemindList(content);
                    // Removes the entry only when the decoded list is non-null and long enough to
                    // contain index. Otherwise the decoded list is encoded as it came and still
                    // sent.
                    if (data != null && data.size() > index) {
                        data.remove(index);
                    }
                    String strData = VoiceRemindCodec.encodeRemindList(data);
                    edit(strData);
                }
            });
            builder.setNegativeButton(R.string.cancel, null);
            builder.show();
        }
    });

    //源编码数据
    private String content;

    //设备ID
    private String deviceId;

    //需要编辑的语音提醒位置，-1表示添加一个新的语音提醒
    private int index = -1;

    /**
     * Stores the launch arguments before initData, which reads index, content and deviceId;
     * updateUI then fills the display fields from the resulting reminder.
     */
    public VMEditVoiceRemind(Activity context, String content, String deviceId, int index) {
        super(context);
        this.content = content;
        this.deviceId = deviceId;
        this.index = index;
        initData();
        updateUI();
    }

    /**
     * Sends the encoded list for deviceId on the io scheduler and handles the outcome on the main
     * thread, bound to the activity so it stops at DESTROY. loadingTips shows progress text from
     * subscription until termination. An emitted item sets the result to OK and finishes the
     * screen, while an error is only shown as a message and the screen stays open.
     */
    private void edit(String strData) {
        DataRepository.getInstance().updateVoiceRemind(deviceId, strData)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(context.bindUntilEvent(ActivityEvent.DESTROY))
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        loadingTips.set(context.getString(R.string.dealing));
                    }
                }).doAfterTerminate(new Action0() {
            @Override
            public void call() {
                loadingTips.set(null);
            }
        }).subscribe(new Subscriber<Object>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                showMsg(e);
            }

            @Override
            public void onNext(Object o) {
                setResultOKAndFinish();
            }
        });
    }

    /**
     * Turns the repeat id into day text by reading it as a bitmask from bit 7 downwards. Any value
     * of 128 or more yields only the once text, and bits 0–6 map to getWeekName(0..6). Each set
     * bit is subtracted and its day is put in front of the text so far, so 5 becomes the day-0
     * text followed by the day-2 text with no separator. A non-numeric id counts as 0 and gives an
     * empty string.
     */
    private String generateRepeat(String value) {
        int oldValue = 0;
        try {
            oldValue = Integer.parseInt(value);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        String result = "";
        for (int i = 7; i >= 0; i--) {
            int per = (int) Math.pow(2, i);
            int rest = oldValue - per;
            if (rest >= 0) {
                if (i == 7) {
                    result = context.getString(R.string.once);
                    break;
                } else {
                    oldValue = rest;
                    String strDay = getWeekName(i);
                    result = strDay + result;
                }
            }
        }
        return result;
    }

    /**
     * Maps a voice id string to a title string resource by scanning Voices for a matching id. An
     * unparsable or unmatched id, such as "99", falls back to R.string.unkonw. Returns a resource
     * id, which updateUI resolves with getString.
     */
    private int generateVoiceName(String value) {
        int oldValue = 0;
        try {
            oldValue = Integer.parseInt(value);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        int result = R.string.unkonw;
        Voices[] voices = Voices.values();
        for (Voices voice : voices) {
            if (voice.id == oldValue) {
                result = voice.title;
                break;
            }
        }
        return result;
    }

    /**
     * Returns the day text for bits 0 to 6 of the repeat mask; any other value gives an empty
     * string.
     */
    private String getWeekName(int i) {
        String result = "";
        switch (i) {
            case 0:
                result = context.getString(R.string.monday);
                break;
            case 1:
                result = context.getString(R.string.tuesday);
                break;
            case 2:
                result = context.getString(R.string.webnesday);
                break;
            case 3:
                result = context.getString(R.string.thusrsday);
                break;
            case 4:
                result = context.getString(R.string.friday);
                break;
            case 5:
                result = context.getString(R.string.saturay);
                break;
            case 6:
                result = context.getString(R.string.sunday);
                break;
        }
        return result;
    }

    /**
     * Chooses the reminder to edit. An existing entry is read only when index is not -1 and the
     * decoded content yields an entry at position 0; if no reminder results, a new one is built
     * with the current time and defaults. The device id is set in both cases, so the id that save
     * checks is the one passed to this screen.
     */
    private void initData() {
        if (index != -1 && VoiceRemindCodec.getRemindAt(content, 0) != null) {
            voiceRemind = VoiceRemindCodec.getRemindAt(content, index);
        }

        if (voiceRemind == null) {
            // Defaults: voice id "10" matches Voices.V1, repeat "128" is bit 7, which
            // generateRepeat shows as once, and ring space 2 is not one of the picker's interval
            // options.
            voiceRemind = new VoiceRemind();
            //添加当前时间
            DateTime dateTime = DateTime.getCurrDateTime();
            voiceRemind.setHour(dateTime.getH());
            voiceRemind.setMinute(dateTime.getMm());
            //添加默认语音ID即：服药提醒
            voiceRemind.setVoiceId("10");
            //添加默认重复方式：仅一次
            voiceRemind.setRepeatId("128");
            //添加默认播报间隔
            voiceRemind.setRingSpace(2);
            //添加默认播报次数
            voiceRemind.setRingCount(3);
        }
        //添加设备ID
        voiceRemind.setDeviceId(deviceId);

        ArrayList<String> hourAll = new ArrayList<>();
        ArrayList<String> timeAll = new ArrayList<>();

        for (int i = 0; i < 24; i++) {
            // Pads single digits, so 7 becomes "07".
            String s = i < 10 ? "0" + i : "" + i;
            hourAll.add(s);
        }
        for (int i = 0; i < 60; i++) {
            String s = i < 10 ? "0" + i : "" + i;
            timeAll.add(s);
        }

        hourAdapter.set(new ArrayWheelAdapter(hourAll));
        timeAdapter.set(new ArrayWheelAdapter(timeAll));

        // Edit mode shows the remove action and the edit title; add mode (index -1) shows the add
        // title and no remove action.
        showRemove.set(index >= 0);

        if (index >= 0) {
            title.set(context.getString(R.string.edit_remind));
        } else {
            title.set(context.getString(R.string.add_voice_remind));
        }
    }

    /**
     * Rebuilds every display string from the reminder; callers run it after each change so the
     * bound views match. The name field shows the device id.
     */
    private void updateUI() {
        if (voiceRemind != null) {
            currHour.set(voiceRemind.getHour());
            currTime.set(voiceRemind.getMinute());
            name.set(voiceRemind.getDeviceId());
            voiceLabel.set(context.getString(generateVoiceName(voiceRemind.getVoiceId())));
            repeat.set(generateRepeat(voiceRemind.getRepeatId()));
            ringCount.set(String.format(context.getString(R.string.number_count), voiceRemind.getRingCount()));
            ringSpace.set(String.format(context.getString(R.string.number_minute), voiceRemind.getRingSpace()));
        }
    }

    /**
     * Called by the activity with the string from the repeat screen; it is ignored when there is
     * no reminder.
     */
    void setRepeat(String str) {
        if (voiceRemind != null) {
            voiceRemind.setRepeatId(str);
            updateUI();
        }
    }

    void setVoice(String str) {
        if (voiceRemind != null) {
            voiceRemind.setVoiceId(str);
            updateUI();
        }
    }
}
