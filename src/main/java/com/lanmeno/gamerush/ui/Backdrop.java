/*
 * Paints a layered backdrop beneath this layout's child views: a vertical gradient from Ui.BG_TOP
 * to Ui.BG_BOTTOM, then two radial glows drawn over it. onSizeChanged rebuilds the three shaders
 * whenever the view gets a non-zero size, and dispatchDraw reuses them through one shared Paint
 * before LinearLayout draws the children on top.
 */
package com.lanmeno.gamerush.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** Root container painting the dark layered-gradient backdrop. */
public final class Backdrop extends LinearLayout {
    private final Paint paint = new Paint();
    private LinearGradient base;
    private RadialGradient glowTop;
    private RadialGradient glowSide;

    public Backdrop(Context context) {
        super(context);
    }

    public Backdrop(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A zero width or height keeps the shaders from the last non-zero size, or none at all,
        // instead of building degenerate gradients.
        if (w == 0 || h == 0) {
            return;
        }
        // Both glows share this radius, 340 dp in pixels; at density 3 that is 1020 px.
        float radius = Ui.dp(getContext(), 340);
        base = new LinearGradient(
                0,
                0,
                0,
                h,
                Ui.BG_TOP,
                Ui.BG_BOTTOM,
                Shader.TileMode.CLAMP);
        // The centre sits near the right edge and a quarter radius above the top, so only the
        // glow's lower part shows; e.g. w=1080 and radius=1020 put it at (928.8, -255).
        glowTop = new RadialGradient(
                w * 0.86f,
                -radius * 0.25f,
                radius,
                0x3322D3EE,
                0x00000000,
                Shader.TileMode.CLAMP);
        // The second glow is centred left of the view at 42% of its height, so only its right part
        // reaches the screen.
        glowSide = new RadialGradient(
                -radius * 0.30f,
                h * 0.42f,
                radius,
                0x1F6366F1,
                0x00000000,
                Shader.TileMode.CLAMP);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        // Until the first non-zero size arrives there are no shaders, so a solid top colour is
        // drawn instead.
        if (base == null) {
            canvas.drawColor(Ui.BG_TOP);
        } else {
            paint.setShader(base);
            canvas.drawRect(0, 0, w, h, paint);
            paint.setShader(glowTop);
            canvas.drawRect(0, 0, w, h, paint);
            paint.setShader(glowSide);
            canvas.drawRect(0, 0, w, h, paint);
            // Clears the shader so the shared Paint does not keep the last glow between frames.
            paint.setShader(null);
        }
        // Runs after the backdrop so the children are drawn over it.
        super.dispatchDraw(canvas);
    }
}
