/*
 * Hosts the search fragment for one search, given either by a prefecture or by a free word.
 * createIntent builds the intent through StoreSearchFragment.createIntent, so the fragment lays
 * out the extras, and then only points the intent at this activity. setupViews reads the options
 * back with the fragment's SEARCH_OPTIONS_KEY, and createFragment hands the same intent to the
 * fragment.
 */
package jp.elteFen.store.ui.search.kotlin

import android.content.Intent
import androidx.fragment.app.Fragment
import jp.elteFen.app.MyApplication
import jp.elteFen.app.R
import jp.elteFen.app.databinding.StoreSearchActivityBinding
import jp.elteFen.core.ui.kotlin.FragmentContainerActivity
import jp.elteFen.datamodel.Prefecture
import jp.elteFen.store.domain.model.StoreSearchOptions

/**
 * Hosts [StoreSearchFragment]; the toolbar shows the prefecture or the word searched for.
 */
class StoreSearchActivity : FragmentContainerActivity<StoreSearchActivityBinding>() {
    override val viewResourceId: Int = R.layout.store_search_activity
    override val containerViewResourceId: Int = R.id.container

    override fun setupViews() {
        val options = intent.getParcelableExtra<StoreSearchOptions>(StoreSearchFragment.SEARCH_OPTIONS_KEY)
        // A prefecture's label takes precedence over the query; with no options in the intent, the
        // title is empty.
        binding.toolbar.title = options?.prefecture?.label ?: options?.query ?: ""
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_accent_24dp)
        binding.toolbar.setNavigationOnClickListener { finish() }
    }

    override fun createFragment(): Fragment = StoreSearchFragment.createFromIntent(intent)

    companion object {
        fun createIntent(prefecture: Prefecture): Intent =
            StoreSearchFragment.createIntent(prefecture).setClass(MyApplication.getInstance(), StoreSearchActivity::class.java)

        fun createIntent(query: String): Intent =
            StoreSearchFragment.createIntent(query).setClass(MyApplication.getInstance(), StoreSearchActivity::class.java)
    }
}
