/*
 * Displays one image of the preview pager and lets the user save it or close the preview.
 * newInstance packs the file name and type into arguments. initView reads them, hides the save
 * label when the type is 0, and loads the image through one of two Glide paths. Saving draws the
 * image view as it currently appears into a bitmap and writes it through PhotoUtils, requesting
 * permissions first when the check fails; a toast reports the outcome. A tap on the image finishes
 * the hosting activity.
 */
package com.garvebex.read.book.cafe.novel.ui.dynamic.fragment;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garvebex.read.book.cafe.novel.R;
import com.garvebex.read.book.cafe.novel.commonlib.utils.ScreenUtils;
import com.garvebex.read.book.cafe.novel.config.tool.ToastUtils;
import com.garvebex.read.book.cafe.novel.config.tool.PermissionUtils;
import com.garvebex.read.book.cafe.novel.config.tool.Utils;
import com.garvebex.read.book.cafe.novel.ui.base.BaseFragment;
import com.garvebex.read.book.cafe.novel.util.PhotoUtils;
import com.garvebex.read.book.cafe.novel.widget.GlideLoadUtils;

import java.util.Map;

/**
 * 动态预览图片页面
 */
public class DynamicPhotoPreviewFragment extends BaseFragment {

    /**
     * Holds the instance most recently created by newInstance; onDestroy sets it back to null.
     */
    private static DynamicPhotoPreviewFragment fragment;
    @BindView(R.id.imageView_previewPhoto)
    ImageView imageViewPreviewPhoto;
    /**
     * 文件名
     */
    private String mFileName;
    /**
     * 类型
     */
    private int mType;
    @BindView(R.id.textView_savePic)
    TextView textViewSavePic;

    /**
     * 保存图片信息
     */
    public static void saveBitmapOf(DynamicPhotoPreviewFragment photoPreviewFragment) {
        // Lets the permission callback reach the private saveBitmap through the fragment it is
        // given.
        photoPreviewFragment.saveBitmap();
    }

    public static DynamicPhotoPreviewFragment newInstance(String fileName, int type) {
        // Arguments survive fragment recreation, unlike constructor parameters, so initView reads
        // the values from them.
        fragment = new DynamicPhotoPreviewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("fileName", fileName);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 保存bitmap
     */
    private void saveBitmap() {
        // Captures what the view shows, including any placeholder, not the file itself. A view not
        // yet laid out yields null and a failure toast.
        Bitmap saveBitmap = getViewBitmap(imageViewPreviewPhoto);
        if (saveBitmap != null) {
            boolean isSave = PhotoUtils.saveBitmap(getContext(), saveBitmap);
            if (isSave) {
                ToastUtils.showShort(getString(R.string.save_success_text));
            } else {
                ToastUtils.showShort(getString(R.string.save_failed_text));
            }
        } else {
            ToastUtils.showShort(getString(R.string.save_failed_text));
        }
    }

    /**
     * 申请权限
     */
    private void setPermission() {
        // The request names four permissions, while the decision whether to ask rests only on the
        // two checked below.
        PermissionUtils utils = PermissionUtils.permission("android.permission-group.STORAGE", "android.permission.INTERNET", "android.permission.CAMERA", "android.permission.ACCESS_NETWORK_STATE");
        if (!PermissionUtils.isGranted("android.permission-group.STORAGE", "android.permission.INTERNET")) {
            utils.callback(new PermissionUtils.SimpleCallback() {
                @Override
                public void onGranted() {
                    // Runs the save once the user grants, so the original tap still produces a
                    // save.
                    saveBitmapOf(DynamicPhotoPreviewFragment.this);
                }

                @Override
                public void onDenied() {
                    ToastUtils.showShort(getString(R.string.denying_permissions_hint_text));
                    // On refusal the whole preview closes, not just the save, unless the activity
                    // is already gone.
                    if (getActivity() != null && !getActivity().isDestroyed()) {
                        getActivity().finish();
                    }
                }
            });
            utils.request();
        } else {
            saveBitmap();
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.dynamic_photo_preview_fragment;
    }

    /**
     * 将View绘制为Bitmap，View无尺寸时返回null
     */
    public Bitmap getViewBitmap(View view) {
        // A zero width or height would make Bitmap.createBitmap throw, so such views return null
        // first.
        if (view == null || view.getWidth() == 0 || view.getHeight() == 0) {
            return null;
        }
        // ARGB_8888 uses 4 bytes per pixel; for example, a 1080 by 1920 view needs about 8.3 MB.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        if (getArguments() != null) {
            mFileName = getArguments().getString("fileName");
            mType = getArguments().getInt("type", 0);
        }
        // Type 0 hides the save label; any other type shows it.
        textViewSavePic.setVisibility(mType == 0 ? View.GONE : View.VISIBLE);
        // Type 2 goes through GlideLoadUtils. Every other type, or type 2 with a blank name, falls
        // to the branch below, which itself skips loading when the name is blank.
        if (mType == 2 && Utils.isNotBlank(mFileName)) {
            GlideLoadUtils.getInstance().glideLoad(this, mFileName, imageViewPreviewPhoto, true);
        } else {
            if (Utils.isNotBlank(mFileName) && getActivity() != null && !getActivity().isDestroyed()) {
                // The same drawable covers both loading and failure, so the view is not left empty
                // once a load starts.
                RequestOptions options = new RequestOptions().error(R.drawable.main_place_holder_match_bitmap).placeholder(R.drawable.main_place_holder_match_bitmap);
                Glide.with(mContext)
                        .asBitmap()
                        .apply(options)
                        .load(mFileName)
                        .override(ScreenUtils.widthPixels(getActivity()), Integer.MAX_VALUE)
                        .into(imageViewPreviewPhoto);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared reference whichever instance is being destroyed.
        if (fragment != null) {
            fragment = null;
        }
    }

    @Override
    public void onSuccessful(Object t, int suc, Map map) {

    }

    @OnClick({R.id.imageView_previewPhoto, R.id.textView_savePic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageView_previewPhoto:
                // Ignores the tap if the fragment is detached or the activity is already being
                // torn down.
                if (getActivity() == null || getActivity().isDestroyed()) {
                    return;
                }
                //finish当前Activity
                getActivity().finish();
                break;
            case R.id.textView_savePic:
                setPermission();
                break;
        }
    }
}
