/*
 * Renders a book's chapter list in a RecyclerView, highlighting the chapter whose sort value
 * matches the saved reading progress and showing a lock icon on chapters that are neither free nor
 * bought. The progress chapter is read from SettingManager at construction and read again by
 * notifyChapter. Both notifyChapter and notifyAllChapterFree then rebind every row. The public
 * isNight flag is read only while binding, so a change shows once rows are rebound. Row taps are
 * passed to the listener as the adapter position.
 */
package com.garvebex.read.book.cafe.novel.ui.libraries.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garvebex.read.book.cafe.novel.R;
import com.garvebex.read.book.cafe.novel.localstorage.SettingManager;
import com.garvebex.read.book.cafe.novel.resources.reader.CatalogBean;

import java.util.List;

public class CatalogAdapter extends RecyclerView.Adapter<CatalogAdapter.Holder> {

    private Context context;
    private List<CatalogBean> data;
    private int currentChapter = 0;
    private int preChapterType = 0;//上一个章节类型
    private OnItemClickListener onItemClickListener;
    public boolean isNight = false;
    /**
     * Set as a side effect of binding the highlighted row, so it is only meaningful once that row
     * has been bound; if no row matches, it keeps whatever value it had.
     */
    public int currentPosition;//用于定位当前选中的章节的下标
    private boolean isAllChapterFree;

    public CatalogAdapter(Context context, List<CatalogBean> data, String bookId, boolean isAllChapterFree) {
        // The saved chapter number is compared against CatalogBean.sort, not against the list
        // position, so the list order need not match chapter numbers.
        currentChapter = SettingManager.getInstance().getCurReadProgress(bookId).getChapter();

        this.data = data;
        this.context = context;
        this.isAllChapterFree = isAllChapterFree;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * 更新是否全章节免费
     */
    public void notifyAllChapterFree(boolean isAllChapterFree){
        this.isAllChapterFree = isAllChapterFree;
        notifyDataSetChanged();
    }

    public void notifyChapter(String bookId, boolean isAllChapterFree) {
        this.isAllChapterFree = isAllChapterFree;
        currentChapter = SettingManager.getInstance().getCurReadProgress(bookId).getChapter();
        notifyDataSetChanged();
    }



    @Override
    public void onBindViewHolder(@NonNull Holder holder, @SuppressLint("RecyclerView") final int position) {
        CatalogBean bean = data.get(position);

        // Exactly the rows whose sort equals the saved chapter get the highlight colour; all
        // others get the day or night text colour.
        if (currentChapter == bean.sort) {
            holder.section_title.setTextColor(context.getResources().getColor(R.color.color_FF458EE8));
            currentPosition = position;

        } else {
            if (isNight) {
                holder.section_title.setTextColor(context.getResources().getColor(R.color.color_80FFFFFF));
            } else {
                holder.section_title.setTextColor(context.getResources().getColor(R.color.color_DE000000));
            }
        }
        holder.section_title.setText(bean.title);

        // The lock icon appears only when isFree == 0, isBuy == 0 and the book is not all free;
        // for example, isFree 0 with isBuy 1 hides it, and isAllChapterFree true hides it
        // regardless of the other flags.
        if (bean.isFree == 0 && !isAllChapterFree) {
            //后台返回，当前章节为非免费章节
            if (bean.isBuy==0){
                //未购买未解锁
                holder.section_pay_state.setVisibility(View.VISIBLE);
                if (isNight) {
                    holder.section_pay_state.setImageResource(R.drawable.ic_lock_dark);
                } else {
                    holder.section_pay_state.setImageResource(R.drawable.ic_lock);
                }
            } else{
                //已购买
                holder.section_pay_state.setVisibility(View.INVISIBLE);
            }

        } else {
            //全章节免费或处于免费章节
            holder.section_pay_state.setVisibility(View.INVISIBLE);
        }
        // The listener is read at bind time, so rows bound before setOnItemClickListener have no
        // click handler until they are rebound; the position passed on is the one captured at bind
        // time.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    onItemClickListener.onItemClick(position);

                }
            });
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup p, int position) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        Holder h = new Holder(LayoutInflater.from(context).inflate(R.layout.chapterlist_section_item, p, false));
        return h;
    }

    /**
     * 设置章节条目的点击监听
     *
     * @param onItemClickListener 点击监听
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int i);
    }

    public static class Holder extends RecyclerView.ViewHolder {
        ImageView section_pay_state;
        TextView section_title;

        public Holder(View itemView) {
            super(itemView);
            section_title = (TextView) itemView.findViewById(R.id.textView_drawerCatalogTitle);
            section_pay_state = (ImageView) itemView.findViewById(R.id.imageView_drawerCatalogPay);
        }
    }
}
