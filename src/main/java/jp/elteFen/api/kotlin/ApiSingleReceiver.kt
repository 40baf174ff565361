package jp.elteFen.api.kotlin

import jp.elteFen.core.ApiErrorHandler

/**
 * An ApiReceiver that shows the errors of its calls through its ApiErrorReceiver.
 */
interface ApiSingleReceiver : ApiReceiver, ApiErrorHandler
