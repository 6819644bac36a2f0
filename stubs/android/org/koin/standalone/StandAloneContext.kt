// Stand-in for the Koin 1.x API (org.koin:koin-core 1.x is not served). The container: holds the
// loaded definitions and resolves them by type (and name), keeping single instances.
package org.koin.standalone

import org.koin.core.parameter.ParameterDefinition
import org.koin.dsl.context.Definition
import org.koin.dsl.module.Module
import org.koin.log.Logger
import kotlin.reflect.KClass

/** One definition: the type it is bound to, an optional name, its kind and how to build it. */
class BeanDefinition<T : Any>(
    val clazz: KClass<T>,
    val name: String,
    val kind: Kind,
    val definition: Definition<T>
) {
    enum class Kind { SINGLE, FACTORY }

    private var instance: T? = null

    @Synchronized
    fun resolve(parameters: ParameterDefinition): T {
        if (kind == Kind.SINGLE) {
            instance?.let { return it }
            return definition(parameters()).also { instance = it }
        }
        return definition(parameters())
    }

    override fun toString(): String =
        "Bean[${kind.name.lowercase()} ${clazz.java.name}${if (name.isNotEmpty()) " '$name'" else ""}]"
}

/** The started container. */
object StandAloneContext {
    private var definitions: List<BeanDefinition<*>> = emptyList()
    private var logger: Logger? = null

    /** Loads the modules, replacing any earlier start (a new Application starts it again). */
    @Synchronized
    fun start(modules: List<Module>, logger: Logger) {
        if (definitions.isNotEmpty()) {
            logger.info("Koin restarted, earlier definitions dropped")
        }
        this.logger = logger
        definitions = modules.flatMap { it.build().definitions }
        logger.info("Koin started with ${definitions.size} definitions")
    }

    /** Drops every definition and instance. */
    @Synchronized
    fun stop() {
        definitions = emptyList()
    }

    /**
     * Resolves the definition bound to clazz (else the one only whose type is a subtype of it),
     * with the given name if any.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> get(clazz: KClass<T>, name: String, parameters: ParameterDefinition): T {
        val all = synchronized(this) { definitions }
        val named = all.filter { name.isEmpty() || it.name == name }
        var found = named.filter { it.clazz == clazz }
        if (found.isEmpty()) {
            found = named.filter { clazz.java.isAssignableFrom(it.clazz.java) }
        }
        when {
            found.isEmpty() -> throw IllegalStateException(
                "No definition found for ${clazz.java.name}${if (name.isNotEmpty()) " '$name'" else ""}" +
                    " - Check your module definitions"
            )
            found.size > 1 -> throw IllegalStateException(
                "Multiple definitions found for ${clazz.java.name}: $found"
            )
        }
        val bean = found[0]
        logger?.debug("resolve $bean")
        return bean.resolve(parameters) as T
    }
}
