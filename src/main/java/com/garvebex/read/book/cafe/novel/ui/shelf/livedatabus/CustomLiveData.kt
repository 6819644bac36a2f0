package com.garvebex.read.book.cafe.novel.ui.shelf.livedatabus

import android.annotation.SuppressLint
import android.util.Log
import androidx.annotation.MainThread
import androidx.annotation.NonNull
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.internal.SafeIterableMap
import androidx.lifecycle.GenericLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

@SuppressLint("RestrictedApi")
class CustomLiveData<T> {
    /**
     * Guards mPendingData between postValue callers and mPostValueRunnable.
     */
    val mDataLock = Any()

    @SuppressLint("RestrictedApi")
    val mObservers =
        SafeIterableMap<Observer<T>, ObserverWrapper?>()

    @Volatile
    var mData: Any = NOT_SET

    @Volatile
    var mPendingData: Any = NOT_SET

    /**
     * Indicates this LiveData has one or more observers in the STARTED or RESUMED state.
     * 标志着CustomLiveData具有处于STARTED 或RESUMED状态的一个或多个观察者。
     *
     */
    var mActiveCount = 0

    /**
     * Current dispatching version
     * 当前派发版本
     */
    var version = START_VERSION

        /**
         * Only setValue advances the version.
         */
        private set

    /**
     * Determines if self is in a dispatch cycle.
     * 确定是否处于调度周期中。
     */
    var mDispatchingValue = false

    /**
     * Flag similar to {@link #mDispatchingValue} but for the duration of any dispatch, not just the
     * current cycle.
     * 标志与上面mDispatchingValue 类似，但是只是对于任何调度的持续时间，而不仅仅是当前周期
     */
    var mDispatchInvalidated = false


    /**
     * Returns the current value.<P>Note that calling this method on a background thread does not
     * guarantee that the latest value set will be received.
     * 获取最新值
     *
     */
    val value: T?
        get() {
            val data = mData
            return if (data !== NOT_SET) {
                data as T?
            } else {
                null
            }
        }

    fun onActive() {}


    fun onInactive() {}

    @SuppressLint("RestrictedApi")
    fun considerNotify(observer: ObserverWrapper?) {
        if (observer == null || !observer.mActive) { //为null或者活跃状态是false，直接返回
            return
        }

        // The owner has dropped below STARTED but the lifecycle event has not arrived yet, so the
        // observer is marked inactive here.
        if (!observer.shouldBeActive()) { //生命周期管理，标示结束
            observer.activeStateChanged(false)
            return
        }

        // Each version is delivered at most once per observer. An observer at 2 with version 3 is
        // called once and then moves to 3.
        if (observer.mLastVersion >= version) { //已是当前版本，直接返回
            return
        }

        observer.mLastVersion = version //修改版本ID
        observer.mObserver.onChanged(mData as T) //回调
    }

    /**
     * 参数CustomLiveData.ObserverWrapper ： 如果不为null，则不分发到所有观察者，为null，factchObservers遍历分发到所有观察者
     * 然后该方法中的遍历事件循环mObservers.iteratorWithAdditions()，会调用considerNotify(wrapper)方法
     * @param initiator  custom live data
     */
    @SuppressLint("RestrictedApi")
    fun dispatchingValue(initiator: ObserverWrapper?) {
        var initiator = initiator
        // A dispatch started from inside an observer callback only flags the running loop, which
        // then starts again from the first observer.
        if (mDispatchingValue) {
            mDispatchInvalidated = true
            return
        }
        mDispatchingValue = true
        do {
            mDispatchInvalidated = false
            if (initiator != null) {
                considerNotify(initiator)
                initiator = null
            } else {
                Log.d("cafeno.mObservers", mObservers.size().toString()+"   ,"+mObservers)
                // Observers added during the loop are also visited.
                val iterator = mObservers.iteratorWithAdditions()
                while (iterator.hasNext()) {
                    val entry = iterator.next()
                    Log.d("cafeno.mObservers", "iterator:"+iterator+"   ,iterator.next()" + entry)
                    considerNotify(entry.value)
                    // A newer value arrived mid-loop, so the remaining observers are skipped and
                    // the outer loop restarts with the newest data.
                    if (mDispatchInvalidated) {
                        break
                    }
                }
            }
        } while (mDispatchInvalidated)
        mDispatchingValue = false
    }

