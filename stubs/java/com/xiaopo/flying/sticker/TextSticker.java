// Small stand-in for the sticker library the editor uses, written for this project:
// a sticker of text fitted to a background drawable.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

public class TextSticker extends Sticker {
    private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private Drawable drawable;
    private String text = "";
    private Layout.Alignment align = Layout.Alignment.ALIGN_NORMAL;

    public TextSticker(Context context) {
        density = context.getResources().getDisplayMetrics().density;
        paint.setTextSize(24 * density);
    }

    public TextSticker setDrawable(Drawable drawable) {
        this.drawable = drawable;
        return this;
    }

    public TextSticker setText(String text) {
        this.text = text;
        return this;
    }

    public String getText() {
        return text;
    }

    public TextSticker setTextColor(int color) {
        paint.setColor(color);
        return this;
    }

    public int getTextColor() {
        return paint.getColor();
    }

    public TextSticker setTextAlign(Layout.Alignment align) {
        this.align = align;
        return this;
    }

    public TextSticker setTypeface(Typeface typeface) {
        paint.setTypeface(typeface);
        return this;
    }

    /** Shrinks the text from the sticker's height down until it fits, but not below 8dp. */
    public TextSticker resizeText() {
        float size = getHeight();
        paint.setTextSize(size);
        while (size > 8 * density && layout().getHeight() > getHeight()) {
            size -= density;
            paint.setTextSize(size);
        }
        return this;
    }

    private StaticLayout layout() {
        return StaticLayout.Builder.obtain(text, 0, text.length(), paint, getWidth())
                .setAlignment(align).build();
    }

    @Override public int getWidth() {
        return drawable != null ? drawable.getIntrinsicWidth() : (int) (200 * density);
    }

    @Override public int getHeight() {
        return drawable != null ? drawable.getIntrinsicHeight() : (int) (100 * density);
    }

    @Override void drawContent(Canvas canvas) {
        if (drawable != null) {
            drawable.setBounds(0, 0, getWidth(), getHeight());
            drawable.draw(canvas);
        }
        StaticLayout layout = layout();
        canvas.translate(0, (getHeight() - layout.getHeight()) / 2f);
        layout.draw(canvas);
    }
}
