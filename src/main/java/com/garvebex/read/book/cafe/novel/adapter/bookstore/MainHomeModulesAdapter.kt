/*
 * Drives the bookstore home page's list of modules, picking a layout and holder class for each
 * module from its type number. getItemViewType reads each HomeModuleVo's type. onCreateViewHolder
 * inflates the matching layout and holder, and onBindViewHolder casts the holder back to that same
 * class and hands it the module data. Types 3 and 4 share one horizontal holder, and every other
 * unmatched type, including 2 and the -1 fallback, goes to the hot holder. The last banner holder
 * created is kept so that visibility changes can reach it.
 */
package com.garvebex.read.book.cafe.novel.adapter.bookstore

import android.view.LayoutInflater
import android.view.ViewGroup

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garvebex.read.book.cafe.novel.R
import com.garvebex.read.book.cafe.novel.adapter.bookstore.viewholder.MainModuleBannerViewHolder
import com.garvebex.read.book.cafe.novel.adapter.bookstore.viewholder.MainModuleHorizontalViewHolder
import com.garvebex.read.book.cafe.novel.adapter.bookstore.viewholder.MainModuleHotViewHolder
import com.garvebex.read.book.cafe.novel.adapter.bookstore.viewholder.MainModuleVipFreeViewHolder
import com.garvebex.read.book.cafe.novel.resources.bookstore.HomeModuleVo

/**
 * 书城模块适配器
 */
class MainHomeModulesAdapter(data: List<HomeModuleVo>?) : BaseQuickAdapter<HomeModuleVo, BaseViewHolder>(-1, data as MutableList<HomeModuleVo>?) {
    //轮播图
    var mainModuleBannerViewHolder: MainModuleBannerViewHolder? = null

    /**
     * The view type is the module's own type, or -1 when the list is empty or the type is null.
     * Both create and bind send -1 to the hot branch, so type 3 gives the horizontal holder and -1
     * gives the hot one.
     */
    override fun getItemViewType(position: Int): Int {
        return if (data != null && data.size > 0) {
            data[position]?.type ?: -1
        } else {
            -1
        }
    }

    override fun convert(holder: BaseViewHolder, item: HomeModuleVo) {
        holder.itemViewType
    }


    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // These branches must pair each type with the same holder class as onCreateViewHolder,
        // because each branch casts to that class and a different class would throw
        // ClassCastException.
        when (holder.itemViewType) {
            module_type_banner -> {
                (holder as MainModuleBannerViewHolder).onBindViewData(context, data[position])
            }
            module_type_vipfree -> {
                (holder as MainModuleVipFreeViewHolder).onBindViewData(context, data[position])
            }
            module_type_timebase_vipfree, module_type_timebase_discount -> {
                (holder as MainModuleHorizontalViewHolder).onBindViewData(context, data[position])
            }
            else -> {
                (holder as MainModuleHotViewHolder).onBindViewData(context, data[position])
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val mInflater = LayoutInflater.from(context)
        val onCreateViewHolder: BaseViewHolder
        when (viewType) {
            module_type_banner -> {//轮播图
                onCreateViewHolder = mInflater.inflate(R.layout.main_home_banner, parent, false).let { MainModuleBannerViewHolder(it) }
                // Only the most recently created banner holder is kept, so with several banner
                // rows the earlier ones no longer receive onHiddenChanged.
                mainModuleBannerViewHolder = onCreateViewHolder
            }
            // These types use the same main_home_module_viewall layout as the VIP type but a
            // different holder class.
            module_type_timebase_vipfree, module_type_timebase_discount -> {//限时免费，限时折扣
                onCreateViewHolder = mInflater.inflate(R.layout.main_home_module_viewall, parent, false).let { MainModuleHorizontalViewHolder(it) }
            }
            module_type_vipfree -> {//VIP精选 或 VIP免费
                onCreateViewHolder = mInflater.inflate(R.layout.main_home_module_viewall, parent, false).let { MainModuleVipFreeViewHolder(it) }
            }
            else -> {//热门推荐
                onCreateViewHolder = mInflater.inflate(R.layout.main_home_module_hot, parent, false).let { MainModuleHotViewHolder(it) }
            }
        }

        return onCreateViewHolder
    }

    /**
     * Forwards to the stored banner holder and does nothing until a banner row has been created.
     */
    fun onHiddenChanged(hidden: Boolean) {
        mainModuleBannerViewHolder?.onHiddenChanged(hidden)
    }

    /**
     * These numbers are matched against HomeModuleVo.type. module_type_hot is never tested by name
     * and reaches the hot holder through the else branches.
     */
    companion object {
        const val module_type_banner = 1
        const val module_type_hot = 2
        const val module_type_timebase_discount = 3
        const val module_type_timebase_vipfree = 4
        const val module_type_vipfree = 5
    }

}
