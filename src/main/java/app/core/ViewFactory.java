/*
 * Makes a ContextView from a Context and ViewParams.
 */
package app.core;

import android.content.Context;

public interface ViewFactory {

    ContextView create(Context context, ViewParams params);
}
