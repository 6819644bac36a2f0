/*
 * Abstract source of a CommonNavigator's title count, title views and optional indicator. It holds
 * a DataSetObservable, so a registered navigator rebuilds when notifyDataSetChanged is called.
 * CommonNavigator registers its observer in setAdapter and unregisters it when the adapter is
 * replaced.
 */
package com.garvebex.read.book.cafe.novel.widget.magicindicator.helper;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;

/**
 * Gives a CommonNavigator its titles and indicator.
 */
public abstract class CommonNavigatorAdapter {

    private final DataSetObservable mDataSetObservable = new DataSetObservable();

    /**
     * Called once per rebuild; the navigator then asks getTitleView for each index from 0 to count
     * - 1.
     */
    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    /**
     * May return null for no indicator.
     */
    public abstract IPagerIndicator getIndicator(Context context);

    public final void registerDataSetObserver(DataSetObserver observer) {
        mDataSetObservable.registerObserver(observer);
    }

    public final void unregisterDataSetObserver(DataSetObserver observer) {
        mDataSetObservable.unregisterObserver(observer);
    }

    /**
     * Rebuilds the navigator's titles and indicator.
     */
    public final void notifyDataSetChanged() {
        mDataSetObservable.notifyChanged();
    }
}
