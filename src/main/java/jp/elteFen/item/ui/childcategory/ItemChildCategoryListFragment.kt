/*
 * Takes the children from its arguments and opens one screen per level of the tree. A clicked
 * category with children starts another ItemChildCategoryListActivity, and a leaf starts
 * ItemSearchResultsActivity for that category, so each level is a new activity on the back stack.
 */
package jp.elteFen.item.ui.childcategory

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import jp.elteFen.app.R
import jp.elteFen.app.databinding.FragmentItemChildCategoryBinding
import jp.elteFen.core.ui.kotlin.BasicFragment
import jp.elteFen.datamodel.ItemCategory
import jp.elteFen.item.ui.searchresults.ItemSearchResultsActivity

/**
 * 子カテゴリを一覧にし、孫カテゴリがあれば更に下の一覧、なければ商品一覧を開く
 */
class ItemChildCategoryListFragment : BasicFragment<FragmentItemChildCategoryBinding>(),
    ItemChildCategoryListAdapter.OnClickListener {

    companion object {
        private const val KEY_CHILDREN = "key_children"

        fun newInstance(children: ArrayList<ItemCategory>) = ItemChildCategoryListFragment().apply {
            arguments = Bundle().apply { putParcelableArrayList(KEY_CHILDREN, children) }
        }
    }

    override val viewResourceId: Int = R.layout.fragment_item_child_category

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments give an empty list instead of a crash.
        val children = arguments?.getParcelableArrayList<ItemCategory>(KEY_CHILDREN) ?: arrayListOf()
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
        // The adapter is filled once here, and this fragment is its click listener.
        binding.recyclerView.adapter = ItemChildCategoryListAdapter(requireContext(), this).also {
            it.append(children)
        }
    }

    override fun onDataClick(category: ItemCategory, position: Int) {
        if (category.childCategories.isEmpty()) {
            startActivity(ItemSearchResultsActivity.createIntent(category))
        } else {
            // childCategories is copied into an ArrayList because createIntent takes one for the
            // parcelable list extra.
            startActivity(ItemChildCategoryListActivity.createIntent(category, ArrayList(category.childCategories)))
        }
    }
}
