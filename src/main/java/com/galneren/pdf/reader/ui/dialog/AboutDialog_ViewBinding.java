/*
 * Wires an AboutDialog to its views: the constructor stores three TextViews into the dialog's
 * fields and sets a click handler on the close icon, and unbind clears them again. unbind may be
 * called once per binder.
 */
package com.galneren.pdf.reader.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galneren.pdf.reader.R;

/**
 * Looks up the three texts and the close button in the dialog window and forwards the close
 * click to AboutDialog.onClick.
 */
public class AboutDialog_ViewBinding implements Unbinder {
    private AboutDialog target;

    private View viewIvClose;

    public AboutDialog_ViewBinding(AboutDialog target) {
        // Searches the dialog window's whole view tree, so the content must be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    public AboutDialog_ViewBinding(final AboutDialog target, View source) {
        this.target = target;

        View view;
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
        target.tv_email = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tv_email'", TextView.class);
        // findRequiredView throws when the id is absent; the quoted text names the member in that
        // error.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        viewIvClose = view;
        // The debouncing listener drops clicks that arrive before its posted reset, so a fast
        // double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        AboutDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_name = null;
        target.tv_version = null;
        target.tv_email = null;

        viewIvClose.setOnClickListener(null);
        viewIvClose = null;
    }
}
