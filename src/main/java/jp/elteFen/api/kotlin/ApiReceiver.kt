package jp.elteFen.api.kotlin

/**
 * Whoever starts an API call: the observers keep [loading] true while the call runs.
 */
interface ApiReceiver {
    var loading: Boolean
}
