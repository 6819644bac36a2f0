/*
 * Binds purchase-record rows: each row shows a book's title, its last-read chapter number and
 * chapter title, and its cover image loaded through GlideLoadUtils.
 */
package com.garvebex.read.book.cafe.novel.adapter.user;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvebex.read.book.cafe.novel.R;
import com.garvebex.read.book.cafe.novel.config.tool.Utils;
import com.garvebex.read.book.cafe.novel.resources.bookstore.BookStoreBookListBean;
import com.garvebex.read.book.cafe.novel.widget.GlideLoadUtils;

import java.util.List;

public class UserBuyRecordBookQuickAdapter extends BaseQuickAdapter<BookStoreBookListBean, BaseViewHolder> {
    public UserBuyRecordBookQuickAdapter(int layoutResId, @Nullable List<BookStoreBookListBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BookStoreBookListBean item) {
        // The cast assumes the row sits in a RecyclerView, whose layout params carry margins.
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams)helper.itemView.getLayoutParams();
        // Only the first row gets a top margin of 50 pixels. The else branch resets the margin to
        // zero, because a recycled view that once held row 0 would otherwise keep the gap at
        // another position.
        if (helper.getAdapterPosition()==0){
            layoutParams.setMargins(0,50,0,0);
        }else{
            layoutParams.setMargins(0,0,0,0);
        }
        // The chapter line joins the last_read_to_text string, the chapter number and the
        // chapter-unit string. The author view shows the read chapter title, or an empty string so
        // that a recycled row's old text is cleared.
        helper.setText(R.id.textView_tagTitle,item.getBookTitle())
                .setText(R.id.textView_tagReadChapter,getContext().getString(R.string.last_read_to_text)+item.getReadChapter()+getContext().getString(R.string.main_unit_chapter))
                .setText(R.id.textView_author,Utils.isNotBlank(item.getReadChapterTitle())?item.getReadChapterTitle():"");
        GlideLoadUtils.getInstance().glideLoad(getContext(),item.getCoverUrl(),(ImageView) helper.getView(R.id.imageView_bookPic),false);
    }
}
