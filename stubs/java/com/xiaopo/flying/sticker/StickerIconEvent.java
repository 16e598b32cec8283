// Small stand-in for the sticker library the editor uses, written for this project:
// what an icon does with its touches.
package com.xiaopo.flying.sticker;

import android.view.MotionEvent;

public interface StickerIconEvent {
    default void onActionDown(StickerView stickerView, MotionEvent event) {
    }
    default void onActionMove(StickerView stickerView, MotionEvent event) {
    }
    void onActionUp(StickerView stickerView, MotionEvent event);
}
