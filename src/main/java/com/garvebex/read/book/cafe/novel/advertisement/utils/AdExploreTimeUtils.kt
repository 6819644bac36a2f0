/*
 * Reads and writes an integer per ad position and type in one MMKV store, which either public
 * method opens on first use.
 */
package com.garvebex.read.book.cafe.novel.advertisement.utils

import com.tencent.mmkv.MMKV

class AdExploreTimeUtils {
    companion object {
        private var sMMKV: MMKV? = null
        private fun initIfNeed() {
            if(sMMKV!=null) return
            sMMKV = MMKV.mmkvWithID("config_read_progress")
        }
        /**
         * The key is "exposure" + pos + type with no separator; for example, pos "3" and type "1"
         * give "exposureexposure31" without the doubling, that is "exposure31".
         */
        private fun spliceToString(pos:String,type:String):String{
            val sb = StringBuilder()
            sb.append("exposure")
            sb.append(pos)
            sb.append(type)
            return sb.toString()
        }
        //获取广告曝光次数
        fun getAdExposureTime(pos:String,type:String):Int{
            initIfNeed()
            // Returns 0 when no value has been saved for this pair.
            return sMMKV!!.getInt(spliceToString(pos,type), 0)
        }
        //设置广告曝光时间
        fun saveAdExposureTime(pos:String,type:String,time: Int){
            initIfNeed()
            sMMKV!!.edit().putInt(spliceToString(pos, type), time).apply()
        }
    }
}
