/*
 * Hosts the prefecture list fragment in a modal layout whose toolbar shows a title and a back
 * arrow. createIntent builds an explicit intent from the application context, so no caller
 * activity is needed to create it. The request code and PREFECTURE_KEY are exposed for callers,
 * and the fragment stores its selection under that key.
 */
package jp.elteFen.membership.ui.account.prefecture

import android.content.Intent

import androidx.fragment.app.Fragment

import jp.elteFen.app.MyApplication
import jp.elteFen.app.R
import jp.elteFen.core.databinding.ActivityEapModalBinding
import jp.elteFen.core.ui.kotlin.FragmentContainerActivity

class PrefectureListActivity : FragmentContainerActivity<ActivityEapModalBinding>() {

    override val viewResourceId: Int = R.layout.activity_eap_modal

    override val containerViewResourceId: Int = R.id.content

    override fun setupViews() {
        binding.toolbar.apply {
            setTitle(R.string.membership_search_title)
            setNavigationIcon(R.drawable.ic_arrow_back_accent_24dp)
            // Back navigation goes through onBackPressed rather than the fragment's finish, so no
            // prefecture extra is set on this path.
            setNavigationOnClickListener { onBackPressed() }
        }
    }

    override fun createFragment(): Fragment {
        return PrefectureListFragment.create()
    }

    companion object {

        const val REQUEST_CODE_ACCOUNT_ADDRESS_PREFECTURE = 5002

        /**
         * The key under which PrefectureListFragment.finish stores the selected Prefecture in the
         * result intent.
         */
        const val PREFECTURE_KEY = "prefecture"

        fun createIntent(): Intent {
            return Intent().apply {
                setClass(MyApplication.getInstance(), PrefectureListActivity::class.java)
            }
        }
    }
}
