/*
 * Modal screen for one level of the category tree. The intent carries the parent category, whose
 * name becomes the toolbar title, and its children, which are handed to
 * ItemChildCategoryListFragment to list.
 */
package jp.elteFen.item.ui.childcategory

import android.content.Intent

import androidx.fragment.app.Fragment

import jp.elteFen.app.MyApplication
import jp.elteFen.app.R
import jp.elteFen.core.databinding.ActivityEapModalBinding
import jp.elteFen.core.ui.kotlin.FragmentContainerActivity
import jp.elteFen.datamodel.ItemCategory

/**
 * [ItemCategory]の子カテゴリ一覧を表示する
 */
class ItemChildCategoryListActivity : FragmentContainerActivity<ActivityEapModalBinding>() {

    companion object {
        private const val KEY_PARENT = "key_parent"
        private const val KEY_CHILDREN = "key_children"

        /**
         * The intent is built on the application context; both categories travel as Parcelable
         * extras.
         */
        fun createIntent(parent: ItemCategory, children: ArrayList<ItemCategory>): Intent =
            Intent(MyApplication.getInstance(), ItemChildCategoryListActivity::class.java)
                .putExtra(KEY_PARENT, parent)
                .putParcelableArrayListExtra(KEY_CHILDREN, children)
    }

    override val viewResourceId = R.layout.activity_eap_modal

    override val containerViewResourceId = R.id.content

    override fun setupViews() {
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_accent_24dp)
        binding.toolbar.setNavigationOnClickListener { finish() }
        // Without a parent extra, the toolbar title is left unchanged.
        intent.getParcelableExtra<ItemCategory>(KEY_PARENT)?.let { binding.toolbar.title = it.name }
    }

    override fun createFragment(): Fragment {
        // A missing children extra becomes an empty list, so the fragment always receives a list.
        val children = intent.getParcelableArrayListExtra<ItemCategory>(KEY_CHILDREN) ?: arrayListOf()
        return ItemChildCategoryListFragment.newInstance(children)
    }
}
