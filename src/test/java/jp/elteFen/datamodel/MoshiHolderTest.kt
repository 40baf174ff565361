/*
 * Decodes sample response bodies through MoshiHolder.moshi into the app's model classes. It checks
 * the fields that need more than a name match: snake_case keys on camelCase properties, enum
 * values from strings, ISO-8601 dates, URL fields, nullable nested objects, a Parcel round trip
 * and the error for a missing required field. decode builds an adapter for the reified type, and
 * date turns an instant string into the Date the models hold.
 */
package jp.elteFen.datamodel

import android.os.Parcel
import com.squareup.moshi.JsonDataException
import jp.elteFen.membership.domain.model.BarcodeType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

/**
 * Response bodies decoded through the app's one Moshi instance.
 */
@RunWith(RobolectricTestRunner::class)
class MoshiHolderTest {
    /**
     * adapter(T::class.java) drops generic arguments, so this suits only plain model classes; the
     * !! fails the test if the body decodes to null.
     */
    private inline fun <reified T> decode(json: String): T =
        MoshiHolder.moshi.adapter(T::class.java).fromJson(json)!!

    /**
     * A Date built from epoch milliseconds compares the exact instant, whatever the default time
     * zone.
     */
    private fun date(iso: String) = Date(java.time.Instant.parse(iso).toEpochMilli())

    /**
     * One rank object, spliced into both current and next.rank by string templates.
     */
    private val rank = """{"code": "gold", "name": "ゴールド", "background_image": "https://cdn.example.com/rank/gold.png"}"""

    @Test
    fun membershipCard() {
        val card = decode<MembershipCard>(
            """{"member": {"name": "山田 花子", "customer_id": "C0000001",
                  "code": {"number": "2900000000017", "barcode_image": "https://cdn.example.com/b/1.png", "barcode_type": "qr"}},
                "point": {"points": 1200, "expiry": {"date": "2099-03-31T14:59:59Z", "message": "300ポイントが失効します"}},
                "limited_time_point": {"points": 300, "expiry": null},
                "ec_auth_token": "ec-0000000001", "pay_authority": true,
                "rank": {"current": $rank, "next": {"points": 800, "rank": $rank}, "message": "あと800ポイント"}}"""
        )
        assertEquals("2900000000017", card.member.code.number)
        // The lowercase "qr" maps onto BarcodeType.QR.
        assertEquals(BarcodeType.QR, card.member.code.barcodeType)
        // barcode_image becomes a URL-like object with a host, not a plain string.
        assertEquals("cdn.example.com", card.member.code.barcodeImage.host)
        assertEquals(1200L, card.point.points)
        assertEquals(date("2099-03-31T14:59:59Z"), card.point.expiry!!.date)
        // limited_time_point fills pointLimitedTime, and its explicit null expiry stays null.
        assertNull(card.pointLimitedTime.expiry)
        assertEquals("gold", card.rank.current.code.code)
        assertEquals("/rank/gold.png", card.rank.current.backgroundImage.path)
        // The bare JSON number 800 decodes as a Long.
        assertEquals(800L, card.rank.next!!.points)
    }

    @Test
    fun membershipCardSurvivesParcel() {
        val card = decode<MembershipCard>(
            """{"member": {"name": null, "customer_id": null,
                  "code": {"number": "2900000000024", "barcode_image": "https://cdn.example.com/b/2.png", "barcode_type": "ean13"}},
                "point": {"points": 5, "expiry": null},
                "limited_time_point": {"points": 7, "expiry": {"date": "2099-01-01T00:00:00Z", "message": "失効"}},
                "ec_auth_token": null, "pay_authority": false,
                "rank": {"current": $rank, "next": null, "message": "最高ランクです"}}"""
        )
        val parcel = Parcel.obtain()
        card.writeToParcel(parcel, 0)
        // Rewinding to position 0 is needed before reading back what was just written.
        parcel.setDataPosition(0)
        // The card read back must equal the decoded one, including the nulls in member,
        // ec_auth_token and next.
        assertEquals(card, MembershipCard.createFromParcel(parcel))
        parcel.recycle()
    }

    @Test
    fun paymentInformationWithoutJsonClassOnPayment() {
        val info = decode<PaymentInformation>(
            """{"ec_auth_token": "ec-1", "payment": {"vd_token": "vd-1", "barcode_image": "iVBORw0KGgo=",
                "balance": "5,000円", "expiration_datetime": "2025-06-01T03:05:00Z"}}"""
        )
        assertEquals("vd-1", info.payment.vdToken)
        // expiration_datetime maps to expiration, with the Z offset fixing the instant.
        assertEquals(date("2025-06-01T03:05:00Z"), info.payment.expiration)
    }

