/*
 * Lets a fragment ask its host to push, replace, or show another fragment as a dialog.
 */
package jp.elteFen.core.ui;

import androidx.fragment.app.Fragment;

/**
 * Fragment遷移を受け付ける
 */
public interface FragmentNavigationListener {

    void pushFragment(Fragment fragment);

    void replaceFragment(Fragment fragment);

    void showDialogFragment(Fragment fragment);
}
