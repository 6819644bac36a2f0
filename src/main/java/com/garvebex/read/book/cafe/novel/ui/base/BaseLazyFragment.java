/*
 * Fragment base that delays its data load until the view is ready and the fragment has been
 * reported visible through setUserVisibleHint. loadData checks three flags and calls initLazyData
 * at most once per created view, because onViewCreated resets the fetched flag. Binding and
 * subscriptions are handled as in the plain fragment base: the container is cleared, not disposed.
 */
package com.garvebex.read.book.cafe.novel.ui.base;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garvebex.read.book.cafe.novel.commonlib.network.SubscriberListener;
import com.garvebex.read.book.cafe.novel.config.tool.ActivityMgr;

import io.reactivex.internal.disposables.ListCompositeDisposable;

import java.util.Map;

public abstract class BaseLazyFragment extends Fragment implements SubscriberListener {
    protected String TAG = getClass().getSimpleName();
    protected Context mContext;
    /**
     * Set once initLazyData has run for the current view.
     */
    private boolean isFetchData;
    private boolean isPrepared;
    /**
     * Follows the last value given to setUserVisibleHint.
     */
    private boolean isVisible;
    protected ListCompositeDisposable listCompositeDisposable;
    private Unbinder unbinder;


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Example: if the hint true arrives before the view exists, isVisible is true but isPrepared
     * is false, so nothing loads. onActivityCreated then sets isPrepared and triggers the load. If
     * the hint is false at creation, the load waits for a later hint of true.
     */
    private void loadData() {
        if (isPrepared && isVisible && !isFetchData) {
            initLazyData();
            isFetchData = true;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean("state_save_is_hidden", isHidden());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getComp();
        initView();
        // Resetting isFetchData lets a recreated view load again once it is visible.
        isPrepared = true;
        isFetchData = false;
    }

    public abstract int getLayoutId();

    public abstract void initLazyData();

    public abstract void initView();

    public void startActivity(Class<?> cls) {
        Intent intent = new Intent(mContext, cls);
        startActivity(intent);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isPrepared = true;
        loadData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Every hint of true tries loadData, and isFetchData stops a repeat load for the same
        // view.
        if (getUserVisibleHint()) {
            isVisible = true;
            loadData();
        } else {
            isVisible = false;
        }
    }

    /**
     * 获取资源；Fragment 未关联 Context 时改用全局 Context 的资源
     */
    public Resources getRes() {
        Resources res;
        // getResources throws when the fragment is not attached. In that case the attached context
        // or else the global one from ActivityMgr supplies the resources.
        try {
            res = getResources();
        } catch (Exception e) {
            Context context = ((getContext() != null) ? getContext() : ActivityMgr.INSTANCE.getContext());
            res = context.getResources();
        }
        return res;
    }

    @Override
    public void onDestroyView() {
        clear();
        if (null != this.unbinder) {
            this.unbinder.unbind();
            this.unbinder = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        clear();
        mContext = null;
        if (null != this.unbinder) {
            this.unbinder.unbind();
        }
        super.onDestroy();
    }

    /**
     * Only clears, so new subscriptions can still be added after the view is recreated.
     */
    public void clear() {
        if (!getComp().isDisposed()) {
            getComp().clear();
        }
    }

    public ListCompositeDisposable getComp() {

        if (listCompositeDisposable == null) {
            listCompositeDisposable = new ListCompositeDisposable();
        }
        return listCompositeDisposable;
    }

    @Override
    public void onFail(String code, int method, int status, Map map) {

    }
}
