/*
 * Shows a dialog that offers to add a book, passed in as a BookBean argument under the key
 * bookInfo, to the user's bookshelf. The argument goes to a Koin-built
 * AddBookshelfDialogViewModel, and loadData asks it for the book's info. Confirm calls
 * addBookToBookSelf. On success the dialog posts REFRESH_MY_BOOKSHELF, shows a toast and
 * dismisses. On failure it only shows a toast and stays open.
 */
package com.garvebex.read.book.cafe.novel.ui.shelf.fragment

import android.view.View
import com.garvebex.read.book.cafe.novel.R
import com.garvebex.read.book.cafe.novel.config.fragment.ShadowDialogFragment
import com.garvebex.read.book.cafe.novel.config.tool.AppTool
import com.garvebex.read.book.cafe.novel.config.tool.RefreshEvent
import com.garvebex.read.book.cafe.novel.config.tool.argument
import com.garvebex.read.book.cafe.novel.config.tool.showToast
import com.garvebex.read.book.cafe.novel.databinding.AddToLibraryDialogBinding
import com.garvebex.read.book.cafe.novel.reading.BookBean
import com.garvebex.read.book.cafe.novel.viewmodel.AddBookshelfDialogViewModel
import org.greenrobot.eventbus.EventBus
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class AddToLibraryDialogFragment : ShadowDialogFragment<AddToLibraryDialogBinding>() {

    /**
     * Read lazily on first use, so the arguments must be set before mViewModel is first touched; a
     * missing argument gives null, and a value of another type makes the cast throw.
     */
    private val bookInfo by lazy {
        argument("bookInfo", null) as BookBean?
    }

    override fun getLayoutId(): Int = R.layout.add_to_library_dialog
    override var dialogWidth: Int = (AppTool.getScreenWidth() * 0.8).toInt()

    /**
     * Koin creates the view model on first access and passes bookInfo, which may be null, as its
     * definition parameter.
     */
    internal val mViewModel by viewModel<AddBookshelfDialogViewModel> {
        parametersOf(bookInfo)
    }

    override fun initView() {
        bindingView.vm = mViewModel
        bindingView.presenter = this
        bindingView.lifecycleOwner = this

    }

    override fun loadData(isRefresh: Boolean) {
        super.loadData(isRefresh)
        // Runs after the base class's loadData, so the view model's book lookup follows whatever
        // setup the base performs.
        mViewModel.getBookInfo()
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        v?.let {
            AppTool.singleClick(view = v) {
                when (v.id) {
                    R.id.btn_cancel -> {
                        dismiss()
                    }

                    R.id.btn_confirm -> {
                        // The callback receives whether the add succeeded; on failure the dialog
                        // stays open, so the user can confirm again or cancel.
                        mViewModel.addBookToBookSelf { isSuccess ->
                            if (isSuccess) {
                                // Posting REFRESH_MY_BOOKSHELF before dismissing lets registered
                                // subscribers reload the shelf with the new book.
                                EventBus.getDefault()
                                    .post(RefreshEvent.REFRESH_MY_BOOKSHELF)
                                showToast(resources.getString(R.string.main_join_book_shelf_success))
                                dismiss()
                            } else {
                                showToast(resources.getString(R.string.main_join_book_shelf_fail))
                            }
                        }
                    }
                }
            }
        }
    }
}
