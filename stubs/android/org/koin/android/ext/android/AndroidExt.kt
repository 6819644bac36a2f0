// Stand-in for the Koin 1.x API (org.koin:koin-android 1.x is not served). startKoin from an
// Application.
package org.koin.android.ext.android

import android.content.ComponentCallbacks
import android.content.Context
import org.koin.android.logger.AndroidLogger
import org.koin.dsl.module.Module
import org.koin.log.Logger
import org.koin.standalone.StandAloneContext

/** Starts the container with the given modules. */
fun ComponentCallbacks.startKoin(
    androidContext: Context,
    modules: List<Module>,
    logger: Logger = AndroidLogger()
) {
    StandAloneContext.start(modules, logger)
}
