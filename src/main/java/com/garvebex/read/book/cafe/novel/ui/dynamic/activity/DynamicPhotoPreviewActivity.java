/*
 * Shows a full-screen, swipeable preview of a list of images passed in the launching intent,
 * starting at a given index. initView reads the extras and styles the status bar and toolbar. Only
 * when the list has entries does it attach a pager adapter that builds one page per file name with
 * the shared type value. With an empty or missing list, the pager stays without an adapter.
 */
package com.garvebex.read.book.cafe.novel.ui.dynamic.activity;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.garvebex.read.book.cafe.novel.R;
import com.garvebex.read.book.cafe.novel.adapter.dynamic.DynamicPhotoPreviewFragmentPagerAdapter;
import com.garvebex.read.book.cafe.novel.ui.base.BaseActivity;
import com.garvebex.read.book.cafe.novel.widget.statusbar.StatusBarUtil;

import java.util.ArrayList;
import java.util.Map;

/**
 * 动态预览图片页面
 */
public class DynamicPhotoPreviewActivity extends BaseActivity {
    /**
     * 文件列表数据
     */
    private ArrayList<String> mFileNameList;
    /**
     * 起始位置
     */
    private int mPos = 0;
    /**
     * 类型
     */
    private int mType;
    @BindView(R.id.viewPager_photoPreview)
    ViewPager viewPagerPhotoPreview;

    @Override
    public int getLayoutId() {
        return R.layout.dynamic_photo_preview_activity;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        if (getIntent() != null) {
            // A missing extra yields null, which the size check below treats the same as an empty
            // list.
            mFileNameList = getIntent().getStringArrayListExtra("fileNameData");
            mPos = getIntent().getIntExtra("position", 0);
            mType = getIntent().getIntExtra("type", 0);
        }
        StatusBarUtil.setStatusBar(this, false, true);
        setTitleImg(R.drawable.main_white_back_icon,"",-1);
        setToolBarBg(R.color.color_000000);
        if (mFileNameList != null && mFileNameList.size() > 0) {
            viewPagerPhotoPreview.setAdapter(new DynamicPhotoPreviewFragmentPagerAdapter(getSupportFragmentManager(), mFileNameList, mType));
            // A limit equal to the list size keeps every page alive once created; for example, 6
            // images keep all 6 fragments. Images are not reloaded when swiping back, but memory
            // grows with list length.
            viewPagerPhotoPreview.setOffscreenPageLimit(mFileNameList.size());
            viewPagerPhotoPreview.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {

                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
            // Applied after the adapter is set so the position refers to pages that exist.
            viewPagerPhotoPreview.setCurrentItem(mPos);
        }
    }

    @Override
    public void onSuccessful(Object t, int suc, Map map) {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Hands the superclass a fresh Bundle, so nothing the superclass saves reaches outState.
        super.onSaveInstanceState(new Bundle());
    }
}
