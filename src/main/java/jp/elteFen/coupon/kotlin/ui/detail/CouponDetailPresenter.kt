/*
 * Drives a coupon detail screen: it shows the coupon the view already holds or fetches one by id,
 * then sets the use button from the coupon's flags and barcode. Using a coupon takes two steps,
 * onClickCoupon to open a confirmation dialog and onClickAccept to send the use request. The
 * response is posted on the event bus and then either shows the barcode or shows a message dialog
 * that finishes the screen. Requests run on the io scheduler and report on the main thread, and
 * each one offers a retry that repeats the same call.
 */
package jp.elteFen.coupon.kotlin.ui.detail

import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy

import jp.elteFen.api.di.kotlin.SchedulerProvider
import jp.elteFen.api.di.kotlin.SchedulerProviderInterface
import jp.elteFen.api.handler.kotlin.ApiResponseSingleContentObserver
import jp.elteFen.api.repository.kotlin.ApiServiceFactory
import jp.elteFen.api.repository.kotlin.CouponApi
import jp.elteFen.api.response.kotlin.ApiResponse
import jp.elteFen.app.event.CouponUseEvent
import jp.elteFen.core.EAPError
import jp.elteFen.core.RetryAction
import jp.elteFen.core.toolkit.rx.RxEventBus
import jp.elteFen.core.ui.ApiErrorReceiver
import jp.elteFen.datamodel.Coupon
import jp.elteFen.datamodel.CouponUse

class CouponDetailPresenter(view: CouponDetailContract.View,
                            private val service: CouponApi = ApiServiceFactory.createServiceFor(CouponApi::class.java),
                            private val prefetcher: BarcodeImagePrefetcher = BarcodeImagePrefetcherImpl,
                            private val schedulers: SchedulerProviderInterface = SchedulerProvider) : CouponDetailContract.Presenter {

    override val view: CouponDetailContract.View = view
    override var loading: Boolean = false
    /**
     * The view must also implement ApiErrorReceiver, or this cast throws when the presenter is
     * built.
     */
    override val apiErrorReceiver: ApiErrorReceiver = view as ApiErrorReceiver

    /**
     * Holds only the barcode prefetch subscription, because the API calls are not added to it.
     */
    private val disposable = CompositeDisposable()

    override fun onViewCreated(couponId: Long?) {
        // A coupon already on the view wins over the id, and if both are null nothing is set up.
        when {
            view.coupon != null -> { initializeView() }
            couponId != null -> { loadCoupon(couponId) }
        }
    }

    override fun onClickCoupon() {
        if (view.coupon == null) return
        // Disabling the button blocks a second tap while the dialog and the use request are
        // pending, and onRequestError turns it back on.
        view.setButtonEnable(false)
        view.showUseConfirmationDialog()
    }

    override fun onClickAccept() {
        view.coupon?.let {
            useCoupon(it)
        }
    }

    fun loadCoupon(couponId: Long) {
        service.get(couponId)
                .observeOn(schedulers.mainThread())
                .subscribeOn(schedulers.io())
                .subscribe(object : ApiResponseSingleContentObserver<Coupon, ApiResponse<Coupon>>(this) {
                    override fun onRetryAction(): RetryAction {
                        return RetryAction { loadCoupon(couponId) }
                    }
                    override fun onRequestSuccess(content: Coupon) {
                        view.coupon = content
                        initializeView()
                    }
                })
    }

    fun useCoupon(coupon: Coupon) {
        // Whether the coupon has a barcode is read before the request and used later in the
        // success handler.
        val hasBarcode = coupon.barcode != null
        service.use(coupon.id)
                .observeOn(schedulers.mainThread())
                .subscribeOn(schedulers.io())
                .subscribe(object : ApiResponseSingleContentObserver<CouponUse, ApiResponse<CouponUse>>(this) {
                    override fun onRetryAction(): RetryAction {
                        return RetryAction { useCoupon(coupon) }
                    }
                    override fun onRequestSuccess(content: CouponUse) {
                        // The event is posted even when useCompleted is false.
                        RxEventBus.post(CouponUseEvent(content))
                        if (content.useCompleted) {
                            view.sendUseCouponEvent(coupon)
                        }
                        // Only a coupon with a barcode whose use completed shows the barcode, and
                        // every other case shows the message and finishes.
                        if (hasBarcode) {
                            if (content.useCompleted) {
                                view.showBarcodeCoupon()
                            } else {
                                view.showUsedMessageDialogAndFinish(content.completedMessage)
                            }
                        } else {
                            view.showUsedMessageDialogAndFinish(content.completedMessage)
                        }
                    }

                    override fun onRequestError(error: EAPError) {
                        // The base error handling runs first, and only then is the button made
                        // tappable again for another try.
                        super.onRequestError(error)
                        view.setButtonEnable(true)
                    }
                })
    }

    fun initializeView() {
        val coupon = view.coupon ?: return
        view.setupViews()
        // The order matters, because an unusable coupon stays disabled even if it has a barcode,
        // and a usable coupon with a barcode waits for the prefetch before it is enabled.
        when {
            !coupon.usableFlag -> view.setButtonEnable(false)
            coupon.barcode == null -> view.setButtonEnable(true)
            else -> prefetchBarcodeImagesIfNeeded()
        }
    }

    // The button stays disabled until every barcode image has been prefetched.
    fun prefetchBarcodeImagesIfNeeded() {
        val coupon = view.coupon ?: return
        disposable.add(coupon.run {
            // Null barcodes are dropped, so a coupon with only a plain barcode merges one
            // prefetch; the merge completes after all prefetches and fails on the first error,
            // which clears the composite and leaves the button disabled.
            listOfNotNull(barcode, memberBarcode)
                    .map { it.image }
                    .map { prefetcher.prefetchCompletable(it) }
                    .run { Completable.merge(this) }
                    .doOnSubscribe { view.setButtonEnable(false) }
                    .subscribeBy(
                            onError = {
                                disposable.clear()
                                view.showUnavailableBarcodeErrorMessage()
                            },
                            onComplete = { view.setButtonEnable(true) }
                    )
        })
    }
}
