package app.color;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import app.attr.ThemeAttrResolver;

public abstract class ThemeColors {

    /**
     * Scale a color's alpha by the given alpha (0-255)
     */
    public static int withAlpha(int color, int alpha) {
        // Integer division truncates. For example, original alpha 128 scaled by 128 gives 16384 /
        // 255 = 64.
        int originalAlpha = Color.alpha(color);
        return ColorUtils.setAlphaComponent(color, (originalAlpha * alpha) / 255);
    }

    /**
     * Get theme color with fallback
     */
    public static int getThemeColorOrDefault(Context context, int attrRes, int defColor) {
        Integer color = resolveColor(context, attrRes);
        // Falls back only when the attribute does not resolve; a resolved color is never replaced.
        return color != null ? color : defColor;
    }

    /**
     * Get theme color of an attribute, passing a name along to the lookup
     */
    public static int getColorByName(Context context, int defStyleAttr, String attrName) {
        TypedValue tv = ThemeAttrResolver.resolveNamed(context, defStyleAttr, attrName);

        return resolveTypedValue(context, tv);
    }

    /**
     * Get theme color from view
     */
    public static int getViewThemeColor(View view, int defStyleAttr) {
        TypedValue tv = ThemeAttrResolver.resolveForView(view, defStyleAttr);

        return resolveTypedValue(view.getContext(), tv);
    }

    /**
     * Get theme color from view with fallback
     */
    public static int getViewThemeColorOrDefault(View view, int defStyleAttr, int defColor) {
        // Resolves through the view's context, not resolveForView as getViewThemeColor does, so
        // the view-specific lookup is skipped.
        return getThemeColorOrDefault(view.getContext(), defStyleAttr, defColor);
    }

    /**
     * Resolve color attribute
     */
    public static Integer resolveColor(Context context, int attrRes) {
        TypedValue tv = ThemeAttrResolver.resolve(context, attrRes);
        // Null only when the attribute itself does not resolve.
        return tv != null ? resolveTypedValue(context, tv) : null;
    }

    /**
     * Resolve color state list
     */
    public static ColorStateList resolveColorStateList(Context context, int attrRes) {
        TypedValue tv = ThemeAttrResolver.resolve(context, attrRes);
        if (tv == null) {
            return null;
        }

        // A resource reference takes precedence over inline data.
        if (tv.resourceId != 0) {
            return ContextCompat.getColorStateList(context, tv.resourceId);
        }
        // Inline data 0 is treated as unset, so an inline fully transparent color yields null
        // rather than a state list.
        return tv.data != 0 ? ColorStateList.valueOf(tv.data) : null;
    }

    /**
     * Check if color is light
     */
    public static boolean isLightColor(int color) {
        // Transparent always counts as dark. Otherwise luminance must exceed 0.5; exactly 0.5 is
        // dark.
        return color != Color.TRANSPARENT &&
                ColorUtils.calculateLuminance(color) > 0.5;
    }

    /**
     * Blend two colors
     */
    public static int blendColors(int background, int foreground) {
        // compositeColors takes the foreground first, so the arguments are swapped here to keep
        // background first for callers.
        return ColorUtils.compositeColors(foreground, background);
    }

    /**
     * Blend color with background using alpha
     */
    public static int blendColorWithAlpha(int background, int foreground, float alpha) {
        // alpha must stay within 0..1, or setAlphaComponent rejects the result. For example,
        // foreground alpha 200 times 0.5 gives 100.
        int alphaInt = Math.round(Color.alpha(foreground) * alpha);
        return blendColors(background, ColorUtils.setAlphaComponent(foreground, alphaInt));
    }

    /**
     * Blend two of a view's theme colors
     */
    public static int blendViewColors(View view, int bgAttr, int fgAttr, float alpha) {
        int bgColor = getViewThemeColor(view, bgAttr);
        int fgColor = getViewThemeColor(view, fgAttr);
        return blendColorWithAlpha(bgColor, fgColor, alpha);
    }

    // Private helper methods
    private static int resolveTypedValue(Context context, TypedValue tv) {
        // A nonzero resourceId means the value points at a color resource. Otherwise data holds
        // the color directly.
        if (tv.resourceId != 0) {
            return ContextCompat.getColor(context, tv.resourceId);
        }
        return tv.data;
    }
}
