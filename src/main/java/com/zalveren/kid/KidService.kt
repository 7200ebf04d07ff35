/*
 * Runs while youth mode is on and polls the server on a fixed timer. Each tick calls
 * updateLockStatus. The service stops itself when the system switch is off, or opens the
 * anti-addiction page and stops when a time lock is reported. The companion's startService and
 * exitKidMode first change KidManager's mode, can finish the calling activity, and then start or
 * stop the service. Coroutines run in the service's MainScope, which onDestroy cancels together
 * with the timer.
 */
package com.zalveren.kid

import android.app.Activity
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import app.adolescent.AdolescentApi
import app.adolescent.AdolescentException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import java.util.Timer
import java.util.TimerTask

class KidService : Service(), CoroutineScope by MainScope() {

    private lateinit var timer: Timer
    private lateinit var task: TimerTask

    override fun onBind(intent: Intent): IBinder? = null

    /**
     * Called on the Timer's background thread. launch hands the request to MainScope's main
     * dispatcher, so the KidManager calls run on the main thread.
     */
    private fun runKidCheck() {
        launch {
            try {
                val api = AdolescentApi.getInstanceLazy()
                val userStatus = api.updateLockStatus(3)
                when {
                    // Any switch value other than 1 ends polling. A time lock opens the page only
                    // if a user is still logged in, then ends polling either way. In every other
                    // case the service waits for the next tick.
                    userStatus.sysSwitch != 1 -> stopSelf()
                    userStatus.timeLock == 1 -> {
                        KidManager.currentUser?.run {
                            KidManager.startAntiAddictionActivity(
                                this@KidService, userStatus.timeInterval
                            )
                        }
                        stopSelf()
                    }
                }
            } catch (e: AdolescentException) {
                if (KidManager.pendingAlert) e.toString()
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        timer = Timer()
        task = object : TimerTask() {
            override fun run() {
                runKidCheck()
            }
        }
        // The first check comes one period after creation, then one every period.
        timer.schedule(task, checkInterval, checkInterval)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels coroutines still in flight before the timer task and timer are stopped.
        cancel()
        task.cancel()
        timer.cancel()
    }

    companion object {

        /**
         * Evaluated once, when the companion is initialised. It is 10 seconds if kidSetupDone is
         * already true then, otherwise 5 minutes (300000 ms).
         */
        private var checkInterval = if (KidManager.kidSetupDone) 10L * 1000L else 5 * 60 * 1000L

        fun stopService(context: Context) {
            if (KidManager.pendingAlert) "Kid service: STOP"
            // Calling stopService on a service that is not running just returns false.
            context.stopService(Intent(context, KidService::class.java))
        }

        fun startService(context: Context?, finishActivity: Boolean = true) {
            context?.let {
                // The mode is switched on first, which notifies listeners, then the activity can
                // be finished and the service started.
                KidManager.updateKidMode(true)
                if (context is Activity && finishActivity) {
                    context.finish()
                }
                if (KidManager.pendingAlert) "Kid service: START"
                context.startService(Intent(it, KidService::class.java))
            }
        }

        /**
         * start and enable finish an activity context before starting the service; disable exits
         * kid mode.
         */
        fun start(context: Context?) = startService(context)
        fun enable(context: Context?) = startService(context)
        fun disable(context: Context?) = exitKidMode(context)

        fun exitKidMode(context: Context?, finishActivity: Boolean = true) {
            context?.let {
                // This mirrors startService: the mode is switched off first, then the activity can
                // be finished and the service stopped.
                KidManager.updateKidMode(false)
                if (context is Activity && finishActivity) {
                    context.finish()
                }
                stopService(context)
            }
        }
    }
}
