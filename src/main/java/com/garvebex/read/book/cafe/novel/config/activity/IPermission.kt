/*
 * Callback contract for receiving permission request results, with one method per outcome.
 */
package com.garvebex.read.book.cafe.novel.config.activity

interface IPermission {


    /**
     * Takes no request code, so implementers cannot tell which request was granted.
     */
    fun permissionGranted()

    /**
     * 表示点击了禁止将不再询问
     * 要想获取到权限，只能跳转设置页，让用户手动开启
     * @param denyList
     */
    fun permissionDenied(requestCode: Int, denyList: List<String>)

    /**
     * 表示点击了禁止，但是没有勾选不再询问
     */
    fun permissionCanceled(requestCode: Int)
}
