/*
 * Holds the process-wide youth-mode state. login stores the user and the host activity class, then
 * asks AdolescentApi for the switch, lock, time-lock and interval values. showKidTipIfNeeded uses
 * these values to open the anti-addiction page, start KidService, or show the once-a-day tip.
 * Every change to the mode goes through updateKidMode, which notifies the registered state
 * listeners, including a home fragment held weakly. The host activity opened by startKidActivity
 * passes its intent to restoreKidState, which picks a fragment from the type extra and keeps the
 * title in step with the back stack.
 */
package com.zalveren.kid

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.adolescent.AdolescentApi
import app.adolescent.AdolescentException
import com.tencent.mmkv.MMKV
import com.zalveren.kid.view.EnterKidFragment
import com.zalveren.kid.view.KidAntiAddictionFragment
import com.zalveren.kid.view.KidFragmentHost
import com.zalveren.kid.view.KidIsProtectedFragment
import com.zalveren.kid.view.KidTipDF
import com.zalveren.kid.view.KidUserDF
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object KidManager {

    /**
     * 当前用户
     */
    var currentUser: KidUser? = null
        /**
         * Written only by login, which sets it, and clearKidUser, which sets it to null. Most
         * entry points do nothing while it is null.
         */
        private set

    /**
     * 是否开启青少年模式
     */
    var kidMode = false
        /**
         * Changed only through updateKidMode, so listeners hear every change.
         */
        private set

    /**
     * 青少年模式入口
     */
    private lateinit var iKidClass: Class<out Activity>

    /**
     * Publicly writable. isDebug returns it, and KidService reads it.
     */
    var pendingAlert = false

    /**
     * FragmentManager的布局Id
     */
    var fragmentLayoutId = -1
        /**
         * Copied from the host's kidFragmentLayout in restoreKidState, and -1 until then.
         */
        private set

    /**
     * 当前系统青少年状态
     */
    private var status = 0

    /**
     * 时间锁
     */
    private var timeLimited = false

    /**
     * 防沉迷提醒间隔值
     */
    private var intervalMinutes = 0

    /**
     * 青少年模式开关监听
     */
    @Suppress("all")
    private val stateListeners = ArrayList<(Boolean) -> Unit>()

    /**
     * 青少年模式开关状态发生变化时回调
     * @param kidMode true 打开青少年模式 false 关闭青少年模式
     */
    fun addStateListener(callback: (kidMode: Boolean) -> Unit) {
        // Listeners are kept in insertion order. A listener added twice is called twice.
        stateListeners.add(callback)
    }

    fun removeStateListener(callback: (Boolean) -> Unit) {
        // Removes the first entry equal to callback, so the same instance that was added must be
        // passed.
        stateListeners.remove(callback)
    }

    /** Java callers reach this object as KidManager.Companion too. */
    @JvmField
    val Companion = this

    /**
     * These return the same kidMode value under other names.
     */
    fun isKidMode() = kidMode
    fun isKidModeOn() = kidMode
    fun isYouthMode() = kidMode
    fun addKidModeListener(callback: (Boolean) -> Unit) = addStateListener(callback)
    fun removeKidModeListener(callback: (Boolean) -> Unit) = removeStateListener(callback)

    /** The home page: it follows the mode and shows the daily tip once the login status is known. */
    private var homeRef: WeakReference<Fragment>? = null

    /**
     * The home must be a Fragment that is also the listener. It is kept weakly and is offered the
     * tip at once if it is already added.
     */
    fun <T> register(home: T) where T : Fragment, T : (Boolean) -> Unit {
        addStateListener(home)
        homeRef = WeakReference(home)
        showTipOnHome()
    }

    fun unregister(home: (Boolean) -> Unit) {
        removeStateListener(home)
        // homeRef is cleared only when it still points at this home, so unregistering an older
        // home leaves a newer one in place.
        if (homeRef?.get() === home) homeRef = null
    }

    private fun showTipOnHome() {
        // Does nothing when no home is registered, the home was collected, or it is not added. The
        // isAdded check keeps requireContext from being called on a detached fragment.
        homeRef?.get()?.takeIf { it.isAdded }?.let { showKidTipIfNeeded(it.requireContext(), it.childFragmentManager, null) }
    }

    /** The logged-in user carries the app's name and the guardian's contact mail. */
    fun kidConfig() = currentUser
    /**
     * These read the user, the debug flag, the video page and the container id under other names.
     */
    val notice get() = currentUser
    val isDebug get() = pendingAlert
    fun kidUrl() = videoUrl
    val containerId get() = fragmentLayoutId
    fun containerId() = fragmentLayoutId

    /** The host app gives no button background or theme colour: the kid pages keep their own. */
    fun buttonBackground(): Int? = null
    fun getThemeColor(): Int? = null

    /**
     * Only a FragmentActivity gets the dialog; any other context is ignored.
     */
    fun showDialog(context: Context) {
        (context as? FragmentActivity)?.let { KidUserDF().showSafely(it.supportFragmentManager) }
    }

    fun enterKidMode(context: Context) = openKidMode(context)

    fun logout(context: Context) {
        // The user is dropped and the service stopped before the mode turns off, so listeners
        // already see a null user.
        clearKidUser(context)
        updateKidMode(false)
    }

    /**
     * Listeners run on the caller's thread, and only on a real change. Setting the same value
     * twice notifies nobody.
     */
    fun updateKidMode(value: Boolean) {
        if (kidMode != value) {
            kidMode = value
            stateListeners.forEach { it.invoke(kidMode) }
        }
    }

    var kidId: Int? = null
        private set

    var lastUserId: Int? = null
        private set

    val videoUrl = "https://www.videohost.example/html/video/index.html"

    /**
     * KidService reads this once, when its companion is first initialised, to choose its polling
     * period.
     */
    var kidSetupDone = false

    /**
     * 通过Activity的Intent启动某个页面
     */
    private fun startKidActivity(
            context: Context,
            type: Int = 0,
            interval: Int = 0
    ) {
        // login must have set iKidClass first, or reading the lateinit throws. restoreKidState and
        // allowIntent read back the type and timeInterval extras.
        val intent = Intent(context, iKidClass).apply {
            putExtra("type", type)
            putExtra("timeInterval", interval)
            if (type == 1!!) {
                // Type 1 can be started from KidService, which is not an activity context, so it
                // needs a new task.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
        }
        context.startActivity(intent)
    }

    fun startAntiAddictionActivity(context: Context, interval: Int) {
        // Does nothing without a logged-in user.
        if (currentUser != null) {
            startKidActivity(context, 1, interval)
        }
    }

    /**
     * Points at the host activity, held weakly and set by restoreKidState. allowIntent and the
     * fragment helpers do nothing once it is gone.
     */
    private var viewRef: WeakReference<KidFragmentHost>? = null

    /**
     * 青少年模式开启时启动防沉迷逻辑，否则每天最多显示一次提示弹窗
     *
     * @param context：Context
     * @param fragmentManager：FragmentManager
     * @param dismissCallback: DismissCallback
     */
    fun showKidTipIfNeeded(
            context: Context,
            fragmentManager: FragmentManager,
            dismissCallback: DismissCallback?
    ): Boolean {
        // Nothing is shown until login's request has set the system switch to 1. For example,
        // before the reply arrives status is 0, so this returns false; login later calls
        // showTipOnHome.
        if (status != 1 || currentUser == null) {
            return false
        }
        if (kidMode) {
            // An interval of 1, or a time lock, goes straight to the anti-addiction page.
            // Otherwise the service polls the server.
            if (intervalMinutes == 1 || timeLimited) {
                startAntiAddictionActivity(context, intervalMinutes)
            } else {
                // 启动防沉迷倒计时服务
                KidService.startService(context, false)
            }
        } else {
            //处理一天只询问一次的需求
            val formatData = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
            // A missing key reads as the default, which is not a formatted date, so a first run
            // shows the tip.
            val kTime = MMKV.defaultMMKV().getString("tg_kid_time", "")
            if (formatData != kTime) {
                KidTipDF.newInstance().apply {
                    setDismissListener(dismissCallback)
                    showSafely(fragmentManager)
                }
                // Today's date is saved after the tip is shown. A second call on the same local
                // day finds a match and returns false, so the tip appears at most once per day.
                MMKV.defaultMMKV().putString("tg_kid_time", formatData).apply()
                return true
            }
        }
        return false
    }

    /**
     * 清空用户信息
     */
    fun clearKidUser(context: Context) {
        // Only the user is cleared; kidMode, status and the listeners stay as they are. Callers
        // that also want the mode off use logout.
        currentUser = null
        KidService.stopService(context)
    }

    fun allowIntent(intent: Intent): Boolean {
        viewRef?.get()?.let {
            // In kid mode, a type 1 intent is refused while the host's back stack is empty. Any
            // other intent, or a host that is gone, is allowed.
            if (kidMode && intent.getIntExtra("type", 0) == 1) {
                // 防沉迷状态
                if (it.kidFragmentManager.backStackEntryCount == 0) {
                    // 不能返回，不显示
                    return false
                }
            }
        }
        return true
    }

    fun uploadKidUser(platform: Int, userId: String) {
        // Runs on GlobalScope without being awaited, so this returns at once. API errors are only
        // printed.
        GlobalScope.launch {
            try {
                val api = AdolescentApi.getInstanceLazy()
                api.deleteAdolescent(platform, userId)
            } catch (e: AdolescentException) {
                e.printStackTrace()
            }
        }
    }

    fun openKidMode(context: Context) {
        currentUser?.let {
            startKidActivity(context)
        }
    }


    /**
     * 传入用户信息，并从服务端获取青少年模式状态
     *
     * @param platform 平台标识符，用户不同平台进行区分
     * @param userId 用户ID
     */
    fun <T> login(
            platform: Int,
            platformName: String,
            userId: String,
            email: String,
            clazz: Class<T>
    ) where T : Activity, T : KidFragmentHost {
        // User and activity class are set before the request, so openKidMode works at once while
        // tips wait for the status.
        currentUser = KidUser(platform, platformName, userId, email)
        iKidClass = clazz
        // Runs on the main thread, so listener callbacks and the fragment work in showTipOnHome
        // happen there. Only AdolescentException is caught.
        GlobalScope.launch(Dispatchers.Main) {
            try {
                val api = AdolescentApi.getInstanceLazy()
                val userStatus = api.getUserStatus()
                status = userStatus.sysSwitch // 青少年模式开关
                if (status == 1) {
                    // These values change only when sysSwitch is 1; a page already shown follows
                    // the mode through the state listeners.
                    updateKidMode(userStatus.lockStatus == 1) // 青少年模式锁启动状态
                    timeLimited = userStatus.timeLock == 1 // 是否有防沉迷时间锁
                    intervalMinutes = userStatus.timeInterval // 防沉迷提醒间隔值
                }
                // Called even when the switch is off; showKidTipIfNeeded then returns false.
                showTipOnHome()
            } catch (e: AdolescentException) {
                e.printStackTrace()
            }
        }
    }


    /**
     * 恢复内容，判断是否需要进行防沉迷操作，以及主页是否显示防沉迷内容
     *
     * @param iKid 承载青少年模式的Activity需要实现KidFragmentHost的接口
     */
    fun restoreKidState(intent: Intent, iKid: KidFragmentHost) {
        // The host calls this with its launching intent. It stores the host weakly and the
        // interval that the anti-addiction fragment receives. A type other than 0 or 1 adds no
        // fragment.
        viewRef = WeakReference(iKid)
        fragmentLayoutId = iKid.kidFragmentLayout
        intervalMinutes = intent.getIntExtra("timeInterval", 0)
        when (intent.getIntExtra("type", 0)) {
            0 -> {
                iKid.titleChange("青少年模式")
                showEnterKidFragment()
            }
            1 -> {
                iKid.titleChange("防沉迷提示")
                showAntiAddictionFragment()
            }
        }
    }

    /**
     * 防沉迷提示模式页面
     */
    private fun showAntiAddictionFragment() {
        viewRef?.get()?.let { iKid ->
            iKid.showTitle(false)
            val fragmentManager = iKid.kidFragmentManager
            // The first page is added without addToBackStack, so backStackEntryCount does not
            // count it.
            fragmentManager.beginTransaction()
                .add(iKid.kidFragmentLayout, KidAntiAddictionFragment.newInstance(intervalMinutes))
                .commit()
            // The title follows the name of the top back-stack entry, and the title bar shows only
            // while something is pushed. At count 0 the bar is hidden and the default title
            // returns.
            fragmentManager.addOnBackStackChangedListener {
                val title = fragmentManager.backStackEntryCount.let { count ->
                    when {
                        count > 0 -> {
                            // apply returns the entry name unchanged and shows the title bar only
                            // as a side effect.
                            fragmentManager.getBackStackEntryAt(count - 1).name.apply {
                                iKid.showTitle(true)
                            }
                        }
                        else -> {
                            iKid.showTitle(false)
                            "防沉迷提示"
                        }
                    }
                }
                iKid.titleChange(title)
            }
        }
    }

    /**
     * 青少年模式页面
     */
    private fun showEnterKidFragment() {
        viewRef?.get()?.let { iKid ->
            val fragmentManager = iKid.kidFragmentManager
            // When the mode is on this picks the protected page, otherwise the entry page. The
            // fragment is tagged with its class's simple name.
            val enterFragment = when {
                kidMode -> KidIsProtectedFragment.newInstance()
                else -> EnterKidFragment.newInstance()
            }
            val fragmentTag = when {
                kidMode -> KidIsProtectedFragment::class.java.simpleName
                else -> EnterKidFragment::class.java.simpleName
            }
            fragmentManager.beginTransaction()
                .add(iKid.kidFragmentLayout, enterFragment, fragmentTag)
                .commit()
            // An empty back stack restores the default title. Otherwise the title is the top
            // entry's name.
            fragmentManager.addOnBackStackChangedListener {
                val title = fragmentManager.backStackEntryCount.let { count ->
                    when {
                        count > 0 -> fragmentManager.getBackStackEntryAt(count - 1).name
                        else -> "青少年模式"
                    }
                }
                iKid.titleChange(title)
            }
        }
    }
}
