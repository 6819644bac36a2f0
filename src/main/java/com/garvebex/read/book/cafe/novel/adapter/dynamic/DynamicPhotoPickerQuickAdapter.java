/*
 * Shows a photo grid whose first cell is a camera tile and whose other cells are photos with a
 * check box. The view type comes from the position alone, onCreateDefViewHolder gives each type
 * its own layout, and convert binds the cell by that type. Taps go to the PhotoPickerView, which
 * receives the camera click, or the photo's item together with its check box view.
 */
package com.garvebex.read.book.cafe.novel.adapter.dynamic;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvebex.read.book.cafe.novel.R;
import com.garvebex.read.book.cafe.novel.resources.dynamic.DynamicPhotoPickerBean;
import com.garvebex.read.book.cafe.novel.view.HomeContract;
import com.garvebex.read.book.cafe.novel.widget.GlideLoadUtils;

import java.util.List;

/**
 * Photo grid of the picker. The first item is the camera tile, every other item a photo with its
 * check box; both report to the PhotoPickerView.
 */
public class DynamicPhotoPickerQuickAdapter extends BaseQuickAdapter<DynamicPhotoPickerBean.ListBean, BaseViewHolder> {
    private static final int TYPE_CAMERA = 0;
    private static final int TYPE_PHOTO = 1;
    private final HomeContract.PhotoPickerView mView;

    /**
     * layoutResId is not used: the camera and photo items have their own layouts.
     */
    public DynamicPhotoPickerQuickAdapter(int layoutResId, List<DynamicPhotoPickerBean.ListBean> data, HomeContract.PhotoPickerView view) {
        super(layoutResId, data);
        mView = view;
    }

    @Override
    protected int getDefItemViewType(int position) {
        // Position 0 is the camera tile whatever the data at index 0 holds, so the list's first
        // entry is never drawn as a photo.
        return position == 0 ? TYPE_CAMERA : TYPE_PHOTO;
    }

    @NonNull
    @Override
    protected BaseViewHolder onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, viewType == TYPE_CAMERA ? R.layout.dynamic_photo_camera_item : R.layout.dynamic_photo_picker_item);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, DynamicPhotoPickerBean.ListBean item) {
        if (helper.getItemViewType() == TYPE_CAMERA) {
            // The camera tile's item data is not read; only the click is wired.
            helper.itemView.setOnClickListener(v -> mView.photoCameraClick());
            return;
        }
        ImageView photo = helper.getView(R.id.imageView_photo);
        ImageView checkBox = helper.getView(R.id.imageView_photoCheckBox);
        GlideLoadUtils.getInstance().glideLoad(getContext(), item.getFileName(), photo, false);
        checkBox.setSelected(item.isCheck());
        // The listener is set on every bind because holders are reused, so the lambda must capture
        // this row's item and check box rather than those of an earlier row.
        checkBox.setOnClickListener(v -> mView.photoCheckBoxClick(item, checkBox));
    }
}
