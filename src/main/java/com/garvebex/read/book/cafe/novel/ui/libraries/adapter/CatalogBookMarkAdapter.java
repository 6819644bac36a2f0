/*
 * Binds bookmark rows, showing each mark's description, its creation time and its reading progress
 * as a percentage. The percentage divides the mark's chapter by the book's chapter count from
 * ChapterCacheManager. Text and divider colours switch on the public isNight flag each time a row
 * is bound.
 */
package com.garvebex.read.book.cafe.novel.ui.libraries.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvebex.read.book.cafe.novel.R;
import com.garvebex.read.book.cafe.novel.bean.BookMark;
import com.garvebex.read.book.cafe.novel.ui.readercore.persistence.ChapterCacheManager;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CatalogBookMarkAdapter extends BaseQuickAdapter<BookMark, BaseViewHolder> {
    private Context mContext;
    /**
     * The pattern puts a full-width space between the date and the time.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd　HH:mm:ss");
    /**
     * Keeps at most two decimal places and drops trailing zeros, so 37.5 prints as "37.5" and 40.0
     * as "40".
     */
    private DecimalFormat decimalFormat = new DecimalFormat("0.##");
    public boolean isNight;
    private String bookId;

    public CatalogBookMarkAdapter(Context mContext, int layoutId, List<BookMark> data, String bookId) {
        super(layoutId, data);
        this.bookId = bookId;
        this.mContext = mContext;
    }

    @Override
    public void convert(BaseViewHolder holder, BookMark item) {
        //设置书签内容
        holder.setText(R.id.textView_bookCatalogMarkContentDec, item.desc);
        //获取总章节数
        int total = ChapterCacheManager.getInstance().getBookChapterCount(bookId);
        //计算百分比进度
        double percentage = item.chapter * 100.0 / total;
        //保留2位小数点
        String percentage_total = decimalFormat.format(Double.parseDouble(percentage + "")) + "%";

        // item.time is taken as milliseconds since the epoch, as Date(long) requires.
        String time = simpleDateFormat.format(new Date(item.time));
        holder.setText(R.id.textView_bookCatalogMarkCreateTime, time);

        holder.setText(R.id.textView_bookCatalogMarkReadTotal, percentage_total);
        if (isNight) {
            holder.setTextColorRes(R.id.textView_bookCatalogMarkCreateTime, R.color.color_80FFFFFF);
            holder.setTextColorRes(R.id.textView_bookCatalogMarkReadTotal, R.color.color_80FFFFFF);
            holder.setTextColorRes(R.id.textView_bookCatalogMarkContentDec, R.color.color_80FFFFFF);
            holder.setBackgroundColor(R.id.cut_line, mContext.getResources().getColor(R.color.color_80FFFFFF));
        } else {
            holder.setTextColorRes(R.id.textView_bookCatalogMarkCreateTime, R.color.color_61000000);
            holder.setTextColorRes(R.id.textView_bookCatalogMarkReadTotal, R.color.color_61000000);
            holder.setTextColorRes(R.id.textView_bookCatalogMarkContentDec, R.color.color_CC000000);
            holder.setBackgroundColor(R.id.cut_line, mContext.getResources().getColor(R.color.color_10000000));
        }

    }

}
