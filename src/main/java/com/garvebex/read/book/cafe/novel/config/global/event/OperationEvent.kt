/*
 * Keeps app-wide LiveData fields that act as a shared event channel: any caller posts through the
 * initiate methods, and whatever observes each field reacts to the posted value.
 */
package com.garvebex.read.book.cafe.novel.config.global.event

import androidx.lifecycle.MutableLiveData
import com.garvebex.read.book.cafe.novel.config.tool.ActivityMgr
import com.garvebex.read.book.cafe.novel.config.tool.init

object OperationEvent {

    var chargeDialogLoginChanged = init(MutableLiveData<Int>(), 0)

    /**
     * Stays null until other code assigns it, so until then the open methods below still return to
     * the home activity but post nothing.
     */
    var homePageChanged: MutableLiveData<Int>? = null


    var preferentialChanged = MutableLiveData<Long>()


    var userLoginChanged = MutableLiveData<Int>()

    fun initiateChargeDialogLoginChange(type: Int) {
        // postValue works from any thread; if several values are posted before delivery, observers
        // see only the latest.
        chargeDialogLoginChanged.postValue(type)
    }

    fun initiateOpenBookCase() {
        ActivityMgr.backToHomeActivity()
        homePageChanged?.postValue(0)
    }

    fun initiateOpenBookShelf() {
        ActivityMgr.backToHomeActivity()
        homePageChanged?.postValue(1)
    }



    fun initiateOpenMine() {
        ActivityMgr.backToHomeActivity()
        homePageChanged?.postValue(3)
    }


}
