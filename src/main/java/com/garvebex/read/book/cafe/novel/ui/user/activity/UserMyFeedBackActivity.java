/*
 * Shows the user's feedback conversation as a list inside a scroll view, with a reply box under
 * it. The first load requests pageSize items, and load-more requests older ones by passing the
 * smallest id seen so far as idExclude. Each page (action 5038) is reversed, checked against the
 * current head of mList, and then prepended. A sent reply (action 5025) is appended at the bottom
 * and scrolled into view. mList mirrors the adapter data under mLock, and loading stops once more
 * than 50 entries are held.
 */
package com.garvebex.read.book.cafe.novel.ui.user.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.garvebex.read.book.cafe.novel.R;
import com.garvebex.read.book.cafe.novel.adapter.user.UserMyFeedBackQuickAdapter;
import com.garvebex.read.book.cafe.novel.bean.request.UserAddFeedBackRequest;
import com.garvebex.read.book.cafe.novel.bean.request.UserFeedbackListRequestVo;
import com.garvebex.read.book.cafe.novel.config.tool.ToastUtils;
import com.garvebex.read.book.cafe.novel.config.GlobalStatus;
import com.garvebex.read.book.cafe.novel.config.tool.DeviceTool;
import com.garvebex.read.book.cafe.novel.config.tool.SoftKeyboardUtils;
import com.garvebex.read.book.cafe.novel.config.tool.Utils;
import com.garvebex.read.book.cafe.novel.net.UserHttpClient;
import com.garvebex.read.book.cafe.novel.resources.user.UserMyFeedBackBean;
import com.garvebex.read.book.cafe.novel.ui.base.BaseActivity;
import com.garvebex.read.book.cafe.novel.view.HomeContract;
import com.garvebex.read.book.cafe.novel.view.ReboundScrollView;
import com.garvebex.read.book.cafe.novel.widget.refresh.MySmartRefreshLayout;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

@Route(path = "/yueapp/MyFeed")
public class UserMyFeedBackActivity extends BaseActivity implements HomeContract.FeedBackItemImageClickView {

    @BindView(R.id.recyclerView_feedback)
    RecyclerView recyclerViewFeedback;
    @BindView(R.id.editText_replyContent)
    EditText editTextReplyContent;

    /**
     * Kept in the same order as the adapter data, oldest first. The overlap check reads its head,
     * and all changes happen under mLock.
     */
    private final List<UserMyFeedBackBean> mList = new LinkedList<>();
    @BindView(R.id.scrollView_feedback)
    ReboundScrollView scrollViewFeedback;
    private UserMyFeedBackQuickAdapter userMyFeedBackQuickAdapter;
    @BindView(R.id.smartRefreshLayout_baseList)
    MySmartRefreshLayout smartRefreshLayoutBaseList;
    private String extra = "";

