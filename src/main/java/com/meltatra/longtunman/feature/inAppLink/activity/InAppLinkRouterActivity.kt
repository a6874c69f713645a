/*
 * Resolves an in-app link alias to an account and opens that account's screen. setupContent reads
 * the alias and the original link from the intent extras. onStart runs the account query, and both
 * the result and the error lead to routeAndFinish, which starts either the account intent or a web
 * view of the original link and then finishes. The subscription goes into the stop disposable,
 * which is disposed in onStop, so leaving before the query returns cancels the routing.
 */
package com.meltatra.longtunman.feature.inAppLink.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.graphql3.AccountByAliasQuery
import app.coroutine.context.ApolloResponse as GraphqlResponse
import app.feed.util.ParcelableCompat as BundleUtils

class InAppLinkRouterActivity : InAppLinkBaseActivity() {

    /**
     * Empty when the extra is absent, and the query is then sent with an empty alias.
     */
    private var routerAlias: String = ""
    private var originalUri: Uri? = null

    override fun onStart() {
        super.onStart()
        val disposable = bditApolloClient.executeQuery(
            AccountByAliasQuery(routerAlias)
        ).subscribe(
            { resolveIntent(it) },
            { handleError(it) }
        )
        getStopDisposable().add(disposable)
    }

    override fun onStop() {
        super.onStop()
        getStopDisposable().dispose()
    }

    override fun setupContent(savedInstanceState: Bundle?) {
        // Passing 0 for both animations removes the transition, so the router screen appears and
        // leaves without visible animation.
        overridePendingTransition(0, 0)
        intent.extras?.let {
            routerAlias = it.getString("IN_APP_LINK_ROUTER_ALIAS") ?: ""
            originalUri = BundleUtils.getParcelableCompat(it, "IN_APP_LINK_URI", Uri::class.java)
        }
    }

    private fun resolveIntent(response: GraphqlResponse<AccountByAliasQuery.Data>) {
        var routingIntent: Intent? = null
        // the second path segment of the link is forwarded to the account url
        val parameter = originalUri?.pathSegments?.getOrNull(1) ?: ""
        // When the response has no data, routingIntent stays null and routeAndFinish takes the
        // fallback path.
        response.data?.let { data ->
            val maybeUserAccount = data.getAccount() as? AccountByAliasQuery.UserAccount
            val maybePageAccount = data.getAccount() as? AccountByAliasQuery.PageAccount
            // The user account is checked before the page account, and any other account type
            // gives null. Example: for the path /alias/posts with a page account id "p1",
            // pagesUrl("p1", "posts") is built.
            val urlString = when {
                maybeUserAccount != null -> bditUrlPaths.userUrl(maybeUserAccount.getOnUser().getId(), parameter)
                maybePageAccount != null -> bditUrlPaths.pagesUrl(maybePageAccount.getOnPage().getId(), parameter)
                else -> null
            }

            if (urlString != null) {
                routingIntent = bditInAppLink.createIntent(this, urlString)
            }
        }
        routeAndFinish(routingIntent, originalUri?.toString())
    }

    /**
     * The throwable is not inspected, so any failure is handled like an unresolved account.
     */
    private fun handleError(error: Throwable) {
        routeAndFinish(null, originalUri?.toString())
    }

    private fun routeAndFinish(routingIntent: Intent?, fallbackUrl: String?) {
        // falls back to the original link when no account route was resolved
        val intentToUse = routingIntent ?: when {
            fallbackUrl != null -> bditInAppLink.webViewIntent(this, fallbackUrl)
            else -> null
        }
        intentToUse?.let { intent ->
            modalDisplayUtil.startWithLoginCheck(this, intent)
        }
        // finish runs even when no intent was started, so the router never stays on screen.
        finish()
    }

    companion object

}
