package jp.elteFen.core.toolkit.customtabsclient

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import jp.elteFen.core.R

/**
 * The Custom Tab's share button: shares the URL of the page shown through a chooser.
 */
class ChromeCustomTabsBroadCastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val url = intent.dataString ?: return
        val share = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, url)
        context.startActivity(
            Intent.createChooser(share, context.getString(R.string.appWebViewShare))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
