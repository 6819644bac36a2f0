/*
 * Shows the user's reading history as a paged list with pull-to-refresh and load-more; tapping a
 * row opens the reader at the recorded chapter. A toolbar button asks for confirmation and then
 * deletes all records. Every request goes through UserHttpClient with this activity as the
 * callback, and results come back to onSuccessful or onFail keyed by an integer tag: 5003 is a
 * list page and 5014 is delete-all. The isRefresh flag decides whether the next page replaces or
 * extends the list, and server-supplied page counts drive load-more. The activity is registered on
 * EventBus from onCreate to onDestroy.
 */
package com.garvebex.read.book.cafe.novel.ui.user.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.garvebex.read.book.cafe.novel.MainActivity;
import com.garvebex.read.book.cafe.novel.R;
import com.garvebex.read.book.cafe.novel.adapter.user.UserReadRecordQuickAdapter;
import com.garvebex.read.book.cafe.novel.commonlib.utils.JsonUtils;
import com.garvebex.read.book.cafe.novel.config.tool.ToastUtils;
import com.garvebex.read.book.cafe.novel.commonlib.view.CustomEmptyView;
import com.garvebex.read.book.cafe.novel.config.tool.LogUtils;
import com.garvebex.read.book.cafe.novel.config.tool.QuickClickUtils;
import com.garvebex.read.book.cafe.novel.config.tool.RefreshEvent;
import com.garvebex.read.book.cafe.novel.config.tool.Utils;
import com.garvebex.read.book.cafe.novel.net.UserHttpClient;
import com.garvebex.read.book.cafe.novel.resources.libraries.bookdetails.ReadeBookBean;
import com.garvebex.read.book.cafe.novel.resources.main.MainListDataBean;
import com.garvebex.read.book.cafe.novel.resources.user.UserReadRecordBean;
import com.garvebex.read.book.cafe.novel.ui.base.BaseActivity;
import com.garvebex.read.book.cafe.novel.ui.main.dialog.BaseTwoBtnDialog;
import com.garvebex.read.book.cafe.novel.ui.readercore.ReaderBookActivity;
import com.garvebex.read.book.cafe.novel.view.HomeContract;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

public class UserReadRecordActivity extends BaseActivity implements HomeContract.BaseDialogTwoBtnView, CustomEmptyView.OnRetryListener {
    /**
     * Created once in initView with no data; rows arrive through setAdapterData.
     */
    private UserReadRecordQuickAdapter userReadRecordQuickAdapter;

    /**
     * Mirrors the adapter's rows in the same order, so adapter positions index straight into it;
     * after a refresh it is the server's row list itself.
     */
    private List<UserReadRecordBean> mReadList = new ArrayList<>();
    private boolean isAll = false;

    private BaseTwoBtnDialog deleteAllConfirmDialog;

    @BindView(R.id.recyclerView_readRecord)
    RecyclerView recyclerViewReadRecord;
    @BindView(R.id.smartRefreshLayout_view)
    SmartRefreshLayout smartRefreshLayoutView;
    @BindView(R.id.customEmptyView)
    CustomEmptyView customEmptyView;

    /**
     * Row index that the 800021 and 5004 results update.
     */
    private int mChangeAddBookPos;
    /**
     * mPage is the 1-based current page, mPages the server's page count, and mTotal the server's
     * record count, which also gates the delete-all dialog.
     */
    private int mPage = 1;
    private int mPages;
    private int mTotal;
    /**
     * True means the next 5003 result replaces the list; it is set before each page-1 request and
     * reset after each applied result.
     */
    private boolean isRefresh = false;

    @Override
    public int getLayoutId() {
        return R.layout.user_read_record_activity;
    }

    @Override
    public void initData() {
        // Loads the first page, ten records per page.
        mPage = 1;
        isRefresh = true;
        UserHttpClient.getInstance().getUserReadRecordList(this, listCompositeDisposable, this, false, 1, 10);
    }

