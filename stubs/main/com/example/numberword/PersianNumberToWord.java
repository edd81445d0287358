/*
 * Stand-in for the number-to-words library behind com.example.numberword, which no public
 * registry serves. It spells a whole number in Persian words (e.g. 1250 -> "یک هزار و دویست و پنجاه"),
 * the one job PaymentRegistrationFragment asks of it.
 */
package com.example.numberword;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Locale;

public final class PersianNumberToWord {

    private static final String[] ONES = {"", "یک", "دو", "سه", "چهار", "پنج", "شش", "هفت", "هشت", "نه"};
    private static final String[] TEENS = {"ده", "یازده", "دوازده", "سیزده", "چهارده", "پانزده", "شانزده", "هفده", "هجده", "نوزده"};
    private static final String[] TENS = {"", "", "بیست", "سی", "چهل", "پنجاه", "شصت", "هفتاد", "هشتاد", "نود"};
    private static final String[] HUNDREDS = {"", "صد", "دویست", "سیصد", "چهارصد", "پانصد", "ششصد", "هفتصد", "هشتصد", "نهصد"};
    private static final String[] SCALES = {"", "هزار", "میلیون", "میلیارد", "تریلیون", "کوادریلیون", "کوینتیلیون"};
    private static final String AND = " و ";

    private PersianNumberToWord() {
    }

    /**
     * Spells the whole part of number in Persian; any fraction is dropped. The words are Persian
     * whatever the locale, which only the caller's signature carries.
     */
    public static String onWork(BigDecimal number, Locale locale) {
        BigInteger value = number.toBigInteger();
        if (value.signum() == 0) {
            return "صفر";
        }
        if (value.signum() < 0) {
            return "منفی " + onWork(new BigDecimal(value.negate()), locale);
        }
        StringBuilder words = new StringBuilder();
        BigInteger thousand = BigInteger.valueOf(1000);
        int scale = 0;
        while (value.signum() > 0) {
            if (scale >= SCALES.length) {
                throw new IllegalArgumentException("number too large: " + number);
            }
            int group = value.mod(thousand).intValue();
            if (group != 0) {
                String part = threeDigits(group);
                if (scale > 0) {
                    part = part + " " + SCALES[scale];
                }
                words.insert(0, words.length() == 0 ? part : part + AND);
            }
            value = value.divide(thousand);
            scale++;
        }
        return words.toString();
    }

    private static String threeDigits(int n) {
        StringBuilder sb = new StringBuilder();
        int hundreds = n / 100;
        int rest = n % 100;
        if (hundreds > 0) {
            sb.append(HUNDREDS[hundreds]);
        }
        if (rest > 0) {
            if (sb.length() > 0) {
                sb.append(AND);
            }
            if (rest < 10) {
                sb.append(ONES[rest]);
            } else if (rest < 20) {
                sb.append(TEENS[rest - 10]);
            } else {
                sb.append(TENS[rest / 10]);
                if (rest % 10 > 0) {
                    sb.append(AND).append(ONES[rest % 10]);
                }
            }
        }
        return sb.toString();
    }
}
