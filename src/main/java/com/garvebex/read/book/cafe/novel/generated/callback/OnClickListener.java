/*
 * Forwards a view click to a shared Listener along with an integer source id fixed at
 * construction, so one listener can serve several views and tell them apart.
 */
package com.garvebex.read.book.cafe.novel.generated.callback;

import android.view.View;

public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;
    final int mSourceId;
    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View v) {
        mListener._internalCallbackOnClick(mSourceId, v);
    }

    public interface Listener {
        void _internalCallbackOnClick(int sourceId , View view);
    }
}
