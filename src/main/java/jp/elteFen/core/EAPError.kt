/*
 * Sealed Throwable hierarchy for the app's failures, split into API, application, HTTP and network
 * kinds. Each kind pairs an id enum with an optional message that becomes the Throwable message,
 * so an error can be thrown or passed along error channels and matched exhaustively with when.
 */
package jp.elteFen.core

sealed class EAPError(message: String?) : Throwable(message) {
    class ApiError(
        val id: ApiErrorId,
        message: String?
    ) : EAPError(message) {
    }

    /**
     * code holds the numeric value each constant stands for; the constants are not in code order,
     * ACCOUNT_STATE at 1006 being listed after TIMEOUT, and UNKNOWN uses -1.
     */
    enum class ApiErrorId(val code: Int) {
        /**
         * 無効なキー
         */
        INVALID_KEY(1001),
        /**
         * 無効な PTK(ProviderToken)
         */
        INVALID_PTK(1002),
        /**
         * キーまたは PTK が登録されていない
         */
        UNALLOWED(1003),
        /**
         * アプリのバージョンが最低バージョンに満たない
         */
        FORCE_UPDATE(1005),
        /**
         * 不正なリクエスト
         */
        BAD_REQUEST(4000),
        /**
         * 対象が存在しない
         */
        TARGET_NOT_FOUND(4040),
        /**
         * 不正なパラメータ
         */
        INVALID_PARAMETERS(4220),
        /**
         * 内部サーバーエラー
         */
        INTERNAL_SERVER_ERROR(5000),
        /**
         * メンテナンス中
         */
        MAINTENANCE(5030),
        /**
         * タイムアウト
         */
        TIMEOUT(5040),
        /**
         * アカウント状態
         */
        ACCOUNT_STATE(1006),
        /**
         * 定義されていない
         */
        UNKNOWN(-1)
    }

    class ApplicationError(
        val id: ApplicationErrorId,
        message: String?
    ) : EAPError(message) {
    }

    /**
     * ApiErrorHandler does not read this id; every ApplicationError gets the general message.
     */
    enum class ApplicationErrorId {
        /**
         * 解析不能
         */
        UNDECODABLE,
        /**
         * 不正な状態
         */
        INVALID_STATE,
        /**
         * 未指定
         */
        UNSPECIFIED,
        /**
         * 定義されていない
         */
        UNKNOWN
    }

    class HttpError(
        val id: HttpErrorId,
        message: String?
    ) : EAPError(message) {
    }

    /**
     * Likewise, ApiErrorHandler shows the general message for both HTTP ids.
     */
    enum class HttpErrorId {
        /**
         * クライアントエラー
         */
        CLIENT_ERROR_4XX,
        /**
         * サーバーエラー
         */
        SERVER_ERROR_5XX,
    }

    class NetworkError(
        val id: NetworkErrorId,
        message: String?
    ) : EAPError(message) {
    }

    enum class NetworkErrorId {
        /**
         * 未接続状態
         */
        DISCONNECTED,
        /**
         * サーバーに到達不能
         */
        UNREACHABLE,
        /**
         * 分類不能
         */
        UNSPECIFIED,
    }
}
