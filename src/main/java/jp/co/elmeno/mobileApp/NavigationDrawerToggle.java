/*
 * Extends b_2 so that drawer events update the fragment. After the superclass call, both a(View)
 * and b(View) return early unless fragment.l() is true, and otherwise invalidate the activity's
 * options menu so the fragment's menu method checks again whether the drawer is open. a(View) also
 * records the learned-drawer flag the first time, both in the fragment and in preferences.
 */
package jp.co.elmeno.mobileApp;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

final class NavigationDrawerToggle extends android.support.v7.app.b_2 {

    final NavigationDrawerFragment fragment;

    NavigationDrawerToggle(NavigationDrawerFragment fragment, Activity activity, DrawerLayout drawerLayout) {
        super(activity, drawerLayout);
        this.fragment = fragment;
    }

    @Override
    public final void a(View drawerView) {
        super.a(drawerView);
        // When fragment.l() is false, neither the flag nor the menu is touched.
        if (!fragment.l()) {
            return;
        }

        // The preference is written only on the first call. After that the in-memory flag
        // short-circuits the write.
        if (!fragment.userLearnedDrawer) {
            // The user manually opened the drawer; store this flag to prevent auto-showing
            // the navigation drawer automatically in the future.
            fragment.userLearnedDrawer = true;
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(fragment.j());
            sp.edit().putBoolean("navigation_drawer_learned", true).apply();
        }

        fragment.j().invalidateOptionsMenu(); // calls onPrepareOptionsMenu()
    }

    @Override
    public final void b(View drawerView) {
        super.b(drawerView);
        if (!fragment.l()) {
            return;
        }
        fragment.j().invalidateOptionsMenu(); // calls onPrepareOptionsMenu()
    }

}
