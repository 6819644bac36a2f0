/*
 * Shows one setting title per row. A cache-size label appears only on rows whose title contains
 * the localized cache text, and that size string is pushed in from outside through setCacheSize.
 */
package com.garvebex.read.book.cafe.novel.adapter.user;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvebex.read.book.cafe.novel.R;

import java.util.List;

public class UserSettingQuickAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private String mCacheSize;

    public UserSettingQuickAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    /**
     * Only stores the value, so rows already bound keep the old text until the adapter rebinds
     * them.
     */
    public void setCacheSize(String cacheSize) {
        this.mCacheSize = cacheSize;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, String item) {
        helper.setText(R.id.autoPayTitleTv, item);
        if (item.contains(getContext().getString(R.string.cache_text))) {
            helper.setVisible(R.id.textView_cacheNum, true)
                    .setText(R.id.textView_cacheNum, mCacheSize);
        } else {
            helper.setGone(R.id.textView_cacheNum, true);
        }
    }
}
