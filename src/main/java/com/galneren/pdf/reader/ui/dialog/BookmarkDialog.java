/*
 * Lists a document's bookmarks in a dialog and reports the one the user taps. newInstance stores
 * the title, the list and the callback. initData must then be called to show the title, attach the
 * adapter, and switch to an empty-state message when the list has no entries. A tapped row goes to
 * the OnResult callback and the dialog closes.
 */
package com.galneren.pdf.reader.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galneren.pdf.reader.R;
import com.galneren.pdf.reader.model.BookMarkModel;
import com.galneren.pdf.reader.ui.adapter.BookMarkAdapter;
import com.galneren.pdf.reader.utils.RecyclerItemClickListener;

import java.util.ArrayList;

public class BookmarkDialog extends Dialog {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.lv_bookmark)
    RecyclerView lvBookmark;
    @BindView(R.id.iv_back)
    ImageView imBack;
    @BindView(R.id.tv_no_bookmark)
    TextView tvNoBookmark;

    private Context context;
    private OnResult onResult;
    private String name;
    private BookMarkAdapter bookmarkAdapter;
    private ArrayList<BookMarkModel> bookMarkModels;

    public BookmarkDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_bookmark);
        ButterKnife.bind(this);
        // The touch and back handlers are attached here, before newInstance fills the other
        // fields; they read onResult and the adapter only when an event fires.
        initControl();
    }

    public static BookmarkDialog newInstance(Context context, String name, ArrayList<BookMarkModel> book, OnResult onResult) {
        BookmarkDialog bookmark = new BookmarkDialog(context, R.style.MyThemeDialogNoBg);
        bookmark.onResult = onResult;
        bookmark.context = context;
        bookmark.bookMarkModels = book;
        bookmark.name= name;
        return bookmark;
    }

    public void initData() {
        if (name != null) {
            tvName.setText(name);
        }
        // bookMarkModels must be non-null. An empty list shows the message and hides the list with
        // INVISIBLE, which keeps its space in the layout.
        if (bookMarkModels.size() == 0) {
            tvNoBookmark.setVisibility(View.VISIBLE);
            lvBookmark.setVisibility(View.INVISIBLE);
        } else {
            tvNoBookmark.setVisibility(View.INVISIBLE);
            lvBookmark.setVisibility(View.VISIBLE);
        }
        bookmarkAdapter = new BookMarkAdapter(context, bookMarkModels);

        lvBookmark.setAdapter(bookmarkAdapter);
    }

    private void initControl() {
        lvBookmark.addOnItemTouchListener(new RecyclerItemClickListener(context, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // Picks the entry at the tapped position from the adapter's own list, then closes
                // the dialog.
                onResult.selectBookmark(bookmarkAdapter.getList().get(position));
                BookmarkDialog.this.dismiss();
            }

        }));


        imBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BookmarkDialog.this.dismiss();
            }
        });
    }

    public interface OnResult {
        void selectBookmark(BookMarkModel bookMark);
    }
}
