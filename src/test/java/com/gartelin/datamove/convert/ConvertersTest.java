/*
 * Checks three converters: alarm codes to alarm types and display texts, a server alarm message to
 * a local alarm record, and the voice-reminder text payload to reminder objects and back.
 * Robolectric supplies the application Context from which the label and tips texts are read, so
 * the expected strings are the app's default-locale resources.
 */
package com.gartelin.datamove.convert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.gartelin.datamove.net.entry.ResponseMsg;
import com.gartelin.datamove.realm.entry.AlarmMsg;
import com.gartelin.datamove.realm.entry.VoiceRemind;
import com.gartelin.datamove.util.VoiceRemindCodec;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ConvertersTest {

    @Test
    public void alarmCodesMapToTypesAndLabels() {
        // Code 0 and code 20 both give -1, the result for a code with no alarm type, while 6, 10,
        // 19, 22 and 28 each map to a combined type.
        assertEquals(-1, AlarmMsgMapper.toAlarmType(0));
        assertEquals(AlarmMsg.SOS, AlarmMsgMapper.toAlarmType(1));
        assertEquals(AlarmMsg.FELL, AlarmMsgMapper.toAlarmType(2));
        assertEquals(AlarmMsg.LEAVE_HOME_AND_FELL, AlarmMsgMapper.toAlarmType(6));
        assertEquals(AlarmMsg.LEAVE_FENCE, AlarmMsgMapper.toAlarmType(10));
        assertEquals(AlarmMsg.BACK_FENCE_AND_SOS, AlarmMsgMapper.toAlarmType(22));
        assertEquals(AlarmMsg.LEAVE_FENCE_AND_BACK_HOME_FELL, AlarmMsgMapper.toAlarmType(19));
        assertEquals(AlarmMsg.BACK_FENCE_AND_BACK_HOME, AlarmMsgMapper.toAlarmType(28));
        assertEquals(-1, AlarmMsgMapper.toAlarmType(20));

        Context context = RuntimeEnvironment.getApplication();
        assertEquals("Left home, Fall detected", AlarmMsgMapper.getTypeLabel(context, AlarmMsg.LEAVE_HOME_AND_FELL));
        assertEquals("Left the safe zone, Arrived home, SOS", AlarmMsgMapper.getTypeLabel(context, AlarmMsg.LEAVE_FENCE_AND_BACK_HOME_SOS));
        assertEquals("Back in the safe zone", AlarmMsgMapper.getTipsText(context, AlarmMsgMapper.parseFallInfo(21)));
        // A fall-info value of 0 yields tips with nothing to show, and getTipsText turns that into
        // an empty string rather than null.
        assertEquals("", AlarmMsgMapper.getTipsText(context, AlarmMsgMapper.parseFallInfo(0)));
    }

    @Test
    public void serverAlarmBecomesLocalAlarm() {
        // The JSON uses unquoted names and single-quoted strings, which Gson's fromJson(String,
        // Class) accepts because it reads leniently.
        ResponseMsg msg = new Gson().fromJson("{id:'m1',imei:'A',userId:'u1',fallinf:11,timestamp:5,lati:1.5,longi:2.5,"
                + "fencePoint:'3.0,4.0',fenceRadius:200,x:'7',y:'bad'}", ResponseMsg.class);
        AlarmMsg alarm = AlarmMsgMapper.toAlarmMsg(msg);
        assertEquals("m1", alarm.getAutoId());
        // fallinf 11 selects the combined leave-fence-and-SOS type, and the message id becomes the
        // alarm's auto id.
        assertEquals(AlarmMsg.LEAVE_FENCE_AND_SOS, alarm.getType());
        assertEquals("A", alarm.getDeviceId());
        // fencePoint '3.0,4.0' is split at the comma, and its second part becomes the fence
        // longitude 4.0.
        assertEquals(4.0, alarm.getFenceLng(), 0);
        assertEquals(200, alarm.getFenceRange());
        // x '7' parses to 7.0, while the unparsable y 'bad' falls back to 0.0 instead of throwing.
        assertEquals(7.0, alarm.getX(), 0);
        assertEquals(0.0, alarm.getY(), 0);
        // The same message with fallinf 0 carries no alarm, so no record is produced.
        msg.setFallinf(0);
        assertNull(AlarmMsgMapper.toAlarmMsg(msg));
    }

    @Test
    public void voiceRemindPayloadRoundTrips() {
        // The payload starts with 2 and holds two '#'-terminated entries. In the second entry,
        // 223000 gives hour 22 and minute 30, followed by voice id v2, then 1, ring space 5 and
        // repeat string 0000011.
        String payload = "2,070500,v1,3,10,1111100#223000,v2,1,5,0000011#";
        List<VoiceRemind> reminds = VoiceRemindCodec.parseRemindList(payload);
        assertEquals(2, reminds.size());
        assertEquals(22, reminds.get(1).getHour());
        assertEquals(30, reminds.get(1).getMinute());
        assertEquals("v2", reminds.get(1).getVoiceId());
        assertEquals(5, reminds.get(1).getRingSpace());
        assertEquals("0000011", reminds.get(1).getRepeatId());
        // Encoding the parsed list reproduces the exact input, including the leading 2 and each
        // trailing #, so the format round-trips without loss.
        assertEquals(payload, VoiceRemindCodec.encodeRemindList(reminds));
        // Text with no '#'-terminated entry parses to an empty list rather than failing.
        assertEquals(0, VoiceRemindCodec.parseRemindList("B11,T,1").size());
    }
}
