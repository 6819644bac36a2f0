/*
 * Contract for supplying a banner's item count, creating view holders by view type and binding
 * each position.
 */
package com.garvebex.read.book.cafe.novel.widget.cardBanner.adapter

import android.view.ViewGroup

interface BannerAdapter {
    fun getCount(): Int

    fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder

    fun onBindViewHolder(holder: BannerViewHolder, position: Int)
}
