/*
 * Lists three theme media kinds, each pairing an integer code with a display title.
 */
package jp.elteFen.datamodel

enum class ThemeMediaType(val value: Int, val title: CharSequence) {
    Card(1, "サンプルカード　会員証"),
    PayBackground(2,"サンプルペイ　バーコード画面"),
    PaySound(3, "サンプルペイ　音声")
}
