/*
 * Holds ten string resource ids, one per notification channel name, read straight from the
 * generated R class; each is a plain Int, so the text is resolved wherever a Context looks it up.
 */
package app.resources

import com.meltatra.longtunman.R

/**
 * The names of the notification channels that NotificationChannels creates.
 */
object StringRes {
    val COMMENT = R.string.notifications__channel_comment
    val POST = R.string.notifications__channel_post
    val REPLY = R.string.notifications__channel_reply
    val QUALIFY = R.string.notifications__channel_qualify
    val UPLOAD = R.string.notifications__channel_upload
    val SPONSOR = R.string.notifications__channel_sponsor
    val PAYMENT = R.string.notifications__channel_payment
    val AUDIO = R.string.notifications__channel_audio
    val DIAMOND = R.string.notifications__channel_diamond
    val DEFAULT = R.string.notifications__channel_default
}
