/*
 * A base fragment that inflates a data-binding layout, runs a one-time lazy data load and reports
 * show and hide changes to subclasses. Visibility signals from onHiddenChanged, onResume and
 * setUserVisibleHint pass through fragmentShowFilter and then updateShowStatusInfo, which calls
 * onFragmentShow. The lazy load needs both onActivityCreated, which sets isPrepared, and a visible
 * user hint. Whichever of the two comes last calls initLazyData(true), and it does so only once.
 */
package com.garvebex.read.book.cafe.novel.config.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.garvebex.read.book.cafe.novel.config.base.LazyPresenter
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class BaseLazyFragment<VB : ViewDataBinding> : Fragment(), LazyPresenter {


    lateinit var bindingView: VB

    var fragmentShowStatus: Boolean = false
    var fragmentShowStatusChangeAble = true
    var fragmentShowStatusLockStatusJob: Job? = null
    private var lastVisibleMillis: Long = 0L
    private var lastVisibleShow: Boolean? = null

    // Runs the action if the visibility differs from the last accepted one, or if more than
    // 300 ms have passed since the last accepted visibility change
    private fun fragmentShowFilter(show: Boolean, action: (Boolean) -> Unit) {
        val curr = System.currentTimeMillis()
        // lastVisibleShow starts as null, so the first call always passes. For example, true at
        // 1000 ms is accepted, true again at 1200 ms is dropped because 200 is not over 300, and
        // true at 1400 ms is accepted.
        if (show != lastVisibleShow || curr - lastVisibleMillis > 300) {
            lastVisibleMillis = curr
            lastVisibleShow = show
            action(show)
        }
    }


    lateinit var mContext: Context
    private var isPrepared: Boolean = false
    private var isViewVisible: Boolean = false
    private var isFetchData: Boolean = false

    open fun onFragmentShow(isShow: Boolean) {

    }

    var initVisible: Boolean = false
    var visible: Boolean = true

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        fragmentShowFilter(!isHidden) {
            visible = it
            updateShowStatusInfo(it)
        }
    }

    override fun onResume() {
        super.onResume()
        fragmentShowFilter(visible) { updateShowStatusInfo(it) }
    }

    /**
     * A changed status always reaches onFragmentShow. A repeated status reaches it only when no
     * other call came in the last 100 ms. Each call cancels the previous job and starts a new one
     * in GlobalScope, so the 100 ms window restarts each time.
     */
    private fun updateShowStatusInfo(status: Boolean) {
        if (fragmentShowStatus != status) {
            fragmentShowStatus = status
            onFragmentShow(status)
        } else {
            if (fragmentShowStatusChangeAble) {
                onFragmentShow(status)
            }
        }
        fragmentShowStatusLockStatusJob?.cancel()
        fragmentShowStatusChangeAble = false
        fragmentShowStatusLockStatusJob = GlobalScope.launch {
            delay(100)
            fragmentShowStatusChangeAble = true
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // mContext is assigned only here, so reading it before onActivityCreated throws.
        mContext = requireActivity()
        this.setRetainInstance(true)
        initView()
        // isPrepared is set after initView, so the lazy load runs against views that are already
        // initialized.
        isPrepared = true
        loadLazyData()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        val curr = userVisibleHint
        fragmentShowFilter(curr) {
            if (!initVisible) {
                visible = curr
            } else {
                initVisible = true
            }
            updateShowStatusInfo(curr)
        }
        if (userVisibleHint) { // 可见
            isViewVisible = true
            loadLazyData()
        } else {
            isViewVisible = false
        }

    }

    private fun loadLazyData() {
        // isFetchData is set after initLazyData returns, so every later visible hint or lifecycle
        // call returns here.
        if (!isPrepared || !isViewVisible || isFetchData) {
            return
        }
        initLazyData(true)
        isFetchData = true
    }

    override fun onClick(v: View?) {
    }

    abstract fun initView()
    abstract fun initLazyData(isRefresh: Boolean)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is inflated with the activity's inflater and a null parent, so it is not
        // attached to the container here.
        bindingView = DataBindingUtil.inflate(
            requireActivity().layoutInflater, getLayoutId(), null, false
        )
        return bindingView.root
    }

    abstract fun getLayoutId(): Int
}
