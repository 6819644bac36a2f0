/*
 * Shows a confirmation dialog whose confirm button posts RefreshEvent.ActivityJoinFinish on the
 * default EventBus and then closes the dialog. The fragment registers with EventBus in onCreate
 * and unregisters in onDestroyView and onDestroy. Its main-thread subscriber receives RefreshEvent
 * posts but does nothing with them.
 */
package com.garvebex.read.book.cafe.novel.ui.shelf.fragment

import android.os.Bundle
import android.view.View
import com.garvebex.read.book.cafe.novel.R
import com.garvebex.read.book.cafe.novel.config.fragment.ShadowDialogFragment
import com.garvebex.read.book.cafe.novel.config.tool.AppTool
import com.garvebex.read.book.cafe.novel.config.tool.RefreshEvent
import com.garvebex.read.book.cafe.novel.databinding.ActivityJoinFinishDialogBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ActivityJoinFinishDialogFragment : ShadowDialogFragment<ActivityJoinFinishDialogBinding>() {

    override fun getLayoutId(): Int =
        R.layout.activity_join_finish_dialog

    /**
     * Computed once when the fragment is built, from the screen width at that time; for example, a
     * width of 1080 px gives 864.
     */
    override var dialogWidth: Int = (AppTool.getScreenWidth() * 0.8).toInt()

    override fun initView() {
        // Exposes this fragment to the layout as presenter, and sets the lifecycle owner so that
        // bound observable values can update the views.
        bindingView.presenter = this
        bindingView.lifecycleOwner = this
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        v?.let {
            // singleClick wraps the handler for the clicked view; only btn_confirm is acted on,
            // and other ids do nothing.
            AppTool.singleClick(view = v) {
                when (v.id) {
                    R.id.btn_confirm -> {
                        EventBus.getDefault()
                            .post(RefreshEvent.ActivityJoinFinish)
                        dismiss()
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }


    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshEventBus(refreshEvent: RefreshEvent) {

    }


}
