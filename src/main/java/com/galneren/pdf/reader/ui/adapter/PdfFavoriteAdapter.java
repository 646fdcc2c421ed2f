/*
 * Shows favorite PDF entries in a RecyclerView and handles each row's actions. Each row displays
 * name, date and size. Tapping a row asks the ad control to show an ad and opens the reader once
 * the ad closes or fails. The row's more icon opens a popup menu for delete, rename, properties
 * and share. Delete and rename change the file on disk, the repository record and the backing list
 * together, then refresh the view. The list passed in is kept by reference, so changes made here
 * show up in the caller's list object too.
 */
package com.galneren.pdf.reader.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.mb.EzAdControl;
import com.facebook.mb.listenner.ShowAdCallback;
import com.galneren.pdf.reader.R;
import com.galneren.pdf.reader.database.PdfRepository;
import com.galneren.pdf.reader.model.PdfEntityModel;
import com.galneren.pdf.reader.ui.activity.PdfReaderActivity;
import com.galneren.pdf.reader.ui.dialog.DialogDelete;
import com.galneren.pdf.reader.ui.dialog.DialogRename;
import com.galneren.pdf.reader.ui.dialog.PropertiesDialog;
import com.galneren.pdf.reader.utils.FilesUtils;

import java.io.File;
import java.util.List;

public class PdfFavoriteAdapter extends RecyclerView.Adapter<PdfFavoriteAdapter.PDFViewHolder> {

    /**
     * Backing list shared with the caller; every row index used in this class points into it.
     */
    private List<PdfEntityModel> listItems;
    /**
     * Must be an Activity, because a row tap casts it for the ad control; it also launches the
     * reader, the dialogs and the share chooser.
     */
    private Context mContext;

    public PdfFavoriteAdapter(Context context, List<PdfEntityModel> pdfEntities) {
        this.listItems = pdfEntities;
        this.mContext = context;
    }

