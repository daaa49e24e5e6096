/*
 * Builds a card for one property: a row with a coloured dot and a large monospace value, and
 * beneath it the key in small soft text. show() recolours the card background, the value text and
 * the dot together from the state's kind, so the three always match. The constructor calls show
 * once with PropState.LOADING and "..." so the cell has a look before any result arrives.
 */
package com.lanmeno.gamerush.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanmeno.gamerush.PropState;

/** A status cell for one property: value, state label and colour. */
public final class PropView extends LinearLayout {
    private final TextView value;
    private final View dot;

    public PropView(Context context, String key) {
        super(context);
        setOrientation(VERTICAL);
        int pad = Ui.dp(context, 20);
        setPadding(pad, Ui.dp(context, 18), pad, pad);

        LinearLayout valueRow = Ui.row(context);
        dot = new View(context);
        LinearLayout.LayoutParams dotLp = new LinearLayout.LayoutParams(
                Ui.dp(context, 10), Ui.dp(context, 10));
        dotLp.rightMargin = Ui.dp(context, 12);
        valueRow.addView(dot, dotLp);

        value = Ui.text(context, "", 28, Ui.TEXT, Ui.MONO_BOLD);
        // Width 0 with weight 1 lets the value take all the row width left after the dot and its
        // margin.
        valueRow.addView(value, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        addView(valueRow, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView keyLabel = Ui.text(context, key, 12, Ui.TEXT_SOFT, Ui.MONO);
        keyLabel.setLetterSpacing(0.03f);
        LinearLayout.LayoutParams keyLp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        keyLp.topMargin = Ui.dp(context, 10);
        addView(keyLabel, keyLp);

        show(PropState.LOADING, "...");
    }

    /** Shows a state with the given label. */
    public void show(PropState state, CharSequence label) {
        // The label is shown exactly as passed; the state only picks the three colours.
        int fill;
        int textColor;
        int border;
        // TRUE maps to green and FALSE to red. TIMEOUT and ERROR share amber text on the neutral
        // surface. Any other kind falls to soft grey text on that surface.
        switch (state.kind) {
            case TRUE:
                fill = Ui.GREEN_CARD;
                textColor = Ui.GREEN;
                border = Ui.GREEN_STROKE;
                break;
            case FALSE:
                fill = Ui.RED_CARD;
                textColor = Ui.RED;
                border = Ui.RED_STROKE;
                break;
            case TIMEOUT:
            case ERROR:
                fill = Ui.SURFACE;
                textColor = Ui.AMBER;
                border = Ui.STROKE;
                break;
            default:
                fill = Ui.SURFACE;
                textColor = Ui.TEXT_SOFT;
                border = Ui.STROKE;
                break;
        }
        // Each call builds a fresh rounded drawable with 22 dp corners and a 1 dp border in the
        // chosen colours.
        setBackground(Ui.rounded(getContext(), 22, fill, border, 1));
        value.setText(label);
        value.setTextColor(textColor);
        // The dot reuses the text colour so the marker and the value always agree.
        dot.setBackground(Ui.oval(textColor));
    }
}
