/*
 * Hosts FavoriteStoresFragment in store_detail_container and gives the toolbar its first title and
 * close icon; the fragment then drives the same toolbar, swapping title and icon as it enters or
 * leaves edit mode.
 */
package jp.elteFen.store.ui.favorite.kotlin

import android.content.Intent

import androidx.fragment.app.Fragment

import jp.elteFen.app.MyApplication
import jp.elteFen.app.R
import jp.elteFen.app.databinding.ActivityStoreFavoritesBinding
import jp.elteFen.core.ui.kotlin.FragmentContainerActivity

class FavoriteStoresActivity : FragmentContainerActivity<ActivityStoreFavoritesBinding>() {
    override val viewResourceId: Int = R.layout.activity_store_favorites
    override val containerViewResourceId: Int = R.id.store_detail_container

    override fun setupViews() {
        binding.toolbar.setTitle(R.string.store_favorites_title)
        binding.toolbar.setNavigationIcon(R.drawable.ic_close_accent_24dp)
    }

    override fun createFragment(): Fragment {
        return FavoriteStoresFragment()
    }

    companion object {
        /**
         * The intent is built from the application context, so callers need no activity of their
         * own to create it.
         */
        fun createIntent(): Intent = Intent(MyApplication.getInstance(), FavoriteStoresActivity::class.java)
    }
}
