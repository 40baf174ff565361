/*
 * Builds the toolbar menu handlers from an enum whose entries each carry an optional
 * MainToolbarListener; the toolBerItems getter collects the non-null listeners once and returns
 * that same cached list on later calls.
 */
package jp.elteFen.navigation

import android.app.Activity
import android.view.MenuItem
import jp.elteFen.app.R
import jp.elteFen.core.ui.toolbar.MainToolbarListener
import jp.elteFen.store.ui.map.kotlin.StoreMapActivity
import kotlin.jvm.JvmStatic

object ToolbarMenu {

    /**
     * An entry built with the no-argument constructor gets a null listener and is left out of
     * toolBerItems.
     */
    enum class MainToolbar(val toolBerListener: MainToolbarListener?) {
        StoreMenu(object : MainToolbarListener {
            override fun onClick(activity: Activity, menu: MenuItem) {
                activity.startActivity(StoreMapActivity.createIntent())
            }

            override fun getToolbarMenuItemId(): Int {
                return R.id.store_search
            }

            override fun getToolbarMenuId(): Int {
                return R.menu.store_map
            }

            override fun getGaLabel(): String? {
                return null
            }
        });

        constructor() : this(null)
    }

    private var sList: ArrayList<MainToolbarListener>? = null

    @JvmStatic
    val toolBerItems: ArrayList<MainToolbarListener>?
        get() {
            // The list is filled in enum declaration order on first access, and later calls return
            // the same list object, so changes a caller makes to it persist.
            if (sList == null) {
                sList = ArrayList()
                for (bar in MainToolbar.values()) {
                    bar.toolBerListener?.let { sList!!.add(it) }
                }
            }
            return sList
        }
}
