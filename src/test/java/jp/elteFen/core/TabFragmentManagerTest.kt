/*
 * Hosts TabFragmentManager in a small EAPTabBaseActivity whose tabs come from the tab modules set
 * on TestApplication, and checks the per-tab fragment stacks. Each Tab builds a PageFragment named
 * after itself as its root and can refuse selection through onAdvanceSelectTab. TabHostActivity
 * builds its container and bottom navigation in code, calls initCreateView once they are in the
 * layout, and exposes the name of the fragment in the container as shown. The tests cover
 * switching tabs, push and replace, restarting a tab, a refused tab and restoring the stacks after
 * recreation.
 */
package jp.elteFen.core

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import org.robolectric.RuntimeEnvironment
import com.google.android.material.bottomnavigation.BottomNavigationView
import jp.elteFen.core.ui.EAPTabBaseActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

class PageFragment : Fragment() {
    /**
     * The name lives in the arguments, so it is still there when the fragment manager restores the
     * fragment after recreation.
     */
    val name: String? get() = arguments?.getString("name")

    companion object {
        fun of(name: String) = PageFragment().apply { arguments = Bundle().apply { putString("name", name) } }
    }
}

/**
 * Every Tab returns menu id 0. allowed is mutable so a test can lift the refusal later.
 */
class Tab(private val name: String, var allowed: Boolean = true) : TabModule {
    override fun getRootFragment(): Fragment = PageFragment.of(name)
    override fun getBottomNavigationMenuId(): Int = 0
    override fun onAdvanceSelectTab(): Boolean = allowed
}

class TabHostActivity : EAPTabBaseActivity() {
    private lateinit var navigation: BottomNavigationView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        navigation = BottomNavigationView(this)
        setContentView(LinearLayout(this).apply {
            addView(FrameLayout(context).apply { id = CONTAINER_ID })
            addView(navigation)
        })
        // Runs after setContentView, once the view with CONTAINER_ID and the navigation view are
        // in the layout.
        initCreateView(savedInstanceState)
    }

    val tabs: TabFragmentManager get() = mTabFragmentManager
    /**
     * null when the container holds no fragment.
     */
    val shown: String? get() = (supportFragmentManager.findFragmentById(CONTAINER_ID) as PageFragment?)?.name

    override fun getAnalyticsPageData(): String? = null
    override fun getLayoutResourceId(): Int = 0
    override fun getBottomNavigationView(): BottomNavigationView = navigation
    override fun getContainerId(): Int = CONTAINER_ID

    companion object {
        /**
         * Generated once for the process, so the recreated activity uses the same container id and
         * its restored fragments find their container.
         */
        val CONTAINER_ID = View.generateViewId()
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = TestApplication::class)
class TabFragmentManagerTest {
    private val app = RuntimeEnvironment.getApplication() as TestApplication
    private val locked = Tab("locked", allowed = false)
    private lateinit var controller: ActivityController<TabHostActivity>

    @Before
    fun setUp() {
        // Set before the activity is built, so the host takes its tabs from this list. Index 2 is
        // the refused tab.
        app.tabModules = listOf(Tab("news"), Tab("coupon"), locked)
        controller = Robolectric.buildActivity(TabHostActivity::class.java).setup()
    }

    @Test
    fun eachTabKeepsItsOwnStack() {
        val activity = controller.get()
        assertEquals("news", activity.shown)
        activity.pushFragment(PageFragment.of("news detail"))

        // selectTab returns true when the switch happens, and the container then shows the top of
        // that tab's stack.
        assertTrue(activity.tabs.selectTab(1))
        assertEquals("coupon", activity.shown)
        activity.pushFragment(PageFragment.of("coupon detail"))

        assertTrue(activity.tabs.selectTab(0))
        assertEquals("news detail", activity.shown)
        assertTrue(activity.tabs.selectTab(1))
        assertEquals("coupon detail", activity.shown)
    }

    @Test
    fun replaceKeepsTheDepthAndReselectStartsTheTabAgain() {
        val activity = controller.get()
        // The root instance is kept to show later that clearStackAndNewInstance creates a new one.
        val root = activity.tabs.currentFragment
        activity.pushFragment(PageFragment.of("first"))
        // replaceFragment swaps out the pushed "first" for "second" in the same tab.
        activity.replaceFragment(PageFragment.of("second"))
        assertEquals("second", activity.shown)

        // Clears tab 0's stack and shows a fresh root. Its name is "news" again, but it is not the
        // instance taken at the start.
        activity.tabs.clearStackAndNewInstance(0)
        assertEquals("news", activity.shown)
        assertNotSame(root, activity.tabs.currentFragment)
    }

    @Test
    fun vetoedTabStaysUnselected() {
        val activity = controller.get()
        activity.pushFragment(PageFragment.of("news detail"))
        val shown = activity.tabs.currentFragment

        // A tab whose onAdvanceSelectTab returns false makes selectTab return false and leaves the
        // current fragment and the shown name unchanged.
        assertFalse(activity.tabs.selectTab(2))
        assertSame(shown, activity.tabs.currentFragment)
        assertEquals("news detail", activity.shown)

        locked.allowed = true
        assertTrue(activity.tabs.selectTab(2))
        assertEquals("locked", activity.shown)
    }

    @Test
    fun stacksComeBackAfterRecreation() {
        var activity = controller.get()
        activity.pushFragment(PageFragment.of("news detail"))
        activity.tabs.selectTab(1)
        activity.pushFragment(PageFragment.of("coupon detail"))

        // recreate destroys the activity and builds a new one. The selected tab and both stacks
        // come back from the saved state.
        controller.recreate()
        activity = controller.get()
        assertEquals("coupon detail", activity.shown)
        activity.tabs.selectTab(0)
        assertEquals("news detail", activity.shown)
        activity.tabs.selectTab(1)
        assertEquals("coupon detail", activity.shown)
    }
}