    /**
     * Adds the given observer to the observers list within the lifespan of the given
     * owner. The events are dispatched on the main thread. If LiveData already has data
     * set, it will be delivered to the observer.
     * <p>
     * The observer will only receive events if the owner is in {@link Lifecycle.State#STARTED}
     * or {@link Lifecycle.State#RESUMED} state (active).
     * <p>
     * If the owner moves to the {@link Lifecycle.State#DESTROYED} state, the observer will
     * automatically be removed.
     * <p>
     * When data changes while the {@code owner} is not active, it will not receive any updates.
     * If it becomes active again, it will receive the last available data automatically.
     * <p>
     * LiveData keeps a strong reference to the observer and the owner as long as the
     * given LifecycleOwner is not destroyed. When it is destroyed, LiveData removes references to
     * the observer &amp; the owner.
     * <p>
     * If the given owner is already in {@link Lifecycle.State#DESTROYED} state, LiveData
     * ignores the call.
     * <p>
     * If the given owner, observer tuple is already in the list, the call is ignored.
     * If the observer is already in the list with another owner, LiveData throws an
     * {@link IllegalArgumentException}.
     * <p>
     * 将给定的观察者添加到给定范围内的观察者列表中所有者。这些事件在主线程上分发。如果LiveData已经有数据，
     * 它将被传递给观察者。<p> <p>，如果所有者转到 ，并且观察者将自动被删除。<p>
     * 当所有者 不活跃时，它将不会收到任何更新。
     * 如果它再次变得活跃，它将自动接收最后可用的数据。
     * 只要给定的LifecycleOwner没有重新考虑，LiveData就会保持对观察者和所有者的强引用
     * 破坏了.当它被摧毁时，LiveData删除引用
     * 添加到观察者和所有者。
     * 如果所有者已经处于该状态，则LiveData忽略该调用。
     * 如果给定的所有者，观察者元组已经在列表中，则忽略调用。
     * 如果观察者已经在与另一个所有者的列表中，则LiveData抛出一个{@link IllegalArgumentException}
     *
     */
    @MainThread
    @SuppressLint("RestrictedApi")
    @NonNull
    fun observe(@NonNull owner: LifecycleOwner, @NonNull observer: Observer<T>) {
        if (owner.lifecycle.currentState === Lifecycle.State.DESTROYED) { //销毁状态的时候什么都不做
            return
        }

        //todo owner-更新observer(内部会在下次分发的时候接收到)，加入观察者，绑定生命周期管理
        val wrapper = LifecycleBoundObserver(owner, observer)//Observer加入LiveDataBus
        // Keyed by observer, so one observer can hold only one wrapper at a time.
        val existing = mObservers.putIfAbsent(observer, wrapper) //todo 去掉重复订阅
        if (existing != null && !existing.isAttachedTo(owner)) {//重复订阅了
            throw IllegalArgumentException(
                "Cannot add the same observer"
                        + " with different lifecycles"
            )
        }
        // The same observer and owner pair is already registered, so this call does nothing.
        if (existing != null) {
            return
        }
        // The lifecycle registry replays events up to the current state, which activates the
        // wrapper and delivers the value if the owner is STARTED.
        owner.lifecycle.addObserver(wrapper)
    }

    /**
     * 将给定的观察者添加到观察者列表中，观察者始终处于活跃状态，
     * 在所有者销毁时自动移除。
     * <p>
     * 如果观察者已经在列表中，则忽略调用。
     */
    @MainThread
    fun observeForever(owner: LifecycleOwner, observer: Observer<T>) {
        // This wrapper is active whatever the owner state, but it is removed once the owner
        // reaches DESTROYED.
        val wrapper = CustomAlwaysActiveObserver(owner, observer)
        val existing = mObservers.putIfAbsent(observer, wrapper)
        if (existing != null) {
            return
        }
        // Becoming active dispatches the current value to this observer, if it is newer than the
        // version the wrapper started at.
        wrapper.activeStateChanged(true)
        owner.lifecycle.addObserver(wrapper)
    }

    /**
     * Adds the given observer to the observers list. This call is similar to
     * [LiveData.observe] with a LifecycleOwner, which
     * is always active. This means that the given observer will receive all events and will never
     * be automatically removed. You should manually call [.removeObserver] to stop
     * listening this LiveData.
     * While LiveData has one of such observers, it will be considered
     * as active.
     *
     *
     * If the observer was already added to this LiveData, the call is ignored.
     *
     * 将给定的观察者添加到观察者列表中。这个调用类似于 [ LiveData.observe] 带有总是活着的LifecycleOwner 。这意味着给定的观察者将收到所有事件，并且永远不会被自动删除。您应该手动调用[.removeObserver] 停止监听这个LiveData。
     * 当LiveData有一个这样的观察者时，它将被认为是活跃的。
     * 如果观察者已经添加到这个LiveData，则忽略调用。
     *
     * @param observer The observer that will receive the events
     *
     */
    @MainThread
    fun observeForever(observer: Observer<T>) {
        // This wrapper is never removed automatically; only removeObserver detaches it.
        val wrapper: ObserverWrapper = AlwaysActiveObserver(observer)
        val existing = mObservers.putIfAbsent(observer, wrapper)
        if (existing != null) {
            return
        }
        wrapper.activeStateChanged(true)
    }

