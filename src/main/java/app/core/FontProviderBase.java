/*
 * Declares the typeface factories a concrete subclass fills in. They build a typeface from a
 * parsed font family, from provider font files with a CancellationSignal, from an InputStream, or
 * from a single resource id with its path. findBestFile picks, from a provider's files, the one
 * that matches a requested style.
 */
package app.core;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.CancellationSignal;

import java.io.InputStream;

/**
 * The ways a typeface is made: from a font family resource, from font files of a provider, from a
 * stream or from one font resource.
 */
public abstract class FontProviderBase {
    /**
     * style is a Typeface style value such as Typeface.BOLD or Typeface.ITALIC.
     */
    public abstract Typeface createFromFamilyInfo(Context context,
                                                  FontResourcesParser.FontFamilyInfo familyInfo,
                                                  Resources resources,
                                                  int style);

    public abstract Typeface createFromFileList(Context context,
                                                CancellationSignal cancellationSignal,
                                                FontProviderContract.FontFile[] files,
                                                int style);

    public abstract Typeface createFromStream(Context context, InputStream is);

    public abstract Typeface createFromResourceId(Context context,
                                                  Resources resources,
                                                  int id,
                                                  String path,
                                                  int style);

    public abstract FontProviderContract.FontFile findBestFile(FontProviderContract.FontFile[] files, int style);
}
