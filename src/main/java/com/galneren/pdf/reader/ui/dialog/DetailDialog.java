/*
 * Shows a PDF entry's name, path, size and last-modified time in a dialog that its close icon
 * dismisses. Build it with newInstance, then call initData to fill the texts. If no model is set,
 * initData leaves them empty.
 */
package com.galneren.pdf.reader.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galneren.pdf.reader.R;
import com.galneren.pdf.reader.model.PdfEntityModel;
import com.galneren.pdf.reader.utils.AppUtils;

import java.io.File;
import java.text.SimpleDateFormat;

public class DetailDialog extends Dialog {

    @BindView(R.id.tv_fileName)
    TextView tvFileName;
    @BindView(R.id.tv_path)
    TextView tvPath;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.tv_last_modified)
    TextView tvLastModified;

    private PdfEntityModel pdfEntityModel;
    private Context context;


    public DetailDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_detail_file);
        ButterKnife.bind(this);
    }

    public static DetailDialog newInstance(final PdfEntityModel file, final Context context) {
       DetailDialog detailFileDialog = new DetailDialog(context, R.style.MyThemeDialogNoBg);
        detailFileDialog.pdfEntityModel = file;
        detailFileDialog.context = context;
        return detailFileDialog;
    }

    public void initData() {

        if (pdfEntityModel == null)return;

        tvFileName.setText(pdfEntityModel.getName());
        tvPath.setText(pdfEntityModel.getPath());
        tvSize.setText(AppUtils.getFileLength(pdfEntityModel.getSize()));
        // The time comes from the file on disk, not from the model; File.lastModified returns 0
        // for a missing file, which formats as the epoch start.
        File file = pdfEntityModel.getFile();

        // The pattern gives month/day/year with a 24-hour clock, in the default locale and time
        // zone.
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
        tvLastModified.setText(sdf.format(file.lastModified()));

    }

    @OnClick(R.id.iv_close)
    void onClick() {
        dismiss();
    }

}
