/*
 * Converts watch alarm data for local use. toAlarmMsg turns a server ResponseMsg into an AlarmMsg:
 * it uses toAlarmType to decode the fallinf code and drops records whose code decodes to -1.
 * getTypeLabel builds the display text for a decoded type by joining string resources. Combined
 * types are resolved through the parallel GROUPS and GROUP_PARTS tables, where each group covers a
 * base type and the two types right after it. The other public methods forward to these two.
 */
package com.gartelin.datamove.convert;

import android.content.Context;
import android.text.TextUtils;

import com.gartelin.datamove.net.entry.ResponseMsg;
import com.gartelin.datamove.realm.entry.AlarmMsg;
import com.ixtedex.app.R;

public final class AlarmMsgMapper {

    /**
     * 手表上报的 fallinf 码转为告警类型: 0 无告警, 1 SOS, 2 摔倒, 4/5/6 离家(+SOS/+摔倒), 7/8/9 回家,
     * 10/11/12 离开围栏, 14-19 离开围栏并离家/回家, 21/22/23 回到围栏, 25-30 回到围栏并离家/回家.
     * 其他码返回 -1 (无告警).
     */
    public static int toAlarmType(int fallinf) {
        if (fallinf == 1) return AlarmMsg.SOS;
        if (fallinf == 2) return AlarmMsg.FELL;
        if (fallinf == 4) return AlarmMsg.LEAVE_HOME;
        // Codes 5 to 12 map linearly, so 5 gives 305 and 12 gives 312. The range spans the
        // leave-home, back-home and leave-fence codes, so all three families share this one
        // offset. Code 4 is caught just above and never reaches this check.
        if (fallinf >= 5 && fallinf <= 12) return 300 + fallinf;
        // Back-fence codes are based on AlarmMsg.BACK_FENCE instead of a fixed offset: 21 gives
        // BACK_FENCE, 22 gives BACK_FENCE + 1 and 23 gives BACK_FENCE + 2.
        if (fallinf >= 21 && fallinf <= 23) return AlarmMsg.BACK_FENCE + fallinf - 21;
        // Combined fence-and-home codes use offset 400, so 14 gives 414 and 30 gives 430. Codes 20
        // and 24 lie in neither range and fall through.
        if ((fallinf >= 14 && fallinf <= 19) || (fallinf >= 25 && fallinf <= 30)) return 400 + fallinf;
        // Reached by 0, 3, 13, 20, 24, negative codes and anything above 30.
        return -1;
    }

    /**
     * 服务端告警转为本地告警; 没有告警类型的记录返回 null.
     */
    public static AlarmMsg toAlarmMsg(ResponseMsg p) {
        // p must be non-null. Its code is decoded first so that records without an alarm are
        // dropped before any object is built.
        int type = toAlarmType(p.getFallinf());
        if (type == -1) return null;
        AlarmMsg msg = new AlarmMsg();
        // The server id becomes the local autoId key, so converting the same message twice yields
        // two objects with the same key.
        msg.setAutoId(p.getId());
        msg.setType(type);
        msg.setDeviceId(p.getImei());
        msg.setUserId(p.getUserId());
        msg.setAlarmLat(p.getLati());
        msg.setAlarmLng(p.getLongi());
        msg.setAlarmAddress(p.getAddress());
        msg.setAlarmTime(p.getTimestamp());
        msg.setFenceRange(p.getFenceRadius());
        String fencePoint = p.getFencePoint();
        // The fence centre is used only when splitting gives exactly two pieces. "30.5,120.1" sets
        // 30.5 and 120.1, while "30.5" or "1,2,3" leaves both unset. "30.5," also counts as one
        // piece, because split drops trailing empty strings.
        if (!TextUtils.isEmpty(fencePoint) && fencePoint.split(",").length == 2) {
            // Latitude is set before longitude is parsed. If the latitude parses but the longitude
            // does not, fenceLat stays set and fenceLng does not, and the exception is swallowed
            // either way.
            try {
                msg.setFenceLat(Double.parseDouble(fencePoint.split(",")[0]));
                msg.setFenceLng(Double.parseDouble(fencePoint.split(",")[1]));
            } catch (NumberFormatException ignored) {
            }
        }
        msg.setMapId(p.getMapId());
        msg.setSvgId(p.getSvgId());
        // Double.parseDouble throws NullPointerException for null text and NumberFormatException
        // for bad text. Both are caught and leave the coordinate unset, and a valid x followed by
        // a bad y keeps x.
        try {
            msg.setX(Double.parseDouble(p.getX()));
            msg.setY(Double.parseDouble(p.getY()));
        } catch (NumberFormatException | NullPointerException ignored) {
        }
        return msg;
    }

