/*
 * Maps a ResponseNotifyMsg received from the network onto a fresh NotifyMsg entity by copying each
 * of its fields one to one.
 */
package com.gartelin.datamove.convert;

import com.gartelin.datamove.net.entry.v2.ResponseNotifyMsg;
import com.gartelin.datamove.realm.entry.NotifyMsg;

public class NotifyMsgConverter {
    public static NotifyMsg toNotifyMsg(ResponseNotifyMsg p) {
        // A null input yields null rather than an empty entity, so callers must check the result.
        if (p==null) return null;
        NotifyMsg result=new NotifyMsg();
        result.setId(p.getId());
        result.setCardId(p.getCardId());
        result.setImei(p.getImei());
        result.setType(p.getType());
        result.setMessage(p.getMessage());
        result.setSendTime(p.getSendTime());
        result.setRecTime(p.getRecTime());
        result.setStatus(p.getStatus());
        result.setSendUserId(p.getSendUserId());
        result.setRecUserId(p.getRecUserId());
        result.setToUserOrDevice(p.getToUserOrDevice());
        result.setLoginName(p.getLoginName());
        result.setName(p.getName());
        result.setHead(p.getHead());
        result.setTargetId(p.getTargetId());
        return result;
    }
}
