/*
 * Base banner holder; a null itemView throws at the non-null assertion.
 */
package com.garvebex.read.book.cafe.novel.widget.cardBanner.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

abstract class BannerViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!)
