package jp.elteFen.api.di.kotlin

/**
 * Whether an API interface needs the member token (x-ptk), as declared by
 * [jp.elteFen.api.repository.kotlin.ApiInterface].
 */
enum class ApiTokenSetting {
    NECESSARY,
    OPTIONAL,
    UNNECESSARY
}
