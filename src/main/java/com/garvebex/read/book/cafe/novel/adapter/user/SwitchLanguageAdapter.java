/*
 * Lists the languages a user can choose from. Each row shows the item's desc text, and the check
 * icon is visible only on the item whose selected flag is true.
 */
package com.garvebex.read.book.cafe.novel.adapter.user;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvebex.read.book.cafe.novel.R;

import java.util.List;

public class SwitchLanguageAdapter extends BaseQuickAdapter<SwitchLanguageAdapter.LanguageItemBean, BaseViewHolder> {

    public SwitchLanguageAdapter(int layoutResId, @Nullable List<LanguageItemBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper , LanguageItemBean item) {
        helper.setText(R.id.tv_language, item.desc);
        // The check icon follows selected on every bind, so the caller must flip the flags and
        // refresh the list to move the mark.
        helper.setVisible(R.id.iv_language, item.selected);
    }

    /**
     * The language field is not read by this adapter. The constructor leaves selected at false, so
     * no row is marked until the caller sets one.
     */
    public static class LanguageItemBean {
        public String language;
        public String desc;
        public boolean selected;

        public LanguageItemBean(String language, String desc) {
            this.language = language;
            this.desc = desc;
        }
    }
}
