/*
 * Checks the app's API services, built by ApiServiceFactory, against a BackendServer started fresh
 * for each test, with stored user info cleared first. Tests log in by storing an issued token in
 * SharedPreferencesManager. They then call a service and either block on its Single or subscribe
 * the app's content observers, using local receivers that record paging state and whatever the
 * error handling shows. The tests cover authorization, news paging, coupon use and favourites, and
 * how API, HTTP and connection failures become EAPError types.
 */
package jp.elteFen.api

import io.reactivex.Single
import java.net.URLEncoder
import jp.elteFen.api.handler.kotlin.ApiResponsePagingContentObserver
import jp.elteFen.api.handler.kotlin.ApiResponseSingleContentObserver
import jp.elteFen.api.kotlin.ApiPagingReceiver
import jp.elteFen.api.kotlin.ApiSingleReceiver
import jp.elteFen.api.repository.kotlin.ApiServiceFactory
import jp.elteFen.api.repository.kotlin.AuthorizeApi
import jp.elteFen.api.repository.kotlin.CouponApi
import jp.elteFen.api.repository.kotlin.FavoriteStoresApi
import jp.elteFen.api.repository.kotlin.getList
import jp.elteFen.api.repository.kotlin.MembershipApi
import jp.elteFen.api.repository.kotlin.NewsApi
import jp.elteFen.api.repository.kotlin.RestoreApi
import jp.elteFen.api.repository.kotlin.StoreApi
import jp.elteFen.api.response.kotlin.ApiResponse
import jp.elteFen.api.response.kotlin.ApiResponsePaging
import jp.elteFen.core.EAPError
import jp.elteFen.core.RetryAction
import jp.elteFen.core.TestApplication
import jp.elteFen.core.toolkit.sp.SharedPreferencesManager
import jp.elteFen.core.ui.ApiErrorReceiver
import jp.elteFen.datamodel.Coupon
import jp.elteFen.datamodel.CouponUse
import jp.elteFen.datamodel.NewsList
import jp.elteFen.stub.backend.BackendServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The API layer as the app joins it (ApiServiceFactory -> DaggerApiComponent -> ApiModule:
 * Retrofit, Moshi, headers, error mapping) against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApplication::class)
class ApiLayerTest {
    /** Records what the error handling shows. */
    private class Screen : ApiErrorReceiver {
        /**
         * Each message the error handling sends, prefixed with its kind and kept in the order
         * shown, so a test can count and match them.
         */
        val shown = mutableListOf<String>()
        var retry: RetryAction? = null
        override fun showSnackbar(message: String, retry: RetryAction?) {
            shown += "snackbar: $message"
            // Keeps the last retry offered, so a test can check that a snackbar came with one.
            this.retry = retry
        }
        override fun showAlert(message: String) { shown += "alert: $message" }
        override fun showMaintenanceAlert(message: String) { shown += "maintenance: $message" }
        override fun showRestartApplicationAlert(message: String) { shown += "restart: $message" }
        override fun checkForceUpdate() { shown += "force update" }
    }

    /**
     * Open so that PagingReceiver can add paging; each receiver owns its own Screen and passes it
     * as its apiErrorReceiver.
     */
    private open class Receiver : ApiSingleReceiver {
        override var loading = false
        val screen = Screen()
        override val apiErrorReceiver: ApiErrorReceiver = screen
    }

    private class PagingReceiver : Receiver(), ApiPagingReceiver {
        /**
         * Null until a paging observer has handled a response for this receiver.
         */
        override var paging: ApiResponsePaging? = null
    }

    private lateinit var backend: BackendServer
    /**
     * A getter, so every use fetches SharedPreferencesManager.getInstance() again instead of
     * keeping one.
     */
    private val prefs get() = SharedPreferencesManager.getInstance()

    @Before
    fun setUp() {
        backend = BackendServer.start()
        // Removes any member an earlier test stored, so tests that skip logIn run with no token.
        prefs.removeUserInfo()
    }

    @After
    fun tearDown() {
        backend.stop()
    }

    /** Logs a seeded member in as LoginManager.saveAccount stores it: the token URL-encoded. */
    private fun logIn(cardNumber: String) {
        // The issued token is URL-encoded before it is stored, and the PIN is left empty because
        // these calls don't need it.
        prefs.putUserInfo(URLEncoder.encode(backend.issueToken(cardNumber), "UTF-8"), cardNumber, "")
    }

    private fun <T> api(service: Class<T>): T = ApiServiceFactory.createServiceFor(service)

    /**
     * Subscribes a TestObserver and returns its only error; single() fails the test if there was
     * no error or more than one.
     */
    private fun error(single: Single<*>): Throwable = single.test().errors().single()

    @Test
    fun authorizeThenMembershipCard() {
        // Storing the new account's token, code and pin is what lets the next call authenticate as
        // that member.
        val authorize = api(AuthorizeApi::class.java).authorize().blockingGet().content!!
        prefs.putUserInfo(URLEncoder.encode(authorize.token, "UTF-8"), authorize.code, authorize.pin)

        val card = api(MembershipApi::class.java).getMembershipCard().blockingGet().content!!

        assertEquals(authorize.code, card.member.code.number)
    }

