/*
 * Activity that puts the fragment from createFragment into the view with id
 * containerViewResourceId after the data-binding layout is set, but only on first creation.
 */
package jp.elteFen.core.ui.kotlin

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

abstract class FragmentContainerActivity<B : ViewDataBinding> : ActivityBase<B>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the fragment manager restores the earlier fragment itself, so adding it
        // again would create a second one.
        if (savedInstanceState == null) {
            injectFragment()
        }
    }

    protected abstract val containerViewResourceId: Int

    protected abstract fun createFragment(): Fragment

    /**
     * 指定されたレイアウトに [Fragment] を設定する
     */
    private fun injectFragment() {
        createFragment().also {
            supportFragmentManager
                .beginTransaction()
                .replace(containerViewResourceId, it)
                .commit()
        }
    }
}
