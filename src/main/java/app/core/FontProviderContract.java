/*
 * Groups the FontFile type under a class whose private constructor keeps it from being
 * instantiated. FontFile is an immutable value describing one font file from a font provider: its
 * content URI, weight, italic flag and index within a TrueType collection.
 */
package app.core;

import android.net.Uri;

public final class FontProviderContract {
    private FontProviderContract() {
    }

    /**
     * One font file a font provider hands out, by content URI.
     */
    public static final class FontFile {
        private final Uri uri;
        private final int weight;
        private final boolean italic;
        /**
         * Selects which font inside a TrueType collection file this entry refers to, where 0 is
         * the first.
         */
        private final int ttcIndex;

        public FontFile(Uri uri, int weight, boolean italic, int ttcIndex) {
            this.uri = uri;
            this.weight = weight;
            this.italic = italic;
            this.ttcIndex = ttcIndex;
        }

        public Uri getUri() {
            return uri;
        }

        public int getWeight() {
            return weight;
        }

        public boolean isItalic() {
            return italic;
        }

        public int getTtcIndex() {
            return ttcIndex;
        }
    }
}
