/*
 * Holds the shared colour palette and typefaces, plus static factories that build the drawables
 * and views the hand-built screens are made from. Callers pass sizes in dp or sp. dp() turns dp
 * into pixels by scaling with the display density and rounding to whole pixels, and the other
 * helpers rely on it. The private constructor keeps the class from being instantiated.
 */
package com.lanmeno.gamerush.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Colours, typefaces and view helpers for the hand-built UI. */
public final class Ui {
    /**
     * Every colour below is ARGB with a full 0xFF alpha, so each is opaque.
     */
    public static final int BG_TOP = 0xFF0D1117;
    public static final int BG_BOTTOM = 0xFF0A0D12;
    public static final int BRAND = 0xFF22D3EE;
    public static final int BRAND_LIGHT = 0xFF67E8F9;
    public static final int BRAND_BG = 0xFF0B2440;
    public static final int BRAND_STROKE = 0xFF1E5A8C;
    public static final int ON_BRAND = 0xFF052531;
    public static final int SURFACE = 0xFF151B24;
    public static final int SURFACE_ALT = 0xFF1C2330;
    public static final int NEUTRAL_CARD = 0xFF232A35;
    public static final int TEXT = 0xFFEEF3F8;
    public static final int TEXT_SOFT = 0xFFA7B2C2;
    public static final int TEXT_DIM = 0xFF7C8797;
    public static final int GREEN = 0xFF4ADE80;
    public static final int GREEN_STROKE = 0xFF24503A;
    public static final int GREEN_CARD = 0xFF0F1D18;
    public static final int RED = 0xFFFB7185;
    public static final int RED_STROKE = 0xFF5A2A36;
    public static final int RED_CARD = 0xFF1F1519;
    public static final int AMBER = 0xFFFBBF24;
    public static final int STROKE = 0xFF273040;

    /**
     * These typefaces are created once when the class loads and are shared by every view that uses
     * them.
     */
    public static final Typeface MONO = Typeface.MONOSPACE;
    public static final Typeface MONO_BOLD = Typeface.create(Typeface.MONOSPACE, Typeface.BOLD);
    public static final Typeface MEDIUM = Typeface.create("sans-serif-medium", Typeface.NORMAL);
    public static final Typeface BOLD = Typeface.DEFAULT_BOLD;

    private Ui() {}

    public static int dp(Context context, float value) {
        // Math.round rounds halves upward; e.g. 10 dp at density 2.75 is 27.5, which gives 28 px.
        return Math.round(value * context.getResources().getDisplayMetrics().density);
    }

    public static GradientDrawable rounded(
            Context context, float radiusDp, int fill, int stroke, float strokeWidthDp) {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setCornerRadius(dp(context, radiusDp));
        shape.setColor(fill);
        // A stroke is set only for a positive width; with 0 the stroke colour argument is ignored
        // and no border is drawn.
        if (strokeWidthDp > 0) {
            shape.setStroke(dp(context, strokeWidthDp), stroke);
        }
        return shape;
    }

    /**
     * No size is set, so the oval fills whatever bounds it is drawn in; a square view such as
     * PropView's 10×10 dp dot gets a circle.
     */
    public static GradientDrawable oval(int fill) {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.OVAL);
        shape.setColor(fill);
        return shape;
    }

    public static TextView text(
            Context context, CharSequence value, float sizeSp, int color, Typeface typeface) {
        TextView view = new TextView(context);
        view.setText(value);
        // The single-argument setTextSize takes scaled pixels (sp), so text follows the user's
        // font-size setting.
        view.setTextSize(sizeSp);
        view.setTextColor(color);
        view.setTypeface(typeface);
        return view;
    }

    public static LinearLayout column(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        return layout;
    }

    public static LinearLayout row(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        // Centring vertically lines up children of different heights, such as a small dot beside
        // tall text.
        layout.setGravity(Gravity.CENTER_VERTICAL);
        return layout;
    }

    /**
     * The child spans the parent's full width and wraps its height, and the top margin is
     * converted with the parent's own context.
     */
    public static void addBelow(LinearLayout parent, View child, float topMarginDp) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = dp(parent.getContext(), topMarginDp);
        parent.addView(child, params);
    }
}
