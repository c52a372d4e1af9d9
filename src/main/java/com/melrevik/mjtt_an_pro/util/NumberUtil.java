/*
 * Writes 0 to 9999 as Chinese numerals by walking the decimal digits from the highest place down.
 */
package com.melrevik.mjtt_an_pro.util;

public class NumberUtil {

    private static final String[] DIGITS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    private static final String[] UNITS = {"", "十", "百", "千"};

    /**
     * Chinese numeral for 0..9999: 1 -> 一, 10 -> 十, 12 -> 十二, 20 -> 二十, 105 -> 一百零五.
     */
    public static String int2chineseNum(int num) {
        if (num == 0) {
            return DIGITS[0];
        }
        String digits = String.valueOf(num);
        StringBuilder sb = new StringBuilder();
        boolean pendingZero = false;
        for (int i = 0; i < digits.length(); i++) {
            int d = digits.charAt(i) - '0';
            // Place index into UNITS, from 0 for ones to 3 for thousands. A fifth digit would
            // index past UNITS and throw, as would the '-' of a negative number in DIGITS.
            int unit = digits.length() - 1 - i;
            if (d == 0) {
                // A zero inside the number becomes one 零 before the next nonzero digit, and
                // trailing zeros are dropped: 105 gives 一百零五, 1000 gives 一千, 110 gives 一百一十.
                pendingZero = sb.length() > 0;
                continue;
            }
            if (pendingZero) {
                sb.append(DIGITS[0]);
                pendingZero = false;
            }
            // 10..19 are read 十, 十一 ... without a leading 一
            if (!(d == 1 && unit == 1 && i == 0)) {
                sb.append(DIGITS[d]);
            }
            sb.append(UNITS[unit]);
        }
        return sb.toString();
    }
}
