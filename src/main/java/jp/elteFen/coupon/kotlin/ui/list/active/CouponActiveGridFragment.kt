/*
 * Shows usable coupons in a two-column grid and reloads them when a refresh request or a coupon
 * use is posted on the event bus. The CouponListPresenter from createPresenter is called on view
 * creation (which calls back into setupViews), on each start (first load), and on pull-to-refresh
 * or bus events (reload). Results arrive as reset followed by onDidLoad, which clear and refill
 * the adapter. Taps go to the presenter, which calls moveToDetail to open the detail activity.
 */
package jp.elteFen.coupon.kotlin.ui.list.active

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import jp.elteFen.app.R
import jp.elteFen.app.databinding.FragmentCouponActiveListBinding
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
 * 利用可能なクーポンの一覧（グリッド）
 */
class CouponActiveGridFragment :
    FragmentBase<CouponListContract.View, CouponListContract.Presenter, FragmentCouponActiveListBinding>(),
    CouponListContract.View, CouponActiveGridAdapter.OnClickListener {

    companion object {
        /**
         * Two columns; this is also the span the empty cell takes so that it fills a whole row.
         */
        private const val SPAN_COUNT = 2

        fun newInstance() = CouponActiveGridFragment()
    }

    override val viewResourceId: Int = R.layout.fragment_coupon_active_list

    override val tabType = CouponTabType.ACTIVE

    private lateinit var adapter: CouponActiveGridAdapter
    /**
     * clear() rather than dispose() keeps this container usable, so a recreated view can subscribe
     * again.
     */
    private val disposable = CompositeDisposable()

    override fun createPresenter(): CouponListContract.Presenter = CouponListPresenter(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupViews must run before any load result arrives, because reset and onDidLoad use the
        // adapter it creates.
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
        disposable.clear()
        super.onDestroyView()
    }

    override fun setupViews() {
        adapter = CouponActiveGridAdapter(requireContext(), this)
        binding.recyclerView.layoutManager = GridLayoutManager(context, SPAN_COUNT).apply {
            // The empty message spans the whole row.
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // While the list is empty, the only possible cell is the empty message, so it
                // spans both columns; otherwise each coupon takes one column.
                override fun getSpanSize(position: Int) = if (adapter.list.isEmpty()) SPAN_COUNT else 1
            }
        }
        binding.recyclerView.adapter = adapter
        // The presenter ignores this while loading is true, and it calls setRefreshing(false) when
        // the request ends.
        binding.swipeRefreshLayout.setOnRefreshListener { presenter.onRefresh() }
    }

    override fun reset() {
        // Sets the adapter back to NOT_LOADED with no cells. A following append of an empty list
        // then shows the empty cell, and an append of three coupons shows three cells.
        adapter.reset()
    }

    override fun setRefreshing(refreshing: Boolean) {
        binding.swipeRefreshLayout.isRefreshing = refreshing
    }

    override fun onDidLoad(coupons: List<Coupon>) {
        adapter.append(coupons)
    }

    override fun onDataClick(coupon: Coupon, position: Int) {
        // The position is dropped because the presenter needs only the coupon.
        presenter.onDataClick(coupon)
    }

    override fun moveToDetail(coupon: Coupon) {
        startActivity(CouponDetailActivity.createIntent(coupon))
    }
}
