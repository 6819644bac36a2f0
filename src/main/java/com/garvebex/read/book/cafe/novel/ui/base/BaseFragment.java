/*
 * Base for fragments that inflates the subclass layout, binds its views and then calls initView
 * and initData once the view exists. Subscriptions collect in a lazily created container. It is
 * cleared but not disposed when the view or the fragment is destroyed, so the same container can
 * take new subscriptions when the view is created again.
 */
package com.garvebex.read.book.cafe.novel.ui.base;

import android.content.Context;
import android.content.Intent;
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

import io.reactivex.internal.disposables.ListCompositeDisposable;

import java.util.Map;

/**
 * Fragment基类
 */

public abstract class BaseFragment extends Fragment implements SubscriberListener {
    protected String TAG = "cafeno." + getClass().getSimpleName();
    protected Context mContext;
    protected ListCompositeDisposable listCompositeDisposable;
    private Unbinder unbinder;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept from attach until onDestroy; startActivity(Class) builds its Intent from it.
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Records under a fixed key whether the fragment was hidden when its state was saved.
        outState.putBoolean("state_save_is_hidden", isHidden());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Makes sure the container exists before initView and initData start adding subscriptions.
        getComp();
        initView();
        initData();
    }

    public abstract int getLayoutId();


    public abstract void initView();

    public abstract void initData();

    public void startActivity(Class<?> cls) {
        Intent intent = new Intent(mContext, cls);
        startActivity(intent);
    }

    /**
     * Setting unbinder to null here stops onDestroy from unbinding the same binding a second time.
     */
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
     * Only clears, so the container stays usable across view recreation.
     */
    public void clear() {

        if (!getComp().isDisposed())
            getComp().clear();
    }

    public ListCompositeDisposable getComp() {

        if (listCompositeDisposable == null)
            listCompositeDisposable = new ListCompositeDisposable();
        return listCompositeDisposable;
    }

    @Override
    public void onFail(String code, int method, int status, Map map) {

    }
}
