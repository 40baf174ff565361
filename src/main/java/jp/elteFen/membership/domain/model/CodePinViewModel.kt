/*
 * Pairs a card ID with its PIN and formats both into one localized description string.
 */
package jp.elteFen.membership.domain.model

import jp.elteFen.app.R
import jp.elteFen.core.toolkit.str.ResourceUtils

data class CodePinViewModel(
    val cardId: String,
    val pin: String,
) {

    val description: String
        get() = ResourceUtils.getString(R.string.code_pin_description, cardId, pin)
}
