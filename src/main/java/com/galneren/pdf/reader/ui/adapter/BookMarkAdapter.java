/*
 * Shows bookmarks in a RecyclerView, one row per bookmark with a page label and a name. The
 * adapter holds the list it is given and changes it in place, and each change is followed by the
 * matching notify call. setList swaps in another list without notifying.
 */
package com.galneren.pdf.reader.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galneren.pdf.reader.R;
import com.galneren.pdf.reader.model.BookMarkModel;

import java.util.ArrayList;
import java.util.List;

public class BookMarkAdapter extends RecyclerView.Adapter<BookMarkAdapter.ViewHolder> {

    /**
     * This empty list is replaced by the constructor argument, so it is used only if that argument
     * is not assigned.
     */
    private List<BookMarkModel> bookMarkModels = new ArrayList<>();
    private Context mContext;

    public BookMarkAdapter(Context mContext, List<BookMarkModel> bookMarkModels) {
        this.bookMarkModels = bookMarkModels;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pdf_bookmark, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The bound position is passed through but bindData does not use it.
        holder.bindData(bookMarkModels.get(position), holder.getAdapterPosition());
    }

    @Override
    public int getItemCount() {
        return bookMarkModels.size();
    }

    public List<BookMarkModel> getList() {
        return bookMarkModels;
    }

    /**
     * Swaps the held list without a notify call, so the rows show the new list only after a later
     * refresh.
     */
    public void setList(List<BookMarkModel> bookMarkModels) {
        this.bookMarkModels = bookMarkModels;
    }

    /**
     * Replaces one item and rebinds only that row; the position must be within the list, or set
     * throws.
     */
    public void setData(int position, BookMarkModel model) {
        bookMarkModels.set(position, model);
        notifyItemChanged(position);
    }

    /**
     * Only rebinds every row; the given model is not added to or stored in the list.
     */
    public void setData(BookMarkModel model) {
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvPageBM;
        private TextView tvNameBM;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvPageBM = itemView.findViewById(R.id.tvPageBM);
            tvNameBM = itemView.findViewById(R.id.tvNameBM);
        }

        public void bindData(BookMarkModel bookMarkModel, int position) {
            // The label is the page string resource, a space and the page number; for page 3 it is
            // that string followed by " 3".
            tvPageBM.setText(mContext.getString(R.string.page) + " " + bookMarkModel.getPage());
            tvNameBM.setText(bookMarkModel.getName());

        }
    }

    public void clear() {
        bookMarkModels.clear();
        notifyDataSetChanged();
    }

    /**
     * Later items shift down by one, and notifyItemRemoved animates only the removed row instead
     * of rebinding them all.
     */
    public void remove(int position) {
        bookMarkModels.remove(position);
        notifyItemRemoved(position);
    }

    public void add(int pos, BookMarkModel item) {
        bookMarkModels.add(pos, item);
        notifyItemInserted(pos);
    }

    /**
     * The item is appended, so the notified index is the new size minus one; with 4 bookmarks it
     * is 4.
     */
    public void add(BookMarkModel item) {
        bookMarkModels.add(item);
        notifyItemInserted(bookMarkModels.size() - 1);
    }

    public void addAll(List<BookMarkModel> listItems) {
        this.bookMarkModels.addAll(listItems);
        notifyDataSetChanged();
    }
}
