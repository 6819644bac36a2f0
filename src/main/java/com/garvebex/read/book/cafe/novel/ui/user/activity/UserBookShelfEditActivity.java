/*
 * Lets the user pick books from a shelf list passed in by intent and remove the picked ones.
 * initData reads the parcelable list under "bookJson", clears every isCheck flag and preselects
 * the item at "bookdelpos" when it is in range. bookClick and onMiddleClick change the flags and
 * rebuild mCheckReadList, and setBottomView then updates the selected count in the title.
 * onRightClick asks for confirmation in a BaseTwoBtnDialog, and rightBtnClick sends the chosen
 * bookIds through setDelShelfBook. On success a refresh event is posted and the ids are returned
 * as the activity result under "deletedBookIds".
 */
package com.garvebex.read.book.cafe.novel.ui.user.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garvebex.read.book.cafe.novel.R;
import com.garvebex.read.book.cafe.novel.adapter.user.UserMyBookShelfQuickAdapter;
import com.garvebex.read.book.cafe.novel.commonlib.utils.JsonUtils;
import com.garvebex.read.book.cafe.novel.config.tool.ToastUtils;
import com.garvebex.read.book.cafe.novel.config.tool.RefreshEvent;
import com.garvebex.read.book.cafe.novel.config.tool.Utils;
import com.garvebex.read.book.cafe.novel.net.UserHttpClient;
import com.garvebex.read.book.cafe.novel.resources.user.UserBookShelfBean;
import com.garvebex.read.book.cafe.novel.ui.base.BaseActivity;
import com.garvebex.read.book.cafe.novel.ui.main.dialog.BaseTwoBtnDialog;
import com.garvebex.read.book.cafe.novel.view.HomeContract;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * The activity is both the adapter's book-click view and the two-button dialog's listener, so
 * clicks from both report back into the same selection state.
 */
public class UserBookShelfEditActivity extends BaseActivity implements HomeContract.BookShelfView, HomeContract.BaseDialogTwoBtnView {

    @BindView(R.id.recyclerView_bookShelfEdit)
    RecyclerView recyclerViewBookShelfEdit;//列表
    private UserMyBookShelfQuickAdapter userMyBookShelfQuickAdapter;//RecyclerView的Adapter
    private List<UserBookShelfBean> mBookList;//书架上的书籍
    /**
     * Holds the books that are checked. After each toggle it is rebuilt from the isCheck flags, so
     * it matches them in list order. It stays null until initData receives a non-empty list.
     */
    private ArrayList<UserBookShelfBean> mCheckReadList;
    /**
     * True when every book is checked. onMiddleClick reads it to choose between select-all and
     * clear-all.
     */
    private boolean isAll = false;
    private BaseTwoBtnDialog baseTwoBtnDialog;
    /**
     * Holds the bookIds sent in the last delete request, kept so onSuccessful can put them in the
     * result intent.
     */
    private ArrayList<String> boodIdsList;

    @Override
    public int getLayoutId() {
        return R.layout.user_book_shelf_edit_activity;
    }

    @SuppressLint({"NonConstantResourceId", "StringFormatInvalid"})
    @Override
    public void initView() {
        // 设置 RecyclerView 的布局管理器为 GridLayoutManager
        recyclerViewBookShelfEdit.setLayoutManager(new GridLayoutManager(UserBookShelfEditActivity.this, 3));
        if (userMyBookShelfQuickAdapter == null) {
            // The adapter starts without data and gets this activity for its click callbacks.
            // initData fills it later.
            userMyBookShelfQuickAdapter = new UserMyBookShelfQuickAdapter(-1, null, true, this);
        }
        // 将 Adapter 设置给 RecyclerView
        recyclerViewBookShelfEdit.setAdapter(userMyBookShelfQuickAdapter);
    }

