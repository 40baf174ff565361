/*
 * Shows one Information item. The fragment is built from an intent that carries either an item id
 * or a parcelled Information, keeps the item across recreation, and on each start asks the
 * presenter to either render the item or load it by id. setupViews renders the item: a WEBVIEW
 * item with a URL is passed to a web view and the host activity is finished. Any other item gets
 * its text, first image, a detail button for NATIVE items and an inline web view with a progress
 * overlay. Navigation callbacks from the presenter send URLs either to BaseWebViewActivity, chosen
 * by host list, or to the base class, and send SSO keys to an SSO web view intent.
 */
package jp.elteFen.information.ui.detail.kotlin

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import java.security.InvalidParameterException
import jp.co.lanches.engagementanalytics.ScreenView
import jp.elteFen.app.R
import jp.elteFen.app.databinding.InformationDetailBinding
import jp.elteFen.app.ui.MainActivity
import jp.elteFen.core.EAPBaseApplication
import jp.elteFen.core.toolkit.image.MGReImageLoader
import jp.elteFen.core.toolkit.net.replaceWithUserCode
import jp.elteFen.core.toolkit.str.ResourceUtils
import jp.elteFen.core.ui.kotlin.FragmentBase
import jp.elteFen.core.ui.util.UriPageMoveListener
import jp.elteFen.datamodel.Information
import jp.elteFen.datamodel.SsoKey
import jp.elteFen.datamodel.ViewType
import jp.elteFen.webview.ui.CustomWebViewClient
import jp.elteFen.webview.ui.base.BaseWebViewActivity

class InformationDetailFragment : FragmentBase<InformationDetailContract.View, InformationDetailContract.Presenter, InformationDetailBinding>(), InformationDetailContract.View, UriPageMoveListener {
    /**
     * A val with no initializer, so the init block below must assign it.
     */
    protected override val viewResourceId: Int

    /**
     * Each non-null assignment reports a screen view, including the restore in onCreate. For
     * example, id 42 with title "News" formats ga_information_detail with 42 and "News" and gives
     * the ScreenView the id as the string "42". Assigning null stores the value without reporting.
     */
    override var information: Information? = null
        set(information) {
            field = information
            if (information != null) {
                val screenName = ResourceUtils.getString(R.string.ga_information_detail, information.id, information.title)
                val screenView = ScreenView(ResourceUtils.getString(R.string.ga_information_detail_ea), information.title, "" + information.id)
                setScreen(screenName, screenView)
            }
        }
    /**
     * Read only from arguments, never saved. After recreation with a saved item it stays null and
     * the presenter uses the item instead.
     */
    private var informationId: Long? = null

    init {
        viewResourceId = R.layout.information_detail
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state wins over arguments. If nothing was saved because the item had not loaded
        // yet, the arguments are read again, so an id-based screen loads again.
        if (savedInstanceState != null && savedInstanceState.containsKey(INFORMATION_BUNDLE_KEY)) {
            information = savedInstanceState.getParcelable<Information>(INFORMATION_BUNDLE_KEY)
        } else {
            val bundle = arguments
            if (bundle != null) {
                if (bundle.containsKey(ID_BUNDLE_KEY)) {
                    informationId = bundle.getLong(ID_BUNDLE_KEY)
                }
                if (bundle.containsKey(INFORMATION_BUNDLE_KEY)) {
                    information = bundle.getParcelable<Information>(INFORMATION_BUNDLE_KEY)
                }
            }
        }
    }

