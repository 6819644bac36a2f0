/*
 * Shows the user's paid-book records in a paged list with pull-to-refresh and load-more, and opens
 * the reader when a record is tapped. Each list request goes through getUserPayBookRecord with 10
 * items per page. For code 5005, onSuccessful hands the result to setAdapterData, which takes the
 * current page, page count and total from the response and either replaces or appends rows
 * depending on isRefresh. For codes 800021 and 5004, the result sets the collect flag of the row
 * at mChangeAddBookPos. The activity registers on EventBus for refresh events but ignores them.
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
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.garvebex.read.book.cafe.novel.R;
import com.garvebex.read.book.cafe.novel.adapter.user.UserBuyRecordBookQuickAdapter;
import com.garvebex.read.book.cafe.novel.commonlib.utils.JsonUtils;
import com.garvebex.read.book.cafe.novel.config.tool.ToastUtils;
import com.garvebex.read.book.cafe.novel.commonlib.view.CustomEmptyView;
import com.garvebex.read.book.cafe.novel.config.tool.LogUtils;
import com.garvebex.read.book.cafe.novel.config.tool.QuickClickUtils;
import com.garvebex.read.book.cafe.novel.config.tool.RefreshEvent;
import com.garvebex.read.book.cafe.novel.config.tool.Utils;
import com.garvebex.read.book.cafe.novel.net.UserHttpClient;
import com.garvebex.read.book.cafe.novel.resources.bookstore.BookStoreBookListBean;
import com.garvebex.read.book.cafe.novel.resources.libraries.bookdetails.ReadeBookBean;
import com.garvebex.read.book.cafe.novel.resources.main.MainListDataBean;
import com.garvebex.read.book.cafe.novel.ui.base.BaseActivity;
import com.garvebex.read.book.cafe.novel.ui.readercore.ReaderBookActivity;
import com.garvebex.read.book.cafe.novel.view.HomeContract;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserBuyRecordBookActivity extends BaseActivity implements HomeContract.BaseDialogTwoBtnView, CustomEmptyView.OnRetryListener {
    @BindView(R.id.recyclerView_readRecord)
    RecyclerView recyclerViewReadRecord; // 列表
    @BindView(R.id.smartRefreshLayout_view)
    SmartRefreshLayout smartRefreshLayoutView;
    private List<BookStoreBookListBean> mReadList = new ArrayList<>();  // 书籍列表
    private UserBuyRecordBookQuickAdapter adapter; // RecyclerView 的 Adapter
    /**
     * The row index used by the 800021 and 5004 results. As an int field it starts at 0.
     */
    private int mChangeAddBookPos;
    private boolean isAll = false;//是否全选
    /**
     * The page last shown. It is taken from each response, incremented before a load-more request
     * and decremented again if that request fails.
     */
    private int mPage = 1;//页数、页码
    /**
     * Decides in setAdapterData whether to replace or append. It is reset after every list result
     * or list failure.
     */
    private boolean isRefresh = false;

    private int mTotal;//总书籍、总条数
    /**
     * This is 0 until the first response arrives, so a load-more before then ends straight away
     * with no more data.
     */
    private int mPages;//一共几页

    @Override
    public int getLayoutId() {
        return R.layout.user_pay_record_book_activity;
    }

	@Override
    public void initView() {
        setToolBar(R.drawable.ic_return, getString(R.string.search_bar_pop_payrecord), "", 0, "");

        // 设置 RecyclerView 的布局管理器
        recyclerViewReadRecord.setLayoutManager(new LinearLayoutManager(this));

        smartRefreshLayoutView.setOnRefreshListener(refreshLayout -> {
            //刷新的数据页码; mPage follows the response, so a failed refresh keeps the loaded paging
            isRefresh = true;
            UserHttpClient.getInstance().getUserPayBookRecord(this, listCompositeDisposable, this, false, 1, 10);
        });
        smartRefreshLayoutView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @SuppressLint("RestrictedApi")
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                //先判断页码的大小
                if (mPage < mPages) {
                    // The page is incremented first so the request asks for the next one, and
                    // onFail decrements it again on failure. For example, page 2 of 3 requests
                    // page 3, while page 3 of 3 takes the branch below.
                    mPage++;
                    UserHttpClient.getInstance().getUserPayBookRecord(UserBuyRecordBookActivity.this, listCompositeDisposable, UserBuyRecordBookActivity.this, false, mPage, 10);
                } else {
                    // No request is sent here, so no callback will close the load-more spinner. It
                    // has to be closed here.
                    smartRefreshLayoutView.finishLoadMore();
                    RefreshFooter refreshFooter = smartRefreshLayoutView.getRefreshFooter();
                    refreshFooter.setNoMoreData(true);
                }
            }
        });
        if (adapter == null) {
            // The adapter starts empty, and setAdapterData fills it.
            adapter = new UserBuyRecordBookQuickAdapter(R.layout.user_read_record_item, null);
        }
        // 将 Adapter 设置给 RecyclerView
        recyclerViewReadRecord.setAdapter(adapter);
    }

	@Override
    public void initData() {
        // 网络请求获取数据
        mPage = 1;
        // The first load replaces the list instead of appending to it.
        isRefresh = true;
        UserHttpClient.getInstance().getUserPayBookRecord(this, listCompositeDisposable, this, false, mPage, 10);
    }

    private void setAdapterData(MainListDataBean<BookStoreBookListBean> bookslistbean) {
        // The server's paging is taken as-is. For example, a response with current 2 and pages 5
        // lets the next load-more ask for page 3.
        mTotal = bookslistbean.total;
        mPage = bookslistbean.current;
        mPages = bookslistbean.pages;

        if (isRefresh) {//刷新
            // mReadList becomes the response's own rows list, so later load-more pages are
            // appended to it.
            mReadList = bookslistbean.rows;
            adapter.setList(mReadList);
        } else {//加载
            mReadList.addAll(bookslistbean.rows);
            // mReadList and the adapter are appended separately, which keeps their positions
            // aligned for setItemData.
            adapter.addData(bookslistbean.rows);
        }
        isRefresh = false;
        // The click id and listener are registered again after every page. The listener reads
        // mReadList at the moment of the click.
        adapter.addChildClickViewIds(R.id.constraintLayout_read_record_item);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.constraintLayout_read_record_item) {
                if (mReadList != null && mReadList.size() > 0) {
                    setItemData(position);
                }
            }
        });
    }

    private void setItemData(int position) {
        //防止快速点击产生的效果
        if (QuickClickUtils.INSTANCE.isFastClick()) {
            BookStoreBookListBean bigItem = mReadList.get(position);
            Bundle bundle = new Bundle();
            // The reader receives the book id, readChapter as the sort value and the sold value,
            // wrapped in a serializable ReadeBookBean under the key "BUNDLE_NAME".
            ReadeBookBean bookDetailBean = new ReadeBookBean();
            bookDetailBean.setBookId(bigItem.getBookId());
            bookDetailBean.setSort(bigItem.getReadChapter());
            bookDetailBean.setSold(bigItem.getSold());
            bundle.putSerializable("BUNDLE_NAME", bookDetailBean);
            Intent intent = new Intent(this, ReaderBookActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    @Override
    public void onSuccessful(Object datas, int where, @Nullable Map headers) {
        if (smartRefreshLayoutView != null) {//解决异常的崩溃，
            // Ends whichever refresh or load-more animation is running, whatever the result code.
            smartRefreshLayoutView.closeHeaderOrFooter();
        }
        if (Utils.isNotBlank(JsonUtils.bean2Json(datas))) {
            if (where == 5005) {//支付记录
                // This is an unchecked cast: the 5005 result is expected to be a paged list of
                // BookStoreBookListBean.
                MainListDataBean<BookStoreBookListBean> bookslistbean = (MainListDataBean<BookStoreBookListBean>) datas;
                if (bookslistbean != null) {
                    setAdapterData(bookslistbean);
                }
            } else if (where == 800021) {//上书架
                if (mReadList != null && mReadList.size() > 0) {
                    if (mReadList.get(mChangeAddBookPos) != null) {
                        // A collect value of 1 marks the book as on the shelf, and only that row
                        // is redrawn.
                        mReadList.get(mChangeAddBookPos).setCollect(1);
                        adapter.notifyItemChanged(mChangeAddBookPos);
                    }
                    ToastUtils.showShort(getString(R.string.main_join_book_shelf_success));
                    EventBus.getDefault().post(RefreshEvent.REFRESH_MY_BOOKSHELF);
                }
            } else if (where == 5004) {//下书架
                if (mReadList != null && mReadList.size() > 0) {
                    if (mReadList.get(mChangeAddBookPos) != null) {
                        mReadList.get(mChangeAddBookPos).setCollect(0);
                        adapter.notifyItemChanged(mChangeAddBookPos);
                    }
                    ToastUtils.showShort(R.string.bookshelf_removed_successfully_text);
                    EventBus.getDefault().post(RefreshEvent.REFRESH_MY_BOOKSHELF);
                }
            }
        }

    }

	@Override
    public void onFail(String msg, int where, int errType, @Nullable Map headers) {
        if (smartRefreshLayoutView != null) {//解决异常的崩溃，
            smartRefreshLayoutView.closeHeaderOrFooter();
        }
        if (where == 5005) {
            // Undoes the load-more increment; a failed refresh leaves mPage unchanged. For
            // example, if page 3 fails, mPage goes back to 2, so the next load-more retries page
            // 3.
            if (!isRefresh && mPage > 1) {
                mPage--;
            }
            isRefresh = false;
        }
        // The failure is only logged here, and no message is shown to the user.
        if (where != 5003 && errType == 5014) {
            LogUtils.logi("fail");
        }
    }

    @Override
    public void rightBtnClick(int position) {
    }

    @Override
    public void onRetry() {
        // The empty-view retry starts again from page 1 and replaces the list. This call passes
        // true where the other list requests pass false.
        mPage = 1;
        isRefresh = true;
        UserHttpClient.getInstance().getUserPayBookRecord(this, listCompositeDisposable, this, true, mPage, 10);
    }

    @Override
    public void onLeftClick(View v) {
        finish();
    }

    @Override
    public void onRightClick(View v) {
    }


    @Override
    public void leftClick(int position) {
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is paired with unregister in onDestroy. EventBus needs a @Subscribe method
        // on the registered object, and refreshEventBus provides it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /*
     * 在主线程接收刷新事件，目前不做处理
     * */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEventBus(RefreshEvent refresh) {
        switch (refresh) {
            case REFRESH_MY_BOOKSHELF:
                break;
        }
    }
}
