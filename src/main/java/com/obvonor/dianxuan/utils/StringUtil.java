/*
 * Validates trimmed text against precompiled patterns, treats null as invalid, and tests for blank
 * strings.
 */
package com.obvonor.dianxuan.utils;

import java.util.regex.Pattern;

public class StringUtil {

    /**
     * A 1, then a digit from 3 to 9, then nine more digits: 13812345678 matches, 12812345678 does
     * not.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");

    /**
     * An 11-digit mainland mobile number.
     */
    public static boolean isMobileNo(String text) {
        return text != null && MOBILE.matcher(text.trim()).matches();
    }

    public static boolean isEmail(String text) {
        return text != null && EMAIL.matcher(text.trim()).matches();
    }

    /**
     * Null, empty or only blanks.
     */
    public static boolean isNull(String text) {
        return text == null || text.trim().length() == 0;
    }
}
