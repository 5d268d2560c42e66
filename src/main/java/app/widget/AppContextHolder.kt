/*
 * Keeps process-wide references to the last resumed activity, the last created activity and the
 * context passed at startup. The activity references are updated by lifecycle callbacks that init
 * registers. appContext prefers the resumed activity and falls back to the stored context.
 * currentActivity prefers an activity created since the last resume. init must run before
 * appContext is read with no resumed activity, because context is lateinit and would throw. The
 * remaining accessors all return AppContext2.instance.
 */
package app.widget

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle

@SuppressLint("StaticFieldLeak")
object AppContextHolder {
    /**
     * 最后一个显示的activity
     */
    @JvmField
    var resumedActivity: Activity? = null

    /**
     * 最后一个创建的activity
     */
    private var createdActivity: Activity? = null

    /**
     * 当前显示activity
     */
    @JvmStatic
    fun getResumedActivity(): Activity? {
        var activity: Activity?
        synchronized(AppContextHolder::class.java) {
            activity = resumedActivity
        }
        return activity
    }

    /**
     * 完成初始化，注册生命周期管理
     */
    @JvmStatic
    fun init(context: Context) {
        //保存传入的context
        this.context = context
        // The cast throws if the context's application context is not an Application.
        val application: Application = context.applicationContext as Application

        //注册activity生命周期
        application.registerActivityLifecycleCallbacks(object :
            Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                synchronized(AppContextHolder::class.java) {
                    createdActivity = activity
                }
            }

            override fun onActivityStarted(activity: Activity) {
            }

            override fun onActivityResumed(activity: Activity) {
                synchronized(AppContextHolder::class.java) {
                    resumedActivity = activity
                }
                // Cleared on every resume, so a non-null createdActivity means some activity was
                // created after the most recent resume.
                createdActivity = null
            }

            override fun onActivityPaused(activity: Activity) {
            }

            override fun onActivityStopped(activity: Activity) {
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            }

            // Nothing clears resumedActivity on pause or destroy, so it keeps referring to the
            // last resumed activity.
            override fun onActivityDestroyed(activity: Activity) {
            }
        })
    }

    lateinit var context: Context

    @JvmStatic
    val appContext: Context?
        /**
         * 当前显示activity，没有则为初始化时传入的context
         */
        get() {
            synchronized(AppContextHolder::class.java) {
                return (if (resumedActivity != null) resumedActivity else context)
            }
        }

    /**
     * 最后创建的activity，没有则为当前显示activity
     */
    @JvmStatic
    val currentActivity: Activity?
        get() {
            var activity: Activity?
            synchronized(AppContextHolder::class.java) {
                // For example, after a new activity is created but before it resumes, this returns
                // the new activity while getResumedActivity still returns the previous one.
                activity = if (createdActivity != null) createdActivity else resumedActivity
            }
            return activity
        }

    /**
     * This field and the functions and nested objects below all return the same
     * AppContext2.instance; they differ only in how callers reach it.
     */
    @JvmField
    val instance: AppContext2 = AppContext2.instance

    @JvmStatic
    fun getInstance(): AppContext2 = AppContext2.instance

    @JvmStatic
    fun get(): AppContext2 = AppContext2.instance

    object Holder {
        @JvmField
        val INSTANCE: AppContext2 = AppContext2.instance

        @JvmField
        val instance: AppContext2 = AppContext2.instance
    }

    object Companion {
        @JvmField
        val instance: AppContext2 = AppContext2.instance
    }
}
