package jp.elteFen.app.manager

import jp.elteFen.datamodel.ForceUpdate

/**
 * Receives the answer of ForceUpdateManager.check.
 */
interface ForceUpdateReceiver {

    fun onForceUpdate(forceUpdate: ForceUpdate)

    fun onNoForceUpdate()
}
