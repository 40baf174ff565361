/*
 * Hosts the item detail fragment under a toolbar whose back arrow closes the screen. A
 * createIntent overload stores the item under one extra key, and the activity reads it lazily and
 * passes it to ItemDetailFragment.newInstance.
 */
package jp.elteFen.item.ui.itemdetail

import android.content.Intent
import androidx.fragment.app.Fragment
import jp.elteFen.app.MyApplication
import jp.elteFen.app.R
import jp.elteFen.core.databinding.ActivityEapModalBinding
import jp.elteFen.core.ui.kotlin.FragmentContainerActivity
import jp.elteFen.datamodel.Item
import jp.elteFen.datamodel.ItemSummary

class ItemDetailActivity : FragmentContainerActivity<ActivityEapModalBinding>() {

    companion object {

        private const val KEY_ITEM = "key_item"

        fun createIntent(item: Item): Intent {
            return Intent(MyApplication.getInstance(), ItemDetailActivity::class.java)
                .putExtra(KEY_ITEM, item)
        }

        /**
         * Takes only an id and wraps it with ItemSummary.create under the same key as the
         * full-item overload.
         */
        fun createIntent(itemId: Long): Intent {
            return Intent(MyApplication.getInstance(), ItemDetailActivity::class.java).apply {
                putExtra(KEY_ITEM, ItemSummary.create(itemId))
            }
        }
    }

    override val viewResourceId: Int = R.layout.activity_eap_modal

    override val containerViewResourceId: Int = R.id.content

    val item by lazy {
        intent.getParcelableExtra<Item>(KEY_ITEM)
    }

    override fun setupViews() {
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_accent_24dp)
        binding.toolbar.setNavigationOnClickListener { finish() }
    }


    override fun createFragment(): Fragment {
        // checkNotNull throws IllegalStateException if the intent lacks the extra, so launch only
        // through createIntent.
        return ItemDetailFragment.newInstance(checkNotNull(item))
    }
}
