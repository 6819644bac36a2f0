package com.garvebex.read.book.cafe.novel.ui.user.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garvebex.read.book.cafe.novel.R;
import com.garvebex.read.book.cafe.novel.adapter.user.UserMyMessageQuickAdapter;
import com.garvebex.read.book.cafe.novel.bean.request.SetUserMsgReadedRequest;
import com.garvebex.read.book.cafe.novel.commonlib.utils.JsonUtils;
import com.garvebex.read.book.cafe.novel.commonlib.view.CustomEmptyView;
import com.garvebex.read.book.cafe.novel.config.tool.RefreshEvent;
import com.garvebex.read.book.cafe.novel.config.tool.Utils;
import com.garvebex.read.book.cafe.novel.net.UserHttpClient;
import com.garvebex.read.book.cafe.novel.resources.type.MessageStatusType;
import com.garvebex.read.book.cafe.novel.resources.user.UserMyMessageBean;
import com.garvebex.read.book.cafe.novel.ui.base.BaseFragment;
import com.garvebex.read.book.cafe.novel.view.HomeContract;
import com.garvebex.read.book.cafe.novel.widget.refresh.MySmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Lists the user's messages. After each load it asks the server to mark the unread ones as read.
 */
public class UserMyMessageFragment extends BaseFragment implements HomeContract.MyMessageItemClickView, CustomEmptyView.OnRetryListener {
    private static UserMyMessageFragment fragment = null;

    private List<UserMyMessageBean> mMessageList = new ArrayList<>();
    private UserMyMessageQuickAdapter userMyMessageQuickAdapter;
    private int mAction = 0;

    @BindView(R.id.recyclerView_baseList)
    RecyclerView recyclerViewBaseList;
    @BindView(R.id.smartRefreshLayout_baseList)
    MySmartRefreshLayout smartRefreshLayoutBaseList;
    @BindView(R.id.customEmptyView)
    CustomEmptyView customEmptyView;

    /**
     * The action goes in the arguments bundle under "action". initData reads it back with 0 as the
     * default.
     */
    public static UserMyMessageFragment newInstance(int action) {

        fragment = new UserMyMessageFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("action", action);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void setData(boolean isInit) {
        UserHttpClient.getInstance().getMyMessageList(getContext(), listCompositeDisposable, this, isInit);
    }
    @Override
    public int getLayoutId() {
        return R.layout.dynamic_base_refresh_fragment_list;

    }

    @Override
    public void initData() {

        if (getArguments() != null) {
            mAction = getArguments().getInt("action", 0);
        }
        // The adapter is built only once, so a repeated initData keeps the same adapter and its
        // rows.
        if (userMyMessageQuickAdapter == null) {
            userMyMessageQuickAdapter = new UserMyMessageQuickAdapter(-1, null, this, mAction);
        }
        recyclerViewBaseList.setAdapter(userMyMessageQuickAdapter);

        setData(false);
    }

    @Override
    public void initView() {

        recyclerViewBaseList.setLayoutManager(new LinearLayoutManager(getContext()));

        smartRefreshLayoutBaseList.setEnableLoadMore(false);
        // Pull-to-refresh reloads the whole list. Load-more is off because the list request takes
        // no page number.
        smartRefreshLayoutBaseList.setOnRefreshListener(refreshLayout -> {
            setData(false);
        });

        customEmptyView.setRetryListener(this);
        // This is paired with unregister in onDestroy. EventBus throws if the same subscriber
        // registers twice.
        EventBus.getDefault().register(this);
    }

    @Override
    public void messageItemClick() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        fragment = null;
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onFail(String response, int e, int code, Map errorMsg) {
        if (smartRefreshLayoutBaseList != null) {
            smartRefreshLayoutBaseList.closeHeaderOrFooter();
        }
        // A failed load clears the rows before the fail view shows the response text.
        userMyMessageQuickAdapter.setList(null);
        customEmptyView.setFailView(response);
    }

    @Override
    public void onRetry() {
        setData(true);
    }

    @Override
    public void onSuccessful(Object response, int e, Map errorMsg) {
        if (smartRefreshLayoutBaseList != null) {
            smartRefreshLayoutBaseList.closeHeaderOrFooter();
        }
        String toJsonString = JsonUtils.bean2Json(response);
        // A response that serializes to blank JSON is ignored.
        if (Utils.isNotBlank(toJsonString)) {
            // e tells which request answered. 5020 carries the message list. 5068 marks every
            // loaded message as read locally and posts MyMessageReaded to other subscribers.
            if (e == 5020) {
                setMessageData((List<UserMyMessageBean>) response);
            } else if (e == 5068) {
                if (mMessageList != null) {
                    mMessageList.forEach(bean -> {
                        bean.messageState = MessageStatusType.Read.getId();
                    });
                }
                userMyMessageQuickAdapter.notifyDataSetChanged();
                EventBus.getDefault().post(RefreshEvent.MyMessageReaded);
            }
        }
    }

    /**
     * 设置消息数据
     */
    @SuppressLint("NotifyDataSetChanged")
    private void setMessageData(List<UserMyMessageBean> messageList) {
        // A null or empty list shows the no-data tip. The adapter still gets the list, so old rows
        // are cleared.
        if (Utils.isEmpty(messageList)) {
            setEmptyView();
        } else {
            customEmptyView.hide();
        }
        mMessageList = messageList;
        userMyMessageQuickAdapter.setNewInstance(messageList);
        userMyMessageQuickAdapter.notifyDataSetChanged();
        if (Utils.isNotEmpty(messageList)) {
            // Only unread message ids are collected, e.g. states Unread, Read, Unread give two
            // ids. No request is sent when none are unread.
            List<Integer> list = messageList.stream().filter(it -> it.messageState == MessageStatusType.Unread.getId()).map(it -> it.id).collect(Collectors.toList());
            if (Utils.isNotEmpty(list)) {
                SetUserMsgReadedRequest request = new SetUserMsgReadedRequest();
                request.msgIds = list;
                UserHttpClient.getInstance().usermessage_setReadState(getContext(), listCompositeDisposable, this, false, request);
            }
        }
    }

    /**
     * 设置空数据状态
     */
    private void setEmptyView() {
        customEmptyView.setNoDataTip(getString(R.string.user_my_message_no_data_tips1));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEventBus(RefreshEvent event) {
        switch (event) {
            case MyMessageReaded:
                break;
        }
    }
}
