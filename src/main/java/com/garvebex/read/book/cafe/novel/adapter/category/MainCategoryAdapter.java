package com.garvebex.read.book.cafe.novel.adapter.category;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvebex.read.book.cafe.novel.R;
import com.garvebex.read.book.cafe.novel.resources.category.CategoryBean;

import java.util.List;

/**
 * Category names of the left column. The selected row's colours are set by the screen.
 */
public class MainCategoryAdapter extends BaseQuickAdapter<CategoryBean, BaseViewHolder> {

    public MainCategoryAdapter(int layoutResId, List<CategoryBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CategoryBean item) {
        helper.setText(R.id.category_name, item.name);
    }
}
