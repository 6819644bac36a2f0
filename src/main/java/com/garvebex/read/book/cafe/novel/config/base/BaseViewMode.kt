package com.garvebex.read.book.cafe.novel.config.base

import androidx.lifecycle.ViewModel
import com.garvebex.read.book.cafe.novel.net.network.ResponseThrowable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Base of the data-binding view models: a coroutine scope on the main thread that ends with the
 * view model, UI events for the screen (defUI), and launch helpers that turn failures into
 * ResponseThrowable.
 */
open class BaseViewMode : ViewModel() {

    /**
     * Main-thread scope, cancelled in onCleared.
     */
    private val viewModelScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    val defUI: UIChange by lazy { UIChange() }

    /**
     * Starts block on the main thread.
     */
    fun launchUI(block: suspend CoroutineScope.() -> Unit): Job =
        viewModelScope.launch { launchUIBody(block) }

    /**
     * Runs block; a failure goes to error (by default a toast unless its code is one of ERROR's).
     * complete runs afterwards in every case, after the loading dialog is dismissed.
     */
    fun launchGo(
        block: suspend CoroutineScope.() -> Unit,
        error: suspend CoroutineScope.(ResponseThrowable) -> Unit = LaunchGoDefaultError(this),
        complete: suspend CoroutineScope.() -> Unit = {},
        isShowDialog: Boolean = true
    ) {
        if (isShowDialog) defUI.showDialog.call()
        launchUI {
            handleExceptionBlock(
                withContext(Dispatchers.IO, LaunchGoBlock(block)),
                LaunchGoError(error),
                LaunchGoComplete(this@BaseViewMode, complete)
            )
        }
    }

    /**
     * Runs the request block on IO and hands its data to onSuccess on the main thread when the
     * response is a success. An unsuccessful response or a thrown error goes to onError (by default
     * a toast unless its code is one of ERROR's). complete runs last in every case.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> launchOnlyResult(
        block: suspend CoroutineScope.() -> BaseResponse<T>,
        onSuccess: (T) -> Unit,
        onError: (ResponseThrowable) -> Unit = LaunchOnlyResultDefaultError(this),
        complete: () -> Unit = LaunchOnlyResultDefaultComplete,
        isShowDialog: Boolean = false
    ) {
        if (isShowDialog) defUI.showDialog.call()
        launchUI {
            handleExceptionBlock(
                { launchOnlyResultLoad(block) { onSuccess(it as T) } },
                { launchOnlyResultError(it, onError) },
                { launchOnlyResultComplete(isShowDialog, this@BaseViewMode, complete) }
            )
        }
    }

    override fun onCleared() {
        super.onCleared()
        viewModelScope.cancel()
    }

    /**
     * One-shot events the screen observes.
     */
    inner class UIChange {
        val showDialog by lazy(ShowDialogEventFactory)
        val dismissDialog by lazy(DismissDialogEventFactory)
        val toastEvent by lazy(ToastEventFactory)
    }
}
