/*
 * Checks input strings against anchored regular expressions; matches returns false for null
 * instead of throwing.
 */
package com.ixtedex.ser.helper;

import java.util.regex.Pattern;

public final class RegexUtils {

    private RegexUtils() {
    }

    /**
     * 大陆手机号: 1 开头 11 位
     */
    public static boolean isMainlandMobile(String input) {
        // The second digit must be 3 to 9, so numbers starting 10, 11 or 12 are rejected.
        return matches("^1[3-9]\\d{9}$", input);
    }

    /**
     * 台湾手机号: 09 开头 10 位
     */
    public static boolean isTaiwanMobile(String input) {
        return matches("^09\\d{8}$", input);
    }

    /**
     * 只含字母, 数字, 下划线 (长度由调用方检查)
     */
    public static boolean isValidUsername(String input) {
        // \w matches letters, digits and underscore, and the + requires at least one character.
        return matches("^\\w+$", input);
    }

    public static boolean matches(String regex, String input) {
        return input != null && Pattern.matches(regex, input);
    }
}
