/*
 * Lists one kind of wallet record, with pull-to-refresh and paged load-more. The kind is chosen by
 * an action code of 0, 1 or 2 passed through the arguments. That code picks the tip text and which
 * UserHttpClient request setData sends. Responses come back to onSuccessful, which picks a bean
 * type by the response code. The matching set method then copies the paging fields and either
 * replaces or appends the adapter's rows. The isRefresh flag and the page counters are shared
 * between the refresh listener and these response handlers.
 */
package com.garvebex.read.book.cafe.novel.ui.user.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.garvebex.read.book.cafe.novel.R;
import com.garvebex.read.book.cafe.novel.adapter.user.UserWalletRecordQuickAdapter;
import com.garvebex.read.book.cafe.novel.commonlib.utils.JsonUtils;
import com.garvebex.read.book.cafe.novel.config.tool.Utils;
import com.garvebex.read.book.cafe.novel.net.UserHttpClient;
import com.garvebex.read.book.cafe.novel.resources.main.MainListDataBean;
import com.garvebex.read.book.cafe.novel.resources.user.UserConsumeRecord;
import com.garvebex.read.book.cafe.novel.resources.user.UserRewardDetailsBean;
import com.garvebex.read.book.cafe.novel.resources.user.UserWalletRecordBean;
import com.garvebex.read.book.cafe.novel.ui.base.BaseFragment;

import java.util.Map;

/**
 * 钱包记录页 --- 包含打赏、消费、充值记录
 */
public class UserWalletRecordFragment extends BaseFragment {

    @BindView(R.id.recyclerView_baseList)
    RecyclerView recyclerViewBaseList;
    @BindView(R.id.smartRefreshLayout_recordsConsumption)
    SmartRefreshLayout smartRefreshLayoutBaseList;
    @BindView(R.id.textView_showTips)
    TextView textViewShowTips;
    /**
     * Holds the instance most recently made by newInstance, and is cleared in onDestroy.
     */
    private static UserWalletRecordFragment fragment = null;
    private UserWalletRecordQuickAdapter userWalletRecordQuickAdapter;
    /**
     * Set by a pull-down refresh so the next successful response replaces the list instead of
     * appending to it. Every set method resets it afterwards.
     */
    private boolean isRefresh;
    /**
     * mPage, mPages and mTotal are overwritten from each successful response: mPage takes the
     * server's current page and mPages its page count.
     */
    private int mPage;
    private int mPages;
    private int mTotal;
    /**
     * 0 selects reward records, 1 consumption records and 2 recharge records. Any other value
     * sends no request and shows no tip.
     */
    private int mAction;

    public static UserWalletRecordFragment newInstance(int action) {
        fragment = new UserWalletRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("action", action);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dynamic_wallet_record_fragment_list;
    }

    /**
     * setShowTipsData writes to textViewShowTips, so this relies on the views already being bound.
     */
    @Override
    public void initData() {
        if (getArguments() != null) {
            mAction = getArguments().getInt("action", 0);
        }
        setShowTipsData();
        setData(false);
    }

