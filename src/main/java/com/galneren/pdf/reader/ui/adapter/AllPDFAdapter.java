/*
 * Shows a list of PDF files in a RecyclerView and handles the actions on each row. Each row shows
 * the file's name, date and size. Tapping a row asks EzAdControl to show an ad, and the reader
 * opens once the ad closes or fails to display. The more icon opens a popup menu for delete,
 * share, details and rename. Delete and rename change the held list in place, notify the adapter,
 * pass paths to FilesUtils.scanFile and update PdfRepository.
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
import com.safedk.android.utils.Logger;

import java.io.File;
import java.util.List;

public class AllPDFAdapter extends RecyclerView.Adapter<AllPDFAdapter.PDFViewHolder> {
    /**
     * The list is stored as given, not copied, so the caller and the adapter see the same list and
     * every add, remove or set here changes it.
     */
    private List<PdfEntityModel> listItems;
    /**
     * Used for inflating rows, dialogs, toasts and starting activities; a row tap casts it to
     * Activity, so a non-Activity context would throw ClassCastException on the first tap.
     */
    private Context mContext;

    public AllPDFAdapter(Context mContext, List<PdfEntityModel> list) {
        this.listItems = list;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public PDFViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_pdf, parent, false);
        return new PDFViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PDFViewHolder holder, int position) {
        // The holder's adapter position is passed on and captured by the menu listener, which
        // later uses it as the index into listItems for removal or replacement.
        holder.bindData(listItems.get(position), holder.getAdapterPosition());
    }

    @Override
    public int getItemCount() {
        return listItems.size();
    }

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
         * Listeners are replaced on every bind, so a recycled row always acts on the model and
         * position of its latest binding.
         */
        public void bindData(PdfEntityModel pdfEntityModel, int position) {
            nameFile.setText(pdfEntityModel.getName());
            dateFile.setText(pdfEntityModel.getDateString());
            sizeFile.setText(pdfEntityModel.getSizeString());

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The reader opens only from onDisplayFaild or onClosed, so when the ad does
                    // show, opening waits until the user closes it.
                    EzAdControl.getInstance((Activity) mContext).setShowAdCallback(new ShowAdCallback() {

                        @Override
                        public void onDisplayFaild() {
                            openPDF(pdfEntityModel);
                        }

                        @Override
                        public void onDisplay() {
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
     * Starts the reader with the model under SEND_FILE_PDF, the same key the splash screen uses.
     */
    private void openPDF(PdfEntityModel pdfEntityModel) {
        Intent intent = new Intent(mContext, PdfReaderActivity.class);
        intent.putExtra("SEND_FILE_PDF", pdfEntityModel);
        safedkStartActivity(mContext, intent);
    }

    /**
     * Builds the popup from menu_item and dispatches on the item id; position is the index
     * captured when the row was bound.
     */
    public void showMenuItemDetails(final Context mContext, View anchor, final PdfEntityModel pdfEntityModel, final int position) {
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
                                // The repository entry and the list row are removed only when
                                // the file delete succeeds.
                                boolean isDeleted = pdfEntityModel.getFile().delete();
                                if (!isDeleted)
                                    Toast.makeText(mContext, mContext.getString(R.string.delete_fail), Toast.LENGTH_LONG).show();
                                else {
                                    // The repository record is removed by path and the path is
                                    // passed to FilesUtils.scanFile before the row is removed;
                                    // notifyDataSetChanged rebinds all rows, which refreshes the
                                    // positions their listeners hold.
                                    PdfRepository.getInstance(mContext).deleteFileById(pdfEntityModel.getPath());
                                    FilesUtils.scanFile(mContext, pdfEntityModel.getPath());
                                    listItems.remove(position);
                                    notifyDataSetChanged();
                                }
                            }
                        });
                        dialogDelete.show();
                        break;
                    case R.id.menu_share:
                        Uri shareUri;
                        Uri uri = Uri.fromFile(pdfEntityModel.getFile());
                        if ("content".equals(uri.getScheme())) {
                            shareUri = new Uri.Builder().path(uri.getPath()).authority(uri.getAuthority()).scheme("content").build();
                        } else {
                            // Builds a content URI through the FileProvider registered under the
                            // package name plus ".fileprovider", so the receiving app can read the
                            // file.
                            shareUri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", pdfEntityModel.getFile());
                        }
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_SEND);
                        String sub = pdfEntityModel.getFile().getName();
                        // Every ".pdf" in the name is replaced, so report.pdf gives the subject
                        // reportmypdf.
                        sub = sub.replace(".pdf", "mypdf");
                        intent.setType("application/pdf");
                        intent.putExtra(Intent.EXTRA_SUBJECT, sub);
                        intent.putExtra(Intent.EXTRA_STREAM, shareUri);
                        // A failure to start the chooser is only printed, and the menu still
                        // reports the click as handled.
                        try {
                            safedkStartActivity(mContext, Intent.createChooser(intent, "Share PDF"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return true;
                    case R.id.menu_detail:
                        PropertiesDialog propertiesDialog = new PropertiesDialog(mContext);
                        propertiesDialog.setPdfEntityModel(pdfEntityModel);
                        propertiesDialog.show();
                        break;
                    case R.id.menu_rename:
                        DialogRename dialogRename = new DialogRename(mContext);
                        dialogRename.setPdfEntityModel(pdfEntityModel);
                        dialogRename.setMyListener(new DialogRename.RenameListener() {
                            @Override
                            public void onRename(String nameNew) {
                                // An empty name, or one equal to the current name, shows the
                                // enter_text toast and leaves the file, the list and the
                                // repository unchanged.
                                if ("".equals(nameNew) || nameNew.equals(pdfEntityModel.getName())) {
                                    Toast.makeText(mContext, mContext.getString(R.string.enter_text), Toast.LENGTH_LONG).show();
                                    return;
                                }
                                // Both the old and the new path are passed to scanFile, then a new
                                // model built from the renamed file replaces the row at the
                                // captured position.
                                File file = FilesUtils.rename(mContext, pdfEntityModel.getFile(), nameNew);
                                FilesUtils.scanFile(mContext, pdfEntityModel.getPath());
                                FilesUtils.scanFile(mContext, file.getPath());

                                PdfEntityModel model = new PdfEntityModel();
                                model.setPath(file.getPath());
                                model.setName(nameNew);
                                model.setDate(file.lastModified());
                                model.setSize(file.length());
                                listItems.set(position, model);
                                notifyDataSetChanged();

                                // The repository is updated last, moving the record from the old
                                // path to the new path and name.
                                PdfRepository.getInstance(mContext).updatePath(pdfEntityModel.getPath(), model.getPath(), model.getName());
                            }
                        });
                        dialogRename.show();
                        return true;
                }
                // Every branch returns true, so the click is always reported as consumed.
                return true;
            }
        });
        popupMenu.show();
    }

    /**
     * Appends and notifies only the new last index; with 3 items, the new one lands at index 3.
     */
    public void addItem(PdfEntityModel item) {
        listItems.add(item);
        notifyItemInserted(listItems.size() - 1);
    }

    /**
     * Inserts at pos and shifts later items up by one, then rebinds all rows so the positions held
     * by their listeners match the list again.
     */
    public void add(int pos, PdfEntityModel item) {
        listItems.add(pos, item);
        notifyDataSetChanged();
    }

    public void clear() {
        listItems.clear();
        notifyDataSetChanged();
    }

    /**
     * The parameter shadows the field, so this.listItems is the held list and the argument's items
     * are appended to it.
     */
    public void addAll(List<PdfEntityModel> listItems) {
        this.listItems.addAll(listItems);
        notifyDataSetChanged();
    }

    /**
     * Logs a fixed debug message and starts the intent from the given context; a null intent is
     * ignored.
     */
    public static void safedkStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
