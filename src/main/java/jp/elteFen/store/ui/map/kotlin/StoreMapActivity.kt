package jp.elteFen.store.ui.map.kotlin

import android.content.Intent
import androidx.fragment.app.Fragment
import jp.elteFen.app.MyApplication
import jp.elteFen.app.R
import jp.elteFen.app.databinding.ActivityStoreMapBinding
import jp.elteFen.core.ui.kotlin.FragmentContainerActivity

/**
 * Hosts [StoreMapFragment], from the toolbar's store-search item and the store deep link.
 */
class StoreMapActivity : FragmentContainerActivity<ActivityStoreMapBinding>() {
    override val viewResourceId: Int = R.layout.activity_store_map
    override val containerViewResourceId: Int = R.id.container

    override fun setupViews() {
        binding.toolbar.setTitle(R.string.store_map_title)
        binding.toolbar.setNavigationIcon(R.drawable.ic_close_accent_24dp)
        binding.toolbar.setNavigationOnClickListener { finish() }
    }

    override fun createFragment(): Fragment = StoreMapFragment()

    companion object {
        /**
         * Built from the application instance, so callers need no context of their own.
         */
        fun createIntent(): Intent = Intent(MyApplication.getInstance(), StoreMapActivity::class.java)
    }
}
