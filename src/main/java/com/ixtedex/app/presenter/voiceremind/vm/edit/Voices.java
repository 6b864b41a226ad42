/*
 * A fixed table of the ten preset voice prompts, each pairing the numeric voice id stored in a
 * reminder (10 to 19) with a title and a description string resource. VMEditVoiceRemind finds an
 * entry by scanning for a matching id and shows its title.
 */
package com.ixtedex.app.presenter.voiceremind.vm.edit;

import com.ixtedex.app.R;

public enum Voices {
    V1(10, R.string.take_medicine, R.string.take_medicine_desc),
    V2(11, R.string.eat, R.string.eat_desc),
    V3(12, R.string.go_home, R.string.go_home_desc),
    V4(13, R.string.buy_food, R.string.buy_food_desc),
    V5(14, R.string.pick_up_kid, R.string.pick_up_kid_desc),
    V6(15, R.string.see_a_doctor, R.string.see_a_doctor_desc),
    V7(16, R.string.measured, R.string.measured_desc),
    V8(17, R.string.phone_call, R.string.phone_call_desc),
    V9(18, R.string.date_friend, R.string.date_friend_desc),
    V10(19, R.string.other, R.string.other_desc);

    //语音ID
    public final int id;
    //语音标题
    public final int title;
    //语音内容
    public final int content;

    Voices(int id, int title, int content) {
        this.id = id;
        this.title = title;
        this.content = content;
    }
}
