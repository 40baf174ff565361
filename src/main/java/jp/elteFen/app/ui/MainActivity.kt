package jp.elteFen.app.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.View
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import jp.elteFen.app.MyApplication
import jp.elteFen.app.R
import jp.elteFen.app.databinding.ActivityMainBinding
import jp.elteFen.app.event.StartNotificationEvent
import jp.elteFen.app.manager.LoginManager
import jp.elteFen.app.ui.util.UriPageMoveManager
import jp.elteFen.core.toolkit.rx.RxEventBus
import jp.elteFen.core.ui.EAPTabBaseActivity
import jp.elteFen.core.ui.toolbar.MainToolbarView
import jp.elteFen.core.ui.util.UriPageMoveListener
import jp.elteFen.navigation.SideMenu
import jp.elteFen.navigation.ToolbarMenu
import jp.elteFen.navigation.ui.NavigationListAdapter

/**
 * The main tab screen: one tab per module of MyApplication.getBottomNavigationModules(), a toolbar,
 * and the side menu in a drawer. It opens the deep link (intent data) or the push link (extra
 * KeyNotificationUrlscheme) it is started with, and routes the module's answer: a tab to select
 * and/or a detail screen to open.
 */
class MainActivity : EAPTabBaseActivity(), UriPageMoveListener {

    private lateinit var binding: ActivityMainBinding

    private val toolbarView: MainToolbarView = MainToolbarView.init()

    /**
     * Whether the side menu currently lists the items of a connected account.
     */
    private var sideMenuForConnectedAccount: Boolean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, layoutResourceId)
        setSupportActionBar(binding.toolbar)

        ActionBarDrawerToggle(this, binding.drawerLayout, binding.toolbar,
            R.string.main_drawer_open, R.string.main_drawer_close).also {
            binding.drawerLayout.addDrawerListener(it)
            it.syncState()
        }
        binding.navigationList.layoutManager = LinearLayoutManager(this)
        setupSideMenu()

        initCreateView(savedInstanceState)

        // After recreation the tabs come back from the saved state; the link was handled already.
        if (savedInstanceState == null) {
            handleIntent(intent)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handleIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        // Logging in or out elsewhere changes which items the side menu offers.
        setupSideMenu()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        ToolbarMenu.toolBerItems?.let {
            toolbarView.initToolbar(it, this, menuInflater, menu)
        }
        return true
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
            return
        }
        super.onBackPressed()
    }

    override fun getAnalyticsPageData(): String? = null

    override fun getLayoutResourceId(): Int = R.layout.activity_main

    override fun getBottomNavigationView(): BottomNavigationView = binding.bottomNavigation

    override fun getContainerId(): Int = R.id.container

    override fun getActivity(): Activity = this

    /**
     * A module's answer to a link: select the tab with menu id selectTabId, then open the detail
     * screen that the modules build for name and id.
     */
    override fun moveUriEvent(name: String?, id: String?, selectTabId: Int?, uri: Uri?) {
        if (selectTabId != null) {
            binding.bottomNavigation.visibility = View.VISIBLE
            binding.bottomNavigation.selectedItemId = selectTabId
        }
        if (name != null) {
            MyApplication.getInstance().moveUriEvent(this, name, id)
        }
    }

    /**
     * Opens an app link (or web page) from inside the app, e.g. from a side-menu entry.
     */
    fun callDeepLink(uri: Uri) {
        UriPageMoveManager.openUri(uri, this)
    }

    /**
     * Loading progress of a web page shown in a tab; the bar hides when the page is complete.
     */
    fun setIndicatorProgress(newProgress: Int) {
        binding.progressIndicator.progress = newProgress
        binding.progressIndicator.visibility = if (newProgress < PROGRESS_COMPLETE) View.VISIBLE else View.GONE
    }

    private fun setupSideMenu() {
        val connected = LoginManager.isAccountConnected
        if (connected == sideMenuForConnectedAccount) return
        sideMenuForConnectedAccount = connected
        val items = if (connected) {
            SideMenu.getNavigationDrawerLoginUserItems()
        } else {
            SideMenu.getNavigationDrawerDefaultItems()
        }
        binding.navigationList.adapter = NavigationListAdapter(items) { item ->
            binding.drawerLayout.closeDrawer(GravityCompat.START)
            item.onClickNavigationMovePage(this)
        }
    }

    private fun handleIntent(intent: Intent) {
        val notificationUrl = intent.getStringExtra(KEY_NOTIFICATION_URL_SCHEME)
        if (intent.getIntExtra(KEY_NOTIFICATION_ID, NO_NOTIFICATION_ID) != NO_NOTIFICATION_ID || notificationUrl != null) {
            RxEventBus.post(StartNotificationEvent())
        }
        val uri = intent.data
        when {
            uri != null -> callDeepLink(uri)
            notificationUrl != null -> UriPageMoveManager.openUri(notificationUrl, this)
        }
    }

    companion object {
        private const val KEY_NOTIFICATION_URL_SCHEME = "KeyNotificationUrlscheme"
        private const val KEY_NOTIFICATION_ID = "KeyNotificationId"
        private const val NO_NOTIFICATION_ID = -1
        private const val PROGRESS_COMPLETE = 100

        fun createIntent(): Intent = Intent(MyApplication.getInstance(), MainActivity::class.java)
    }
}
