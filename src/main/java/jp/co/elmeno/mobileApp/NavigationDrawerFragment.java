/*
 * Shows a fixed navigation list in a drawer and reports the tapped position to the host activity
 * through NavigationDrawerCallbacks. a(Context) binds the host as the callback target, a(Bundle)
 * restores the selected position and loads the learned-drawer flag, and a(LayoutInflater,
 * ViewGroup) builds the list. A tap calls selectItem, which checks the row, calls e() on
 * drawerLayout and notifies the host. drawerLayout, fragmentContainerView and drawerToggle are
 * read here but not set, so the methods check the first two for null. NavigationDrawerToggle
 * updates userLearnedDrawer, and DrawerSyncTask calls into drawerToggle.
 */
package jp.co.elmeno.mobileApp;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import jp.co.elmeno.mobileApp.adapter.DrawerAdapter;
import jp.co.elmeno.mobileApp.model.DrawerItem;

/**
 * Fragment used for managing interactions for and presentation of a navigation drawer.
 */
public class NavigationDrawerFragment extends android.support.v4.app.f {

    /**
     * Remember the position of the selected item.
     */
    private static final String STATE_SELECTED_POSITION = "selected_navigation_drawer_position";

    /**
     * This shared preference tracks whether the user has opened the drawer.
     */
    private static final String PREF_USER_LEARNED_DRAWER = "navigation_drawer_learned";

    /**
     * A pointer to the current callbacks instance (the Activity).
     */
    private NavigationDrawerCallbacks callbacks;

    /**
     * Helper component that ties the action bar to the navigation drawer.
     */
    android.support.v7.app.b_2 drawerToggle;

    DrawerLayout drawerLayout;

    ListView drawerListView;

    View fragmentContainerView;

    /**
     * Starts at 0, is saved by d(Bundle) under STATE_SELECTED_POSITION, and is read back in
     * a(Bundle).
     */
    int selectedPosition = 0;

    /**
     * Loaded from preferences in a(Bundle) and set to true by NavigationDrawerToggle. The toggle
     * writes the key as a literal, which must stay equal to PREF_USER_LEARNED_DRAWER.
     */
    boolean userLearnedDrawer;

    /**
     * Set to true only when a(Bundle) receives a saved state.
     */
    private boolean restoredFromState;

    @Override
    public final void a(Context activity) {
        super.a(activity);
        // A host that does not implement the interface fails here with a clearer message.
        try {
            this.callbacks = (NavigationDrawerCallbacks) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement NavigationDrawerCallbacks.");
        }
    }

