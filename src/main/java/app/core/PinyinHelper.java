package app.core;

import android.icu.text.Transliterator;
import android.os.Build;

import java.util.ArrayList;

/**
 * Splits text into one entry per character; a Chinese character's target is its pinyin (upper
 * case, through the platform's ICU, API 29 and up), any other character's target is itself.
 */
public class PinyinHelper {
    private static PinyinHelper sInstance;

    private final Transliterator transliterator;

    public static class PinyinEntry {
        public String source;
        public String target;
    }

    private PinyinHelper() {
        transliterator = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? Transliterator.getInstance("Han-Latin; Latin-ASCII; Upper") : null;
    }

    public static synchronized PinyinHelper getInstance() {
        if (sInstance == null) sInstance = new PinyinHelper();
        return sInstance;
    }

    public ArrayList<PinyinEntry> get(String input) {
        ArrayList<PinyinEntry> entries = new ArrayList<>();
        if (input == null) return entries;
        for (int i = 0; i < input.length(); ) {
            int codePoint = input.codePointAt(i);
            PinyinEntry entry = new PinyinEntry();
            entry.source = new String(Character.toChars(codePoint));
            boolean han = Character.UnicodeScript.of(codePoint) == Character.UnicodeScript.HAN;
            entry.target = han && transliterator != null
                    ? transliterator.transliterate(entry.source).trim() : entry.source;
            entries.add(entry);
            i += Character.charCount(codePoint);
        }
        return entries;
    }
}
