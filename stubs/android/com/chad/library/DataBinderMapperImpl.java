// Stand-in: the data binding mapper of BaseRecyclerViewAdapterHelper's module. The served
// io.github.cymchad:BaseRecyclerViewAdapterHelper:3.0.14 aar does not ship it, but the app's
// DataBinderMapperImpl names it. The library has no data binding layouts, so it answers nothing.
package com.chad.library;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Empty mapper of the adapter library module. */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
