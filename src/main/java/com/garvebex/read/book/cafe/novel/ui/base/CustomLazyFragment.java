/*
 * Concrete lazy fragment whose hooks do nothing, for subclasses to override. It adds app-bar
 * offset syncing through AppbarUtils and a retry hook for CustomEmptyView.
 */
package com.garvebex.read.book.cafe.novel.ui.base;

import android.view.View;

import com.garvebex.read.book.cafe.novel.commonlib.view.CustomEmptyView;
import com.garvebex.read.book.cafe.novel.config.tool.AppbarUtils;
import com.garvebex.read.book.cafe.novel.config.tool.appbarlayout.ObservableFragment;
import com.garvebex.read.book.cafe.novel.config.tool.appbarlayout.SmoothAppBarLayout;

import java.util.Map;

public class CustomLazyFragment extends BaseLazyFragment implements ObservableFragment, CustomEmptyView.OnRetryListener {

    /**
     * Returns 0, which is not a layout resource; a subclass that is shown supplies its own layout.
     */
    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initLazyData() {

    }

    @Override
    public void initView() {

    }

    @Override
    public boolean onOffsetChanged(SmoothAppBarLayout layout, View target, int offset) {
        // Hands the offset to AppbarUtils together with getScrollTarget, which returns null here
        // unless a subclass returns its scrolling view.
        return AppbarUtils.syncOffset(layout, target, offset, getScrollTarget());
    }

    @Override
    public View getScrollTarget() {
        return null;
    }

    @Override
    public void onRetry() {

    }

    @Override
    public void onSuccessful(Object info, int method, Map map) {

    }
}
