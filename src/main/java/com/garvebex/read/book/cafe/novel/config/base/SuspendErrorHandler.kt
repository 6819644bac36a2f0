package com.garvebex.read.book.cafe.novel.config.base

import com.garvebex.read.book.cafe.novel.net.network.ResponseThrowable
import kotlinx.coroutines.CoroutineScope

// 构造 launch 的基础异常处理回调
internal fun suspendErrorHandler(onError: (ResponseThrowable) -> Unit): suspend CoroutineScope.(ResponseThrowable) -> Unit =
    { onError(it) }