    @Test
    fun couponWithUnknownUsageRuleFallsBackToUnlimited() {
        val coupon = decode<Coupon>(
            """{"id": 2, "title": "ドリンク1杯無料", "description": "説明", "image": "https://cdn.example.com/c.png",
                "thumbnail": "https://cdn.example.com/c_t.png", "presentation": "レジでご提示ください", "notes": null,
                "available_stores_text": "全店舗", "usage_rule": "twice_a_week", "usage_rule_text": "週2回",
                "usable_status": "end_soon", "usable_status_text": "まもなく終了", "usable_start_at": "2025-01-01T10:00:00Z",
                "usable_end_at": null, "usable_flag": true, "label_text": null, "button_text": "使う", "last_used_at": null,
                "barcode": {"code": "4900000000002", "image": "https://cdn.example.com/bc.png", "type": "Code128"},
                "member_barcode": null}"""
        )
        // The unknown "twice_a_week" falls back to UNLIMITED instead of failing the decode.
        assertEquals(UsageRule.UNLIMITED, coupon.usageRule)
        assertEquals(UsableStatus.END_SOON, coupon.usableStatus)
        assertEquals(date("2025-01-01T10:00:00Z"), coupon.usableStartAt)
        assertNull(coupon.usableEndAt)
        // The mixed-case "Code128" still maps to CODE128.
        assertEquals(BarcodeType.CODE128, coupon.barcode!!.type)
    }

    @Test
    fun newsList() {
        val list = decode<NewsList>(
            """{"banners": [{"id": 1, "image": "https://cdn.example.com/b1.png", "thumbnail": "https://cdn.example.com/b1t.png",
                  "url": "https://www.example.com/campaign", "view_type": "webview", "width": 750, "height": 300}],
                "news": [{"id": 7, "title": "新商品", "description": null, "view_type": "native", "url": null, "link_label": null,
                  "html_url": null, "published_at": "2025-04-16T10:00:00Z", "updated_at": "2025-04-17T10:00:00Z",
                  "new": true, "update": false,
                  "media": [{"media_type": "video", "thumbnail": "https://cdn.example.com/n.png", "file": "https://cdn.example.com/n.mp4", "width": 640, "height": 480}],
                  "category": {"id": 1, "icon": null, "name": "お知らせ"},
                  "picture_card_style": {"position": "top_right", "display_title": true, "color_style": "black", "button_style": "outline", "display_button": false},
                  "external_content": {"id": "x1", "type": "instagram", "name": null, "icon": null},
                  "item_headline": "関連商品",
                  "items": [{"id": 3, "name": "商品 3", "sub_text": null, "thumbnail": null, "price": {"regular": "300円", "sale": "250円", "tax_notation": "税込"}, "labels": [], "categories": []}]}]}"""
        )
        assertEquals(Banner.ViewType.WEBVIEW, list.banners[0].viewType)
        val news = list.news[0]
        // published_at and updated_at differ by a day here, so this checks that the later value
        // lands in updatedAt.
        assertEquals(date("2025-04-17T10:00:00Z"), news.updatedAt)
        assertEquals(MediaType.VIDEO, news.media[0].mediaType)
        assertEquals("/n.mp4", news.media[0].file.path)
        assertEquals(PictureCardStyle.Position.CENTER, news.pictureCardStyle!!.position)
        assertEquals(ExternalContentType.INSTAFRAM, news.externalContent!!.externalContentType)
        // With regular 300円 and sale 250円, price gives the sale value.
        assertEquals("250円", news.items[0].price.price)
    }

    @Test
    fun store() {
        val store = decode<Store>(
            """{"id": 1, "store_code": "S001", "name": "渋谷店", "zip_code": "150-0043", "address": "東京都渋谷区道玄坂1-1",
                "lat": 35.658, "lng": 139.7016, "labels": [{"name": "駐車場あり", "background_color": "#1E88E5"}],
                "description": null, "tel": "03-0000-0001", "fax": null, "business_hours": "10:00〜20:00",
                "regular_holiday": null, "access": null, "web_url": "https://www.example.com/stores/S001", "free_text": null,
                "favorited": true, "status": "open", "status_text": "営業中",
                "images": [{"image": "https://cdn.example.com/s1.png"}], "news": []}"""
        )
        assertEquals("S001", store.storeCode)
        // A delta of 0.0 demands the exact double read from the JSON.
        assertEquals(139.7016, store.lng, 0.0)
        assertEquals("#1E88E5", store.labels[0].backgroundColor)
        assertEquals("/stores/S001", store.webUrl!!.path)
        assertEquals("/s1.png", store.images[0].image.path)
    }

    @Test
    fun accountPrefectureByCode() {
        // %s is spliced in unquoted, so "null" yields a JSON null code.
        val body = """{"gender": "female", "birth_date": null, "nickname": null, "address": {"prefecture_code": %s}}"""
        assertEquals(Prefecture.TOKYO, decode<Account>(body.format("13")).address.prefecture)
        // Code 99 matches no prefecture and decodes to null rather than throwing.
        assertNull(decode<Account>(body.format("99")).address.prefecture)
        // With a null code the rest still decodes, and "female" maps to FEMALE.
        assertEquals(Gender.FEMALE, decode<Account>(body.format("null")).gender)
    }

    @Test
    fun missingRequiredFieldFails() {
        val e = assertThrows(JsonDataException::class.java) {
            decode<Point>("""{"expiry": null}""")
        }
        // Moshi names the missing property and the JSON path, where $ is the root object.
        assertEquals("Required value 'points' missing at $", e.message)
    }
}