    public override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // An item that is still loading is not saved, which is what makes onCreate fall back to
        // the arguments.
        if (information != null) {
            outState.putParcelable(INFORMATION_BUNDLE_KEY, information)
        }
    }

    protected override fun createPresenter(): InformationDetailContract.Presenter {
        return InformationDetailPresenter(this)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start. If neither information nor an id is present, the presenter does
        // nothing.
        presenter.onStart(informationId)
    }

    override fun setupViews() {
        if (information == null) {
            return
        }
        val information = information as Information
        // Binding and requireActivity must not be used while detached.
        if (!isAdded) {
            return
        }

        // WEBVIEW items are never shown here. The host activity is finished, so going back skips
        // this screen.
        if (information.viewType === ViewType.WEBVIEW && information.url != null) {
            openWebSite(information.url as Uri)
            requireActivity().finish()
            return
        }

        // wrapperなどinlineのwebviewを表示している場合プログレスを表示
        binding.progressLayout.visibility = if (information.htmlUrl != null) View.VISIBLE else View.GONE

        binding.information = information
        if (information.viewType === ViewType.NATIVE) {
            // Shown when there is a URL or a non-blank ssoType. onClickDetail tries ssoType before
            // url.
            binding.detailBtn.visibility = if (information.url != null || !information.ssoType.isNullOrBlank()) View.VISIBLE else View.GONE
            binding.detailBtn.setOnClickListener {
                presenter.onClickDetail(information)
            }
        }

        // Only the first media item is used. An 800x600 image gives a ratio of about 1.33, and a
        // zero height skips the ratio.
        if (!information.media.isEmpty()) {
            val media = information.media.get(0)
            if (media.height > 0) binding.imageView.setAspectRatio(media.width.toFloat() / media.height)
            val target: MGReImageLoader.DrawableLoaderWrapper = MGReImageLoader.load(requireContext(), media.file)
            target.into(binding.imageView)
        }
        // Hidden for both null and empty descriptions.
        binding.text.visibility = if (information.description == null || information.description!!.length == 0) View.GONE else View.VISIBLE
        val htmlUrl = information.htmlUrl
        if (htmlUrl != null) {
            binding.inlineWebview.setWebViewClient(CustomWebViewClient(requireContext(), object : CustomWebViewClient.CustomClientListener {
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    // The page can finish after the fragment is detached, so the binding is only
                    // touched while added.
                    if (isAdded) {
                        binding.progressLayout.visibility = View.GONE
                    }
                }
            }))
            binding.inlineWebview.setVisibility(View.VISIBLE)
            binding.inlineWebview.loadUrl(htmlUrl.toString())
        }
    }

    override fun openWebSite(uri: Uri) {
        // The host test uses the original URI, but the user-code URI is what gets opened. A host
        // listed in webview_display_hosts opens in BaseWebViewActivity. Any other host goes to the
        // base implementation.
        val replaceUri: Uri = uri.replaceWithUserCode()
        for (item: String in ResourceUtils.getStringArray(R.array.webview_display_hosts)) {
            if (item == uri.host) {
                startActivity(BaseWebViewActivity.createIntent(replaceUri.toString()))
                return
            }
        }
        super.openWebSite(replaceUri)
    }

    override fun moveToWebView(url: Uri) {
        openWebSite(url)
    }

    override fun moveToWebViewWithSso(ssoKey: SsoKey) {
        startActivity(BaseWebViewActivity.createSsoIntent(ssoKey))
    }

    override fun moveUriEvent(name: String?, id: String?, selectTabId: Int?, uri: Uri?) {
        // With a tab id, MainActivity is started in a new, cleared task carrying the URI, the
        // scheme name under "url_scheme" and the current time. Without a tab id, the application
        // handles the event.
        if (selectTabId != null) {
            val intent = Intent(activity, MainActivity::class.java)
            if (uri != null)
                intent.data = uri
            val bundle = Bundle()
            bundle.putString("url_scheme", name)
            intent.putExtras(bundle)
            intent.putExtra("KeyNotificationTimestamp", System.currentTimeMillis())
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            activity!!.startActivity(intent)
        }else{
            EAPBaseApplication.getInstance().moveUriEvent(activity, name, id)
        }
    }

    companion object {
        private val ID_BUNDLE_KEY = "id"
        private val INFORMATION_BUNDLE_KEY = "information"
        /**
         * The intent holds only the extra that createFromIntent reads back.
         */
        fun createIntent(informationId: Long): Intent {
            val intent = Intent()
            intent.putExtra(InformationDetailFragment.ID_BUNDLE_KEY, informationId)
            return intent
        }

        fun createIntent(information: Information): Intent {
            val intent = Intent()
            intent.putExtra(InformationDetailFragment.INFORMATION_BUNDLE_KEY, information)
            return intent
        }

        /**
         * The id is checked first, and a missing id reads as 0. With id 0 the parcelled
         * Information is used instead, and if that is missing too, InvalidParameterException is
         * thrown. An id of 0 therefore cannot be used.
         */
        fun createFromIntent(intent: Intent): InformationDetailFragment {
            val extras = intent.extras
            var informationId: Long = 0
            if (extras != null) {
                informationId = extras.getLong(ID_BUNDLE_KEY)
            }
            if (informationId != 0L) {
                return InformationDetailFragment.create(informationId)
            } else {
                val information = intent.getParcelableExtra<Information>(InformationDetailFragment.INFORMATION_BUNDLE_KEY)
                if (information == null) {
                    throw InvalidParameterException("Either informationId or information must be put in intent")
                }
                return InformationDetailFragment.create(information)
            }
        }

        /**
         * These arguments are read by onCreate under the same keys.
         */
        private fun create(informationId: Long): InformationDetailFragment {
            val fragment = InformationDetailFragment()
            val bundle = Bundle()
            bundle.putLong(InformationDetailFragment.ID_BUNDLE_KEY, informationId)
            fragment.arguments = bundle
            return fragment
        }

        private fun create(information: Information?): InformationDetailFragment {
            val fragment = InformationDetailFragment()
            val bundle = Bundle()
            bundle.putParcelable(InformationDetailFragment.INFORMATION_BUNDLE_KEY, information)
            fragment.arguments = bundle
            return fragment
        }
    }
}
