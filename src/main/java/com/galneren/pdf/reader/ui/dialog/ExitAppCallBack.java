/*
 * Single-method callback that FeedbackDialog stores through setExitAppCallBack.
 */
package com.galneren.pdf.reader.ui.dialog;

public interface ExitAppCallBack {
    public void exitApp();
}
