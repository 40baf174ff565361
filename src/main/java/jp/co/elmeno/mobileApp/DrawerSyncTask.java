/*
 * Runnable that, when run, calls a() on the drawer toggle held by the fragment it was given.
 */
package jp.co.elmeno.mobileApp;

final class DrawerSyncTask implements Runnable {

    final NavigationDrawerFragment fragment;

    DrawerSyncTask(NavigationDrawerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
	public final void run() {
        fragment.drawerToggle.a();
    }

}
