/*
 * Opens in-app links by having DeepLinkRouter resolve the URL to an intent and starting it through
 * LoginRedirect.startWithLoginCheck; when the getActivity lambda returns null, accept does
 * nothing.
 */
package app.callback

import app.base2.BaseActivity
import app.deeplink.DeepLinkRouter
import app.feed.util.LoginRedirect

class InAppLinkHandler(
    private val bditInAppLink: DeepLinkRouter,
    private val modalDisplayUtil: LoginRedirect,
    private val getActivity: () -> BaseActivity?
): StringCallback {

    private fun getActivity(): BaseActivity? = getActivity.invoke()

    override fun accept(url: String) {
        getActivity()?.let { activity ->
            modalDisplayUtil.startWithLoginCheck(
                ctx = activity,
                intent = bditInAppLink.resolveIntent(activity, url)
            )
        }
    }
}
