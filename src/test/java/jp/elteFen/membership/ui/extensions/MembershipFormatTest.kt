/*
 * Checks the display formatting of a member's card number and name under Robolectric, which
 * supplies a working Uri for the code's image. On the card, each digit is spaced and groups of
 * four are set apart by a double space. The pay screen groups by four with single spaces, so
 * "2900000000017" becomes "2900 0000 0001 7". A null member or code gives empty text.
 */
package jp.elteFen.membership.ui.extensions

import android.net.Uri
import jp.elteFen.datamodel.Membership
import jp.elteFen.membership.domain.model.BarcodeType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MembershipFormatTest {
    private val code = Membership.Member.Code("2900000000017", Uri.parse("http://127.0.0.1/b.png"), BarcodeType.EAN13)

    @Test
    fun cardNumberIsGroupedByFourOnTheCardAndOnThePayScreen() {
        assertEquals("2 9 0 0  0 0 0 0  0 0 0 1  7", code.getFormattedNumber())
        assertEquals("2900 0000 0001 7", code.getFormattedNumberPayView())
    }

    @Test
    fun nameIsSpacedAndMissingValuesGiveEmptyText() {
        assertEquals("山 田 花 子", Membership.Member("山田花子", null, code).getFormattedName())
        assertEquals("", (null as Membership.Member?).getFormattedName())
        assertEquals("", (null as Membership.Member.Code?).getFormattedNumber())
    }
}