    @Test
    fun newsPagesOneAndTwo() {
        logIn(MEMBER)
        val receiver = PagingReceiver()
        val pages = mutableListOf<NewsList>()
        // A factory rather than a single observer, so each request gets a new observer while both
        // share the receiver and pages.
        val observer = {
            object : ApiResponsePagingContentObserver<NewsList>(receiver) {
                override fun onRequestSuccess(content: NewsList) {
                    pages += content
                }
            }
        }
        val news = api(NewsApi::class.java)

        // The first call uses the receiver's starting paging parameters, and the second uses those
        // the first response left in the receiver.
        news.getList(tabId = 1, paging = receiver.pagingParameters).subscribe(observer())
        assertTrue(receiver.isLoaded)
        assertTrue(receiver.hasNext)
        news.getList(tabId = 1, paging = receiver.pagingParameters).subscribe(observer())

        assertEquals(2, pages.size)
        assertEquals(20, pages[0].news.size)
        assertTrue(pages[0].banners.isNotEmpty())
        // Page one holds ids 1 to 20 in order and page two holds the remaining six (21 to 25 and
        // 29), so hasNext ends false.
        assertEquals((1L..20L).toList(), pages[0].news.map { it.id })
        assertEquals(listOf(21L, 22L, 23L, 24L, 25L, 29L), pages[1].news.map { it.id })
        assertTrue(pages[1].banners.isEmpty())
        assertFalse(receiver.hasNext)
        assertFalse(receiver.loading)
    }

    @Test
    fun couponGetThenUseTwice() {
        logIn(MEMBER)
        val coupons = api(CouponApi::class.java)
        val coupon = coupons.get(1).blockingGet().content!!
        assertTrue(coupon.usableFlag)

        val receiver = Receiver()
        val uses = mutableListOf<CouponUse>()
        // Uses the same coupon twice with one receiver: the first use succeeds and the second is
        // refused, so only one CouponUse arrives and one snackbar is shown.
        repeat(2) {
            coupons.use(coupon.id).subscribe(object :
                ApiResponseSingleContentObserver<CouponUse, ApiResponse<CouponUse>>(receiver) {
                // Gives the error handling a retry action to attach to the snackbar; running it
                // does nothing.
                override fun onRetryAction() = RetryAction {}
                override fun onRequestSuccess(content: CouponUse) {
                    uses += content
                }
            })
        }

        assertEquals(1, uses.size)
        assertTrue(uses[0].useCompleted)
        // The refusal reaches the screen as a snackbar that offers the retry.
        assertEquals(1, receiver.screen.shown.size)
        assertTrue(receiver.screen.shown[0].startsWith("snackbar: "))
        assertNotNull(receiver.screen.retry)
        // After the use, the coupon reads as not usable and is listed under "inactive".
        val used: Coupon = coupons.get(1).blockingGet().content!!
        assertFalse(used.usableFlag)
        assertTrue(coupons.getList("inactive").blockingGet().content!!.coupons.any { it.id == 1L })
    }

    @Test
    fun favouriteAddedListedRemoved() {
        logIn(MEMBER)
        val stores = api(StoreApi::class.java)
        val favorites = api(FavoriteStoresApi::class.java)
        val store = stores.get(2).blockingGet().content!!
        assertFalse(store.favorited)

        // Toggling a store that is not yet a favourite adds it, and the answer carries the changed
        // store; the favourites list holds store codes.
        val added = stores.toggleFavorite(store.id).blockingGet().content!!
        assertTrue(added.changeStore.favorited)
        assertTrue(store.storeCode in favorites.getList().blockingGet())

        // Deleting by store code returns the favourites that remain, and the store must be gone
        // from that list, from getList and from its own favorited flag.
        val left = favorites.delete(FavoriteStoresApi.DeleteParameters(listOf(store.storeCode)))
            .blockingGet().content!!
        assertFalse(left.favoriteStores.any { it.storeCode == store.storeCode })
        assertFalse(store.storeCode in favorites.getList().blockingGet())
        assertFalse(stores.get(2).blockingGet().content!!.favorited)
    }

    @Test
    fun restoreWithWrongPinIsInvalidParameters() {
        // A restore for the seeded member with PIN "0000" maps to an ApiError with id
        // INVALID_PARAMETERS and a message.
        val e = error(api(RestoreApi::class.java).restore(RestoreApi.RestoreParameters(MEMBER, "0000")))

        assertEquals(EAPError.ApiErrorId.INVALID_PARAMETERS, (e as EAPError.ApiError).id)
        assertNotNull(e.message)
    }

    @Test
    fun callWithoutTokenIsInvalidPtk() {
        // With no logIn and the user info cleared in setUp, the request carries no token.
        val e = error(api(CouponApi::class.java).get(1))

        assertEquals(EAPError.ApiErrorId.INVALID_PTK, (e as EAPError.ApiError).id)
        assertNotNull(e.message)
    }

    @Test
    fun nonJsonServerErrorIsHttpError() {
        logIn(MEMBER)
        // With the outage on, the failure maps to an HttpError with id SERVER_ERROR_5XX, not to an
        // ApiError.
        backend.setOutage(true)

        val e = error(api(CouponApi::class.java).get(1))

        assertEquals(EAPError.HttpErrorId.SERVER_ERROR_5XX, (e as EAPError.HttpError).id)
    }

    @Test
    fun serverDownIsNetworkError() {
        logIn(MEMBER)
        // With the backend stopped before the call, nothing answers the request, and the failure
        // maps to NetworkError.
        backend.stop()

        val e = error(api(CouponApi::class.java).get(1))

        assertTrue(e is EAPError.NetworkError)
    }

    companion object {
        /** A seeded member of stubs/backend/backend-data.json. */
        const val MEMBER = "2900000000018"
    }
}