    /**
     * Removes the given observer from the observers list.
     *
     * @param observer The Observer to receive events.
     */
    @MainThread
    @SuppressLint("RestrictedApi")
    fun removeObserver(@NonNull observer: Observer<T>) {
        assertMainThread("removeObserver")
        val removed: ObserverWrapper =
            mObservers.remove(observer) ?: return
        // The wrapper is detached from its lifecycle before it is deactivated, so no lifecycle
        // event can reactivate it.
        removed.detachObserver()
        removed.activeStateChanged(false)
    }

    /**
     * Removes all observers that are tied to the given {@link LifecycleOwner}.
     *
     * @param owner The {@code LifecycleOwner} scope for the observers to be removed.
     */
    @MainThread
    @SuppressLint("RestrictedApi")
    fun removeObservers(@NonNull owner: LifecycleOwner) {
        assertMainThread("removeObservers")
        // SafeIterableMap tolerates removing entries during its own iteration, which
        // removeObserver does here.
        for ((key, value) in mObservers) {
            if (value!!.isAttachedTo(owner)) {
                removeObserver(key)
            }
        }
    }

    /**
     * Posts a task to a main thread to set the given value. So if you have a following code
     * executed in the main thread:
     * <pre class="prettyprint">
     * liveData.postValue("a");
     * liveData.setValue("b");
    </pre> *
     * The value "b" would be set at first and later the main thread would override
     * the value with "a".
     *
     *
     * If you called this method multiple times before a main thread executed a posted task, only
     * the last value would be dispatched.
     *
     * @param value The new value
     *
     * <p>
     * 发布一个任务到一个主线程来设置给定的值。因此，如果你有一个如下的代码在主线程中执行：
     * <pre>
     * liveData.postValue（“一个”）;
     * liveData.setValue（“b”）;
     * &lt;/pre>
     * 值“b”将首先被设置，稍后主线程会覆盖值“a”
     * 如果在主线程执行一个发送的任务之前多次调用此方法，则只有最后一个值会被分派。
     *
     */
    @SuppressLint("RestrictedApi")
    fun postValue(value: T) {
        var postTask: Boolean = true
        synchronized(mDataLock) {
            // Only the first post since the last delivery schedules the runnable. Later posts only
            // replace the pending value, so posting "a" then "b" before it runs delivers only "b".
            postTask = mPendingData === NOT_SET
            // Null values throw here, so the data is never null once set.
            mPendingData = value!!
        }
        if (!postTask) {
            return
        }
        ArchTaskExecutor.getInstance().postToMainThread(mPostValueRunnable)
    }

    /**
     * Sets the value. If there are active observers, the value will be dispatched to them.
     *
     * <p>This method must be called from the main thread. If you need set a value from a
     * background thread, you can use [.postValue]  </>
     *
     * @param value The new value
     *
     * 设置值。如果有活动的观察者，该值将被分发给他们。此方法必须从主线程调用。如果你需要从后台线程设置一个值，
     * 你可以使用[.postValue]
     */
    @MainThread
    fun setValue(value: T) {
        assertMainThread("setValue")
        // The version is raised before dispatch so every observer sees the new value as newer than
        // its last one.
        version++ //升级LiveData数据版本ID

        mData = value!!

        //调度方法，考虑是否需要
        dispatchingValue(null)
    }

    val mPostValueRunnable =
        Runnable {
            var newValue: Any
            // Resetting to NOT_SET under the same lock lets the next postValue schedule a new
            // runnable.
            synchronized(mDataLock) {
                newValue = mPendingData
                mPendingData = NOT_SET
            }
            setValue(newValue as T)
        }





    /**
     * 当LiveData有一个或多个观察者时返回true
     *
     * @return true if this LiveData has observers
     * @hide
     */
    fun hasObservers(): Boolean {
        return mObservers.size() > 0
    }

