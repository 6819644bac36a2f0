package com.garvebex.read.book.cafe.novel.config.customview

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * Fragment pager base for the bookstore tabs. Only the current page is resumed; subclasses give
 * the count, the pages and their titles.
 */
abstract class CustomFragmentPagerAdapter(fm: FragmentManager) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
