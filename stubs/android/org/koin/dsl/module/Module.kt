// Stand-in for the Koin 1.x API (org.koin:koin-core 1.x is not served; the served 3.x/4.x API
// differs). `module { ... }` and the Module it returns.
package org.koin.dsl.module

import org.koin.dsl.context.ModuleDefinition

/** A set of definitions, built when the container loads it. */
class Module(private val body: ModuleDefinition.() -> Unit) {
    fun build(): ModuleDefinition = ModuleDefinition().apply(body)
}

/** Declares a module of single/factory definitions. */
fun module(definition: ModuleDefinition.() -> Unit): Module = Module(definition)
