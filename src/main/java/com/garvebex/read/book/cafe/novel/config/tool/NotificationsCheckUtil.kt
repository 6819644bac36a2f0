package com.garvebex.read.book.cafe.novel.config.tool

import android.content.Context
import androidx.core.app.NotificationManagerCompat

/**
 * Whether the user allows this app to show notifications.
 */
object NotificationsCheckUtil {
    @JvmStatic
    fun areNotificationsEnabled(context: Context): Boolean =
        NotificationManagerCompat.from(context).areNotificationsEnabled()
}
