/*
 * Bottom sheet of options for the open document: favourite toggle, jump to page, print, night mode
 * and scroll mode. All of its state comes through the constructor, and initView fills the header
 * and the highlights once the view exists. Every action reports to the OnDialogSelectCallBack and
 * then dismisses the sheet. With no document, the favourite and print rows and the whole header
 * are hidden, so only the page, night-mode and scroll actions remain reachable.
 */
package com.galneren.pdf.reader.ui.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;

import com.galneren.pdf.reader.R;
import com.galneren.pdf.reader.base.BaseBottomSheet;
import com.galneren.pdf.reader.databinding.BtmSheetOpenPdfBinding;
import com.galneren.pdf.reader.model.PdfEntityModel;

public class ItemOptionPDFBottomSheetDialogJava extends BaseBottomSheet<BtmSheetOpenPdfBinding> implements View.OnClickListener {

    /**
     * May be null, in which case initView switches to the reduced layout.
     */
    private PdfEntityModel document;
    private int indexPage;
    private boolean isNightMode;
    /**
     * Must be non-null, because every handler calls it without a check.
     */
    private OnDialogSelectCallBack callBack;
    private boolean isHorizontalScroll = false;

    /**
     * isHorizontal decides which scroll-mode row starts highlighted.
     */
    public ItemOptionPDFBottomSheetDialogJava(PdfEntityModel document, int indexPage, boolean isNightMode, boolean isHorizontal, OnDialogSelectCallBack callBack) {
        this.document = document;
        this.indexPage = indexPage;
        this.isNightMode = isNightMode;
        this.isHorizontalScroll = isHorizontal;
        this.callBack = callBack;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // initView needs the inflated views, so it runs after super.onViewCreated.
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        if (document != null) {
            binding.tvFavOpenPdf.setVisibility(View.VISIBLE);
            binding.tvPrintOpenPdf.setVisibility(View.VISIBLE);
            binding.tvTitleOpenPdf.setText(document.getName());
            binding.tvDateSizeOpenPdf.setText(document.getDateString() + "   |   " + document.getSizeString());
            // A favourite value of 1 means the document is already a favourite; any other value
            // offers adding it.
            if (document.getFavorite() == 1) {
                binding.tvFavOpenPdf.setText("Remove favourite");
            } else {
                binding.tvFavOpenPdf.setText("Add to favourite");
            }
        } else {
            binding.tvFavOpenPdf.setVisibility(View.GONE);
            binding.tvPrintOpenPdf.setVisibility(View.GONE);

            binding.ivThumbPdfOpenPdf.setVisibility(View.GONE);
            binding.tvTitleOpenPdf.setVisibility(View.GONE);
            binding.tvDateSizeOpenPdf.setVisibility(View.GONE);
            binding.viewOne.setVisibility(View.GONE);
        }
        // The switch is set before its listener is attached below, so this starting value neither
        // fires onNightMode nor closes the sheet.
        binding.switchNightMode.setChecked(isNightMode);

        // Highlight the currently active scroll mode
        if (!isHorizontalScroll)
            binding.tvContPages.setTextColor(Color.BLUE);
        else
            binding.tvPageByPage.setTextColor(Color.BLUE);

        binding.tvFavOpenPdf.setOnClickListener(this);
        binding.tvGoToPageOpenPdf.setOnClickListener(this);
        binding.tvDayNightModeOpenPdf.setOnClickListener(this);
        binding.tvPrintOpenPdf.setOnClickListener(this);
        binding.tvContPages.setOnClickListener(this);
        binding.tvPageByPage.setOnClickListener(this);

        binding.switchNightMode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Both the switch and the day/night row end up here, because the row works by
                // flipping the switch.
                callBack.onNightMode(isChecked);
                dismiss();
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_fav_open_pdf:
                // The document is non-null here because this row is hidden when it is null. The
                // label flips to the opposite state for feedback, while the document itself is
                // left unchanged.
                if (document.getFavorite() == 1) {
                    binding.tvFavOpenPdf.setText("Add to favourite");
                } else {
                    binding.tvFavOpenPdf.setText("Remove favourite");
                }
                callBack.onFavourite();
                break;
            case R.id.tv_go_to_page_open_pdf:
                callBack.onJumpToPage();
                break;
            case R.id.tv_print_open_pdf:
                callBack.onPrint();
                break;
            case R.id.tv_day_night_mode_open_pdf:
                // Toggling the switch fires its change listener, which reports the new mode and
                // dismisses the sheet.
                binding.switchNightMode.setChecked(!binding.switchNightMode.isChecked());
                break;
            case R.id.tv_cont_pages:
                // The continuous-pages row passes false and the page-by-page row passes true.
                callBack.onEnableScrollHorPageViewer(false);
                break;
            case R.id.tv_page_by_page:
                callBack.onEnableScrollHorPageViewer(true);
                break;
            default:
                break;
        }
        // Shared exit for every row, including a click whose id matches no case.
        dismiss();
    }

    @Override
    protected BtmSheetOpenPdfBinding getViewBinding() {
        return BtmSheetOpenPdfBinding.inflate(LayoutInflater.from(getContext()));
    }

    public interface OnDialogSelectCallBack {
        void onFavourite();

        void onJumpToPage();

        void onNightMode(Boolean isNightMode);

        void onPrint();

        void onEnableScrollHorPageViewer(Boolean isEnable);
    }
}
