/*
 * Shows a looping image banner for a home module built from its bannerList, and starts it on bind.
 * onHiddenChanged stops or restarts the loop and relies on vp_banner having been looked up in
 * onBindViewData first.
 */
package com.garvebex.read.book.cafe.novel.adapter.bookstore.viewholder

import android.content.Context
import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garvebex.read.book.cafe.novel.R
import com.garvebex.read.book.cafe.novel.resources.bookstore.HomeModuleVo
import com.garvebex.read.book.cafe.novel.view.BannerLoopView

class MainModuleBannerViewHolder(view: View) : BaseViewHolder(view), View.OnClickListener {
    var mContext: Context? = null
    var vp_banner: BannerLoopView? = null
    var mData: HomeModuleVo? = null

    fun onBindViewData(context: Context?, data: HomeModuleVo?) {
        mContext = context
        // The banner view is fetched before the null check, so onHiddenChanged works even when
        // data is null.
        vp_banner = getView<BannerLoopView>(R.id.vp_banner)
        mData = data
        data?: return
        // Without a bannerList, the banner is neither loaded nor started.
        data.bannerList?.let {
            vp_banner!!.initShowImageForNet(context, it)
            vp_banner!!.startBanner()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {

        }
    }

    /**
     * Calling this before any bind throws, because vp_banner is still null.
     */
    fun onHiddenChanged(hidden: Boolean) {
        if (hidden) {
            vp_banner!!.endBanner()
        } else {
            vp_banner!!.startBanner()
        }
    }
}