    /**
     * After the next layout pass, scrolls to the end and puts the cursor in the reply box. The
     * listener removes itself, so later layout passes (older messages loaded above) keep the
     * scroll. The null checks cover runs after the views are unbound.
     */
    private void ScrollBottom() {
        if (scrollViewFeedback != null) {
            scrollViewFeedback.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    scrollViewFeedback.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // Posting defers the scroll and focus until after this layout callback
                    // returns.
                    scrollViewFeedback.post(() -> {
                        if (scrollViewFeedback != null) {
                            scrollViewFeedback.fullScroll(View.FOCUS_DOWN);
                        }
                        if (editTextReplyContent != null) {
                            editTextReplyContent.requestFocus();
                            editTextReplyContent.setCursorVisible(true);
                        }
                    });
                }
            });
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only touch-down is examined; the event is always passed on to normal dispatch
        // afterwards.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            isShouldHideInput(getCurrentFocus(), ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns true only when v is an EditText and the touch falls outside its bounds in the
     * window, with edges counting as outside. For a box at left 0, top 100, width 200 and height
     * 50, a touch at (50,120) gives false and a touch at (50,200) gives true.
     */
    private boolean isShouldHideInput(View v, MotionEvent event) {
        if ((v != null) && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_my_feedback_activity;
    }

    @Override
    public void initData() {
        // First request sets only the page size, with no idExclude.
        UserFeedbackListRequestVo userFeedbackListRequestVo = new UserFeedbackListRequestVo();
        userFeedbackListRequestVo.num = pageSize;
        getData(true, userFeedbackListRequestVo);
    }

    @Override
    public void initView() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.color_F9F9F9));
        setToolBar(R.drawable.ic_return, getString(R.string.feedback), "", 0, "");
        recyclerViewFeedback.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is created once and reused if initView runs again.
        if (userMyFeedBackQuickAdapter == null) {
            userMyFeedBackQuickAdapter = new UserMyFeedBackQuickAdapter();
        }
        recyclerViewFeedback.setAdapter(userMyFeedBackQuickAdapter);
        // Pull-to-refresh is off; only load-more, which prepends older entries, is active.
        smartRefreshLayoutBaseList.setEnableRefresh(false);
        smartRefreshLayoutBaseList.setEnableLoadMore(true);
        smartRefreshLayoutBaseList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            @SuppressLint("RestrictedApi")
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                if (!full) {
                    UserFeedbackListRequestVo userFeedbackListRequestVo = new UserFeedbackListRequestVo();
                    // idExclude is the smallest id loaded so far, or 0 before any page has
                    // arrived.
                    userFeedbackListRequestVo.idExclude = idMin;
                    userFeedbackListRequestVo.num = pageSize;
                    getData(false, userFeedbackListRequestVo);
                } else {
                    // Once full, no request is made; the footer finishes and shows its
                    // no-more-data state.
                    smartRefreshLayoutBaseList.finishLoadMore().getRefreshFooter().setNoMoreData(true);
                }
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Smallest id held; 0 means no page has been applied yet.
     */
    private long idMin = 0;

    private void getData(boolean fromInit, UserFeedbackListRequestVo userFeedbackListRequestVo) {
        UserHttpClient.getInstance().getFeedBackList(this, listCompositeDisposable, this, fromInit, userFeedbackListRequestVo);
    }

    private static final int pageSize = 10;
    /**
     * Set when mList holds more than 50 entries; load-more then stops requesting.
     */
    private boolean full;

    @Override
    public boolean immersiveToolBar() {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        extra = getIntent().getStringExtra("extraInfo");
    }

    @Override
    public void onSuccessful(Object obj, int action, Map param) {
        switch (action) {
            case 5025:
                // Depends on the sent request being stored under "params" in the callback map. Its
                // text is copied into the returned bean.
                UserAddFeedBackRequest userAddFeedBackRequest = (UserAddFeedBackRequest) param.get("params");
                UserMyFeedBackBean userMyFeedBackBean = (UserMyFeedBackBean) obj;
                userMyFeedBackBean.content = userAddFeedBackRequest.content;

                synchronized (mLock) {
                    // Appended at the end, below the loaded history, in both the adapter and
                    // mList.
                    userMyFeedBackQuickAdapter.addData(userMyFeedBackBean);
                    mList.add(userMyFeedBackBean);
                }
                // Brings the sent reply into view once it is laid out.
                ScrollBottom();
                break;
            case 5038:
                // Finished first, so the footer stops even when the page is empty and dropped.
                smartRefreshLayoutBaseList.finishLoadMore();
                List<UserMyFeedBackBean> items = (List<UserMyFeedBackBean>) obj;
                if (items == null || items.isEmpty()) break;
                // Reversed in place, so the code treats the list as ascending by id: the first
                // item is the smallest and the last is the largest.
                Collections.reverse(items);
                // If another append holds the flag, this page is dropped rather than queued;
                // finally always releases the flag.
                if (appending.compareAndSet(false, true)) {
                    synchronized (mLock) {
                        try {
                            // A page is taken only if everything in it is older than the current
                            // head. If the head id is 40 and the page runs from 31 to 39, maxId 39
                            // < 40 and the page is prepended. A page ending at 45, or one whose
                            // last id is 0, is dropped.
                            boolean canAppend = mList.isEmpty();
                            if (!canAppend) {
                                long maxId = items.get(items.size() - 1).id;
                                canAppend = maxId != 0L && mList.get(0).id > maxId;
                            }
                            if (canAppend) {
                                // With idMin 0 and a first page starting at 31, idMin becomes 31.
                                // After that, only a smaller first id lowers it.
                                idMin = idMin == 0 ? items.get(0).id : Math.min(idMin, items.get(0).id);
                                if (mList.isEmpty()) {
                                    mList.addAll(items);
                                    userMyFeedBackQuickAdapter.setList(mList);
                                } else {
                                    // Inserted at index 0 in both lists, so the adapter and mList
                                    // keep the same order.
                                    mList.addAll(0, items);
                                    userMyFeedBackQuickAdapter.addData(0, items);
                                }
                                // Counts every entry, including sent replies. Six pages of 10 give
                                // 60, which is full; five pages give exactly 50, which is not.
                                full = mList.size() > 50;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            appending.set(false);
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onFail(String msg, int action, int statusCode, Map param) {
        switch (action) {
            case 5038:
                // Stops the load-more footer so another pull can try again.
                smartRefreshLayoutBaseList.finishLoadMore();
                break;
            case 800024:
                ToastUtils.showShort(msg);
                break;
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @OnClick({R.id.imageView_sendMessage})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.imageView_sendMessage) {
            // Replies go out with an empty email, unlike the first submission on the form screen.
            String replayContent = editTextReplyContent.getText().toString();
            if (Utils.isNotBlank(replayContent)) {
                UserAddFeedBackRequest addFeedBackRequest = new UserAddFeedBackRequest();
                addFeedBackRequest.email = "";
                addFeedBackRequest.content = replayContent;
                extra = extra == null ? "" : extra;
                addFeedBackRequest.extra = extra + " [设备型号]" + DeviceTool.INSTANCE.getModel();
                UserHttpClient.getInstance().addFeedBack(this, listCompositeDisposable, this, false, addFeedBackRequest);
                // Cleared as soon as the request is sent, without waiting for the response.
                editTextReplyContent.setText("");
                ScrollBottom();
            } else {
                // A tap with blank text only raises the keyboard, if the box is not focused
                // already.
                if (!editTextReplyContent.hasFocus()) {
                    SoftKeyboardUtils.showSoftKeyboard(editTextReplyContent);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // Clears the shared new-reply flag when this screen is destroyed.
        GlobalStatus.hasNewFeedbackReply = false;
        super.onDestroy();
    }

    /**
     * Guards the page-merge step against a second merge running at the same time.
     */
    private AtomicBoolean appending = new AtomicBoolean(false);
    /**
     * Lock shared by both onSuccessful branches for changes to mList and the adapter.
     */
    private Object mLock = new Object();

    @Override
    public void imageClick(String url) {

    }
}