    @NonNull
    @Override
    public PDFViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pdf, parent, false);
        return new PDFViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull PDFViewHolder holder, int position) {
        // The adapter position is captured by the row's click handlers, which later use it to
        // remove or replace the entry.
        holder.bindData(listItems.get(position), holder.getAdapterPosition());
    }

    @Override
    public int getItemCount() {
        return listItems.size();
    }

    /**
     * Holds one row's views; ButterKnife.bind fills the fields through the matching binding class.
     */
    public class PDFViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name_file)
        TextView nameFile;
        @BindView(R.id.tv_date)
        TextView dateFile;
        @BindView(R.id.tv_size)
        TextView sizeFile;
        @BindView(R.id.iv_more)
        ImageView ivMore;


        public PDFViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Sets the texts from the model and installs fresh click handlers on every bind, so a
         * recycled holder acts on the entry it was last bound to.
         */
        public void bindData(final PdfEntityModel pdfEntityModel, final int position) {
            nameFile.setText(pdfEntityModel.getName());
            dateFile.setText(pdfEntityModel.getDateString());
            sizeFile.setText(pdfEntityModel.getSizeString());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The PDF is opened once the ad is closed or fails to display
                    EzAdControl.getInstance((Activity) mContext).setShowAdCallback(new ShowAdCallback() {
                        @Override
                        public void onDisplay() {

                        }

                        @Override
                        public void onDisplayFaild() {
                            openPDF(pdfEntityModel);
                        }

                        @Override
                        public void onClosed() {
                            openPDF(pdfEntityModel);
                        }
                    }).showAds();
                }
            });
            ivMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showMenuItemDetails(mContext, v, pdfEntityModel, position);
                }
            });
        }


    }

    /**
     * The reader activity gets the whole model as an extra under the key SEND_FILE_PDF.
     */
    private void openPDF(PdfEntityModel pdfEntityModel) {
        Intent intent = new Intent(mContext, PdfReaderActivity.class);
        intent.putExtra("SEND_FILE_PDF", pdfEntityModel);
        mContext.startActivity(intent);

    }

    /**
     * Builds the overflow menu for one entry; the mContext parameter shadows the field. Every case
     * ends by returning true, so each menu click counts as handled.
     */
    public void showMenuItemDetails(Context mContext, View anchor, final PdfEntityModel pdfEntityModel, final int position) {
        PopupMenu popupMenu = new PopupMenu(mContext, anchor);
        popupMenu.getMenuInflater().inflate(R.menu.menu_item, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem menuItem) {
                switch (menuItem.getItemId()) {
                    case R.id.menu_delete:
                        DialogDelete dialogDelete = new DialogDelete(mContext);
                        dialogDelete.setMyListener(new DialogDelete.DeleteListener() {
                            @Override
                            public void delete() {
                                // The file is deleted first. If that fails, the record and the
                                // row stay and only a toast appears.
                                boolean isDeleteSuccess = pdfEntityModel.getFile().delete();

                                if (!isDeleteSuccess) {
                                    Toast.makeText(mContext, mContext.getString(R.string.delete_fail), Toast.LENGTH_LONG).show();
                                    return;
                                }

                                // deleteFileById receives the path as the id, and it runs only
                                // after the file itself is gone.
                                PdfRepository.getInstance(mContext).deleteFileById(pdfEntityModel.getPath());

                                FilesUtils.scanFile(mContext, pdfEntityModel.getPath());

                                // Removes the row captured at bind time; for example, deleting the
                                // entry bound at position 2 of five leaves four rows, and the full
                                // refresh rebinds them with their new positions.
                                listItems.remove(position);

                                notifyDataSetChanged();
                            }
                        });

                        dialogDelete.show();
                        break;
                    case R.id.menu_rename:
                        DialogRename dialogRename = new DialogRename(mContext);
                        dialogRename.setPdfEntityModel(pdfEntityModel);
                        dialogRename.setMyListener(new DialogRename.RenameListener() {
                            @Override
                            public void onRename(String newName) {

                                // An empty name, or one equal to the current name, is rejected
                                // with a toast and nothing is changed.
                                if ("".equals(newName) || newName.equals(pdfEntityModel.getName())) {
                                    Toast.makeText(mContext, mContext.getString(R.string.enter_text), Toast.LENGTH_LONG).show();
                                    return;
                                }

                                // The returned file at its new location supplies the path, date
                                // and size for the replacement model.
                                final File renamedFile = FilesUtils.rename(mContext, pdfEntityModel.getFile(), newName);

                                // Both the old and the new path are passed to scanFile, so each
                                // location is rescanned.
                                FilesUtils.scanFile(mContext, pdfEntityModel.getPath());

                                FilesUtils.scanFile(mContext, renamedFile.getPath());

                                PdfEntityModel newPdfEntityModel = new PdfEntityModel();
                                newPdfEntityModel.setPath(renamedFile.getPath());
                                newPdfEntityModel.setName(newName);
                                newPdfEntityModel.setDate(renamedFile.lastModified());
                                newPdfEntityModel.setSize(renamedFile.length());

                                // Replaces the row rather than editing the old model, whose path
                                // is still needed for the repository update below.
                                listItems.set(position, newPdfEntityModel);
                                notifyDataSetChanged();

                                // The record is found by its old path and given the new path and
                                // name.
                                PdfRepository.getInstance(mContext).updatePath(pdfEntityModel.getPath(), newPdfEntityModel.getPath(), newPdfEntityModel.getName());

                            }
                        });
                        dialogRename.show();
                        return true;
                    case R.id.menu_detail:
                        PropertiesDialog propertiesDialog = new PropertiesDialog(mContext);
                        propertiesDialog.setPdfEntityModel(pdfEntityModel);
                        propertiesDialog.show();
                        break;
                    case R.id.menu_share:
                        Uri uri = Uri.fromFile(pdfEntityModel.getFile());
                        Uri shareUri = null;
                        if ("content".equals(uri.getScheme())) {
                            shareUri = new Uri.Builder().path(uri.getPath()).authority(uri.getAuthority()).scheme("content").build();
                        } else {
                            // The FileProvider authority is the package name plus ".fileprovider",
                            // and it must match a provider declared for the app or getUriForFile
                            // throws.
                            shareUri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", pdfEntityModel.getFile());
                        }

                        Intent sendIntent = new Intent();
                        sendIntent.setAction(Intent.ACTION_SEND);
                        sendIntent.setType("application/pdf");
                        String titleSubject = pdfEntityModel.getFile().getName();
                        // Every ".pdf" in the file name is replaced for the subject line, so
                        // report.pdf becomes reportmypdf.
                        titleSubject = titleSubject.replace(".pdf", "mypdf");
                        sendIntent.putExtra(Intent.EXTRA_SUBJECT, titleSubject);
                        sendIntent.putExtra(Intent.EXTRA_STREAM, shareUri);
                        // If the chooser fails to start, the error is only printed and the menu
                        // still reports the click as handled.
                        try {
                            mContext.startActivity(Intent.createChooser(sendIntent, "Share PDF"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return true;
                    default:
                        break;
                }
                return true;
            }

        });
        popupMenu.show();
    }

    public void addItem(PdfEntityModel object) {
        listItems.add(object);
        // Announces only the appended row; for example, with three items the new one sits at index
        // 3.
        notifyItemInserted(listItems.size() - 1);
    }

    /**
     * pos must lie between 0 and the current size, or List.add throws; the later rows shift, so
     * the whole list is refreshed.
     */
    public void add(int pos, PdfEntityModel item) {
        listItems.add(pos, item);
        notifyDataSetChanged();
    }

    public void clear() {
        listItems.clear();
        notifyDataSetChanged();
    }

    public void addAll(List<PdfEntityModel> list) {
        listItems.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Callback contract for a tap on an entry, receiving that entry's model.
     */
    public interface OnItemClickListener {
        void onItemClick(PdfEntityModel pdfEntityModel);
    }
}
