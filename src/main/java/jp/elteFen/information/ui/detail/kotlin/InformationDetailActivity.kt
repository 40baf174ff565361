/*
 * Shows `InformationDetailFragment` inside a modal layout with a back-arrow toolbar. The
 * `createIntent` overloads take the fragment-built intent, which carries an id or an
 * `Information`, and aim it at this activity. `createFragment` later hands that same intent back
 * to the fragment.
 */
package jp.elteFen.information.ui.detail.kotlin

import android.content.Intent
import androidx.fragment.app.Fragment
import jp.elteFen.app.MyApplication
import jp.elteFen.app.R
import jp.elteFen.core.databinding.ActivityEapModalBinding
import jp.elteFen.core.ui.kotlin.FragmentContainerActivity
import jp.elteFen.datamodel.Information

class InformationDetailActivity : FragmentContainerActivity<ActivityEapModalBinding>() {
    override val viewResourceId: Int
        get() = R.layout.activity_eap_modal

    override val containerViewResourceId: Int
        get() = R.id.content

    override fun setupViews() {
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_accent_24dp)
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    override fun createFragment(): Fragment {
        // Throws `IllegalStateException` rather than building a fragment without arguments.
        val intent = intent ?: throw IllegalStateException("intent must be needed.")
        return InformationDetailFragment.createFromIntent(intent)
    }

    companion object {
        fun createIntent(informationId: Long): Intent = InformationDetailFragment.createIntent(informationId).apply {
            // Uses the application instance as the package context for the explicit target class.
            setClass(MyApplication.getInstance(), InformationDetailActivity::class.java)
        }

        fun createIntent(information: Information): Intent = InformationDetailFragment.createIntent(information).apply {
            setClass(MyApplication.getInstance(), InformationDetailActivity::class.java)
        }
    }
}
