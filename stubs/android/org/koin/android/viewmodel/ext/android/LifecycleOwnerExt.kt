// Stand-in for the Koin 1.x API (org.koin:koin-android-viewmodel 1.x is not served). `by
// viewModel { parametersOf(...) }` in an Activity or Fragment: the view model is built from the
// container's definition for its type and kept in the owner's ViewModelStore.
package org.koin.android.viewmodel.ext.android

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.core.parameter.ParameterDefinition
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.standalone.StandAloneContext
import kotlin.reflect.KClass

/** Lazily gets the view model T of this owner. */
inline fun <reified T : ViewModel> LifecycleOwner.viewModel(
    name: String? = null,
    noinline parameters: ParameterDefinition = emptyParameterDefinition()
): Lazy<T> = lazy(LazyThreadSafetyMode.NONE) { getViewModel(T::class, name, parameters) }

/** Gets (or makes, from the container) the view model T of this owner. */
fun <T : ViewModel> LifecycleOwner.getViewModel(
    clazz: KClass<T>,
    name: String? = null,
    parameters: ParameterDefinition = emptyParameterDefinition()
): T {
    val owner = this as? ViewModelStoreOwner
        ?: throw IllegalStateException("$this is not a ViewModelStoreOwner")
    val factory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <VM : ViewModel> create(modelClass: Class<VM>): VM =
            StandAloneContext.get(clazz, name ?: "", parameters) as VM
    }
    return ViewModelProvider(owner.viewModelStore, factory).get(name ?: clazz.java.name, clazz.java)
}
