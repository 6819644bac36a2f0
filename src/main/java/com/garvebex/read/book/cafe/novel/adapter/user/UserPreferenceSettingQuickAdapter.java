/*
 * Shows reading-preference categories, each with a category icon, a name, and a marker whose
 * selected state shows whether the user likes that category.
 */
package com.garvebex.read.book.cafe.novel.adapter.user;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvebex.read.book.cafe.novel.R;
import com.garvebex.read.book.cafe.novel.resources.user.UserPreferenceBean;
import com.garvebex.read.book.cafe.novel.view.ChooseResourceDataImage;

import java.util.List;

public class UserPreferenceSettingQuickAdapter extends BaseQuickAdapter<UserPreferenceBean, BaseViewHolder> {
    public UserPreferenceSettingQuickAdapter(int layoutResId, @Nullable List<UserPreferenceBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, UserPreferenceBean item) {
        // A null categoryId is replaced with -1 before unboxing, which avoids a
        // NullPointerException. ChooseResourceDataImage then sets the icon from that id.
        new ChooseResourceDataImage().UserCategoryIcon(item.getCategoryId() == null ? -1 : item.getCategoryId(), (ImageView) helper.getView(R.id.imageView_preferencePic));
        // The selected state follows isLike on every bind, so the marker drawable reflects the
        // item even in recycled rows.
        helper.getView(R.id.imageView_preference).setSelected(item.isLike());
        helper.setText(R.id.textView_readType, item.getName());
    }
}
