/*
 * Supplies one UserBookShelfTopFragment page per UserBookShelfTopBean. All pages are built in the
 * constructor, in the same order as the list. getItem hands back those prebuilt instances rather
 * than creating new ones.
 */
package com.garvebex.read.book.cafe.novel.adapter.user;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.garvebex.read.book.cafe.novel.resources.user.UserBookShelfTopBean;
import com.garvebex.read.book.cafe.novel.ui.user.fragment.UserBookShelfTopFragment;

import java.util.ArrayList;
import java.util.List;

public class UserBookShelfTopFragmentPagerAdapter extends FragmentStatePagerAdapter {
    private ArrayList<UserBookShelfTopFragment> fragments;
    private List<UserBookShelfTopBean> mList;

    /**
     * A null list throws here at list.size(), so the null check in getCount only helps if mList is
     * later cleared.
     */
    public UserBookShelfTopFragmentPagerAdapter(@NonNull FragmentManager fm, List<UserBookShelfTopBean> list) {
        super(fm);
        mList = list;
        if (fragments == null) {
            fragments = new ArrayList<>();
        }
        //初始化fragment
        for (int i=0;i<list.size();i++){
            fragments.add( UserBookShelfTopFragment.newInstance(list.get(i)));
        }

    }

    @Override
    public int getCount() {
        return mList != null ? mList.size() : 0;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the fragment at this index from the prebuilt list. Position must stay below the
        // size of the list given to the constructor.
        return fragments.get(position);
    }


}
