/*
 * Builds one DynamicPhotoPreviewFragment per file name and passes the same type to every page. A
 * null list gives no pages.
 */
package com.garvebex.read.book.cafe.novel.adapter.dynamic;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.garvebex.read.book.cafe.novel.ui.dynamic.fragment.DynamicPhotoPreviewFragment;

import java.util.List;

/**
 * One preview page per image file, each built with the preview type.
 */
public class DynamicPhotoPreviewFragmentPagerAdapter extends FragmentStatePagerAdapter {
    private final List<String> mFileNameList;
    private final int mType;

    public DynamicPhotoPreviewFragmentPagerAdapter(@NonNull FragmentManager fm, List<String> fileNameList, int type) {
        // With this behaviour only the current page is resumed and the others stay started. As a
        // state pager adapter, it also destroys pages that go out of range and keeps their saved
        // state.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mFileNameList = fileNameList;
        mType = type;
    }

    @Override
    public int getCount() {
        return mFileNameList != null ? mFileNameList.size() : 0;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return DynamicPhotoPreviewFragment.newInstance(mFileNameList.get(position), mType);
    }
}