    @Override
    public void initView() {
        setToolBar(R.drawable.ic_return, this.getString(R.string.reading_notes_text), "", 0, this.getString(R.string.administration_text));
        recyclerViewReadRecord.setLayoutManager(new LinearLayoutManager(this));
        setEditJudgeView();
        // Pull-to-refresh restarts from page 1 and marks the result as a replacement.
        smartRefreshLayoutView.setOnRefreshListener(refreshLayout -> {
            mPage = 1;
            isRefresh = true;
            UserHttpClient.getInstance().getUserReadRecordList(this, listCompositeDisposable, this, false, mPage, 10);
        });
        smartRefreshLayoutView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @SuppressLint("RestrictedApi")
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // mPage is incremented before the request, so a failed load-more must roll it
                // back. Example: mPage 2 and mPages 3 requests page 3; mPage 3 and mPages 3 shows
                // the no-more-data footer instead.
                if (mPage < mPages) {
                    UserHttpClient.getInstance().getUserReadRecordList(UserReadRecordActivity.this, listCompositeDisposable, UserReadRecordActivity.this, false, ++mPage, 10);
                } else {
                    smartRefreshLayoutView.finishLoadMore().getRefreshFooter().setNoMoreData(true);
                }

            }
        });
        if (userReadRecordQuickAdapter == null) {
            userReadRecordQuickAdapter = new UserReadRecordQuickAdapter(R.layout.user_read_record_item, null);
        }
        recyclerViewReadRecord.setAdapter(userReadRecordQuickAdapter);
        customEmptyView.setRetryListener(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus rejects registering a class with no @Subscribe method; refreshEventBus provides
        // one.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so it may touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEventBus(RefreshEvent event) {
        switch (event) {
            case REFRESH_BOOKSHELF_RECORD:
                break;
        }
    }

    /**
     * The server's current page and page count overwrite the local counters, so mPage matches the
     * page actually returned.
     */
    private void setAdapterData(MainListDataBean<UserReadRecordBean> data) {
        mTotal = data.total;
        mPage = data.current;
        mPages = data.pages;
        // A zero total shows the empty view with a jump that opens MainActivity and finishes this
        // screen.
        if (mTotal == 0) {
            customEmptyView.setJumpInfo(getString(R.string.read_record_empty_jump), getString(R.string.read_record_empty_tips), view -> {
                startActivity(new Intent(this, MainActivity.class));
                finish();
            });
        } else {
            customEmptyView.hide();
        }

        // A refresh swaps in the new rows; load-more appends them to both the list and the
        // adapter.
        if (isRefresh) {
            mReadList = data.rows;
            userReadRecordQuickAdapter.setList(mReadList);
        } else {
            mReadList.addAll(data.rows);
            userReadRecordQuickAdapter.addData(data.rows);
        }
        isRefresh = false;
        // Child-click registration runs again on every page result; positions it reports index
        // mReadList.
        userReadRecordQuickAdapter.addChildClickViewIds(R.id.constraintLayout_read_record_item);
        userReadRecordQuickAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.constraintLayout_read_record_item) {
                if (mReadList != null && mReadList.size() > 0) {
                    setItemData(position);
                }
            }
        });
    }

    private void setEditJudgeView() {
    }

    private void setItemData(int pos) {
        // The reader opens only when isFastClick returns true.
        if (QuickClickUtils.INSTANCE.isFastClick()) {
            UserReadRecordBean userReadRecordBean = mReadList.get(pos);
            UserReadRecordBean.AppBookBean appBookBean = userReadRecordBean.appBook;
            Bundle bundle = new Bundle();
            // The record's book id, chapter order (as sort) and sold flag go to the reader as a
            // Serializable under "BUNDLE_NAME", the key the reader must read.
            ReadeBookBean readeBookBean = new ReadeBookBean();
            readeBookBean.setBookId(appBookBean.bookId);
            readeBookBean.setSort(userReadRecordBean.cOrder);
            readeBookBean.setSold(appBookBean.sold);
            bundle.putSerializable("BUNDLE_NAME", readeBookBean);
            Intent intent = new Intent(this, ReaderBookActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    @Override
    public void onSuccessful(Object obj, int tag, Map params) {
        // Stops whichever header or footer animation is running before the result is examined, so
        // it stops even for a blank result.
        if (smartRefreshLayoutView != null) {
            smartRefreshLayoutView.closeHeaderOrFooter();
        }
        // Serialising is used only to test for a non-blank result; the original object is what
        // gets cast.
        String result = JsonUtils.bean2Json(obj);
        if (Utils.isNotBlank(result)) {
            switch (tag) {
                case 5003:
                    //阅读记录
                    MainListDataBean<UserReadRecordBean> data = (MainListDataBean<UserReadRecordBean>) obj;
                    if (data != null) {
                        setAdapterData(data);
                    }
                    break;
                // Marks the row as on the shelf, refreshes only that row, and posts
                // REFRESH_MY_BOOKSHELF so shelf screens reload.
                case 800021:
                    if (mReadList != null && mReadList.size() > 0) {
                        if (mReadList.get(mChangeAddBookPos).appBook != null) {
                            mReadList.get(mChangeAddBookPos).appBook.isCollect = 1;
                            userReadRecordQuickAdapter.notifyItemChanged(mChangeAddBookPos);
                        }
                        ToastUtils.showShort(getString(R.string.main_join_book_shelf_success));
                        EventBus.getDefault().post(RefreshEvent.REFRESH_MY_BOOKSHELF);
                    }
                    break;
                // The reverse of 800021: clears the shelf mark on the row and posts the same shelf
                // refresh.
                case 5004:
                    if (mReadList != null && mReadList.size() > 0) {
                        if (mReadList.get(mChangeAddBookPos).appBook != null) {
                            mReadList.get(mChangeAddBookPos).appBook.isCollect = 0;
                            userReadRecordQuickAdapter.notifyItemChanged(mChangeAddBookPos);
                        }
                        ToastUtils.showShort(R.string.bookshelf_removed_successfully_text);
                        EventBus.getDefault().post(RefreshEvent.REFRESH_MY_BOOKSHELF);
                    }
                    break;
                // Reloads from page 1 as a replacement so the list reflects the deletion.
                case 5012:
                    ToastUtils.showShort(getString(R.string.successfully_deleted_text) + "~");
                    mPage = 1;
                    isRefresh = true;
                    UserHttpClient.getInstance().getUserReadRecordList(this, listCompositeDisposable, this, false, mPage, 10);
                    break;
                // Clears the list locally without reloading; with mTotal at 0, the toolbar delete
                // button does nothing until records load again.
                case 5014:
                    ToastUtils.showShort(getString(R.string.successfully_deleted_text));
                    userReadRecordQuickAdapter.setList(null);
                    mPage = 1;
                    mTotal = 0;
                    isRefresh = false;
                    customEmptyView.setJumpInfo(getString(R.string.read_record_empty_jump), getString(R.string.read_record_empty_tips), view -> {
                        startActivity(new Intent(this, MainActivity.class));
                        finish();
                    });
                    break;
            }
        }
    }

    @Override
    public void onFail(String reason, int errorCode, int tag, Map param) {
        if (smartRefreshLayoutView != null) {
            smartRefreshLayoutView.closeHeaderOrFooter();
        }

        // A page failure undoes a load-more increment (page 3 failing returns mPage to 2), empties
        // the list and shows the failure view, whose retry calls onRetry.
        if (errorCode == 5003) {
            if (!isRefresh && mPage > 1) {
                mPage--;
            }
            userReadRecordQuickAdapter.setList(null);
            customEmptyView.setFailView(reason);
        } else if (tag == 5014) {
            LogUtils.logi("fail");
        }
    }

    public interface DeleteRecordCallback {
        void delete();
    }

    @Override
    public void leftClick(int dialogType) {
    }

    /**
     * Confirming the dialog sends the delete-all request; its result arrives under tag 5014.
     */
    @Override
    public void rightBtnClick(int dialogType) {
        UserHttpClient.getInstance().readRecordDeleteAll(this, listCompositeDisposable, this, true);
    }

    @Override
    public void onLeftClick(View view) {
        finish();
    }

    /**
     * Opens the delete-all confirmation only when records exist; the dialog is created once with
     * type 2 and reused.
     */
    @Override
    public void onRightClick(View view) {
        if (mTotal > 0) {
            if (deleteAllConfirmDialog == null) {
                deleteAllConfirmDialog = new BaseTwoBtnDialog(this, this, 2);
            }
            deleteAllConfirmDialog.setTitleContent(getString(R.string.read_record_deleteall_tips), "");
            deleteAllConfirmDialog.show();
        }
    }

    @Override
    public void onRetry() {
        // Retry reloads page 1 as a replacement, passing true where the other list loads pass
        // false.
        mPage = 1;
        isRefresh = true;
        UserHttpClient.getInstance().getUserReadRecordList(this, listCompositeDisposable, this, true, 1, 10);
    }
}
