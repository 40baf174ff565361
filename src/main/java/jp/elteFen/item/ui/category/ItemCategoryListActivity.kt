/*
 * Hosts ItemCategoryListFragment inside the modal layout. FragmentContainerActivity takes the
 * layout, container id and fragment from the members below, and setupViews adds a back arrow that
 * closes the screen.
 */
package jp.elteFen.item.ui.category

import android.content.Intent

import androidx.fragment.app.Fragment

import jp.elteFen.app.MyApplication
import jp.elteFen.app.R
import jp.elteFen.core.databinding.ActivityEapModalBinding
import jp.elteFen.core.ui.kotlin.FragmentContainerActivity

/**
 * [ItemCategory]の子カテゴリ一覧を表示する
 *
 */
class ItemCategoryListActivity : FragmentContainerActivity<ActivityEapModalBinding>() {
    companion object {
        /**
         * Activityを生成
         */
        fun createIntent() =
            Intent(MyApplication.getInstance(), ItemCategoryListActivity::class.java)
    }

    override val viewResourceId = R.layout.activity_eap_modal

    override fun createFragment(): Fragment {
        return ItemCategoryListFragment.newInstance()
    }

    override val containerViewResourceId = R.id.content

    override fun setupViews() {
        this.binding.toolbar.apply {
            this.setNavigationIcon(R.drawable.ic_arrow_back_accent_24dp)
            // The back arrow only finishes this activity.
            this.setNavigationOnClickListener {
                finish()
            }
        }
    }
}
