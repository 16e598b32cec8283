// Small stand-in for the sticker library the editor uses, written for this project:
// a FrameLayout drawing movable stickers over its children.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class StickerView extends FrameLayout {

    public interface OnStickerOperationListener {
        void onStickerAdded(Sticker sticker);
        void onStickerClicked(Sticker sticker);
        void onStickerDeleted(Sticker sticker);
        void onStickerDragFinished(Sticker sticker);
        void onStickerZoomFinished(Sticker sticker);
        void onStickerFlipped(Sticker sticker);
        void onStickerDoubleTapped(Sticker sticker);
    }

    private final List<Sticker> stickers = new ArrayList<>();
    private List<BitmapStickerIcon> icons = new ArrayList<>();
    private final Matrix downMatrix = new Matrix();
    private boolean locked, constrained;
    private Sticker current;
    private BitmapStickerIcon touchedIcon;
    private OnStickerOperationListener listener;
    private float downX, downY;

    public StickerView(Context context) {
        super(context);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Adds the sticker centred, scaled down to fit when larger, and makes it current. */
    public StickerView addSticker(Sticker sticker) {
        float w = getWidth(), h = getHeight();
        float scale = w > 0 && h > 0
                ? Math.min(1, Math.min(w / sticker.getWidth(), h / sticker.getHeight())) : 1;
        sticker.matrix.setTranslate((w - sticker.getWidth()) / 2, (h - sticker.getHeight()) / 2);
        sticker.matrix.postScale(scale, scale, w / 2, h / 2);
        stickers.add(sticker);
        current = sticker;
        invalidate();
        if (listener != null) {
            listener.onStickerAdded(sticker);
        }
        return this;
    }

    /**
     * The library's remove reports whether the sticker was held and notifies only then, but this
     * one always notifies the listener, even for a sticker it never held or for null.
     */
    public void remove(Sticker sticker) {
        stickers.remove(sticker);
        if (current == sticker) {
            current = null;
        }
        invalidate();
        if (listener != null) {
            listener.onStickerDeleted(sticker);
        }
    }

    /** Only an icon calls this, and icons are hit only while a sticker is current. */
    void flipCurrentSticker() {
        current.flipped = !current.flipped;
        invalidate();
        if (listener != null) {
            listener.onStickerFlipped(current);
        }
    }

    public void setIcons(List<BitmapStickerIcon> icons) {
        this.icons = icons;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setConstrained(boolean constrained) {
        this.constrained = constrained;
    }

    public StickerView setOnStickerOperationListener(OnStickerOperationListener listener) {
        this.listener = listener;
        return this;
    }

    public OnStickerOperationListener getOnStickerOperationListener() {
        return listener;
    }

    public Sticker getCurrentSticker() {
        return current;
    }

    /** Scales and turns the current sticker about its centre as the touch goes from down to here. */
    public void zoomAndRotateCurrentSticker(MotionEvent event) {
        if (current == null) {
            return;
        }
        current.matrix.set(downMatrix);
        float[] p = current.getCorners();
        float cx = (p[0] + p[6]) / 2, cy = (p[1] + p[7]) / 2;
        float x = event.getX() - cx, y = event.getY() - cy, x0 = downX - cx, y0 = downY - cy;
        float scale = (float) (Math.hypot(x, y) / Math.hypot(x0, y0));
        if (scale > 0 && !Float.isInfinite(scale)) {
            current.matrix.postScale(scale, scale, cx, cy);
            current.matrix.postRotate((float) Math.toDegrees(Math.atan2(y, x) - Math.atan2(y0, x0)), cx, cy);
        }
        invalidate();
    }

    /** Writes what the view shows, without the icons, as a PNG. */
    public void save(File file) {
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Sticker keep = current;
        current = null;
        draw(new Canvas(bitmap));
        current = keep;
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Override protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        if (current != null) {
            float[] p = current.getCorners();
            for (BitmapStickerIcon icon : icons) {
                icon.draw(canvas, p[icon.gravity * 2], p[icon.gravity * 2 + 1]);
            }
        }
    }

    @Override public boolean onInterceptTouchEvent(MotionEvent event) {
        // While unlocked, this takes every touch from the child views, while the library
        // intercepts a down only when it lands on an icon or a sticker.
        return !locked;
    }

    /**
     * Only one pointer is handled: the library's two-finger zoom and rotate and its double-tap
     * detection have no counterpart here, so onStickerDoubleTapped is never called.
     */
    @Override public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            return false;
        }
        float x = event.getX(), y = event.getY();
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            downX = x;
            downY = y;
            touchedIcon = findIcon(x, y);
            if (touchedIcon == null) {
                current = findSticker(x, y);
            }
            if (current != null) {
                downMatrix.set(current.matrix);
            }
            if (touchedIcon != null) {
                touchedIcon.iconEvent.onActionDown(this, event);
            }
            invalidate();
        } else if (touchedIcon != null && action == MotionEvent.ACTION_MOVE) {
            touchedIcon.iconEvent.onActionMove(this, event);
        } else if (touchedIcon != null && action == MotionEvent.ACTION_UP) {
            touchedIcon.iconEvent.onActionUp(this, event);
            touchedIcon = null;
        } else if (current != null && action == MotionEvent.ACTION_MOVE) {
            drag(x - downX, y - downY);
        } else if (current != null && action == MotionEvent.ACTION_UP && listener != null) {
            if (Math.hypot(x - downX, y - downY) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                listener.onStickerDragFinished(current);
            } else {
                listener.onStickerClicked(current);
            }
        }
        return true;
    }

    private void drag(float dx, float dy) {
        Matrix m = current.matrix;
        m.set(downMatrix);
        m.postTranslate(dx, dy);
        if (constrained) {
            RectF r = new RectF(0, 0, current.getWidth(), current.getHeight());
            m.mapRect(r);
            m.postTranslate(r.left < 0 ? -r.left : r.right > getWidth() ? getWidth() - r.right : 0,
                    r.top < 0 ? -r.top : r.bottom > getHeight() ? getHeight() - r.bottom : 0);
        }
        invalidate();
    }

    private BitmapStickerIcon findIcon(float x, float y) {
        if (current == null) {
            return null;
        }
        float[] p = current.getCorners();
        for (BitmapStickerIcon icon : icons) {
            if (Math.hypot(x - p[icon.gravity * 2], y - p[icon.gravity * 2 + 1]) <= icon.radius) {
                return icon;
            }
        }
        return null;
    }

    private Sticker findSticker(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).contains(x, y)) {
                return stickers.get(i);
            }
        }
        return null;
    }
}
