/*
 * Binder that connects FeedbackDialog to its views. The constructor looks up the feedback field
 * and both buttons and installs listeners that forward clicks to FeedbackDialog.onClick, and
 * unbind clears those references again. The one-argument constructor searches the dialog window's
 * decor view, so the content view must already be set. unbind may run only once; a second call
 * throws.
 */
package com.galneren.pdf.reader.ui.dialog;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneren.pdf.reader.R;

public class FeedbackDialog_ViewBinding implements Unbinder {
    private FeedbackDialog target;

    private View viewTvCancel;
    private View viewTvSend;

    public FeedbackDialog_ViewBinding(FeedbackDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public FeedbackDialog_ViewBinding(final FeedbackDialog target, View source) {
        this.target = target;

        View view;
        // A required lookup throws if the id is missing, using the quoted description in its
        // message.
        target.edtFeedback = Utils.findRequiredViewAsType(source, R.id.edt_feedback, "field 'edtFeedback'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
        viewTvCancel = view;
        // A debouncing listener ignores a click that arrives right after another, so a quick
        // double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_send, "method 'onClick'");
        viewTvSend = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FeedbackDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edtFeedback = null;

        // Removing the listeners drops the anonymous classes that hold target, so the buttons no
        // longer keep the dialog reachable.
        viewTvCancel.setOnClickListener(null);
        viewTvCancel = null;
        viewTvSend.setOnClickListener(null);
        viewTvSend = null;
    }
}
