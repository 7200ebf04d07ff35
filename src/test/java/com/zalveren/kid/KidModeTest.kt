package com.zalveren.kid

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.adolescent.AdolescentApi
import com.hudong.qianmeng.R
import com.hudong.qianmeng.StartApp
import com.tencent.mmkv.MMKV
import com.tg.base.base.BaseHomeFragment
import com.tg.base.databinding.HomeFragmentRootBinding
import com.zalveren.kid.view.EnterKidFragment
import com.zalveren.kid.view.KidAntiAddictionFragment
import com.zalveren.kid.view.KidFragment
import com.zalveren.kid.view.KidIsProtectedFragment
import com.zalveren.kid.view.KidTipDF
import com.zalveren.miaolive.MainLooper
import com.zalveren.miaolive.ui.activity.SettingActivity
import com.zalveren.miaolive.ui.kid.KidActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import standin.ApiServer
import java.io.File
import java.time.Duration

/** Teen mode against the API stand-in: the daily tip, turning the mode on and off, the time lock. */
@RunWith(RobolectricTestRunner::class)
class KidModeTest {

    /** A home page over BaseHomeFragment: its view is just the child's frame. */
    class Home : BaseHomeFragment<HomeFragmentRootBinding>() {
        /**
         * Builds the view in code instead of inflating getLayoutId's layout, so the test depends
         * on nothing but the frame id.
         */
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View =
            FrameLayout(inflater.context).apply { id = R.id.frame }
        override fun getLayoutId() = R.layout.home_fragment_root
        /**
         * The hooks do nothing and the child is an empty Fragment, so only BaseHomeFragment's own
         * switching is exercised.
         */
        override fun createFragment() = Fragment()
        override fun onFragmentSwitched(kidModeOn: Boolean) {}
        override fun initView() {}
        override fun initData() {}
        override fun initListener() {}
        override fun initEvents() {}
    }

    /**
     * A getter rather than a stored value, because each test gets a fresh Application.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var home: Home

    @Before
    fun showHome() {
        ApiServer.start()
        // MMKV must be initialised before defaultMMKV is used.
        MMKV.initialize(app)
        // The key holds the day the tip last showed; with it gone, the first login of each test
        // shows the tip.
        MMKV.defaultMMKV().removeValueForKey("tg_kid_time")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        home = Home()
        // commitNow attaches Home synchronously, so its child fragment manager exists before any
        // login.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
    }

    @After
    fun logout() = KidManager.logout(app)

    /**
     * MainLooper.await gives up silently after about five seconds; the assert turns a timeout into
     * a failure.
     */
    private fun await(done: () -> Boolean) {
        MainLooper.await { done() }
        assertTrue(done())
    }

    /** Logs in and waits for the server's status: the tip (mode off) or the mode (on) follows from it. */
    private fun login(user: String, kidModeOn: Boolean = false) {
        KidManager.login(0, "Kids", user, "guardian@example.com", KidActivity::class.java)
        // A login with the mode off shows the daily tip, and one with the mode on sets isKidMode,
        // so each waits on the sign its case produces.
        await { if (kidModeOn) KidManager.isKidMode() else tip() != null }
    }

    /**
     * The tip is found by its class's simple name as tag; null while it is not shown.
     */
    private fun tip() = home.childFragmentManager.findFragmentByTag(KidTipDF::class.java.simpleName) as KidTipDF?

    private fun kidPage(type: Int) = Robolectric.buildActivity(KidActivity::class.java, Intent().putExtra("type", type)).setup().get()

    /**
     * The !! fails at once if the container is empty.
     */
    private fun page(activity: KidActivity) = activity.supportFragmentManager.findFragmentById(R.id.container)!!

