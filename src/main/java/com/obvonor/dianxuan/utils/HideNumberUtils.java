package com.obvonor.dianxuan.utils;

public class HideNumberUtils {

    /**
     * Masks the middle of an account or phone number: 7 characters or more keep the first 3 and
     * the last 4 ("138****5678"), shorter ones keep the first and the last character.
     */
    public static String hide(String number) {
        if (number == null) {
            return "";
        }
        int len = number.length();
        if (len <= 2) {
            return number;
        }
        int head = len >= 7 ? 3 : 1;
        int tail = len >= 7 ? 4 : 1;
        StringBuilder sb = new StringBuilder(number.substring(0, head));
        for (int i = head; i < len - tail; i++) {
            sb.append('*');
        }
        sb.append(number.substring(len - tail));
        return sb.toString();
    }
}
