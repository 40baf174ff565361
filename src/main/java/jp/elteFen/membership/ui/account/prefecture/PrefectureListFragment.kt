/*
 * Shows the prefecture list and returns the selection to whoever started the host activity.
 * Analytics screen names are set in init. After the view is created, the presenter is notified,
 * and the contract's setupViews builds the adapter and configures the RecyclerView. Row clicks go
 * from the adapter's listener to the presenter. finish(prefecture) puts the choice, possibly null,
 * in a RESULT_OK intent and closes the host activity.
 */
package jp.elteFen.membership.ui.account.prefecture

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import jp.co.lanches.engagementanalytics.ScreenView
import jp.elteFen.app.R
import jp.elteFen.app.databinding.PrefectureListBinding
import jp.elteFen.core.toolkit.str.ResourceUtils
import jp.elteFen.core.ui.kotlin.FragmentBase
import jp.elteFen.datamodel.Prefecture

class PrefectureListFragment :
        FragmentBase<PrefectureListContract.View,
                PrefectureListContract.Presenter,
                PrefectureListBinding>(),
        PrefectureListContract.View {

    companion object {
        fun create(): PrefectureListFragment {
            return PrefectureListFragment()
        }
    }

    init {
        setScreen(ResourceUtils.getString(R.string.ga_membership_prefecture_list),
                ScreenView(ResourceUtils.getString(R.string.ga_membership_prefecture_list_ea)))
    }

    override val viewResourceId: Int = R.layout.prefecture_list

    override fun createPresenter(): PrefectureListContract.Presenter {
        return PrefectureListPresenter(this)
    }

    /**
     * Assigned only in setupViews, so reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: PrefectureListAdapter

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The base fragment's onViewCreated runs first, and only then is the presenter told the
        // view exists.
        presenter.onViewCreated()
    }

    override fun setupViews() {
        adapter = PrefectureListAdapter(
                requireContext(),
                object : PrefectureListAdapter.OnClickListener {
                    override fun onDataClick(data: Prefecture?) {
                        presenter.onDataClick(data)
                    }
                }
        )
        //レイアウト
        binding.recyclerView.addItemDecoration(DividerItemDecoration(context,
                LinearLayoutManager(activity).orientation))
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.isNestedScrollingEnabled = true
        // The choice list never changes size after creation, which is consistent with declaring
        // the RecyclerView's size independent of adapter changes.
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.adapter = adapter
    }

    override fun finish(prefecture: Prefecture?) {
        val intent = Intent().apply {
            // A null prefecture is stored as a null extra, so the caller receives RESULT_OK either
            // way and must treat a missing value as the first, prefecture-less choice.
            putExtra(PrefectureListActivity.PREFECTURE_KEY, prefecture)
        }
        requireActivity().run {
            // setResult must come before finish so the result intent is delivered to the activity
            // that started the host.
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }
}
