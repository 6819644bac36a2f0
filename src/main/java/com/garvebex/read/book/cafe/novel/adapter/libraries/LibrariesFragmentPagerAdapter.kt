/*
 * Serves a given list of fragments as pager pages, in list order. getItem returns the stored
 * instance rather than creating one, and the user-visible-hint behaviour is used.
 */
package com.garvebex.read.book.cafe.novel.adapter.libraries

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * Pages of the catalogue drawer (chapters, bookmarks), in list order.
 */
class LibrariesFragmentPagerAdapter(fm: FragmentManager, private val fragments: MutableList<Fragment>) :
    FragmentPagerAdapter(fm, BEHAVIOR_SET_USER_VISIBLE_HINT) {

    override fun getCount(): Int = fragments.size

    override fun getItem(position: Int): Fragment = fragments[position]
}
