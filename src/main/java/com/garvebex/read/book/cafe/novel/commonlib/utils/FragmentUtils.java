package com.garvebex.read.book.cafe.novel.commonlib.utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

/**
 * Tabs as a list of fragments in one container: each is added once under the tag of its index
 * (String.valueOf(i)), and switching tabs shows one and hides the rest.
 */
public class FragmentUtils {

    /**
     * Adds every fragment of the list to containerId, tagged with its index, and shows only the one
     * at showIndex. Fragments already added (e.g. restored) are not added again.
     */
    public static void add(FragmentManager fragmentManager, List<Fragment> fragments, int containerId, int showIndex) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (!fragment.isAdded()) {
                transaction.add(containerId, fragment, String.valueOf(i));
            }
            if (i == showIndex) {
                transaction.show(fragment);
            } else {
                transaction.hide(fragment);
            }
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * Shows the fragment at showIndex and hides the others. Fragments not yet added are skipped.
     */
    public static void showHide(int showIndex, List<Fragment> fragments) {
        FragmentManager fragmentManager = null;
        for (Fragment fragment : fragments) {
            if (fragment.isAdded()) {
                fragmentManager = fragment.getParentFragmentManager();
                break;
            }
        }
        if (fragmentManager == null) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (!fragment.isAdded()) {
                continue;
            }
            if (i == showIndex) {
                transaction.show(fragment);
            } else {
                transaction.hide(fragment);
            }
        }
        transaction.commitAllowingStateLoss();
    }
}
