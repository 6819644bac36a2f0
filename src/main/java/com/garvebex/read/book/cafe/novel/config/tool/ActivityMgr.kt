package com.garvebex.read.book.cafe.novel.config.tool

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import com.garvebex.read.book.cafe.novel.MainActivity
import java.lang.ref.WeakReference

/**
 * Holds the application context and tracks live activities in creation order through the
 * lifecycle callbacks that init registers.
 */
object ActivityMgr {

    /**
     * The application context. Set by init; reading it before init throws.
     */
    @get:JvmName("getAppContext")
    lateinit var context: Context
        private set

    private val activities = ArrayList<WeakReference<Activity>>()

    private var resumed: WeakReference<Activity>? = null

    @JvmStatic
    fun init(application: Application) {
        context = application.applicationContext
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                synchronized(activities) { activities.add(WeakReference(activity)) }
            }

            override fun onActivityStarted(activity: Activity) {}

            override fun onActivityResumed(activity: Activity) {
                resumed = WeakReference(activity)
            }

            override fun onActivityPaused(activity: Activity) {}

            override fun onActivityStopped(activity: Activity) {}

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

            override fun onActivityDestroyed(activity: Activity) {
                synchronized(activities) { activities.removeAll { it.get() == null || it.get() === activity } }
                if (resumed?.get() === activity) resumed = null
            }
        })
    }

    @JvmStatic
    fun getContext(): Context = context

    /**
     * The last resumed activity while it lives; otherwise the newest live activity that is not
     * finishing, or null.
     */
    @JvmStatic
    fun currentActivity(): Activity? {
        resumed?.get()?.let { if (!it.isFinishing) return it }
        synchronized(activities) {
            for (i in activities.indices.reversed()) {
                val activity = activities[i].get()
                if (activity != null && !activity.isFinishing) return activity
            }
        }
        return null
    }

    /**
     * Finishes every activity above the newest MainActivity. With no MainActivity alive, nothing is
     * finished.
     */
    @JvmStatic
    fun backToHomeActivity() {
        val toFinish = ArrayList<Activity>()
        synchronized(activities) {
            val homeIndex = activities.indexOfLast { it.get() is MainActivity }
            if (homeIndex < 0) return
            for (i in homeIndex + 1 until activities.size) {
                activities[i].get()?.let { toFinish.add(it) }
            }
        }
        toFinish.forEach { if (!it.isFinishing) it.finish() }
    }
}
