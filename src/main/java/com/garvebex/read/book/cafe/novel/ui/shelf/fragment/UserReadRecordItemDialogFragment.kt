/*
 * Shows a dialog for one reading-record entry that offers to delete it or add the book to the
 * bookshelf. The book arrives as the "bookInfo" argument, goes into the view model as its
 * parameter, and loadData asks the view model to load it for the bound layout. Delete passes the
 * choice to the caller's callback and closes the dialog. Add reports its outcome through a lambda:
 * success posts a shelf refresh and closes the dialog, and failure shows a toast and leaves the
 * dialog open.
 */
package com.garvebex.read.book.cafe.novel.ui.shelf.fragment

import android.view.View

import com.garvebex.read.book.cafe.novel.R
import com.garvebex.read.book.cafe.novel.config.fragment.ShadowDialogFragment
import com.garvebex.read.book.cafe.novel.config.tool.AppTool
import com.garvebex.read.book.cafe.novel.config.tool.AppTool.singleClick
import com.garvebex.read.book.cafe.novel.config.tool.RefreshEvent
import com.garvebex.read.book.cafe.novel.config.tool.argument
import com.garvebex.read.book.cafe.novel.config.tool.showToast
import com.garvebex.read.book.cafe.novel.databinding.UserReadrecordItemDialogBinding
import com.garvebex.read.book.cafe.novel.reading.BookBean
import com.garvebex.read.book.cafe.novel.ui.user.activity.UserReadRecordActivity
import com.garvebex.read.book.cafe.novel.viewmodel.UserReadRecordItemDialogViewModel

import org.greenrobot.eventbus.EventBus
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * The callback defaults to null so that the system can rebuild the dialog after rotation or a
 * process restore; a rebuilt dialog has no callback, and delete then only closes it.
 */
class UserReadRecordItemDialogFragment(
    val deleteRecordCallback: UserReadRecordActivity.DeleteRecordCallback? = null,
) : ShadowDialogFragment<UserReadrecordItemDialogBinding>() {

    /**
     * Read lazily from the arguments, with null as the default. It is used when the view model is
     * created, so the arguments must be set before mViewModel is first used.
     */
    private val bookInfo by lazy { argument("bookInfo", null as BookBean?) }

    override var dialogWidth = (0.8 * AppTool.getScreenWidth()).toInt()

    private val mViewModel: UserReadRecordItemDialogViewModel by viewModel {
        parametersOf(bookInfo)
    }

    override fun getLayoutId(): Int = R.layout.user_readrecord_item_dialog

    override fun initView() {
        bindingView.vm = mViewModel
        bindingView.presenter = this
        // With the fragment as lifecycle owner, the bound view-model values update the layout
        // while the fragment is active.
        bindingView.setLifecycleOwner(this)

    }

    override fun loadData(isRefresh: Boolean) {
        super.loadData(isRefresh)
        mViewModel.getBookInfo()
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        v?.singleClick {
            when (v.id) {
                R.id.btn_left -> {
                    //删除
                    deleteRecordCallback?.delete()
                    // The dialog closes whether or not a callback was passed in.
                    this@UserReadRecordItemDialogFragment.dismiss()
                }
                R.id.btn_right -> {
                    //加入书架
                    mViewModel.addBookToBookSelf {
                        // `it` is the success flag that addBookToBookSelf passes back to this
                        // lambda.
                        if (it) {
                            // Listeners for REFRESH_MY_BOOKSHELF are told the shelf changed before
                            // this dialog goes away.
                            EventBus.getDefault().post(RefreshEvent.REFRESH_MY_BOOKSHELF)
                            this@UserReadRecordItemDialogFragment.dismiss()
                        } else {
                            // The dialog stays open after a failure, so the user can tap add again
                            // or delete the record.
                            showToast(resources.getString(R.string.main_join_book_shelf_fail))
                        }
                    }
                }
            }
        }
    }
}
