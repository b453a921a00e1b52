/*
 * Looks up theme attributes: resolve returns the resolved TypedValue or null, resolveNamed turns
 * null into an IllegalArgumentException naming the caller and the attribute, and resolveForView
 * supplies a view's context and class name.
 */
package app.attr;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;

public abstract class ThemeAttrResolver {

    /**
     * Resolves attr against the context's theme, following references; null when the theme
     * lacks it.
     */
    public static TypedValue resolve(Context context, int attr) {
        TypedValue tv = new TypedValue();
        // Passing true makes the theme follow references, so tv holds the final value; a fresh
        // TypedValue per call means callers never share one.
        return context.getTheme().resolveAttribute(attr, tv, true) ? tv : null;
    }

    /**
     * Like resolve, but throws IllegalArgumentException naming the caller (name) and the
     * attribute when the theme lacks it.
     */
    public static TypedValue resolveNamed(Context context, int attr, String name) {
        TypedValue tv = resolve(context, attr);
        if (tv == null) {
            String attrName;
            try {
                attrName = context.getResources().getResourceName(attr);
            } catch (Resources.NotFoundException e) {
                // An id without a resource name is printed in hex, so the message can still be
                // built.
                attrName = "0x" + Integer.toHexString(attr);
            }
            throw new IllegalArgumentException(name + " requires a value for the " + attrName
                    + " attribute to be set in your app theme.");
        }
        return tv;
    }

    /**
     * Resolves through the view's context; the error names the view's class.
     */
    public static TypedValue resolveForView(View view, int attr) {
        return resolveNamed(view.getContext(), attr, view.getClass().getCanonicalName());
    }
}