    /**
     * 当LiveData有一个或多个你观察者时，并且为RESUMED｜STARTED时返回true
     *
     *
     * @return true if this LiveData has observers that are in the {@link
     * Lifecycle.State#STARTED} or {@link Lifecycle.State#RESUMED} state.
     * @hide
     */
    fun hasActiveObservers(): Boolean {
        return mActiveCount > 0
    }

    @SuppressLint("RestrictedApi")
    inner class LifecycleBoundObserver(
        @get:NonNull val mOwner: LifecycleOwner,
        @NonNull observer: Observer<T>
    ) :
        ObserverWrapper(observer), GenericLifecycleObserver {
        /**
         * Active only in STARTED or RESUMED.
         */
        override fun shouldBeActive(): Boolean {
            return mOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)
        }

        override fun onStateChanged(
            @NonNull source: LifecycleOwner,
            @NonNull event: Lifecycle.Event
        ) { //生命周期变化时回调
            // The owner is destroyed, so the observer is removed, and with it the lifecycle
            // registration and the active count.
            if (mOwner.getLifecycle().getCurrentState() === Lifecycle.State.DESTROYED) {
                removeObserver(mObserver!!)
                return
            }
            activeStateChanged(shouldBeActive())
        }

        override fun isAttachedTo(owner: LifecycleOwner): Boolean {
            return mOwner === owner
        }

        override fun detachObserver() {
            mOwner.getLifecycle().removeObserver(this)
        }
    }

    @SuppressLint("RestrictedApi")
    inner class CustomAlwaysActiveObserver(
        @NonNull private val mOwner: LifecycleOwner,
        @NonNull observer: Observer<T>
    ) : ObserverWrapper(observer), GenericLifecycleObserver {

        override fun shouldBeActive(): Boolean {
            return true
        }


        override fun onStateChanged(
            @NonNull source: LifecycleOwner,
            @NonNull event: Lifecycle.Event
        ) {
            if (mOwner.lifecycle.currentState === Lifecycle.State.DESTROYED) {
                removeObserver(mObserver)
            }
        }

        override fun isAttachedTo(owner: LifecycleOwner): Boolean {
            return mOwner === owner
        }

        override fun detachObserver() {
            mOwner.lifecycle.removeObserver(this)
        }
    }



    inner class AlwaysActiveObserver(observer: Observer<T>) : ObserverWrapper(observer) {
        override fun shouldBeActive(): Boolean {
            return true
        }
    }

    /**
     * Base wrapper that tracks whether one observer is active and the last version it received.
     */
    abstract inner class ObserverWrapper(@NonNull val mObserver: Observer<T>) {
        var mActive = false
        var mLastVersion: Int = CustomLiveData.START_VERSION

        /**
         * Starting at the current version means a new observer is not sent the value set before it
         * registered. For example, with version 4, the wrapper starts at 4 and waits for version
         * 5.
         */
        init {
            mLastVersion = version
        }

        /**
         * return true if this observer should be active.
         *
         *
         */
        abstract fun shouldBeActive(): Boolean

        /**
         * 判断给定的生命周期持有者是不是自己的
         *
         * @param owner
         * @return
         */
        open fun isAttachedTo(owner: LifecycleOwner): Boolean {
            return false
        }

        open fun detachObserver() {}

        fun activeStateChanged(newActive: Boolean) {
            if (newActive == mActive) {
                return
            }
            // immediately set active state, so we'd never dispatch anything to inactive
            // owner
            mActive = newActive
            // Going from 0 to 1 active observers calls onActive, and going back to 0 calls
            // onInactive.
            val wasInactive: Boolean = mActiveCount == 0
            mActiveCount += if (mActive) 1 else -1
            if (wasInactive && mActive) {//第一个活动观察者，在此进行逻辑处理
                onActive()
            }
            if (mActiveCount == 0 && !mActive) {//最后一个观察者，在此进行逻辑处理
                onInactive()
            }
            if (mActive) {
                // Only this observer is dispatched to, so the others are not notified again.
                dispatchingValue(this)
            }
        }

    }

    companion object {
        const val START_VERSION = -1

        @SuppressLint("RestrictedApi")
        private fun assertMainThread(methodName: String) {
            // setValue and removeObserver(s) throw on any other thread.
            if (!ArchTaskExecutor.getInstance().isMainThread) {
                throw java.lang.IllegalStateException(
                    "Cannot invoke $methodName on a background"
                            + " thread"
                )
            }
        }

        /**
         * Identity sentinel that separates "no value yet" from a stored value and marks an empty
         * pending slot.
         */
        private val NOT_SET = Any()
    }

}
