/*
 * Robolectric tests for the add-text screen. Each test builds a fresh activity through setup,
 * clicks views by id, and reads the result intent, toasts and dialogs through shadows. pickColour
 * opens the colour dialog, finds its hex field by walking the view tree, enters the colour and
 * presses a button. It then idles the main looper so the dialog's work has run before anything is
 * asserted.
 */
package com.rennovan.independence.day.dp.maker.flags.stickers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddTextActivityDpMakerTest {

    /**
     * JUnit makes a new instance per test, so these initialisers give every test its own created,
     * started and resumed activity.
     */
    private final AddTextActivityDpMaker activity =
            Robolectric.buildActivity(AddTextActivityDpMaker.class).setup().get();
    private final EditText text = (EditText) activity.findViewById(R.id.edText);

    /**
     * Depth-first search that returns the first EditText in the tree, or null if there is none.
     * This lets the dialog's field be found without knowing its id.
     */
    private static EditText findEdit(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = findEdit(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Opens the colour picker, types a colour into its hex field and presses one of its buttons. */
    private void pickColour(String hex, int button) {
        activity.findViewById(R.id.btnColor).performClick();
        // The latest dialog is the one the click just opened; casting it to AlertDialog lets its
        // buttons be fetched by the BUTTON_ constants.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        findEdit(dialog.getWindow().getDecorView()).setText(hex);
        dialog.getButton(button).performClick();
        // Runs work queued on the paused main looper, so the text colour is settled before the
        // caller checks it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Typed text, the tapped font's asset and the colour chosen with OK go back on Done. */
    @Test
    public void doneReturnsTextFontAndColour() {
        // The keyboard button must bring up the soft input, which the input method shadow reports.
        activity.findViewById(R.id.btnKeyboard).performClick();
        assertTrue(shadowOf((InputMethodManager) activity.getSystemService(
                Context.INPUT_METHOD_SERVICE)).isSoftInputVisible());
        text.setText("Happy day");
        // tt13 is the font button whose asset, font33.ttf, must come back in the result.
        activity.findViewById(R.id.tt13).performClick();
        pickColour("#ff0000", AlertDialog.BUTTON_POSITIVE);
        assertEquals(Color.RED, text.getCurrentTextColor());

        activity.findViewById(R.id.btnDone).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("Happy day", result.getStringExtra("msg"));
        assertEquals("font33.ttf", result.getStringExtra("style"));
        // The colour returns as lowercase ARGB hex with full alpha, so typing #ff0000 gives
        // #ffff0000.
        assertEquals("#ffff0000", result.getStringExtra("color"));
    }

    @Test
    public void cancelLeavesTheTextColourAndTheReturnedColour() {
        int before = text.getCurrentTextColor();
        // Pressing the negative button must leave the text colour as it was. With no colour
        // confirmed, the result later carries no colour extra.
        pickColour("#00ff00", AlertDialog.BUTTON_NEGATIVE);
        assertEquals(before, text.getCurrentTextColor());
        text.setText("Hi");
        activity.findViewById(R.id.btnDone).performClick();
        assertNull(shadowOf(activity).getResultIntent().getStringExtra("color"));
    }

    @Test
    public void emptyTextStaysOpenWithAToast() {
        // Done on empty text shows a toast only: the activity stays open and no result intent is
        // set.
        activity.findViewById(R.id.btnDone).performClick();
        assertEquals("TextBox is empty!", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getResultIntent());
    }

    @Test
    public void fontButtonTogglesTheFontStrip() {
        View strip = activity.findViewById(R.id.hs);
        // The starting visibility is read rather than assumed, so the test holds whether the strip
        // starts shown or hidden; two clicks must restore it.
        int start = strip.getVisibility();
        activity.findViewById(R.id.btnTT).performClick();
        assertEquals(start == View.VISIBLE ? View.GONE : View.VISIBLE, strip.getVisibility());
        activity.findViewById(R.id.btnTT).performClick();
        assertEquals(start == View.VISIBLE ? View.VISIBLE : View.GONE, strip.getVisibility());
    }
}
