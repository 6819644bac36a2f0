/*
 * Lets the user pick device images, or take a photo, and returns the choice to the calling screen,
 * optionally after cropping. Once storage and camera permission are held, a background thread
 * reads every MediaStore image into mAllImageList and then posts to mHandler. The handler marks
 * the choices passed in as "checkImage", sorts the list, puts an empty entry at index 0, fills the
 * grid and groups the images by folder for ImageFolderPopupWindow. Taps update the check flags in
 * mAllImageList and mCheckImageList, which is capped by "allcheckImageSize". Confirm returns
 * mCheckImageList as "checkImageList" or crops the first choice, and a camera photo is either
 * uploaded and its returned path appended, or cropped.
 */
package com.garvebex.read.book.cafe.novel.ui.dynamic.activity;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvebex.read.book.cafe.novel.R;
import com.garvebex.read.book.cafe.novel.adapter.dynamic.DynamicPhotoPickerQuickAdapter;
import com.garvebex.read.book.cafe.novel.config.tool.ToastUtils;
import com.garvebex.read.book.cafe.novel.config.tool.PermissionUtils;
import com.garvebex.read.book.cafe.novel.config.tool.Utils;
import com.garvebex.read.book.cafe.novel.net.UserHttpClient;
import com.garvebex.read.book.cafe.novel.resources.dynamic.DynamicPhotoPickerBean;
import com.garvebex.read.book.cafe.novel.resources.dynamic.DynamicPhotoPickerCheckBean;
import com.garvebex.read.book.cafe.novel.ui.base.BaseActivity;
import com.garvebex.read.book.cafe.novel.ui.dynamic.dialog.ImageFolderPopupWindow;
import com.garvebex.read.book.cafe.novel.ui.user.activity.UserPersonalInfoActivity;
import com.garvebex.read.book.cafe.novel.view.BitmapUtils;
import com.garvebex.read.book.cafe.novel.view.CameraHelper;
import com.garvebex.read.book.cafe.novel.view.GridDivider;
import com.garvebex.read.book.cafe.novel.view.HomeContract;
import com.garvebex.read.book.cafe.novel.view.crop.CropImage;
import com.garvebex.read.book.cafe.novel.view.crop.CropImageView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 动态照片选择界面
 */
public class DynamicPhotoPickerActivity extends BaseActivity implements HomeContract.PhotoPickerView, HomeContract.DynamicFolderClickView {
    /**
     * 将屏幕调暗
     */
    private static final int LIGHT_OFF = 0;

    /**
     * 将屏幕的透明度调亮
     */
    private static final int LIGHT_ON = 1;

    /**
     * Four-column grid whose adapter shows either mAllImageList or mRealImageList, depending on
     * the folder chosen.
     */
    @BindView(R.id.recyclerView_image)
    RecyclerView recyclerViewImage;
    @BindView(R.id.textView_returnText)
    TextView textViewReturnText;
    @BindView(R.id.textView_confirmText)
    TextView textViewConfirmText;
    /**
     * Anchor below which onRightClick drops down the folder popup.
     */
    @BindView(R.id.view_bottomLine)
    View viewBottomLine;

    private DynamicPhotoPickerQuickAdapter dynamicPhotoPickerQuickAdapter;
    /**
     * Every MediaStore image. After the handler runs it is sorted, has an empty entry at index 0
     * and holds the check flags shown in the grid.
     */
    private ArrayList<DynamicPhotoPickerBean.ListBean> mAllImageList;
    /**
     * Entries of the folder picked in the popup, with an empty entry put in front, shown while
     * mFolderName is not the all-images label.
     */
    private ArrayList<DynamicPhotoPickerBean.ListBean> mRealImageList;
    /**
     * Folder groups built by getMediaFolder. The same list object is handed to the popup, so it is
     * refilled in place and never replaced.
     */
    private ArrayList<DynamicPhotoPickerBean> mMediaFolderList;
    /**
     * Current selection, as file name plus the index in mAllImageList at the time of the tap, or
     * -1 for a photo path added in onSuccessful.
     */
    private ArrayList<DynamicPhotoPickerCheckBean> mCheckImageList;
    private Uri mCameraUri;
    /**
     * mAllCheckImageSize is the selection limit. mIsHeadCrop picks the crop mode: 0 none, 1
     * square, any other value wide.
     */
    private int mAllCheckImageSize = 0, mIsHeadCrop;
    private Thread mThread;
    /**
     * Name of the folder shown. setItemCheckBoxJudge compares it with the all-images label to
     * decide which list to refresh.
     */
    private String mFolderName;
    /**
     * Created on the first getMediaFolder call that finds images, then reused. Its dismiss
     * listener restores full window brightness.
     */
    private ImageFolderPopupWindow mImageFolderPopupWindow;

