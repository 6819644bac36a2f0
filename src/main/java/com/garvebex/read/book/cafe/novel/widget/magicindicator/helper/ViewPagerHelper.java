/*
 * Forwards a ViewPager's page-change events to a MagicIndicator through a listener added to the
 * pager, then pushes the pager's current item once so both start in step.
 */
package com.garvebex.read.book.cafe.novel.widget.magicindicator.helper;

import androidx.viewpager.widget.ViewPager;

import com.garvebex.read.book.cafe.novel.widget.magicindicator.MagicIndicator;

/**
 * Keeps a MagicIndicator in step with a ViewPager.
 */
public class ViewPagerHelper {

    public static void bind(final MagicIndicator magicIndicator, ViewPager viewPager) {
        // If either argument is null the call does nothing and no listener is added.
        if (magicIndicator == null || viewPager == null) {
            return;
        }
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
        // The listener only reports later changes, so this call selects the title for the page
        // already shown at bind time. Each bind call adds one more listener to the pager.
        magicIndicator.onPageSelected(viewPager.getCurrentItem());
    }
}
