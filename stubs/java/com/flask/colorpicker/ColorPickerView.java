// Stand-in for the colour picker library, written for this project.
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** A wheel of density rings by density hues, lighter inwards; the centre shows the selection. */
public class ColorPickerView extends View {
    /**
     * This stub defines only FLOWER, whereas the library's WHEEL_TYPE also has CIRCLE; nothing
     * here reads the value, so every wheel is drawn the same way.
     */
    public enum WHEEL_TYPE {
        FLOWER
    }

    private final List<OnColorChangedListener> listeners = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int density = 12;
    private int color;

    public ColorPickerView(Context context) {
        super(context);
    }

    public void setDensity(int density) {
        this.density = density;
    }

    public int getColor() {
        return color;
    }

    /** Sets the selection; tell hands it to the listeners. */
    public void setColor(int color, boolean tell) {
        this.color = color;
        invalidate();
        for (int i = 0; tell && i < listeners.size(); i++) {
            listeners.get(i).onColorChanged(color);
        }
    }

    public void addOnColorChangedListener(OnColorChangedListener listener) {
        listeners.add(listener);
    }

    private int step(int ring, int sector) {
        return Color.HSVToColor(new float[] {sector * 360f / density, (ring + 1f) / density, 1f});
    }

    private float unit() {
        return Math.min(getWidth(), getHeight()) / 2f / (density + 1);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, widthSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float u = unit(), x = getWidth() / 2f, y = getHeight() / 2f, a = 360f / density;
        for (int r = density - 1; r >= 0; r--) {
            float d = u * (r + 2);
            for (int s = 0; s < density; s++) {
                paint.setColor(step(r, s));
                canvas.drawArc(x - d, y - d, x + d, y + d, s * a, a, true, paint);
            }
        }
        paint.setColor(color);
        canvas.drawCircle(x, y, u, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        float dx = e.getX() - getWidth() / 2f, dy = e.getY() - getHeight() / 2f;
        int ring = (int) (Math.hypot(dx, dy) / unit()) - 1, act = e.getActionMasked();
        if (ring >= 0 && ring < density && (act == MotionEvent.ACTION_DOWN || act == MotionEvent.ACTION_MOVE)) {
            double angle = (Math.toDegrees(Math.atan2(dy, dx)) + 360) % 360;
            setColor(step(ring, (int) (angle * density / 360) % density), true);
        }
        return true;
    }
}
