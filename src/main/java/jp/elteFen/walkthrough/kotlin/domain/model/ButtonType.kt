/*
 * Enumerates four button appearances as plain constants, with no extra data.
 */
package jp.elteFen.walkthrough.kotlin.domain.model

enum class ButtonType {
    GONE,
    SOLID,
    OUTLINE,
    DISABLE
}
