/*
 * Pager with a single message page: one UserMyMessageFragment made with argument 1, and the
 * message_text string from ActivityMgr's context as its title.
 */
package com.garvebex.read.book.cafe.novel.adapter.user;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.garvebex.read.book.cafe.novel.R;
import com.garvebex.read.book.cafe.novel.config.tool.ActivityMgr;
import com.garvebex.read.book.cafe.novel.ui.user.fragment.UserMyMessageFragment;

public class UserMyMessageFragmentPagerAdapter extends FragmentStatePagerAdapter {


    public UserMyMessageFragmentPagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        // With a count of 1, only position 0 is ever requested. The argument-4 page and the
        // notice_text title are not reached.
        return 1;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0)
            return UserMyMessageFragment.newInstance(1);
        return UserMyMessageFragment.newInstance(4);

    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // The title string is resolved through ActivityMgr's global context, not a context passed
        // to this adapter.
        Context context;
        int titleRes;
        if (position == 0) {
            context = ActivityMgr.INSTANCE.getContext();
            titleRes = R.string.message_text;
        } else {
            context = ActivityMgr.INSTANCE.getContext();
            titleRes = R.string.notice_text;
        }
        return context.getString(titleRes);
    }
}
