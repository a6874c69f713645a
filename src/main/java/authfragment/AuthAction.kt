package authfragment

import android.os.Bundle
import app.support.BundleProvider

/**
 * An action of the auth graph (res/xml/auth_navigation.xml) that takes no arguments, as the
 * directions classes beside this file hand it to the NavController.
 */
internal data class AuthAction(override val actionId: Int) : BundleProvider {
    override val arguments: Bundle get() = Bundle()

    override fun getId(): Int = actionId

    override fun getBundle(): Bundle = arguments
}
