/*
 * Binder between GoToPageDialog and its views; it keeps the target and both buttons so that unbind
 * can release them. The one-argument constructor searches the dialog window's decor view, so
 * setContentView must run first, as the dialog's constructor does. Each lookup fails at once if
 * its id is absent. unbind may run only once.
 */
package com.galneren.pdf.reader.ui.dialog;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneren.pdf.reader.R;

/**
 * Looks up the page field and both buttons in the dialog window and forwards their clicks to
 * GoToPageDialog.onClick.
 */
public class GoToPageDialog_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value means the bindings have already been cleared.
     */
    private GoToPageDialog target;

    /**
     * Kept only so that unbind can remove the listeners.
     */
    private View viewTvCancel;
    private View viewTvOk;

    public GoToPageDialog_ViewBinding(GoToPageDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public GoToPageDialog_ViewBinding(final GoToPageDialog target, View source) {
        this.target = target;

        View view;
        target.edtPage = Utils.findRequiredViewAsType(source, R.id.edtPage, "field 'edtPage'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
        viewTvCancel = view;
        // The debouncing listener ignores a click that follows closely after another, so a quick
        // double tap on OK reports a single page.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onClick'");
        viewTvOk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        GoToPageDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, any code in the dialog that reads edtPage sees null.
        target.edtPage = null;

        viewTvCancel.setOnClickListener(null);
        viewTvCancel = null;
        viewTvOk.setOnClickListener(null);
        viewTvOk = null;
    }
}