    @Override
    public final void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
        userLearnedDrawer = PreferenceManager.getDefaultSharedPreferences(j())
                .getBoolean(PREF_USER_LEARNED_DRAWER, false);
        if (savedInstanceState != null) {
            // getInt returns 0 when the key is missing, which matches the field's default.
            selectedPosition = savedInstanceState.getInt(STATE_SELECTED_POSITION);
            restoredFromState = true;
        }
    }

    @Override
    public final View a(
            LayoutInflater inflater, ViewGroup container) {
        // The root of R.layout.fragment_navigation_drawer must be a ListView, or this cast throws.
        drawerListView = (ListView) inflater.inflate(
                R.layout.fragment_navigation_drawer, container, false);

        // The click position is passed through unchanged, so it is the index in the item list
        // built below.
        drawerListView.setOnItemClickListener(
                new AdapterView.OnItemClickListener() {
                    @Override
                    public final void onItemClick(
                            AdapterView<?> parent, View view, int position, long id) {
                        selectItem(position);
                    }
                });

        // List order fixes the positions the host receives: 0 to 4 are the titled entries, 5 to 11
        // are the seven banners, 12 is the type-2 item, and 13 is logout. Inserting an item shifts
        // every later position.
        List<DrawerItem> demoItems = new ArrayList<DrawerItem>();

        // The bitmaps are decoded again each time the view is created.
        demoItems.add(new DrawerItem(0, a(R.string.drawer_title_left_coin), BitmapFactory.decodeResource(k(), R.drawable.left_coin)));
        demoItems.add(new DrawerItem(0, a(R.string.drawer_title_left_setting),BitmapFactory.decodeResource(k(), R.drawable.left_userregist)));
        demoItems.add(new DrawerItem(0, a(R.string.drawer_title_left_setting_mail), BitmapFactory.decodeResource(k(), R.drawable.left_mail)));
        demoItems.add(new DrawerItem(0, a(R.string.drawer_title_left_setting_model), BitmapFactory.decodeResource(k(), R.drawable.left_changemobile)));
        demoItems.add(new DrawerItem(0, a(R.string.drawer_title_left_help), BitmapFactory.decodeResource(k(), R.drawable.left_help)));
        demoItems.add(new DrawerItem(1, null, BitmapFactory.decodeResource(k(), R.drawable.bnr_twitter)));
        demoItems.add(new DrawerItem(1, null, BitmapFactory.decodeResource(k(), R.drawable.bnr_online)));
        demoItems.add(new DrawerItem(1, null, BitmapFactory.decodeResource(k(), R.drawable.bnr_club)));
        demoItems.add(new DrawerItem(1, null, BitmapFactory.decodeResource(k(), R.drawable.bnr_cafe)));
        demoItems.add(new DrawerItem(1, null, BitmapFactory.decodeResource(k(), R.drawable.bnr_book)));
        demoItems.add(new DrawerItem(1, null, BitmapFactory.decodeResource(k(), R.drawable.bnr_acos)));
        demoItems.add(new DrawerItem(1, null, BitmapFactory.decodeResource(k(), R.drawable.bnr_times)));
        demoItems.add(new DrawerItem(2, null,null));
        demoItems.add(new DrawerItem(0, a(R.string.drawer_title_left_logout), null));

        DrawerAdapter adapter = new DrawerAdapter(j(), demoItems);

        drawerListView.setAdapter(adapter);
        // Reapplies the checked row from selectedPosition, so a position restored after recreation
        // is shown as checked.
        drawerListView.setItemChecked(selectedPosition, true);

        return drawerListView;
    }

    @Override
    public final void c(Bundle savedInstanceState) {
        super.c(savedInstanceState);
        // Report that this fragment has an options menu.
        if (!O) {
            O = true;
            if (l() && !K) {
                C.d();
            }
        }
    }

    /**
     * Updates the field first, then the list, then the drawer, then the host. Each step has a null
     * check, so a selection before the views exist still records the position and reaches the
     * host.
     */
    private void selectItem(int position) {
        selectedPosition = position;
        if (drawerListView != null) {
            drawerListView.setItemChecked(position, true);
        }
        if (drawerLayout != null) {
            drawerLayout.e(fragmentContainerView);
        }
        if (callbacks != null) {
            callbacks.onNavigationDrawerItemSelected(position);
        }
    }

    @Override
    public final void c() {
        super.c();
        // Clearing callbacks stops selectItem from notifying a host that is going away.
        callbacks = null;
    }

    /**
     * Only the row's checked state is cleared. selectedPosition keeps its value, so it is still
     * saved and restored afterwards.
     */
    public final void uncheckSelectedItem() {
        if (drawerListView != null) {
            drawerListView.setItemChecked(selectedPosition, false);
        }
    }

    @Override
    public final void d(Bundle outState) {
        super.d(outState);
        outState.putInt(STATE_SELECTED_POSITION, selectedPosition);
    }

    @Override
    public final void a(Menu menu, MenuInflater inflater) {
        // The global menu is added only while isDrawerOpen() returns true.
        if (drawerLayout != null && isDrawerOpen()) {
            inflater.inflate(R.menu.global, menu);
        }
        super.a(menu, inflater);
    }

    @Override
    public final void a(View view, Bundle savedInstanceState) {
      super.a(view, savedInstanceState);
    }

    @Override
    public final boolean a(MenuItem item) {
        // The home button opens or closes the drawer.
        android.support.v7.app.b_2 toggle = drawerToggle;
        boolean handled;
        // Short-circuit evaluation means toggle is dereferenced only for the home item. In that
        // case lockMode is read from toggle.a.a(8388611): c() is called when toggle.a.e() is true
        // and lockMode is not 2; otherwise b() is called when lockMode is not 1. The item counts
        // as handled either way.
        if (item != null && item.getItemId() == android.R.id.home && toggle.c_3) {
            int lockMode = toggle.a.a(8388611);
            if (toggle.a.e() && lockMode != 2) {
                toggle.a.c();
            } else if (lockMode != 1) {
                toggle.a.b();
            }
            handled = true;
        } else {
            handled = false;
        }
        if (handled) {
            return true;
        }

        // This line dereferences item without a null check.
        if (item.getItemId() == R.id.action_example) {
            Toast.makeText(j(), "Example action.", Toast.LENGTH_SHORT).show();
            return true;
        }
        return super.a(item);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Pass the new configuration on to the drawer toggle.
        android.support.v7.app.b_2 toggle = drawerToggle;
        // toggle.b is recomputed from toggle.b() only when toggle.d is false, and then toggle.a()
        // is called. drawerToggle must be non-null here.
        if (!toggle.d) {
            toggle.b = toggle.b();
        }
        toggle.a();
    }

    private boolean isDrawerOpen() {
        // Returns false whenever drawerLayout is null, without calling DrawerLayout.f.
        return drawerLayout != null && DrawerLayout.f(fragmentContainerView);
    }

    /**
     * Callbacks interface that all activities using this fragment must implement.
     */
    public interface NavigationDrawerCallbacks {
        /**
         * Called when an item in the navigation drawer is selected.
         */
        void onNavigationDrawerItemSelected(int position);
    }

}
