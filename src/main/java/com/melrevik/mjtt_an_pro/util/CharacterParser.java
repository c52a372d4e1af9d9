package com.melrevik.mjtt_an_pro.util;

import android.icu.text.Transliterator;

/**
 * Chinese characters to pinyin (without tones), for searching country names by pinyin.
 */
public class CharacterParser {

    private static CharacterParser instance;
    private final Transliterator transliterator;

    private CharacterParser() {
        transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII; Lower");
    }

    public static synchronized CharacterParser getInstance() {
        if (instance == null) {
            instance = new CharacterParser();
        }
        return instance;
    }

    /**
     * One string per character: its pinyin for a Chinese character ("中国" -> ["zhong", "guo"]),
     * else the character itself in lower case.
     */
    public String[] getSellingArray(String chs) {
        String[] out = new String[chs.length()];
        for (int i = 0; i < chs.length(); i++) {
            String ch = chs.substring(i, i + 1);
            if (Character.UnicodeScript.of(ch.charAt(0)) == Character.UnicodeScript.HAN) {
                out[i] = transliterator.transliterate(ch).trim();
            } else {
                out[i] = ch.toLowerCase();
            }
        }
        return out;
    }
}
