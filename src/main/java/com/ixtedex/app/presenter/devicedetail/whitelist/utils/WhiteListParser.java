/*
 * Converts between a device's comma-separated white-list string and a list of BeanWhite entries
 * numbered by position. Callers use parse when loading and transToString when saving.
 */
package com.ixtedex.app.presenter.devicedetail.whitelist.utils;

import android.text.TextUtils;

import com.ixtedex.app.presenter.devicedetail.whitelist.BeanWhite;
import com.gartelin.datamove.realm.entry.Device;

import java.util.ArrayList;
import java.util.List;

/**
 * 白名单字符串与列表互转. 格式: "名字:号码,名字:号码", 名字可为空; 没有冒号的一项只有号码
 */
public final class WhiteListParser {

    private WhiteListParser() {
    }

    public static List<BeanWhite> parse(Device device) {
        List<BeanWhite> result = new ArrayList<>();
        String whiteList = device == null ? null : device.getWhiteList();
        // A null device or an empty string gives an empty list.
        if (TextUtils.isEmpty(whiteList)) return result;
        for (String item : whiteList.split(",")) {
            if (TextUtils.isEmpty(item.trim())) continue;
            // 号码中没有冒号, 以最后一个冒号分开
            int split = item.lastIndexOf(':');
            // Example: "Mom:123,456" gives (0, Mom, 123) and (1, "", 456). Blank items are skipped
            // and take no number.
            result.add(new BeanWhite(result.size(), split < 0 ? "" : item.substring(0, split), item.substring(split + 1)));
        }
        return result;
    }

    public static String transToString(List<BeanWhite> list) {
        StringBuilder sb = new StringBuilder();
        for (BeanWhite white : list) {
            if (sb.length() > 0) sb.append(",");
            // Commas in names become full-width commas so they don't split entries on the next
            // parse; a null name is written as empty.
            sb.append(white.getName() == null ? "" : white.getName().replace(',', '，')).append(":").append(white.getPhone());
        }
        return sb.toString();
    }
}
