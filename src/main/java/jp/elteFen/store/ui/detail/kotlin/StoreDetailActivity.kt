/*
 * Hosts the store detail screen: the toolbar back arrow finishes the activity, and the hosted
 * fragment is built from this activity's intent.
 */
package jp.elteFen.store.ui.detail.kotlin

import android.content.Intent
import androidx.fragment.app.Fragment
import jp.elteFen.app.MyApplication
import jp.elteFen.app.R
import jp.elteFen.app.databinding.ActivityStoreDetailBinding
import jp.elteFen.core.ui.kotlin.FragmentContainerActivity

class StoreDetailActivity : FragmentContainerActivity<ActivityStoreDetailBinding>() {

    override val viewResourceId : Int = R.layout.activity_store_detail
    override val containerViewResourceId : Int = R.id.store_detail_container

    override fun setupViews() {
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_accent_24dp)
        binding.toolbar.setNavigationOnClickListener { finish() }
    }

    override fun createFragment(): Fragment {
        return StoreDetailFragment.createFromIntent(intent)
    }

    companion object {
        /**
         * StoreId を指定して、店舗詳細画面への Intent を生成します。
         */
        fun createIntent(storeId: Long): Intent {
            // The intent's extras come from StoreDetailFragment.createIntent and only its target
            // class is set here, so createFromIntent can read the same extras back when the
            // activity creates its fragment.
            val intent = StoreDetailFragment.createIntent(storeId)
            intent.setClass(MyApplication.getInstance(), StoreDetailActivity::class.java)
            return intent
        }
    }
}
