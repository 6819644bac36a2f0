package com.garvebex.read.book.cafe.novel.config.tool

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.garvebex.read.book.cafe.novel.config.activity.IPermission

/**
 * Runtime permission checks and requests. A request goes through a headless fragment added to the
 * activity, so the activity needs no onRequestPermissionsResult of its own.
 */
object PermissionTool {
    const val REQUEST_CODE = 0x51

    private const val FRAGMENT_TAG = "PermissionTool"

    @JvmStatic
    fun hasSelfPermissions(context: Context, vararg permissions: String): Boolean =
        permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

    /**
     * Asks for permissions. onGranted runs when all are granted (at once if they already are);
     * onDenied gets the permissions refused with "don't ask again"; onError runs when some were
     * refused without it, or when the request can't be made (the activity is no FragmentActivity,
     * or it is finishing or has saved its state).
     */
    @JvmStatic
    fun requestPermissionWithErrorHandle(
        activity: Activity,
        permissions: Array<String>,
        onGranted: () -> Unit,
        onDenied: (requestCode: Int, denyList: List<String>) -> Unit,
        onError: (requestCode: Int) -> Unit
    ) {
        if (hasSelfPermissions(activity, *permissions)) {
            onGranted()
            return
        }
        val fragmentActivity = activity as? FragmentActivity
        val manager = fragmentActivity?.supportFragmentManager
        if (manager == null || activity.isFinishing || manager.isStateSaved) {
            onError(REQUEST_CODE)
            return
        }
        val fragment = PermissionFragment()
        fragment.permissions = permissions
        fragment.listener = object : IPermission {
            override fun permissionGranted() = onGranted()
            override fun permissionDenied(requestCode: Int, denyList: List<String>) = onDenied(requestCode, denyList)
            override fun permissionCanceled(requestCode: Int) = onError(requestCode)
        }
        manager.beginTransaction().add(fragment, FRAGMENT_TAG).commitNowAllowingStateLoss()
    }

    /**
     * Headless fragment that makes one request and removes itself when the answer comes.
     */
    class PermissionFragment : Fragment() {
        var permissions: Array<String> = emptyArray()
        var listener: IPermission? = null

        @Suppress("DEPRECATION")
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            if (listener == null) {
                // Recreated by the system without its request: nothing to report to.
                parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
                return
            }
            requestPermissions(permissions, REQUEST_CODE)
        }

        @Deprecated("Deprecated in Java")
        @Suppress("DEPRECATION")
        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            if (requestCode != REQUEST_CODE) return
            val denied = permissions.filterIndexed { i, _ ->
                grantResults.getOrNull(i) != PackageManager.PERMISSION_GRANTED
            }
            val callback = listener
            listener = null
            if (isAdded) parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            when {
                callback == null -> Unit
                denied.isEmpty() && permissions.isNotEmpty() -> callback.permissionGranted()
                denied.any { !shouldShowRequestPermissionRationale(it) } ->
                    callback.permissionDenied(requestCode, denied.filter { !shouldShowRequestPermissionRationale(it) })
                else -> callback.permissionCanceled(requestCode)
            }
        }
    }
}
