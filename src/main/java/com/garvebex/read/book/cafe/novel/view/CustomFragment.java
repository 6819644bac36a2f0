/*
 * Base fragment whose lifecycle and callback hooks are all empty, with a layout id of 0, for
 * subclasses to override. When the app bar's offset changes, it calls AppbarUtils.syncOffset with
 * the view returned by getScrollTarget. That view is null unless a subclass supplies one.
 */
package com.garvebex.read.book.cafe.novel.view;

import android.view.View;

import com.garvebex.read.book.cafe.novel.commonlib.view.CustomEmptyView;
import com.garvebex.read.book.cafe.novel.config.tool.AppbarUtils;
import com.garvebex.read.book.cafe.novel.config.tool.appbarlayout.ObservableFragment;
import com.garvebex.read.book.cafe.novel.config.tool.appbarlayout.SmoothAppBarLayout;
import com.garvebex.read.book.cafe.novel.ui.base.BaseFragment;

import java.util.Map;

public class CustomFragment extends BaseFragment implements ObservableFragment, CustomEmptyView.OnRetryListener{
    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void onSuccessful(Object data, int code, Map extra) {

    }

    @Override
    public boolean onOffsetChanged(SmoothAppBarLayout appBarLayout, View headerView, int vOffset) {
        return AppbarUtils.syncOffset(appBarLayout, headerView, vOffset, getScrollTarget());
    }

    @Override
    public View getScrollTarget() {
        // Overriding this supplies the scrolling view that onOffsetChanged passes on to the app
        // bar sync.
        return null;
    }

    @Override
    public void onRetry() {

    }

}
