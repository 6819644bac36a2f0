/*
 * Runs work off the main thread and hands its result back to the UI. load wraps a loader in a lazy
 * Deferred tied to an owner's lifecycle, and then awaits that Deferred on the main dispatcher and
 * passes the value to a callback, so callers use load first and then second.
 */
package com.garvebex.read.book.cafe.novel.ui.shelf.dialog

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.newFixedThreadPoolContext

class CoroutineHelper {
    companion object {
        /**
         * Shared pool of two threads named bg, created once with the companion and used by every
         * load call.
         */
        val background: ExecutorCoroutineDispatcher = newFixedThreadPoolContext(2, "bg")
        val ui: MainCoroutineDispatcher = Dispatchers.Main

        // Runs the loader lazily on the background pool; cancelled when the owner is destroyed.
        fun <T> load(owner: LifecycleOwner, loader: () -> T): Deferred<T> {
            // With CoroutineStart.LAZY the loader does not run until the Deferred is started or
            // awaited, such as by then.
            val deferred = GlobalScope.async(background, CoroutineStart.LAZY) {
                loader()
            }
            owner.lifecycle.addObserver(CoroutineLifecycleListener(deferred))
            return deferred
        }

        fun <T> then(deferred: Deferred<T>, block: (T)->Unit): Job {
            return GlobalScope.launch(ui) {
                // Awaiting starts the lazy Deferred and suspends this main-thread coroutine; if
                // the lifecycle listener has already cancelled the Deferred, await throws and
                // block never runs.
                block(deferred.await())
            }
        }
    }


    class CoroutineLifecycleListener(val deferred: Deferred<*>) : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun cancelCoroutine() {
            // Skips cancel on a Deferred that is already cancelled.
            if (!deferred.isCancelled) {
                deferred.cancel()
            }
        }
    }
}