    /** Types the password on the page shown and presses its button. */
    private fun enter(activity: KidActivity, password: String) {
        val view = page(activity).requireView()
        view.findViewById<EditText>(R.id.etPwd).setText(password)
        view.findViewById<View>(R.id.btn_next).performClick()
        // Idling runs the work the click posted, so the next page is in place when this returns.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun awaitToast(text: String) = MainLooper.awaitToast(text)

    @Test
    fun afterLoginTheTipShowsOnceADayAndLeadsToTheTeenModePage() {
        login("4101")
        val fm = home.childFragmentManager
        // The login already showed today's tip, so a second call the same day returns false.
        assertFalse(KidManager.showKidTipIfNeeded(app, fm, null))
        // Backdating the stored day to 2000-01-01 makes the tip due again.
        MMKV.defaultMMKV().putString("tg_kid_time", "2000-01-01")
        assertTrue(KidManager.showKidTipIfNeeded(app, fm, null))

        tip()!!.requireView().findViewById<View>(R.id.tv_enter_kid).performClick()
        val next = shadowOf(app).nextStartedActivity
        assertEquals(KidActivity::class.java.name, next.component!!.className)
        assertTrue(page(Robolectric.buildActivity(KidActivity::class.java, next).setup().get()) is EnterKidFragment)
    }

    @Test
    fun aGuardianPasswordTurnsTheModeOnWithTheKidHomeAndOnlyThatPasswordTurnsItOff() {
        login("4102")
        val on = kidPage(0)
        // The first button press leads from the introduction to password entry; the idle lets that
        // page swap settle.
        page(on).requireView().findViewById<View>(R.id.btn_next).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The first entry sets the password and the second must repeat it. "4321" does not, so the
        // mismatch toast shows and the mode stays off.
        enter(on, "1234")
        enter(on, "4321")
        assertEquals("您两次输入的密码不一致哦", ShadowToast.getTextOfLatestToast())
        assertFalse(KidManager.isKidMode())
        // Typing "1234" again completes the setting, and the mode turns on.
        enter(on, "1234")
        await { KidManager.isKidMode() }
        assertTrue(on.isFinishing)
        assertTrue(home.getCurrentFragment() is KidFragment)
        // Turning the mode on starts KidService as well as swapping Home to KidFragment.
        assertEquals(KidService::class.java.name, shadowOf(app).nextStartedService.component!!.className)

        val off = kidPage(0)
        // With the mode on, the same type 0 opens the protected page instead of the setup page.
        assertTrue(page(off) is KidIsProtectedFragment)
        page(off).requireView().findViewById<View>(R.id.btn_next).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // A wrong password only toasts; the mode stays on until the set password is entered.
        enter(off, "0000")
        awaitToast("wrong password")
        assertTrue(KidManager.isKidMode())
        enter(off, "1234")
        await { !KidManager.isKidMode() }
        assertFalse(home.getCurrentFragment() is KidFragment)
    }

    @Test
    fun theTimeLockOpensTheAntiAddictionPageThatOnlyThePasswordLifts() {
        val api = AdolescentApi.getInstanceLazy()
        login("4103")
        runBlocking {
            // Sets the lock through the API directly, with the same password the lock page must
            // accept later.
            api.updateLockStatus(1, "1234")
            repeat(7) { api.updateLockStatus(3) } // 35 of the day's 40 minutes used
        }
        // Logs in again so the client picks up the server's status with the mode on.
        login("4103", kidModeOn = true)
        // the service's next 5-minute poll reaches the limit
        val service = Robolectric.buildService(KidService::class.java).create().get()
        (KidService::class.java.getDeclaredField("task").apply { isAccessible = true }.get(service) as Runnable).run()
        // The service's task starts the lock page from the service, so the test waits for that
        // intent.
        await { shadowOf(app).peekNextStartedActivity() != null }
        val lock = Robolectric.buildActivity(KidActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        assertTrue(page(lock) is KidAntiAddictionFragment)
        // Back must not leave the lock page; only the password does.
        lock.onBackPressed()
        assertFalse(lock.isFinishing)

        enter(lock, "0000")
        awaitToast("wrong password")
        // After a wrong password the server's timeLock is still 1.
        assertEquals(1, runBlocking { api.getUserStatus() }.timeLock)
        enter(lock, "1234")
        await { lock.isFinishing }
        // The password clears the server's timeLock, but teen mode stays on.
        assertEquals(0, runBlocking { api.getUserStatus() }.timeLock)
        assertTrue(KidManager.isKidMode())
        // The service was built by hand, so the test ends its lifecycle itself.
        service.onDestroy()
    }

    /** The page's button as the user sees it: shown, sized, saying its word. */
    private fun button(view: View, id: Int, word: Int): View {
        val button = view.findViewById<android.widget.TextView>(id)
        // Width and height are non-zero only after a real layout. This is why the test using it
        // calls visible() and sets screen qualifiers.
        assertTrue(button.isShown && button.width > 0 && button.height > 0)
        assertEquals(app.getString(word), button.text.toString())
        return button
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theSettingsRowTurnsTheModeOnAndAUserInTeenModeTurnsItOffThere() {
        // The returned host is what logOut in the finally block needs, so a failure still logs
        // out.
        val host = StartApp.logIn("kid-mode-login", "kid123") // the app's login hands the user to the teen mode
        try {
            await { tip() != null } // the mode is off: the daily tip asks
            button(tip()!!.requireView(), R.id.tv_enter_kid, R.string.kid_turn_on)
            // Not now closes the tip, so the settings page is reached without turning the mode on.
            button(tip()!!.requireView(), R.id.tv_ok, R.string.kid_not_now).performClick()

            // visible() attaches the window, so the row is laid out and isShown can be true.
            val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().visible().get()
            val row = settings.findViewById<View>(R.id.setting_kid)
            assertTrue(row.isShown && StartApp.shownTexts(row).contains(app.getString(R.string.setting_kid)))
            // Clearing the started intents makes nextStartedActivity the row's own intent.
            shadowOf(app).clearNextStartedActivities()
            row.performClick()
            val on = Robolectric.buildActivity(KidActivity::class.java, shadowOf(app).nextStartedActivity).setup().visible().get()
            assertTrue(page(on) is EnterKidFragment)
            StartApp.writePng(on.window.decorView, File("target/kid-enter.png"))
            // As on the tip, the set-up button reads the turn-on word. Pressing it leads to
            // password entry, where the same password is typed twice.
            button(page(on).requireView(), R.id.btn_next, R.string.kid_turn_on).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            enter(on, "1234")
            enter(on, "1234")
            await { KidManager.isKidMode() }

            // Moves the main looper's clock on two seconds before the row is tapped again, so the
            // second tap is not read as a repeat of the first.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            shadowOf(app).clearNextStartedActivities()
            row.performClick() // in teen mode, the same row leads out of it
            val off = Robolectric.buildActivity(KidActivity::class.java, shadowOf(app).nextStartedActivity).setup().visible().get()
            assertTrue(page(off) is KidIsProtectedFragment)
            StartApp.writePng(off.window.decorView, File("target/kid-protected.png"))
            // The protected page offers a password change as well as turning the mode off; the
            // change button is only checked, not pressed.
            button(page(off).requireView(), R.id.tv_change_pwd, R.string.kid_change_password)
            button(page(off).requireView(), R.id.btn_next, R.string.kid_turn_off).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            enter(off, "1234")
            await { !KidManager.isKidMode() }
        } finally {
            StartApp.logOut(host)
        }
    }
}
