/*
 * Strips every control and format character except the zero-width joiner, one char at a time, then
 * trims the rest. All the named entry points below only call filter, so each gives the same text,
 * and applying any of them twice changes nothing.
 */
package com.tg.base.util;

/**
 * Cleans names and messages from users and the server before they are shown or sent: control
 * characters (the NUL padding of socket fields among them) and invisible format characters such
 * as zero-width spaces and direction overrides are removed, and surrounding blanks trimmed. Text of only such characters
 * becomes empty; null stays null. The stored and the shown form are the same cleaned text, so
 * encode and decode (and sanitize and restore) give it back unchanged.
 */
public class TextFilter {

    public static String filter(String text) {
        if (text == null) return null;
        StringBuilder sb = new StringBuilder(text.length());
        // Tabs and newlines are control characters too, so "a\tb\nc" becomes "abc" with nothing
        // left between the parts.
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Types are read per UTF-16 char: each half of a surrogate pair reports SURROGATE and
            // passes, so emoji and other characters beyond the first plane survive.
            int type = Character.getType(c);
            // The zero-width joiner stays: it holds composed emoji together.
            if (type == Character.CONTROL || (type == Character.FORMAT && c != '\u200D')) continue;
            sb.append(c);
        }
        return sb.toString().trim();
    }

    public static String filterText(String text) {
        return filter(text);
    }

    public static String filterName(String text) {
        return filter(text);
    }

    public static String sanitize(String text) {
        return filter(text);
    }

    public static String restore(String text) {
        return filter(text);
    }

    public static String encode(String text) {
        return filter(text);
    }

    public static String decode(String text) {
        return filter(text);
    }

    public static String prepare(String text) {
        return filter(text);
    }

    public static String finish(String text) {
        return filter(text);
    }

    public static String normalize(String text) {
        return filter(text);
    }
}
