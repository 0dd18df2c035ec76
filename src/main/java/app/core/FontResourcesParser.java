/*
 * Holds the parsed result of a font family resource in plain holders with final fields. A
 * FontFamilyInfo wraps an array of FontEntry values. Each entry gives one font's resource id,
 * weight, italic flag, ttc index and variation-settings string. The outer class only groups the
 * two types, and its private constructor keeps it from being created.
 */
package app.core;

/**
 * The parsed form of a font family resource: its font entries.
 */
public final class FontResourcesParser {
    private FontResourcesParser() {
    }

    public static final class FontFamilyInfo {
        private final FontEntry[] entries;

        public FontFamilyInfo(FontEntry[] entries) {
            this.entries = entries;
        }

        /**
         * Returns the same array the constructor received, not a copy, so writes through it are
         * seen by every holder of this info.
         */
        public FontEntry[] getEntries() {
            return entries;
        }
    }

    public static final class FontEntry {
        private final int resourceId;
        private final int weight;
        private final boolean italic;
        private final int ttcIndex;
        private final String variationSettings;

        public FontEntry(int resourceId, int weight, boolean italic, int ttcIndex, String variationSettings) {
            this.resourceId = resourceId;
            this.weight = weight;
            this.italic = italic;
            this.ttcIndex = ttcIndex;
            this.variationSettings = variationSettings;
        }

        public int getResourceId() {
            return resourceId;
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

        public String getVariationSettings() {
            return variationSettings;
        }
    }
}
