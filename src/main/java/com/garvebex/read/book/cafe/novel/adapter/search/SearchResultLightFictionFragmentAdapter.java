/*
 * Adapter for a list of strings in the light-fiction search results, built on a given layout and
 * list.
 */
package com.garvebex.read.book.cafe.novel.adapter.search;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 搜索结果,轻小说fragment adapter
 */

public class SearchResultLightFictionFragmentAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public SearchResultLightFictionFragmentAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    /**
     * Binds nothing, so each row shows its layout exactly as it was inflated, whatever the string
     * is.
     */
    @Override
    public void convert(@NonNull BaseViewHolder helper, String item) {
     
    }
}
