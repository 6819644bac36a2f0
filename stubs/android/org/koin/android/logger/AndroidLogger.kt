// Stand-in for the Koin 1.x API (org.koin:koin-android 1.x is not served). Writes Koin's messages
// to android.util.Log.
package org.koin.android.logger

import android.util.Log
import org.koin.log.Logger

/** Logs to Logcat under the tag "[Koin]"; debug lines only when showDebug is set. */
class AndroidLogger(private val showDebug: Boolean = false) : Logger {

    override fun debug(msg: String) {
        if (showDebug) {
            Log.d(TAG, msg)
        }
    }

    override fun info(msg: String) {
        Log.i(TAG, msg)
    }

    override fun err(msg: String) {
        Log.e(TAG, msg)
    }

    companion object {
        const val TAG = "[Koin]"
    }
}
