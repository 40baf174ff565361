/*
 * Callbacks through which PaymentManager reports the end of a payment watch.
 */
package jp.elteFen.app.manager

import jp.elteFen.core.EAPError
import jp.elteFen.datamodel.PaymentNotification

interface PaymentReceiver {

  fun onPaymentSuccess(content: PaymentNotification)

  fun onPaymentError(error: EAPError)

}
