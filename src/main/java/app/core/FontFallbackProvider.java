/*
 * Builds Android Typeface objects from font resources or from font files behind content URIs,
 * using the Font, FontFamily and CustomFallbackBuilder APIs. The two list-based builders work the
 * same way. They load each candidate font, skip any that fail with an IOException, and gather the
 * rest into one FontFamily. They then give the typeface the weight and slant asked for by the
 * style bits. If no candidate loads, they return null instead of a typeface. The stream and
 * best-file entry points throw, so callers must go through the other three.
 */
package app.core;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.graphics.fonts.FontStyle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.io.InputStream;

public class FontFallbackProvider extends FontProviderBase {
    @Override
    public Typeface createFromFamilyInfo(Context context,
                                         FontResourcesParser.FontFamilyInfo familyInfo,
                                         Resources resources,
                                         int style)
    {
        // Each entry carries its own weight, italic flag, TTC index and variation settings, so
        // each one becomes a separate Font in the same family.
        FontResourcesParser.FontEntry[] entries = familyInfo.getEntries();
        // Stays null until the first entry loads, because FontFamily.Builder has to be created
        // with a font; later fonts are added to it.
        FontFamily.Builder family = null;
        for (FontResourcesParser.FontEntry e : entries) {
            try {
                Font font = new Font.Builder(resources, e.getResourceId())
                        .setWeight(e.getWeight())
                        .setSlant(e.isItalic() ? FontStyle.FONT_SLANT_ITALIC : FontStyle.FONT_SLANT_UPRIGHT)
                        .setTtcIndex(e.getTtcIndex())
                        .setFontVariationSettings(e.getVariationSettings())
                        .build();
                if (family == null) {
                    family = new FontFamily.Builder(font);
                } else {
                    family.addFont(font);
                }
            } catch (IOException ignoredException) {
            }
        }
        // Every entry failed to load, or the entry array was empty, so there is no family to build
        // from.
        if (family == null) {
            return null;
        }

        // Maps the Typeface style bits onto a FontStyle. For example, BOLD|ITALIC gives
        // FONT_WEIGHT_BOLD with an italic slant, and 0 gives FONT_WEIGHT_NORMAL upright.
        int weight = (style & Typeface.BOLD) != 0 ? FontStyle.FONT_WEIGHT_BOLD : FontStyle.FONT_WEIGHT_NORMAL;
        int slant = (style & Typeface.ITALIC) != 0 ? FontStyle.FONT_SLANT_ITALIC : FontStyle.FONT_SLANT_UPRIGHT;
        return new Typeface.CustomFallbackBuilder(family.build()).setStyle(new FontStyle(weight, slant)).build();
    }

    @Override
    public Typeface createFromFileList(Context context,
                                       CancellationSignal cancellationSignal,
                                       FontProviderContract.FontFile[] files,
                                       int style)
    {
        // Each FontFile is opened through the context's ContentResolver in read mode, and the
        // caller's cancellation signal is passed along to the open call.
        ContentResolver resolver = context.getContentResolver();
        FontFamily.Builder family = null;
        for (FontProviderContract.FontFile fontFile : files) {
            // Try-with-resources closes each descriptor at the end of its own iteration, including
            // when the iteration skips the file.
            try (final ParcelFileDescriptor pfd =
                         resolver.openFileDescriptor(fontFile.getUri(), "r", cancellationSignal)) {
                // A null descriptor is treated like a failed file and skipped.
                if (pfd == null) {
                    continue;
                }
                Font font = new Font.Builder(pfd)
                        .setWeight(fontFile.getWeight())
                        .setSlant(fontFile.isItalic() ? FontStyle.FONT_SLANT_ITALIC : FontStyle.FONT_SLANT_UPRIGHT)
                        .setTtcIndex(fontFile.getTtcIndex())
                        .build();
                if (family == null) {
                    family = new FontFamily.Builder(font);
                } else {
                    family.addFont(font);
                }
            } catch (IOException e) {
                // Continue to next file.
            }
        }
        // No file produced a font, so the caller gets null instead of an empty typeface.
        if (family == null) {
            return null;
        }

        int weight = (style & Typeface.BOLD) != 0 ? FontStyle.FONT_WEIGHT_BOLD : FontStyle.FONT_WEIGHT_NORMAL;
        int slant = (style & Typeface.ITALIC) != 0 ? FontStyle.FONT_SLANT_ITALIC : FontStyle.FONT_SLANT_UPRIGHT;
        return new Typeface.CustomFallbackBuilder(family.build()).setStyle(new FontStyle(weight, slant)).build();
    }

    @Override
    public Typeface createFromStream(Context context, InputStream is) {
        throw new RuntimeException("Do not use this function in API 29 or later.");
    }

    @Override
    public Typeface createFromResourceId(Context context,
                                         Resources resources,
                                         int id,
                                         String path,
                                         int style)
    {
        Font font;
        FontFamily family;
        try {
            // A single resource becomes a one-font family; if it cannot be read, the method
            // returns null.
            font = new Font.Builder(resources, id).build();
            family = new FontFamily.Builder(font).build();
        } catch (IOException e) {
            return null;
        }
        // The style here comes from the loaded font's own weight and slant, not from the style bit
        // mask.
        return new Typeface.CustomFallbackBuilder(family).setStyle(font.getStyle()).build();
    }

    @Override
    public FontProviderContract.FontFile findBestFile(FontProviderContract.FontFile[] files, int style) {
        throw new RuntimeException("Do not use this function in API 29 or later.");
    }
}