    @Override
    public int getLayoutId() {
        return R.layout.dynamic_photo_picker_activity;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        // Starts on the all-images label, so single-choice swaps refresh mAllImageList until a
        // folder is picked.
        mFolderName = getString(R.string.whole_text);
        setToolBar(R.drawable.ic_return, getString(R.string.camera_roll_text), "", 0, "");
        // Column count 4 here matches the 4 given to GridDivider on the next line.
        recyclerViewImage.setLayoutManager(new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        recyclerViewImage.addItemDecoration(new GridDivider(getResources().getDimensionPixelSize(R.dimen.px_21), getResources().getDimensionPixelSize(R.dimen.px_20), 4));
        dynamicPhotoPickerQuickAdapter = new DynamicPhotoPickerQuickAdapter(-1, null, this);
        recyclerViewImage.setAdapter(dynamicPhotoPickerQuickAdapter);
        // Both lists must exist before the extras are added and before setBottomView reads the
        // selection size.
        mAllImageList = new ArrayList<>();
        mCheckImageList = new ArrayList<>();
        if (getIntent() != null) {
            if (getIntent().getParcelableArrayListExtra("checkImage") != null)
                mCheckImageList.addAll(getIntent().getParcelableArrayListExtra("checkImage"));
            // With the default 0, every tap on an unchecked image ends in the "at most 0" toast,
            // because size < 0 never holds.
            mAllCheckImageSize = getIntent().getIntExtra("allcheckImageSize", 0);
            // 1 gives a square crop; any other nonzero value gives 2:1 from the grid and 540:251
            // from the camera.
            mIsHeadCrop = getIntent().getIntExtra("isheadcrop", 0);
        }
        // Shows the count of pre-selected images, for example "(2/9)", before any image has
        // loaded.
        setBottomView();
        setPermissionJudge();
    }

    /**
     * 设置选择、拍照权限
     */
    public void setPermissionJudge() {
        PermissionUtils permission = PermissionUtils.permission("android.permission-group.STORAGE", "android.permission.CAMERA");
        // Images are loaded only once both permissions are granted. Denial clears the toolbar's
        // right text, shows a hint and closes the screen.
        if (!PermissionUtils.isGranted("android.permission-group.STORAGE", "android.permission.CAMERA")) {
            permission.callback(new PermissionUtils.SimpleCallback() {
                @Override
                public void onGranted() {
                    getAllImages();
                }

                @Override
                public void onDenied() {
                    setToolBar(R.drawable.ic_return, getString(R.string.camera_roll_text), "", 0, "");
                    ToastUtils.showShort(getString(R.string.denying_permissions_hint_text));
                    finish();
                }
            });
            permission.request();
        } else {
            getAllImages();
        }
    }

    /**
     * 获取所有图片
     */
    private void getAllImages() {
        // The toolbar's last argument is set to the all-images label here, while the denied path
        // leaves it empty.
        setToolBar(R.drawable.ic_return, getString(R.string.camera_roll_text), "", 0, getString(R.string.whole_text));
        // The MediaStore query runs off the main thread. mAllImageList is filled here and read on
        // the main thread only after the handler gets the message.
        mThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Null projection, selection and sort order return all columns of every external
                // image in the provider's default order. Sorting happens later in the handler.
                Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null);
                if (cursor == null) {
                    return;
                }
                while (cursor.moveToNext()) {
                    // Each row becomes an unchecked entry holding the file path, the bucket
                    // (folder) name and the date taken.
                    mAllImageList.add(new DynamicPhotoPickerBean().new ListBean(cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA)), false, cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)),
                            cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.DATE_TAKEN))));
                }
                // The empty message only signals that the list is complete; the handler reads the
                // shared field directly.
                mHandler.sendMessage(mHandler.obtainMessage());
                cursor.close();
            }
        });
        mThread.start();
    }

    /**
     * Built with no Looper argument while the activity is constructed, so messages run on the main
     * thread and may touch views.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (mCheckImageList.size() > 0) {
                for (DynamicPhotoPickerCheckBean photoPickerCheckBean : mCheckImageList) {
                    // Entries with position -1 come from onSuccessful and are not matched against
                    // the grid. Each remaining name marks only the first image with the same path.
                    if (Utils.isNotBlank(photoPickerCheckBean.getCheckFileName()) && photoPickerCheckBean.getCheckPos() != -1) {
                        for (DynamicPhotoPickerBean.ListBean listBean : mAllImageList) {
                            if (Utils.isNotBlank(listBean.getFileName()) && listBean.getFileName().equals(photoPickerCheckBean.getCheckFileName())) {
                                mAllImageList.get(mAllImageList.indexOf(listBean)).setCheck(true);
                                break;
                            }
                        }
                    }
                }
            }
            // Sorted by ListBean's own ordering before the empty entry is added, so that entry
            // stays at index 0.
            Collections.sort(mAllImageList);
            // The empty entry shifts every image by one, and the positions that
            // setItemCheckBoxJudge records count it.
            mAllImageList.add(0, new DynamicPhotoPickerBean().new ListBean());
            if (dynamicPhotoPickerQuickAdapter != null) {
                dynamicPhotoPickerQuickAdapter.setNewData(mAllImageList);
                dynamicPhotoPickerQuickAdapter.notifyDataSetChanged();
            }
            // Must run after the insert above, because getMediaFolder drops index 0 from its copy.
            getMediaFolder();
        }
    };

    /**
     * Builds the popup's folder groups from a copy of mAllImageList without its first entry.
     * Example: images a and b in Camera and c in Download give three groups: all (a, b, c), Camera
     * (a, b) and Download (c). Each group's cover is its first image in sorted order. The groups
     * hold the same ListBean objects as mAllImageList, so a check flag set on one shows in the
     * other.
     */
    public List<DynamicPhotoPickerBean> getMediaFolder() {
        List<DynamicPhotoPickerBean.ListBean> listBeans = new ArrayList<>();
        listBeans.addAll(mAllImageList);
        listBeans.remove(0);
        Map<String, DynamicPhotoPickerBean> imageFolderBeanMap = new HashMap<>();
        Collections.sort(listBeans);
        // With no images no all-images group is made. If no other group exists either, the popup
        // is never created and onRightClick does nothing.
        if (!listBeans.isEmpty())
            imageFolderBeanMap.put(getString(R.string.whole_text), new DynamicPhotoPickerBean(listBeans, getString(R.string.whole_text), listBeans.get(0).getFileName(), true));
        for (DynamicPhotoPickerBean.ListBean imageFile : listBeans) {
            // Entries without a path are put in no folder.
            if (Utils.isNotBlank(imageFile.getFileName())) {
                DynamicPhotoPickerBean mediaFolderBean = imageFolderBeanMap.get(imageFile.getFolderName());
                if (mediaFolderBean == null) {
                    // A new folder starts unchecked with the current file as cover; later files of
                    // the same folder are appended to its stored list.
                    mediaFolderBean = new DynamicPhotoPickerBean(new ArrayList<>(), imageFile.getFolderName(), imageFile.getFileName(), false);
                }
                List<DynamicPhotoPickerBean.ListBean> imageList = mediaFolderBean.getList();
                imageList.add(imageFile);
                mediaFolderBean.setList(imageList);
                imageFolderBeanMap.put(imageFile.getFolderName(), mediaFolderBean);
            }
        }
        List<DynamicPhotoPickerBean> imageFolders = new ArrayList<>();
        // HashMap order is arbitrary, so the groups are sorted next by DynamicPhotoPickerBean's
        // own ordering.
        for (String liststring : imageFolderBeanMap.keySet()) {
            imageFolders.add(imageFolderBeanMap.get(liststring));
        }
        Collections.sort(imageFolders);
        if (!imageFolders.isEmpty()) {
            imageFolders.get(0).setCheck(true);
            // The existing list is cleared and refilled, so the popup, which was given this
            // object, sees the new groups.
            if (mMediaFolderList == null)
                mMediaFolderList = new ArrayList<>();
            mMediaFolderList.clear();
            mMediaFolderList.addAll(imageFolders);
            if (mImageFolderPopupWindow == null) {
                mImageFolderPopupWindow = new ImageFolderPopupWindow(this, mMediaFolderList, this);
                mImageFolderPopupWindow.setAnimationStyle(R.style.imageFolderAnimator);
                mImageFolderPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        setLightMode(LIGHT_ON);
                    }
                });
            } else {
                mImageFolderPopupWindow.setData(mMediaFolderList);
            }
        }
        // The handler ignores the returned list and relies only on the fields set above.
        return imageFolders;
    }

    @Override
    public void photoCameraClick() {
        // Request code 1 brings the photo back through onActivityResult to setTakePhotoResult. A
        // null Uri here makes that method fall back to the "data" extra.
        mCameraUri = CameraHelper.getInstance().openCamera(this, 1);
    }

    @Override
    public void photoCheckBoxClick(DynamicPhotoPickerBean.ListBean item, ImageView iv) {
        setItemCheckBoxJudge(item, iv);
    }

    /**
     * 设置选择图片
     */
    private void setItemCheckBoxJudge(DynamicPhotoPickerBean.ListBean item, ImageView iv) {
        // Looked up in mAllImageList even while a folder is shown.
        int pos = mAllImageList.indexOf(item);
        if (!mAllImageList.get(pos).isCheck()) {
            boolean res = false;
            // With room left, the file name is added unless it is already listed. The recorded
            // position is the index in mAllImageList, which counts the empty entry at index 0.
            if (mCheckImageList != null && mCheckImageList.size() < mAllCheckImageSize) {
                for (DynamicPhotoPickerCheckBean photoPickerCheckBean : mCheckImageList) {
                    if (Utils.isNotBlank(photoPickerCheckBean.getCheckFileName()) && photoPickerCheckBean.getCheckFileName().equals(mAllImageList.get(pos).getFileName())) {
                        res = true;
                        break;
                    }
                }
                if (!res)
                    mCheckImageList.add(new DynamicPhotoPickerCheckBean(mAllImageList.get(pos).getFileName(), pos));
                mAllImageList.get(pos).setCheck(true);
                iv.setSelected(true);
            } else {
                //单选选取直接替换
                if (mAllCheckImageSize == 1) {
                    // Single selection swaps the old choice for the new one. The only selected
                    // entry is unchecked in mAllImageList by matching its file name.
                    for (DynamicPhotoPickerBean.ListBean listBean : mAllImageList)
                        if (Utils.isNotBlank(listBean.getFileName()) && listBean.getFileName().equals(mCheckImageList.get(0).getCheckFileName()))
                            listBean.setCheck(false);
                    // Reaching this branch with a limit of 1 means the selection already holds one
                    // entry, so get(0) in the loop above always has one.
                    mAllImageList.get(pos).setCheck(true);
                    mCheckImageList.clear();
                    mCheckImageList.add(new DynamicPhotoPickerCheckBean(mAllImageList.get(pos).getFileName(), pos));
                    // The tapped ImageView is not set directly here. The list being shown is
                    // refreshed instead, so both the old mark and the new mark redraw.
                    if (mFolderName.equals(getString(R.string.whole_text))) {
                        dynamicPhotoPickerQuickAdapter.setNewData(mAllImageList);
                        dynamicPhotoPickerQuickAdapter.notifyDataSetChanged();
                    } else {
                        // In a folder view the flags are recomputed by name, so only the new
                        // choice stays checked.
                        if (mRealImageList != null && mRealImageList.size() > 0) {
                            for (DynamicPhotoPickerBean.ListBean listBean : mRealImageList) {
                                if (listBean.getFileName() != null && listBean.getFileName().equals(mCheckImageList.get(0).getCheckFileName())) {
                                    listBean.setCheck(true);
                                } else {
                                    listBean.setCheck(false);
                                }
                            }
                            dynamicPhotoPickerQuickAdapter.setNewData(mRealImageList);
                            dynamicPhotoPickerQuickAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    // Limit reached with a limit other than 1: for example, with 9 of 9 chosen the
                    // tap shows this toast and nothing changes.
                    Toast.makeText(DynamicPhotoPickerActivity.this, getString(R.string.choose_at_most_hint_text) + mAllCheckImageSize + getString(R.string.picture_unit_text), Toast.LENGTH_SHORT).show();
                }
            }
            setBottomView();
        } else {
            // Unchecking removes the first selection entry with the same path.
            mAllImageList.get(pos).setCheck(false);
            iv.setSelected(false);
            if (mCheckImageList != null && mCheckImageList.size() > 0) {
                for (DynamicPhotoPickerCheckBean photoPickerCheckBean : mCheckImageList) {
                    if (Utils.isNotBlank(mAllImageList.get(pos).getFileName()) && Utils.isNotBlank(photoPickerCheckBean.getCheckFileName()) && photoPickerCheckBean.getCheckFileName().equals(mAllImageList.get(pos).getFileName())) {
                        mCheckImageList.remove(photoPickerCheckBean);
                        // Breaking right after the removal stops the for-each from stepping on
                        // over the changed list, which would throw
                        // ConcurrentModificationException.
                        break;
                    }
                }
            }
            setBottomView();
        }
    }


    /**
     * 设置底部View
     */
    private void setBottomView() {
        // The gray backgrounds mark the empty state; any selection switches the confirm button to
        // the theme background.
        if (mCheckImageList.size() == 0) {
            textViewReturnText.setBackgroundResource(R.drawable.dynamic_stroke_photo_bottom_gray_bg);
            textViewConfirmText.setBackgroundResource(R.drawable.dynamic_stroke_photo_bottom_gray_bg);
        } else {
            textViewReturnText.setBackgroundResource(R.drawable.dynamic_stroke_photo_bottom_white_bg);
            textViewConfirmText.setBackgroundResource(R.drawable.dynamic_stroke_photo_bottom_theme_bg);
        }
        // The label is the confirm text plus "(selected/limit)", for example "(3/9)".
        textViewConfirmText.setText(getString(R.string.main_confirm_txt) + "(" + mCheckImageList.size() + "/" + mAllCheckImageSize + ")");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as a cancelled camera or crop screen, is ignored and the picker
        // stays open.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    setTakePhotoResult(data);
                    break;
                // The crop screen is started with 1100 for the avatar and 1101 for the background,
                // the request codes of the personal info screen; the cropped uri goes back to it as
                // "cropUri".
                case 1100:
                case 1101:
                    Uri resultUri = CropImage.getActivityResult(data).getUri();
                    // The component set here does not route the result; setResult delivers it to
                    // whichever activity started this one.
                    Intent intent = new Intent(DynamicPhotoPickerActivity.this, UserPersonalInfoActivity.class);
                    intent.putExtra("cropUri", resultUri);
                    setResult(RESULT_OK, intent);
                    finish();
                    break;
            }
        }
    }


    @Override
    public void onFail(String errorMsg, int requestCode, int flag, Map param) {
        // Only request code 800024 is handled. On failure the message is shown and the current
        // selection is still returned, without the photo.
        if (requestCode == 800024) {
            ToastUtils.showShort(errorMsg);
            setResultIntent();
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccessful(Object object, int requestCode, Map param) {
        if (requestCode == 800024) {
            // Unchecked cast. The first path is added with position -1, which the handler's
            // pre-check loop skips if this list comes back as "checkImage".
            ArrayList<String> selectImagePathList = (ArrayList<String>) object;
            if (selectImagePathList != null && selectImagePathList.size() > 0)
                mCheckImageList.add(new DynamicPhotoPickerCheckBean(-1, selectImagePathList.get(0)));
            setResultIntent();
        }
    }

    private void setResultIntent() {
        Intent intent = new Intent();
        // The outgoing key "checkImageList" differs from the incoming "checkImage".
        intent.putParcelableArrayListExtra("checkImageList", mCheckImageList);
        setResult(RESULT_OK, intent);
        finish();
    }

    @OnClick({R.id.textView_returnText, R.id.textView_confirmText})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.textView_returnText:
                // Finishing without setResult leaves the caller with RESULT_CANCELED and no data.
                finish();
                break;
            case R.id.textView_confirmText:
                if (mCheckImageList.size() > 0) {
                    // 0 means no crop and the selection goes back as "checkImageList". Otherwise
                    // the first selected file is cropped at 1:1 when the value is 1, else 2:1.
                    if (mIsHeadCrop == 0)
                        setResultIntent();
                    else
                        CropImage.activity(Uri.fromFile(new File(mCheckImageList.get(0).getCheckFileName())))
                                .setGuidelines(CropImageView.Guidelines.ON)
                                .setActivityTitle(getString(R.string.tailoring_text))
                                .setCropMenuCropButtonTitle(getString(R.string.main_confirm_txt))
                                .setAspectRatio(mIsHeadCrop == 1 ? 1 : 2, 1)
                                .start(this, mIsHeadCrop == 1 ? 1100 : 1101);
                } else {
                    // With nothing selected, confirm only shows a hint and the screen stays open.
                    Toast.makeText(DynamicPhotoPickerActivity.this, getString(R.string.select_picture_text), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * 文件夹进入
     */
    @Override
    public void folderItemClick(List<DynamicPhotoPickerBean.ListBean> list, String path) {
        // The shown folder name decides whether later single-choice swaps refresh mAllImageList or
        // mRealImageList.
        mFolderName = path;
        setToolBar(R.drawable.ic_return, getString(R.string.camera_roll_text), "", 0, path);
        if (mRealImageList == null)
            mRealImageList = new ArrayList<>();
        // The list is refilled in place, and an empty entry goes to index 0 so the grid starts
        // with the same leading item as the all-images view.
        mRealImageList.clear();
        mRealImageList.addAll(list);
        mRealImageList.add(0, new DynamicPhotoPickerBean().new ListBean());
        dynamicPhotoPickerQuickAdapter.setNewData(mRealImageList);
        dynamicPhotoPickerQuickAdapter.notifyDataSetChanged();
        // Dismissing fires the listener set in getMediaFolder, which restores full brightness.
        if (mImageFolderPopupWindow != null)
            mImageFolderPopupWindow.dismiss();
    }

    @Override
    public void onRightClick(View v) {
        // Nothing happens until getMediaFolder has found at least one folder. The window is dimmed
        // while the popup shows.
        if (mMediaFolderList != null && mMediaFolderList.size() > 0) {
            setLightMode(LIGHT_OFF);
            if (mImageFolderPopupWindow != null)
                mImageFolderPopupWindow.showAsDropDown(viewBottomLine);
        }
    }

    private void setTakePhotoResult(Intent data) {
        // No crop: the photo is saved to a file and uploaded. Passing this as the callback sends
        // the reply to onSuccessful or onFail, and both return the selection.
        if (mIsHeadCrop == 0) {
            Bitmap bitmap = null;
            // Without a stored Uri only the bitmap in the "data" extra is available. It is
            // inserted into MediaStore and the Uri of the inserted image is kept.
            if (mCameraUri == null) {
                if (data != null && data.getExtras() != null) {
                    bitmap = (Bitmap) data.getExtras().get("data");
                    mCameraUri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, null, null));
                } else {
                    ToastUtils.showShort(getString(R.string.upload_failed_text));
                }
            } else {
                // With a Uri the full image is decoded, and try-with-resources closes the stream.
                try (InputStream inputStream = getContentResolver().openInputStream(mCameraUri)) {
                    bitmap = BitmapFactory.decodeStream(inputStream);
                } catch (IOException e) {
                    ToastUtils.showShort(getString(R.string.upload_failed_text));
                    e.printStackTrace();
                }
            }
            // A null bitmap covers both a failed decode and a missing extra, so the missing-extra
            // case shows the failure toast twice.
            if (bitmap == null) {
                ToastUtils.showShort(getString(R.string.upload_failed_text));
            } else {
                File file = BitmapUtils.saveFile(bitmap);
                if (file == null) {
                    ToastUtils.showShort(getString(R.string.upload_failed_text));
                } else {
                    UserHttpClient.getInstance().userFileUpload(this, listCompositeDisposable, this, true, file);
                }
            }
        } else {
            // Crop path: the same Uri fallback is used, then the crop screen starts at 1:1 for
            // mode 1 or 540:251 otherwise. Its result returns through request code 1100 or 1101.
            if (mCameraUri == null) {
                if (data != null && data.getExtras() != null) {
                    Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                    mCameraUri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, null, null));
                } else {
                    ToastUtils.showShort(getString(R.string.upload_failed_text));
                }
            }
            if (mCameraUri != null) {
                CropImage.activity(mCameraUri)
                        .setGuidelines(CropImageView.Guidelines.ON_TOUCH)
                        .setActivityTitle(getString(R.string.tailoring_text))
                        .setAspectRatio((mIsHeadCrop == 1 ? 1 : 540), (mIsHeadCrop == 1 ? 1 : 251))
                        .start(this, mIsHeadCrop == 1 ? 1100 : 1101);
            }
        }
    }

    /**
     * 设置明暗模式
     */
    private void setLightMode(int lightMode) {
        // Alpha applies to the whole window: 0.7 dims it behind the popup and 1.0 restores it. Any
        // other mode leaves alpha unchanged but still reapplies the attributes.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        switch (lightMode) {
            case LIGHT_OFF:
                params.alpha = 0.7f;
                break;
            case LIGHT_ON:
                params.alpha = 1.0f;
                break;
        }
        getWindow().setAttributes(params);
    }
}
