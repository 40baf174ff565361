/*
 * Shows the paged information list. It creates the adapter and scroll listeners, forwards
 * lifecycle, refresh, load-more and tap events to the presenter, and carries out the navigation
 * the presenter chooses: a detail screen, a web page or a URI scheme. Each navigation first sends
 * one analytics event to two trackers. Web links from listed hosts open in the in-app web view.
 * URI scheme results come back through moveUriEvent.
 */
package jp.elteFen.information.ui.list.kotlin

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.Date
import jp.co.lanches.engagementanalytics.Event
import jp.co.lanches.engagementanalytics.ScreenView
import jp.elteFen.app.R
import jp.elteFen.app.databinding.InformationListBinding
import jp.elteFen.app.ui.MainActivity
import jp.elteFen.app.ui.util.UriPageMoveManager
import jp.elteFen.core.EAPBaseApplication
import jp.elteFen.core.toolkit.net.replaceWithUserCode
import jp.elteFen.core.toolkit.sp.PrefsKey
import jp.elteFen.core.toolkit.sp.SharedPreferencesManager
import jp.elteFen.core.toolkit.str.ResourceUtils
import jp.elteFen.core.ui.kotlin.FragmentBase
import jp.elteFen.core.ui.util.UriPageMoveListener
import jp.elteFen.datamodel.Information
import jp.elteFen.googlefirebaseanalytics.GAEvent
import jp.elteFen.information.ui.detail.kotlin.InformationDetailActivity
import jp.elteFen.webview.ui.base.BaseWebViewActivity

class InformationListFragment : FragmentBase<InformationListContract.View, InformationListContract.Presenter, InformationListBinding>(), InformationListContract.View, InformationListAdapter.OnClickListener, UriPageMoveListener {
    override val viewResourceId: Int = R.layout.information_list

    private lateinit var adapter: InformationListAdapter

    init {
        // Runs at construction, so both screen names are registered before any lifecycle callback.
        setScreen(
            ResourceUtils.getString(R.string.ga_information_list),
            ScreenView(ResourceUtils.getString(R.string.ga_information_list_ea))
        )
    }

    override fun createPresenter(): InformationListContract.Presenter {
        return InformationListPresenter(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.onViewCreated()
    }

    override fun onStart() {
        super.onStart()
        presenter.onStart()
    }

    override fun setupViews() {
        val context = requireContext()

        // adapter is lateinit and is only assigned here. If onDidLoad or reset ran before
        // setupViews, it would throw UninitializedPropertyAccessException.
        adapter = InformationListAdapter(context, this)

        // dividerの追加
        val dividerItemDecoration = DividerItemDecoration(context, LinearLayoutManager(activity).orientation)
        binding.listView.addItemDecoration(dividerItemDecoration)
        binding.listView.layoutManager = LinearLayoutManager(context)
        binding.listView.isNestedScrollingEnabled = true
        // This tells RecyclerView that adapter changes do not resize the list view itself.
        binding.listView.setHasFixedSize(true)
        binding.listView.adapter = adapter

        val layoutManager = binding.listView.layoutManager
        // 末尾までスクロールされたら続きを読み込む
        binding.listView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // If the layout manager is not a LinearLayoutManager, the callback does nothing.
                val linearLayoutManager = layoutManager as? LinearLayoutManager ?: return
                // With 20 items, a last visible index of 19 satisfies 19 >= 19, so onLoadMore
                // fires. This happens on every scroll callback while the last item is visible.
                if (linearLayoutManager.findLastVisibleItemPosition() >= linearLayoutManager.itemCount - 1) {
                    presenter.onLoadMore()
                }
            }
        })

        binding.refreshingView.setOnRefreshListener { presenter.onRefresh() }
    }

    override fun onDidLoad(informationList: List<Information>, lastUpdatedAt: Date?) {
        val info = lastUpdatedAt
        if (info != null) {
            SharedPreferencesManager.getInstance()
                .put(PrefsKey.PREFS_INFORMATION_LAST_UPDATED_AT, info.time / 1000L)
        }
        adapter.append(informationList)
    }

    override fun onDidLoad(informationList: List<Information>) {
        adapter.append(informationList)
    }

    override fun setRefreshing(refreshing: Boolean) {
        binding.refreshingView.isRefreshing = refreshing
    }

    override fun reset() {
        adapter.reset()
    }

    override fun moveToDetail(information: Information) {
        sendEvent(information)

        // When hasCooperatedMediaSize is true, only the id is passed to the detail screen.
        // Otherwise the whole Information object is passed.
        if (information.hasCooperatedMediaSize) {
            startActivity(InformationDetailActivity.createIntent(information.id))
        } else {
            startActivity(InformationDetailActivity.createIntent(information))
        }
    }

    override fun moveToWebView(information: Information) {
        sendEvent(information)

        // A null url still sends the event but opens nothing.
        information.url?.let {
            openWebSite(it)
        }
    }

    override fun openWebSite(uri: Uri) {
        // URL置換
        var uriNow = uri.replaceWithUserCode()

        // ドメインチェック
        for (host in ResourceUtils.getStringArray(R.array.webview_display_hosts)) {
            // The match is by exact string equality, so a subdomain matches only if it is listed.
            // A null host never matches and falls through to the base handler.
            if (host == uri.host) {
                startActivity(BaseWebViewActivity.createIntent(uriNow.toString()))
                return
            }
        }
        super.openWebSite(uriNow)
    }

    override fun openUrlScheme(information: Information) {
        sendEvent(information)
        // This fragment is passed in as the UriPageMoveListener, so any callback arrives in
        // moveUriEvent.
        UriPageMoveManager.openUri(information.url, this)
    }

    private fun sendEvent(information: Information) {
        // The same tap is reported twice. The first report uses a label formatted from the id and
        // title. The second uses the title as its label and the id as a string.
        sendEvent(
            GAEvent(
                ResourceUtils.getString(R.string.ga_information_link_category),
                ResourceUtils.getString(R.string.ga_information_link_action),
                ResourceUtils.getString(
                    R.string.ga_information_link_label,
                    information.id,
                    information.title
                )
            ),
            Event(
                ResourceUtils.getString(R.string.ga_information_link_category_ea),
                ResourceUtils.getString(R.string.ga_information_link_action),
                information.title,
                information.id.toString()
            )
        )
    }

    override fun onDataClick(information: Information, position: Int) {
        presenter.onDataClick(information)
    }

    override fun moveUriEvent(name: String?, id: String?, selectTabId: Int?, uri: Uri?) {
        // A non-null selectTabId restarts MainActivity carrying the uri, the scheme name and a
        // current timestamp. Otherwise the application handles the event with the name and id.
        if (null != selectTabId) {
            val startIntent = Intent(activity, MainActivity::class.java)
            if (null != uri) {
                startIntent.data = uri
            }

            val extras = Bundle()
            extras.putString("url_scheme", name)
            startIntent.putExtras(extras)
            startIntent.putExtra("KeyNotificationTimestamp", System.currentTimeMillis())
            // CLEAR_TASK together with NEW_TASK removes the existing task, so MainActivity becomes
            // the new root.
            startIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK

            // This throws if the fragment is no longer attached to an activity.
            activity!!.startActivity(startIntent)
        } else {
            EAPBaseApplication.getInstance().moveUriEvent(activity, name, id)
        }
    }
}