    /**
     * Gives the same result as toAlarmType for every code; for example, 22 gives BACK_FENCE + 1.
     */
    public static int parseFallInfo(int fallinf) {
        return toAlarmType(fallinf);
    }

    /**
     * getAlarmText and the three getters after it all return getTypeLabel's text unchanged, so
     * they never differ for the same type.
     */
    public static String getAlarmText(Context context, int type) {
        return getTypeLabel(context, type);
    }

    public static String getAlarmTitle(Context context, int type) {
        return getTypeLabel(context, type);
    }

    public static String getTipsText(Context context, int type) {
        return getTypeLabel(context, type);
    }

    public static String getFallInfoText(Context context, int type) {
        return getTypeLabel(context, type);
    }

    /**
     * 组合类型由多个部分组成, 例如 LEAVE_FENCE_AND_BACK_HOME_SOS 为 "离开围栏, 回家, SOS". 未知类型返回空串.
     */
    public static String getTypeLabel(Context context, int type) {
        // Stays null until a case or a group supplies the resource ids to join. If it is still
        // null afterwards, the type is unknown.
        int[] parts = null;
        switch (type) {
            // Single-part types come straight from the switch. LEAVE_HOME is listed here too, so
            // it never reaches the group search.
            case AlarmMsg.SOS: parts = new int[]{R.string.alarm_sos}; break;
            case AlarmMsg.FENCE: parts = new int[]{R.string.alarm_fence}; break;
            case AlarmMsg.FELL: parts = new int[]{R.string.alarm_fell}; break;
            case AlarmMsg.LOW_POWER: parts = new int[]{R.string.power_low}; break;
            case AlarmMsg.LEAVE_HOME: parts = new int[]{R.string.alarm_leave_home}; break;
            default:
                // 每组三个类型: 基本事件, 加 SOS, 加摔倒
                for (int i = 0; i < GROUPS.length; i++) {
                    int event = type - GROUPS[i];
                    // There is no break, so a later group that also matches would replace parts.
                    // Each type should therefore fall inside at most one group's three-value
                    // window.
                    if (event >= 0 && event <= 2) {
                        int[] base = GROUP_PARTS[i];
                        // Example: type BACK_HOME + 2 matches the second group with event 2, so
                        // parts becomes the back-home id followed by the fell id. Event 0 copies
                        // the base ids as they are.
                        parts = new int[base.length + (event == 0 ? 0 : 1)];
                        System.arraycopy(base, 0, parts, 0, base.length);
                        if (event != 0) parts[base.length] = event == 1 ? R.string.alarm_sos : R.string.alarm_fell;
                    }
                }
        }
        // Unknown types give an empty string rather than null, so callers can display the result
        // directly.
        if (parts == null) return "";
        StringBuilder text = new StringBuilder();
        for (int part : parts) {
            // The separator goes before every part except the first, so two parts read "A, B" with
            // no trailing comma.
            if (text.length() != 0) text.append(", ");
            text.append(context.getString(part));
        }
        return text.toString();
    }

    /**
     * GROUPS and GROUP_PARTS are parallel tables of eight entries each: index i holds group i's
     * base type in one and its resource ids in the other, so both must keep the same order. The
     * first base is LEAVE_HOME_AND_SOS minus one, so that constant comes out as event 1 and gets
     * the SOS suffix.
     */
    private static final int[] GROUPS = {AlarmMsg.LEAVE_HOME_AND_SOS - 1, AlarmMsg.BACK_HOME, AlarmMsg.LEAVE_FENCE,
            AlarmMsg.BACK_FENCE, AlarmMsg.LEAVE_FENCE_AND_LEAVE_HOME, AlarmMsg.LEAVE_FENCE_AND_BACK_HOME,
            AlarmMsg.BACK_FENCE_AND_LEAVE_HOME, AlarmMsg.BACK_FENCE_AND_BACK_HOME};

    /**
     * Two-element entries put the fence part before the home part, which fixes the order of the
     * words in the joined text.
     */
    private static final int[][] GROUP_PARTS = {{R.string.alarm_leave_home}, {R.string.alarm_back_home},
            {R.string.alarm_leave_fence}, {R.string.alarm_back_fence},
            {R.string.alarm_leave_fence, R.string.alarm_leave_home}, {R.string.alarm_leave_fence, R.string.alarm_back_home},
            {R.string.alarm_back_fence, R.string.alarm_leave_home}, {R.string.alarm_back_fence, R.string.alarm_back_home}};
}
