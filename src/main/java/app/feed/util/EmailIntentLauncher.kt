/*
 * Opens a chooser of email apps pre-filled with recipient, subject, body and cc. sendEmail first
 * builds a mailto URI and asks the package manager which activities accept an ACTION_SENDTO intent
 * for it. It wraps each accepted activity in a LabeledIntent with that app's own label and icon,
 * then hands these to the chooser as its initial entries.
 */
package app.feed.util

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.LabeledIntent
import android.net.Uri
import android.os.Parcelable

internal abstract class EmailIntentLauncher {

    companion object {

        // format email params to mailTo uri
        private fun buildMailtoUri(
            address: String?,
            subject: String?,
            body: String?,
            cc: String?,
        ): Uri {
            // Null parameters are dropped and each value is percent-encoded, in the order cc,
            // subject, body. For example, a null address with subject "Hi there" and the rest null
            // gives mailto:?subject=Hi%20there, while all nulls give just mailto:.
            val queryKeyValues = listOfNotNull(
                cc?.let { "cc=${Uri.encode(it)}" },
                subject?.let { "subject=${Uri.encode(it)}" },
                body?.let { "body=${Uri.encode(it)}" }
            )
            val queryString = queryKeyValues.joinToString("&")
            return Uri.parse(
                "mailto:${address.orEmpty()}" + if (queryString.isNotEmpty()) "?$queryString" else queryString,
            )
        }

        //  send email intent with chooser and blacklisted package
        fun sendEmail(
            context: Context,
            address: String?,
            subject: String?,
            body: String?,
            cc: String?,
        ) {
            val uri = buildMailtoUri(
                address,
                subject,
                body,
                cc,
            )
            val i = Intent(Intent.ACTION_SENDTO)
            i.data = uri
            val pm = context.packageManager
            // A null package manager leaves matches null, which the loop treats as empty, so the
            // chooser then opens with no initial intents.
            val matches = pm?.queryIntentActivities(
                i,
                0,
            )
            val emailIntents = ArrayList<LabeledIntent>()
            for (resInfo in matches.orEmpty()) {
                val packageName = resInfo.activityInfo.packageName
                // Packages starting with android.email get no chooser entry of their own; instead
                // the shared intent i is restricted to that package. One other fixed package is
                // left out entirely.
                if (packageName.startsWith("android.email")) {
                    i.setPackage(packageName)
                } else if (packageName != "com.paypal.android.p2pmobile") {
                    i.component = ComponentName(
                        packageName,
                        resInfo.activityInfo.name,
                    )
                    val intent = LabeledIntent(
                        i,
                        packageName,
                        resInfo.loadLabel(pm),
                        resInfo.icon,
                    )
                    emailIntents.add(intent)
                } else continue
            }

            val extraIntents: Array<out Parcelable> = emailIntents.toTypedArray()
            // The chooser wraps an empty intent, so the email entries are supplied through
            // EXTRA_INITIAL_INTENTS below.
            val chooserIntent = Intent.createChooser(
                Intent(),
                "Choose Email",
            )
            chooserIntent.putExtra(
                Intent.EXTRA_INITIAL_INTENTS,
                extraIntents,
            )
            context.startActivity(
                chooserIntent,
            )
        }
    }
}
