/*
 * A Handler that forwards each message to an IHandler reachable only through a weak reference, so
 * pending messages don't keep the receiver alive. Once the receiver is collected, messages are
 * silently dropped.
 */
package com.garvebex.read.book.cafe.novel.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class WeakHandler extends Handler {

    public interface IHandler {
        void handleMsg(Message msg);
    }

    private WeakReference<IHandler> mRef;

    /**
     * Binds to the current thread's Looper.
     */
    public WeakHandler(IHandler iHandler) {
        mRef = new WeakReference<IHandler>(iHandler);
    }

    public WeakHandler(Looper looper, IHandler iHandler) {
        super(looper);
        mRef = new WeakReference<IHandler>(iHandler);
    }

    @Override
    public void handleMessage(Message msg) {
        IHandler iHandler = null;
        if (mRef != null) {
            iHandler = mRef.get();
        }
        if (iHandler == null || msg == null) {
            return;
        }
        iHandler.handleMsg(msg);
    }
}
