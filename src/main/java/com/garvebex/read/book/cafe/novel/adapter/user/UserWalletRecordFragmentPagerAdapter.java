/*
 * Pages through three wallet-record tabs, titled reward, consumption and recharge in that order.
 * Each tab is a UserWalletRecordFragment created from its page index. As a state pager adapter, it
 * may destroy pages that are out of view and recreate them through getItem.
 */
package com.garvebex.read.book.cafe.novel.adapter.user;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.garvebex.read.book.cafe.novel.R;
import com.garvebex.read.book.cafe.novel.config.tool.ActivityMgr;
import com.garvebex.read.book.cafe.novel.ui.user.fragment.UserWalletRecordFragment;

public class UserWalletRecordFragmentPagerAdapter extends FragmentStatePagerAdapter {

    public UserWalletRecordFragmentPagerAdapter(@NonNull FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public int getCount() {
        // Must match the cases in getPageTitle, because any position past 2 falls through to an
        // empty title.
        return 3;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return UserWalletRecordFragment.newInstance(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                // Titles are resolved through the app-wide context held by ActivityMgr, not a
                // caller-supplied one.
                return ActivityMgr.INSTANCE.getContext().getString(R.string.Reward_txt);
            case 1:
                return ActivityMgr.INSTANCE.getContext().getString(R.string.consumption_text);
            case 2:
                return ActivityMgr.INSTANCE.getContext().getString(R.string.recharge_text);
        }

        return "";
    }
}
