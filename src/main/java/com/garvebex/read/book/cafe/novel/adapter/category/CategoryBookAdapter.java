/*
 * Binds each book bean to one row. The cover is loaded from its URL, the title, intro and score
 * are set in one chained call, and the sale-tag text view is passed to SoldTypeHelper with the
 * bean's sold value and promote label.
 */
package com.garvebex.read.book.cafe.novel.adapter.category;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvebex.read.book.cafe.novel.R;
import com.garvebex.read.book.cafe.novel.config.tool.Utils;
import com.garvebex.read.book.cafe.novel.resources.bookstore.BookStoreBookListBean;
import com.garvebex.read.book.cafe.novel.util.SoldTypeHelper;
import com.garvebex.read.book.cafe.novel.widget.GlideLoadUtils;

import java.util.List;

/**
 * Book rows of the selected category: cover, title, intro, score and sale tag.
 */
public class CategoryBookAdapter extends BaseQuickAdapter<BookStoreBookListBean, BaseViewHolder> {

    /**
     * layoutResId is the row layout every item is inflated from, and data becomes the adapter's
     * list. convert runs once for each row that is bound.
     */
    public CategoryBookAdapter(int layoutResId, List<BookStoreBookListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, BookStoreBookListBean item) {
        GlideLoadUtils.getInstance().glideLoad(getContext(), item.getCoverUrl(), (ImageView) helper.getView(R.id.bookStore_soarBookPic), false);
        // The score shows the whole value, or "0.0" when there is none.
        helper.setText(R.id.bookStore_soarBookName, item.getBookTitle())
                .setText(R.id.bookStore_soarBookIntro, Utils.dealBookListIntro(item.getBookIntro()))
                .setText(R.id.bookStore_score, item.getBookScore() != null ? String.valueOf(item.getBookScore().getWhole()) : "0.0");
        // The tag view is cast to TextView, so the layout's bookStore_soldType view must be one or
        // the cast fails.
        SoldTypeHelper.setSoldTypeTagInBookList(getContext(), item.getSold(), item.getPromoteLabel(), (TextView) helper.getView(R.id.bookStore_soldType), false);
    }
}
