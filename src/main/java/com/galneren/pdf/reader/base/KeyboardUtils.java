/*
 * Static helpers that show or hide the soft keyboard through the system InputMethodManager.
 */
package com.galneren.pdf.reader.base;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {

    /**
     * Shows the keyboard for the focused view. HIDE_IMPLICIT_ONLY keeps a second call from hiding
     * a keyboard that is already shown.
     */
    public static void showSoftKeyboard(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    public static void hideSoftKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides by the window token of the given view, so any view attached to that window will
        // do, not only the focused one.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
