// Stand-in for the Koin 1.x API (org.koin:koin-core 1.x is not served). The logger given to
// startKoin.
package org.koin.log

/** Where the container writes what it does. */
interface Logger {
    fun debug(msg: String)
    fun info(msg: String)
    fun err(msg: String)
}
