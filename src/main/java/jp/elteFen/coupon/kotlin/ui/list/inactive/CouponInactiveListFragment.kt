/*
 * Shows used and expired coupons through a CouponListPresenter created for this view. The fragment
 * passes lifecycle steps, swipes and taps to the presenter, and it implements the contract's View
 * methods that clear, fill or refresh the list and open a coupon's detail screen. Besides swipes,
 * CouponListRefreshRequestEvent and CouponUseEvent posted on RxEventBus call presenter.onRefresh
 * while the view exists.
 */
package jp.elteFen.coupon.kotlin.ui.list.inactive

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import jp.elteFen.app.R
import jp.elteFen.app.databinding.FragmentCouponInactiveListBinding
import jp.elteFen.app.event.CouponListRefreshRequestEvent
import jp.elteFen.app.event.CouponUseEvent
import jp.elteFen.core.toolkit.rx.RxEventBus
import jp.elteFen.core.ui.kotlin.FragmentBase
import jp.elteFen.coupon.domain.model.CouponTabType
import jp.elteFen.coupon.kotlin.ui.detail.CouponDetailActivity
import jp.elteFen.coupon.kotlin.ui.list.CouponListContract
import jp.elteFen.coupon.kotlin.ui.list.CouponListPresenter
import jp.elteFen.datamodel.Coupon

/**
 * 利用済み・期限切れのクーポンの一覧
 */
class CouponInactiveListFragment :
    FragmentBase<CouponListContract.View, CouponListContract.Presenter, FragmentCouponInactiveListBinding>(),
    CouponListContract.View, CouponInactiveListAdapter.OnClickListener {

    companion object {
        fun newInstance() = CouponInactiveListFragment()
    }

    override val viewResourceId: Int = R.layout.fragment_coupon_inactive_list

    /**
     * The tab this view reports through the presenter contract, here the inactive one.
     */
    override val tabType = CouponTabType.INACTIVE

    /**
     * Assigned in setupViews; calling reset or onDidLoad before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: CouponInactiveListAdapter
    private val disposable = CompositeDisposable()

    override fun createPresenter(): CouponListContract.Presenter = CouponListPresenter(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter hears onViewCreated first. The bus subscription below delivers on the main
        // thread, so onRefresh runs there whichever thread posted the event.
        presenter.onViewCreated()
        // 一覧の更新要求とクーポン使用で再取得する
        disposable.add(
            Flowable.merge(
                RxEventBus.toFlowable(CouponListRefreshRequestEvent::class.java),
                RxEventBus.toFlowable(CouponUseEvent::class.java)
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { presenter.onRefresh() }
        )
    }

    override fun onStart() {
        super.onStart()
        presenter.onStart()
    }

    override fun onDestroyView() {
        // clear, unlike dispose, ends the bus subscription with the view but leaves the
        // CompositeDisposable able to take the new subscription a recreated view adds.
        disposable.clear()
        super.onDestroyView()
    }

    override fun setupViews() {
        adapter = CouponInactiveListAdapter(requireContext(), this)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        // A swipe leads to the same presenter.onRefresh as the bus events.
        binding.swipeRefreshLayout.setOnRefreshListener { presenter.onRefresh() }
    }

    override fun reset() {
        adapter.reset()
    }

    override fun setRefreshing(refreshing: Boolean) {
        binding.swipeRefreshLayout.isRefreshing = refreshing
    }

    /**
     * Only appends; removing earlier rows is the job of reset.
     */
    override fun onDidLoad(coupons: List<Coupon>) {
        adapter.append(coupons)
    }

    override fun onDataClick(coupon: Coupon, position: Int) {
        presenter.onDataClick(coupon)
    }

    override fun moveToDetail(coupon: Coupon) {
        startActivity(CouponDetailActivity.createIntent(coupon))
    }
}
