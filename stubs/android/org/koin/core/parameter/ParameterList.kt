// Stand-in for the Koin 1.x API (org.koin:koin-core 1.x is not served; the served 3.x/4.x API
// differs). Parameters handed from parametersOf to a definition, read back by position.
package org.koin.core.parameter

/** Values given at the call site, destructured by a definition in the same order. */
@Suppress("UNCHECKED_CAST")
class ParameterList(vararg val values: Any?) {

    operator fun <T> component1(): T = elementAt(0)
    operator fun <T> component2(): T = elementAt(1)
    operator fun <T> component3(): T = elementAt(2)
    operator fun <T> component4(): T = elementAt(3)
    operator fun <T> component5(): T = elementAt(4)

    /** The value at index i; asking past the end is an error, as in Koin. */
    fun <T> elementAt(i: Int): T =
        if (values.size > i) values[i] as T
        else throw IllegalStateException("Can't get parameter value #$i from $this")

    /** Number of values. */
    fun size() = values.size

    override fun toString(): String = values.contentToString()
}

/** Builds the parameters of a definition lazily, at resolution. */
typealias ParameterDefinition = () -> ParameterList

/** Parameters for a definition, matched by position. */
fun parametersOf(vararg value: Any?) = ParameterList(*value)

/** No parameters. */
fun emptyParameterDefinition(): ParameterDefinition = { ParameterList() }
