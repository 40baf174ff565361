/*
 * Maps a barcode type name to its enum case, ignoring case by upper-casing the input, so "qr"
 * gives QR.
 */
package jp.elteFen.membership.domain.model

import jp.elteFen.core.toolkit.log.EAPLogger

/**
 * バーコード種別
 */
enum class BarcodeType {
    EAN13,
    CODE128,
    CODABAR,
    QR,
    UNKNOWN;

    companion object {
        fun of(barcodeStr: String): BarcodeType {
            return when (barcodeStr.uppercase()) {
                QR.name -> QR
                EAN13.name -> EAN13
                CODABAR.name -> CODABAR
                CODE128.name -> CODE128
                else -> {
                    // Any other text logs a warning and yields UNKNOWN, so callers never get an
                    // exception for an unrecognised type.
                    EAPLogger.w("unknown barcode type detected: $barcodeStr")
                    UNKNOWN
                }
            }
        }
    }
}
