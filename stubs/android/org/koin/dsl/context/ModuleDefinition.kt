// Stand-in for the Koin 1.x API (org.koin:koin-core 1.x is not served). The receiver of
// `module { ... }`: declares single and factory definitions and resolves get() from the container.
package org.koin.dsl.context

import org.koin.core.parameter.ParameterDefinition
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.standalone.BeanDefinition
import org.koin.standalone.StandAloneContext
import kotlin.reflect.KClass

/** Builds an instance of T from the parameters given at resolution. */
typealias Definition<T> = (ParameterList) -> T

/** Definitions of one module. */
class ModuleDefinition {
    val definitions = ArrayList<BeanDefinition<*>>()

    /** One instance, made at the first request and shared after. */
    inline fun <reified T : Any> single(name: String = "", noinline definition: Definition<T>) =
        provide(T::class, name, BeanDefinition.Kind.SINGLE, definition)

    /** A new instance at every request. */
    inline fun <reified T : Any> factory(name: String = "", noinline definition: Definition<T>) =
        provide(T::class, name, BeanDefinition.Kind.FACTORY, definition)

    /** Resolves T from the started container; used inside definitions. */
    inline fun <reified T : Any> get(
        name: String = "",
        noinline parameters: ParameterDefinition = emptyParameterDefinition()
    ): T = StandAloneContext.get(T::class, name, parameters)

    fun <T : Any> provide(
        clazz: KClass<T>,
        name: String,
        kind: BeanDefinition.Kind,
        definition: Definition<T>
    ): BeanDefinition<T> {
        val bean = BeanDefinition(clazz, name, kind, definition)
        definitions += bean
        return bean
    }
}
