/*
 * Builds a full-width popup whose height is 60% of the screen, listing photo folders in a
 * RecyclerView. The constructor copies the given list into the adapter. A tap marks only the
 * tapped folder as checked, redraws the list, and passes that folder's images and name to the
 * click view. setData replaces the rows later, and each row's check mark follows its folder's
 * check flag.
 */
package com.garvebex.read.book.cafe.novel.ui.dynamic.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvebex.read.book.cafe.novel.R;
import com.garvebex.read.book.cafe.novel.databinding.DynamicPhotoDialogBinding;
import com.garvebex.read.book.cafe.novel.resources.dynamic.DynamicPhotoPickerBean;
import com.garvebex.read.book.cafe.novel.view.HomeContract;
import com.garvebex.read.book.cafe.novel.widget.GlideLoadUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Drop-down list of the photo folders (cover, name, image count). Picking a folder checks it and
 * hands its images to the DynamicFolderClickView.
 */
public class ImageFolderPopupWindow extends PopupWindow {
    private final FolderAdapter mAdapter;

    public ImageFolderPopupWindow(Context context, List<DynamicPhotoPickerBean> folders, HomeContract.DynamicFolderClickView folderClickView) {
        super(context);
        DynamicPhotoDialogBinding binding = DynamicPhotoDialogBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // The height is 60% of the display height in pixels: for example, 1920 px gives 1152 px.
        setHeight((int) (context.getResources().getDisplayMetrics().heightPixels * 0.6f));
        // With a background drawable set, a focusable and outside-touchable popup closes on a tap
        // outside it or on the back key.
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setFocusable(true);
        setOutsideTouchable(true);
        // A new list is made so the adapter owns its own list. The folder objects are still
        // shared, so the check flags set on taps also change in the caller's objects.
        mAdapter = new FolderAdapter(new ArrayList<>(folders));
        binding.rvMainImageFolders.setLayoutManager(new LinearLayoutManager(context));
        binding.rvMainImageFolders.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            List<DynamicPhotoPickerBean> data = mAdapter.getData();
            // Exactly one folder ends up checked, because every other item is cleared: tapping
            // position 2 of 4 leaves only item 2 checked.
            for (int i = 0; i < data.size(); i++) {
                data.get(i).setCheck(i == position);
            }
            // The whole list is redrawn because both the previously checked row and the new one
            // change.
            mAdapter.notifyDataSetChanged();
            DynamicPhotoPickerBean folder = data.get(position);
            folderClickView.folderItemClick(folder.getList(), folder.getFolderName());
        });
    }

    public void setData(List<DynamicPhotoPickerBean> folders) {
        // Replaces the rows shown; the check marks then come from the flags on the new folder
        // objects.
        mAdapter.setList(folders);
    }

    private static class FolderAdapter extends BaseQuickAdapter<DynamicPhotoPickerBean, BaseViewHolder> {

        FolderAdapter(List<DynamicPhotoPickerBean> data) {
            super(R.layout.dynamic_photo_folder_item, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, DynamicPhotoPickerBean item) {
            helper.setText(R.id.tv_item_folderName, item.getFolderName())
                    .setText(R.id.tv_item_imageSize, String.valueOf(item.getList() == null ? 0 : item.getList().size()));
            // INVISIBLE rather than GONE keeps the space for the mark, so rows lay out the same
            // whether or not they are checked.
            helper.getView(R.id.iv_item_check).setVisibility(item.isCheck() ? View.VISIBLE : View.INVISIBLE);
            GlideLoadUtils.getInstance().glideLoad(getContext(), item.getFolderCover(), (ImageView) helper.getView(R.id.iv_item_imageCover), false);
        }
    }
}
