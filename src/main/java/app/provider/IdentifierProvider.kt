package app.provider

import android.content.Context
import com.meltatra.longtunman.R

/**
 * The OAuth web client id that Google sign-in asks its ID token for, from the Google services
 * values.
 */
class IdentifierProvider(private val context: Context) {

    fun getIdentifier(): String = context.getString(R.string.default_web_client_id)
}
