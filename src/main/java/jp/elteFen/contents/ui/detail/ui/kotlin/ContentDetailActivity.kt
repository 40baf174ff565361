/*
 * Wraps the news detail fragment in an activity. Launch intents come from the fragment's own
 * createIntent and are only pointed at this class, and createFragment hands that same intent back
 * to createFromIntent, so one class both writes and reads the extras. The toolbar serves as the
 * action bar, and its arrow runs the back action.
 */
package jp.elteFen.contents.ui.detail.ui.kotlin

import android.content.Intent
import androidx.fragment.app.Fragment
import jp.elteFen.app.MyApplication
import jp.elteFen.app.R
import jp.elteFen.app.databinding.ActivityContentDetailBinding
import jp.elteFen.core.ui.kotlin.FragmentContainerActivity
import jp.elteFen.datamodel.News

/**
 * Hosts the news detail. The fragment postpones the enter transition until its poster is loaded,
 * so a shared poster image moves into place.
 */
class ContentDetailActivity : FragmentContainerActivity<ActivityContentDetailBinding>() {

    override val viewResourceId: Int = R.layout.activity_content_detail

    override val containerViewResourceId: Int = R.id.content

    override fun setupViews() {
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_accent_24dp)
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    override fun createFragment(): Fragment = ContentDetailFragment.createFromIntent(intent)

    companion object {
        // setClass keeps the fragment's extras and only retargets the intent, using the
        // application as the context, so no activity is needed to build it.
        fun createIntent(news: News): Intent =
            ContentDetailFragment.createIntent(news).setClass(MyApplication.getInstance(), ContentDetailActivity::class.java)

        fun createIntent(newsId: Long): Intent =
            ContentDetailFragment.createIntent(newsId).setClass(MyApplication.getInstance(), ContentDetailActivity::class.java)
    }
}