    /**
     * The action is read again here so the adapter, which also receives the action, is built with
     * the right value whichever of the two init methods runs first.
     */
    @Override
    public void initView() {
        recyclerViewBaseList.setLayoutManager(new LinearLayoutManager(getContext()));
        if (getArguments() != null) {
            mAction = getArguments().getInt("action", 0);
        }
        // The adapter is only created once per fragment instance and starts with no data. Later
        // responses append to it or replace its contents.
        if (userWalletRecordQuickAdapter == null) {
            userWalletRecordQuickAdapter = new UserWalletRecordQuickAdapter(R.layout.user_wallet_record_item, null, mAction);
        }
        recyclerViewBaseList.setAdapter(userWalletRecordQuickAdapter);

        //上下拉加载监听
        smartRefreshLayoutBaseList.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @SuppressLint("RestrictedApi")
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: after a response with current 1 and pages 3, load-more requests page 2.
                // mPage then goes back to 1 until the page 2 response sets it to 2. Once current
                // equals pages, the else branch runs.
                if (mPage < mPages) {
                    // The page is raised only for the request and then restored, so mPage is moved
                    // forward only by a successful response.
                    mPage += 1;
                    setData(false);
                    mPage -= 1;
                } else {
                    // With no further page, the footer is closed and marked as having no more
                    // data, so load-more stops firing.
                    RefreshFooter refreshFooter = smartRefreshLayoutBaseList.finishLoadMore().getRefreshFooter();
                    refreshFooter.setNoMoreData(true);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh restarts from page 1 and flags the response to replace the existing
                // rows.
                mPage = 1;
                isRefresh = true;
                setData(false);
            }
        });
    }

    /**
     * 设置提示信息
     */
    private void setShowTipsData() {
        if (mAction == 0) {
            textViewShowTips.setText(R.string.show_reward_records_last_six_months);
        } else if (mAction == 1) {
            textViewShowTips.setText(R.string.show_consumption_records_last_six_months);
        } else if (mAction == 2){
            textViewShowTips.setText(R.string.show_recharge_record_last_six_months);
        }
    }

    /**
     *  判断当前展示位置
     */
    private void setData(boolean isInit) {
        // Each request receives this fragment as its callback and mPage as the page to fetch. The
        // disposable container belongs to the base fragment.
        if (mAction == 0) {
            UserHttpClient.getInstance().getRewardRecordList(mContext, listCompositeDisposable, this, isInit, mPage);
        } else if (mAction == 1) {
            UserHttpClient.getInstance().getConsumeRecordList(mContext, listCompositeDisposable, this, isInit, mPage);
        } else if (mAction == 2) {
            UserHttpClient.getInstance().getRechargeRecordList(mContext, listCompositeDisposable, this, isInit, mPage);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (fragment != null) {
            fragment = null;
        }
    }

    /**
     * The header or footer is closed on failure too, so the refresh spinner never stays open. The
     * list and counters are left unchanged.
     */
    @Override
    public void onFail(String response, int e, int code, Map errorMsg) {
        if (smartRefreshLayoutBaseList != null) {
            smartRefreshLayoutBaseList.closeHeaderOrFooter();
        }
    }

    /**
     * The null check covers a response that arrives after the views have been unbound.
     */
    @Override
    public void onSuccessful(Object response, int e, Map errorMsg) {
        if (smartRefreshLayoutBaseList != null) {
            smartRefreshLayoutBaseList.closeHeaderOrFooter();
        }
        // A response that serializes to blank JSON is ignored, apart from closing the spinner.
        String toJsonString = JsonUtils.bean2Json(response);
        if (Utils.isNotBlank(toJsonString)) {
            // The response code decides which element type the generic list bean is cast to. Code
            // 5006 maps to wallet records, 5040 to reward details and 5039 to consumption records.
            // Any other code is ignored.
            if (e == 5006) {
                MainListDataBean<UserWalletRecordBean> bean = (MainListDataBean<UserWalletRecordBean>) response;
                if (bean != null) {
                    setWalletRecordData(bean);
                }
            } else if (e == 5040) {
                MainListDataBean<UserRewardDetailsBean> bean = (MainListDataBean<UserRewardDetailsBean>) response;
                if (bean != null) {
                    setRewardRecordData(bean);
                }
            } else if (e == 5039) {
                MainListDataBean<UserConsumeRecord> bean = (MainListDataBean<UserConsumeRecord>) response;
                if (bean != null) {
                    setConsumeRecordData(bean);
                }
            }
        }
    }

    /**
     * Every set method applies the same paging update: copy total, current and pages, then replace
     * the rows on refresh or append them otherwise. Clearing isRefresh ensures that only the first
     * response after a pull-down replaces the list.
     */
    private void setConsumeRecordData(MainListDataBean<UserConsumeRecord> bean) {
        mTotal = bean.total;
        mPage = bean.current;
        mPages = bean.pages;
        if (isRefresh) {
            userWalletRecordQuickAdapter.setList(bean.rows);
        } else {
            userWalletRecordQuickAdapter.addData(bean.rows);
        }
        isRefresh = false;
    }

    private void setRewardRecordData(MainListDataBean<UserRewardDetailsBean> bean) {
        mTotal = bean.total;
        mPage = bean.current;
        mPages = bean.pages;
        if (isRefresh) {
            userWalletRecordQuickAdapter.setList(bean.rows);
        } else {
            userWalletRecordQuickAdapter.addData(bean.rows);
        }
        isRefresh = false;
    }

    private void setWalletRecordData(MainListDataBean<UserWalletRecordBean> bean) {
        mTotal = bean.total;
        mPage = bean.current;
        mPages = bean.pages;
        if (isRefresh) {
            userWalletRecordQuickAdapter.setList(bean.rows);
        } else {
            userWalletRecordQuickAdapter.addData(bean.rows);
        }
        isRefresh = false;
    }
}
