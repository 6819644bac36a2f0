/*
 * Binds each reading-history record into a list row with the book title, the chapter last read,
 * the author and the cover image, plus a read time when one can be parsed. The adapter library
 * calls convert once per bound row. A record without a book sets nothing, so that row keeps
 * whatever its recycled view last showed.
 */
package com.garvebex.read.book.cafe.novel.adapter.user;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvebex.read.book.cafe.novel.R;
import com.garvebex.read.book.cafe.novel.config.tool.Utils;
import com.garvebex.read.book.cafe.novel.resources.user.UserReadRecordBean;
import com.garvebex.read.book.cafe.novel.widget.GlideLoadUtils;

import java.util.Date;
import java.util.List;

public class UserReadRecordQuickAdapter extends BaseQuickAdapter<UserReadRecordBean, BaseViewHolder> {

    public UserReadRecordQuickAdapter(int layoutResId, @Nullable List<UserReadRecordBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, UserReadRecordBean item) {
        ViewGroup.MarginLayoutParams lp = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
        // Only the row at adapter position 0 gets a 50-pixel top gap. Every other row resets to
        // zero, which matters because a recycled view carries over the margins it had at an
        // earlier position.
        if (helper.getAdapterPosition() == 0) {
            lp.setMargins(0, 50, 0, 0);
        } else {
            lp.setMargins(0, 0, 0, 0);
        }

        if (item.appBook != null) {
            helper.setText(R.id.textView_tagTitle, item.appBook.bookTitle)
                    .setText(R.id.textView_tagReadChapter, getContext().getString(R.string.last_read_to_text) + item.cOrder + getContext().getString(R.string.main_unit_chapter))
                    .setText(R.id.textView_author, Utils.isNotBlank(item.appBook.authorName) ? item.appBook.authorName : "");

            // readTime is read as epoch milliseconds, so "1700000000000" passes the digits check
            // and is shown in the device locale. A blank or non-numeric value leaves the date view
            // untouched.
            if (Utils.isNotBlank(item.readTime) && TextUtils.isDigitsOnly(item.readTime)) {
                Date date = new Date(Long.parseLong(item.readTime));
                helper.setText(R.id.textView_tagDate, date.toLocaleString() + getContext().getString(R.string.read_text));
            }

            GlideLoadUtils.getInstance().glideLoad(getContext(), item.appBook.coverUrl, (ImageView) helper.getView(R.id.imageView_bookPic), false);
        }
    }
}
