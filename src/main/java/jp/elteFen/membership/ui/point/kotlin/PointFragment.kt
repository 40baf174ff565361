/*
 * Shows the point history list: the fragment's RecyclerView gets a PointHistoryAdapter, and the
 * presenter pushes the loaded list and the progress state back through the View methods.
 */
package jp.elteFen.membership.ui.point.kotlin

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import jp.elteFen.app.R
import jp.elteFen.app.databinding.PointHistoryListBinding
import jp.elteFen.core.ui.kotlin.FragmentBase
import jp.elteFen.datamodel.PointHistoryList

class PointFragment : FragmentBase<PointContract.View, PointContract.Presenter, PointHistoryListBinding>(),
    PointContract.View {

    override val viewResourceId: Int = R.layout.point_history_list

    /**
     * Created with the fragment rather than its view, so the same adapter and its list are
     * attached again if the view is recreated.
     */
    private val adapter = PointHistoryAdapter()

    override fun createPresenter(): PointContract.Presenter = PointPresenter(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        // Called after the list is wired, so any data the presenter sets has an adapter to land
        // in.
        presenter.onViewCreated()
    }

    override fun setPointHistoryList(pointHistoryList: PointHistoryList) {
        adapter.pointHistoryList = pointHistoryList
    }

    override fun showProgress(isVisible: Boolean) {
        binding.progress.visibility = if (isVisible) View.VISIBLE else View.GONE
    }
}
