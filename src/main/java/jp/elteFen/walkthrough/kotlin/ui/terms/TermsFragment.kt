/*
 * Shows the terms step of the walkthrough and enables its next button only while the agreement box
 * is checked. The page config arrives through fragment arguments, set by newInstance, and is read
 * lazily. The walkthrough calls onPageStart and onNextPage. Link taps open the terms URLs in a web
 * view activity. Checkbox changes are pushed to the host activity's button.
 */
package jp.elteFen.walkthrough.kotlin.ui.terms

import android.os.Bundle
import android.view.View
import jp.co.lanches.engagementanalytics.Event
import jp.elteFen.app.MyApplication
import jp.elteFen.app.R
import jp.elteFen.app.databinding.FragmentTermsBinding
import jp.elteFen.core.toolkit.log.EAPLogger
import jp.elteFen.core.toolkit.str.ResourceUtils
import jp.elteFen.googlefirebaseanalytics.GAEvent
import jp.elteFen.walkthrough.kotlin.domain.model.ButtonItem
import jp.elteFen.walkthrough.kotlin.domain.model.ButtonType
import jp.elteFen.walkthrough.kotlin.domain.model.TermsPageConfig
import jp.elteFen.walkthrough.kotlin.ui.WalkThroughActivity
import jp.elteFen.walkthrough.kotlin.ui.WalkThroughFragmentBase
import jp.elteFen.webview.ui.base.BaseWebViewActivity

class TermsFragment : WalkThroughFragmentBase<TermsContract.View, TermsContract.Presenter, FragmentTermsBinding>(), TermsContract.View {

  override val viewResourceId = R.layout.fragment_terms

  /**
   * Read on first access, so the arguments must already hold the config under CONFIG_KEY; a
   * missing bundle or config throws IllegalStateException instead of returning null.
   */
  private val config by lazy {
    (arguments ?: throw IllegalStateException("bundle must be set"))
      .getParcelable<TermsPageConfig>(CONFIG_KEY)
      ?: throw IllegalStateException("config must be set")
  }

  /**
   * The screen is reported only when both screenName and screenView are non-null; if either is
   * null, nothing is sent.
   */
  override fun onPageStart() {
    config.page.screenName?.let { screenName ->
      config.page.screenView?.let { screenView ->
        setScreen(screenName, screenView)
      }
    }
  }

  /**
   * Sends the start event to both analytics trackers and sets the application flag before
   * advancing; if coordinator is null the flag is still set but the page does not advance.
   */
  override fun onNextPage() {
    sendEvent(GAEvent("app", "use", "start"), Event("app", "use", "start"))
    MyApplication.getInstance().isOpenedLoginPageInWalkThrough = true
    coordinator?.onPageFinished()
  }

  override fun createPresenter(): TermsContract.Presenter = TermsPresenter(this)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Skipped when isViewRestored reports a restored view, so title and listeners are set once.
    if (!isViewRestored) {
      setupViews()
    }
  }

  /**
   * Each link resolves its URL from string resources at tap time and starts the web view activity
   * on it.
   */
  private fun setupViews() {
    binding.toolbar.setTitle(config.page.title)
    binding.termsConditions.setOnClickListener { v ->
      startActivity(
        BaseWebViewActivity.createIntent(
          ResourceUtils.getString(R.string.terms_conditions_url)
        )
      )
    }
    binding.terms.setOnClickListener { v ->
      startActivity(
        BaseWebViewActivity.createIntent(
          ResourceUtils.getString(R.string.terms_url)
        )
      )
    }
    binding.paymentTerms.setOnClickListener { v ->
      startActivity(
        BaseWebViewActivity.createIntent(
          ResourceUtils.getString(R.string.payment_terms_url)
        )
      )
    }
    // Checked gives a SOLID button and unchecked a DISABLE one, both with the config's button
    // title; the cast throws if the fragment is hosted by any activity other than
    // WalkThroughActivity.
    binding.termsCheckBox.setOnCheckedChangeListener { _, isChecked ->
      EAPLogger.d("isChecked:$isChecked")
      (activity as WalkThroughActivity).updateButton(
        ButtonItem(
          if (isChecked) ButtonType.SOLID else ButtonType.DISABLE,
          config.page.buttonItem.title
        )
      )
    }
  }

  companion object {
    private const val CONFIG_KEY = "config"
    /**
     * Use this factory rather than the constructor, because config is read only from the arguments
     * bundle it fills.
     */
    fun newInstance(termsPageConfig: TermsPageConfig): TermsFragment {
      val fragment = TermsFragment()
      val bundle = Bundle().apply {
        putParcelable(CONFIG_KEY, termsPageConfig)
      }
      fragment.apply { arguments = bundle }
      return fragment
    }
  }
}
