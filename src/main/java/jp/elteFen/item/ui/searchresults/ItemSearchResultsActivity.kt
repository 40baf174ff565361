/*
 * Hosts ItemSearchResultsFragment for the one ItemCategory passed in its Intent, under a toolbar
 * whose back arrow closes the screen. The fragment sets the screen title from the category name,
 * and that title reaches the toolbar through the setTitle override here.
 */
package jp.elteFen.item.ui.searchresults

import android.content.Intent

import androidx.fragment.app.Fragment

import jp.elteFen.app.MyApplication
import jp.elteFen.app.R
import jp.elteFen.core.databinding.ActivityEapModalBinding
import jp.elteFen.core.ui.kotlin.FragmentContainerActivity
import jp.elteFen.datamodel.ItemCategory

/**
 * カテゴリの商品一覧を表示する
 */
class ItemSearchResultsActivity : FragmentContainerActivity<ActivityEapModalBinding>() {

    companion object {
        private const val KEY_CATEGORY = "key_category"

        fun createIntent(category: ItemCategory): Intent =
            Intent(MyApplication.getInstance(), ItemSearchResultsActivity::class.java)
                .putExtra(KEY_CATEGORY, category)

        /**
         * IDだけで開く。カテゴリ名は商品の取得後に分かる
         */
        fun createIntent(categoryId: Long): Intent = createIntent(ItemCategory.create(categoryId))
    }

    override val viewResourceId = R.layout.activity_eap_modal

    override val containerViewResourceId = R.id.content

    override fun setupViews() {
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_accent_24dp)
        binding.toolbar.setNavigationOnClickListener { finish() }
    }

    override fun createFragment(): Fragment {
        // Both createIntent overloads store the category under KEY_CATEGORY; an Intent without it
        // fails here with IllegalStateException.
        val category = intent.getParcelableExtra<ItemCategory>(KEY_CATEGORY)
            ?: throw IllegalStateException("category must be set.")
        return ItemSearchResultsFragment.newInstance(category)
    }

    override fun setTitle(title: CharSequence?) {
        // A null title is ignored and the toolbar keeps its current text.
        title?.let { binding.toolbar.title = it }
    }
}