    @SuppressLint("StringFormatInvalid")
    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            mBookList = getIntent().getParcelableArrayListExtra("bookJson");
            // The default of -1 means nothing is preselected. The range check below also drops
            // positions past the end, so bookdelpos 5 with 3 books preselects nothing.
            int bookdelpos = getIntent().getIntExtra("bookdelpos", -1);
            if (mBookList != null && mBookList.size() > 0) {
                // Clears any flags carried in from the caller, so only the preselected book starts
                // checked.
                for (UserBookShelfBean userBookShelfBean : mBookList) {
                    userBookShelfBean.isCheck = false;
                }
                mCheckReadList = new ArrayList<>();
                if (bookdelpos >= 0 && bookdelpos < mBookList.size()) {
                    mBookList.get(bookdelpos).isCheck = true;
                    mCheckReadList.add(mBookList.get(bookdelpos));
                }
                userMyBookShelfQuickAdapter.setNewData(mBookList);
                // The title shows the preselected count, which is 0 or 1 at this point.
                setTitleImg(R.drawable.ic_x, getString(R.string.selected_number_text, mCheckReadList.size()), R.drawable.ic_delete);
            } else {
                // With an empty or missing list the title shows 0 and mCheckReadList stays null,
                // so the delete button does nothing.
                setTitleImg(R.drawable.ic_x, getString(R.string.selected_number_text, 0), R.drawable.ic_delete);
            }
        } else {
            setTitleImg(R.drawable.ic_x, getString(R.string.selected_number_text, 0), R.drawable.ic_delete);
        }

    }

    @Override
    public void addBookClick(int position) {

    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void bookClick(int position) {
        // Flips the clicked book's flag and redraws the grid. It then rebuilds mCheckReadList by
        // scanning every book rather than adding or removing one entry, so the list cannot drift
        // from the flags. A position of -1 is ignored.
        if (mBookList != null) {
            if (mBookList.size() > 0) {
                if (position != -1) {
                    if (mBookList.get(position).isCheck) {
                        mBookList.get(position).isCheck = false;
                    } else {
                        mBookList.get(position).isCheck = true;
                    }
                    userMyBookShelfQuickAdapter.setNewData(mBookList);
                    userMyBookShelfQuickAdapter.notifyDataSetChanged();
                    if (mCheckReadList != null) {
                        mCheckReadList.clear();
                    }
                    for (UserBookShelfBean book : mBookList) {
                        if (book.isCheck) {
                            if (mCheckReadList != null) {
                                mCheckReadList.add(book);
                            }
                        }
                    }

                    // Recomputes isAll and the title count from the rebuilt list.
                    setBottomView();

                }
            }
        }
    }

    @Override
    public void bookLongClick(int position) {

    }

    @SuppressLint("StringFormatInvalid")
    @Override
    public void leftClick(int position) {

    }

    @SuppressLint("StringFormatInvalid")
    private void setBottomView() {
        if (mBookList != null) {
            if (mBookList.size() > 0) {
                if (mCheckReadList != null) {
                    // isAll becomes true only when the counts match, for example 5 checked out of
                    // 5 books.
                    if (mBookList.size() == mCheckReadList.size()) {
                        isAll = true;
                        setTitleImg(R.drawable.ic_x, getString(R.string.selected_number_text, mBookList.size()), R.drawable.ic_delete);
                    } else {
                        isAll = false;
                        setTitleImg(R.drawable.ic_x, getString(R.string.selected_number_text, mBookList.size()), R.drawable.ic_delete);
                    }

                    // This call comes last, so the title ends up showing the checked count, or 0
                    // when none are checked. For example, 2 checked out of 5 shows 2.
                    if (mCheckReadList.size() == 0) {
                        setTitleImg(R.drawable.ic_x, getString(R.string.selected_number_text, 0), R.drawable.ic_delete);
                    } else {
                        setTitleImg(R.drawable.ic_x, getString(R.string.selected_number_text, mCheckReadList.size()), R.drawable.ic_delete);
                    }
                }

            }
        }
    }

    @SuppressLint("StringFormatInvalid")
    @Override
    public void onLeftClick(View v) {
        // Closes without deleting and without setting a result.
        finish();
    }

    @SuppressLint("StringFormatInvalid")
    @Override
    public void onRightClick(View v) {
        if (mCheckReadList != null) {
            // At least one book must be checked before the confirmation dialog opens. Otherwise a
            // toast is shown.
            if (mCheckReadList.size() == 0) {
                ToastUtils.showShort(getString(R.string.select_least_one_book_text));
            } else {
                baseTwoBtnDialog = new BaseTwoBtnDialog(this, this, 1);
                // The confirmation text includes the number of checked books. Deletion starts only
                // from rightBtnClick.
                baseTwoBtnDialog.setContent(getString(R.string.sure_selected_text, mCheckReadList.size()), getString(R.string.main_cancel_txt), getString(R.string.main_del_text));
                baseTwoBtnDialog.show();
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onMiddleClick(View v) {
        // The choice between checking all and clearing all follows isAll, not the current flags.
        // setBottomView then recomputes isAll from the counts, so selecting all of 4 books leaves
        // isAll true because 4 equals 4.
        if (!isAll) {
            isAll = true;
            if (mCheckReadList != null) {
                mCheckReadList.clear();
            }
            if (mBookList != null && mBookList.size() > 0) {
                for (UserBookShelfBean userBookShelfBean : mBookList) {
                    userBookShelfBean.isCheck = true;
                }
                // addAll after clear makes mCheckReadList hold exactly mBookList, in the same
                // order.
                mCheckReadList.addAll(mBookList);
            }
        } else {
            isAll = false;
            if (mBookList != null && mBookList.size() > 0) {
                for (UserBookShelfBean userBookShelfBean : mBookList) {
                    userBookShelfBean.isCheck = false;
                }
                mCheckReadList.clear();
            }
        }
        setBottomView();

        userMyBookShelfQuickAdapter.setNewData(mBookList);
        userMyBookShelfQuickAdapter.notifyDataSetChanged();
    }

    /**
     * Copies the bookIds of the checked books, in mCheckReadList order, into boodIdsList, which is
     * reused between calls. It then sends a single bookShelfDel request. Nothing is sent when no
     * book is checked.
     */
    private void setDelShelfBook() {
        if (boodIdsList == null) {
            boodIdsList = new ArrayList<>();
        } else {
            boodIdsList.clear();
        }
        if (mCheckReadList != null && mCheckReadList.size() > 0) {
            for (UserBookShelfBean bean : mCheckReadList) {
                //移除书架传BookId
                boodIdsList.add(bean.bookId);
            }
            // The result comes back to this activity's onSuccessful or onFail.
            UserHttpClient.getInstance().bookShelfDel(this, listCompositeDisposable, this, true, boodIdsList);
        }
    }

    @Override
    public void onFail(String msg, int where, int errType, Map headers) {
        // Only code 5004, the removal result, is handled. On failure the screen closes without
        // calling setResult, so the caller receives RESULT_CANCELED.
        if (where == 5004) {
            ToastUtils.showShort(getString(R.string.bookshelf_removed_fail_text));//删除失败
            finish();
        }
    }

    @Override
    public void onSuccessful(Object datas, int where, Map headers) {
        // A response whose JSON form is blank is ignored, and the screen stays open.
        if (Utils.isNotBlank(JsonUtils.bean2Json(datas))) {
            if (where == 5004) {
                ToastUtils.showShort(getString(R.string.bookshelf_removed_successfully_text));//删除成功
                // Screens listening for REFRESH_MY_BOOKSHELF can reload the shelf. The caller also
                // gets the removed ids directly through the result intent.
                EventBus.getDefault().post(RefreshEvent.REFRESH_MY_BOOKSHELF);
                Intent intent = new Intent();
                intent.putExtra("deletedBookIds", boodIdsList);  // boodIdsList 是一个 ArrayList<String>
	            setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    @Override
    public void rightBtnClick(int position) {
        //调用删除接口的方法
        setDelShelfBook();
    }

}
