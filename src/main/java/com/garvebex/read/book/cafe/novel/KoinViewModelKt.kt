/*
 * Declares the Koin dependency graph, split into view-model, local-storage, repository and network
 * modules that appModule bundles together. The network singletons form a chain: the OkHttp client
 * feeds one Retrofit instance, which then creates the service interfaces. Repositories and view
 * models pull these shared instances through get(), which Koin resolves by type. View models are
 * factories, so each injection builds a fresh instance from parameters supplied by the caller.
 */
package com.garvebex.read.book.cafe.novel

import com.garvebex.read.book.cafe.novel.commonlib.network.ServerEndpoint
import com.garvebex.read.book.cafe.novel.config.tool.keyvalue.KeyValueMgr
import com.garvebex.read.book.cafe.novel.config.tool.keyvalue.MmkvKeyValueMgr
import com.garvebex.read.book.cafe.novel.net.LoginRepository
import com.garvebex.read.book.cafe.novel.net.LoginService
import com.garvebex.read.book.cafe.novel.net.ReadingService
import com.garvebex.read.book.cafe.novel.net.network.RetrofitClient
import com.garvebex.read.book.cafe.novel.reading.BookBean
import com.garvebex.read.book.cafe.novel.reading.model.ReadingRepository
import com.garvebex.read.book.cafe.novel.resources.user.FirstChargeBean
import com.garvebex.read.book.cafe.novel.viewmodel.AddBookshelfDialogViewModel
import com.garvebex.read.book.cafe.novel.viewmodel.BookCurrencyPrepaidViewModel
import com.garvebex.read.book.cafe.novel.viewmodel.ConfirmDialogViewModel
import com.garvebex.read.book.cafe.novel.viewmodel.LoginViewModel
import com.garvebex.read.book.cafe.novel.viewmodel.NotifyDialogViewModel
import com.garvebex.read.book.cafe.novel.viewmodel.PictureOnlyViewModel
import com.garvebex.read.book.cafe.novel.viewmodel.SelectDialogViewModel
import com.garvebex.read.book.cafe.novel.viewmodel.SingleDialogViewModel
import com.garvebex.read.book.cafe.novel.viewmodel.UserReadRecordItemDialogViewModel
import org.koin.dsl.module.module
import retrofit2.Retrofit

val viewModelModule = module {
    // Factory parameters are destructured by position, so callers must pass them through
    // parametersOf in this exact order and with these types, here an Int and then a String; a
    // mismatch fails only when the instance is created.
    factory { (errorMsg: Int, errorMsgStr: String) -> LoginViewModel(errorMsg, errorMsgStr, get()) }
    factory { (bean: BookBean) -> AddBookshelfDialogViewModel(bean, get()) }
    factory { (bean: BookBean) -> UserReadRecordItemDialogViewModel(bean, get()) }
    factory { (bean: FirstChargeBean) -> BookCurrencyPrepaidViewModel(bean, get()) }
    factory { (title: String, leftBtnText: String, rightBtnText: String) ->
        SingleDialogViewModel(title, leftBtnText, rightBtnText)
    }
    factory { (headerText: String, title: String, leftBtnText: String, rightBtnText: String) ->
        SelectDialogViewModel(headerText, title, leftBtnText, rightBtnText)
    }
    factory { (layoutId: Int?, title: String, leftBtnText: String, rightBtnText: String) ->
        ConfirmDialogViewModel(
            layoutId,
            title,
            leftBtnText,
            rightBtnText
        )
    }

    factory { (imgRes: Int?, title: String) -> PictureOnlyViewModel(imgRes, title) }
    factory { (title: String, leftBtnText: String, rightBtnText: String) ->
        NotifyDialogViewModel(title, leftBtnText, rightBtnText)
    }
}

val localModule = module {
    // Binds the interface to the MmkvKeyValueMgr object, so every KeyValueMgr request returns that
    // same object.
    single<KeyValueMgr> { MmkvKeyValueMgr }
}

val remoteModule = module {
    single { RetrofitClient.getOkHttpClient() }
    // The get() argument resolves to the OkHttpClient singleton above, and the base URL is
    // ServerEndpoint.url with the /app path.
    single { RetrofitClient.getRetrofit(get(), ServerEndpoint.url("/app")) }
    single { get<Retrofit>().create(LoginService::class.java) }
    single { get<Retrofit>().create(ReadingService::class.java) }
}

val repoModule = module {
    single { LoginRepository(get(), get()) }
    single { ReadingRepository(get(), get()) }
}

val appModule = listOf(viewModelModule, localModule, repoModule, remoteModule)
