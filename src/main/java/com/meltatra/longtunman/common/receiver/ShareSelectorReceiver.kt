/*
 * Builds the system share sheet for plain text. On API 28 and below it also attaches a callback
 * IntentSender that broadcasts the chosen target to this receiver, whose onReceive does nothing
 * with it.
 */
package com.meltatra.longtunman.common.receiver

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import com.meltatra.longtunman.R

class ShareSelectorReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // NO-OP
    }

    companion object {
        fun createShareIntent(context: Context, shareText: String?): Intent {
            val sendIntentRequest = Intent(Intent.ACTION_SEND)
            sendIntentRequest.type = "text/plain"
            sendIntentRequest.putExtra(Intent.EXTRA_TEXT, shareText)
            // SDK_INT > P means API 29 and up. There the chooser is returned with no callback
            // IntentSender.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                return Intent.createChooser(sendIntentRequest,
                    context.getString(R.string.article__engagement_share_chooser_title))
            }
            val intent = Intent(context, ShareSelectorReceiver::class.java)
            // Request code 0 with FLAG_UPDATE_CURRENT makes every call reuse one PendingIntent for
            // this receiver instead of creating a new one each time.
            val pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            val recipient = context.getString(R.string.article__engagement_share_chooser_title)
            return Intent.createChooser(sendIntentRequest, recipient, pendingIntent.intentSender)
        }
    }
}
