/*
 * Maps a link URL to the Intent that should open it, without starting it. resolveIntent rewrites
 * the custom scheme to HTTPS and trims slashes. On the app's web host it then picks the first
 * AppUrlBuilder.PagePath whose matchPath accepts the path, and builds that page's intent from path
 * segments, query parameters and the parsed Uri. Unmatched paths and the informational pages go to
 * the toolbar web view, and any other host goes to CustomTabIntents. The download page feeds its
 * redirect target back into resolveIntent, so one call can resolve twice.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.branotix.util.webview.AppUrlBuilder
import com.meltatra.longtunman.feature.feed.feedCommunity.activity.FeedCommunityActivity
import com.meltatra.longtunman.feature.feed.feedFragment.activity.FeedReadingActivity
import com.meltatra.longtunman.feature.feed.feedFragment.activity.SingleFeedActivity
import com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedPopularViewModelImpl
import com.meltatra.longtunman.feature.feed.screen.Home
import com.meltatra.longtunman.feature.feed.screen.Question
import com.meltatra.longtunman.feature.feed.screen.FeedScreenTabs
import com.meltatra.longtunman.feature.inAppLink.activity.InAppLinkRouterActivity
import com.meltatra.longtunman.feature.locationDetail.activity.LocationDetailActivity
import com.meltatra.longtunman.feature.main.activity.MainActivity
import com.meltatra.longtunman.feature.profile.activity.PageProfileActivity
import com.meltatra.longtunman.feature.profile.activity.UserProfileActivity
import com.meltatra.longtunman.feature.question.questionDetail.activity.QuestionDetailActivity
import com.meltatra.longtunman.feature.reservation.detail.activity.VoucherDetailActivity
import com.meltatra.longtunman.feature.reservation.feed.activity.FeedVouchersActivity
import com.meltatra.longtunman.feature.reservation.type.activity.VoucherTypeActivity
import com.meltatra.longtunman.feature.series.seriesDetail.activity.SeriesDetailActivity
import com.meltatra.longtunman.feature.stockDetail.activity.StockDetailActivity
import com.meltatra.longtunman.feature.topic.detail.activity.TopicDetailActivity
import com.meltatra.longtunman.feature.webview.activity.WebViewWithToolbarActivity
import app.graphql4.GraphqlClient

/**
 * Translates a deep link on the app's web host into the in-app intent that should handle
 * it, falling back to the in-app web view when no screen matches. Links to any other host
 * open in a Custom Tab.
 */
class DeepLinkRouter(
        private val bditApolloClient: GraphqlClient,
        private val bditUrlPaths: AppUrlBuilder,
) {

    /**
     * Drops the empty pieces that leading, trailing or doubled slashes leave. For example
     * "/discover/popular/x" gives ["discover", "popular", "x"]. Index 0 is then the page segment
     * and index 1 the first value after it, which the branches below rely on.
     */
    private fun splitPath(path: String): Array<String> =
            path.split('/').filter { it.isNotBlank() }.toTypedArray()

    /**
     * Rewrites the app's custom-scheme prefix to its canonical HTTPS form so the rest of
     * [resolveIntent] only needs to handle the HTTPS shape.
     */
    private fun normalizeScheme(url: String): String {
        return if (url.startsWith("exampleapp://")) url.replace("exampleapp://", "https://www.exampleapp.example/") else url
    }

    /**
     * Returns an intent for every input and never launches it. No branch returns null: a failed
     * match on the web host falls back to the web view, and every other host, including a URI with
     * no host, goes to a Custom Tab.
     */
    fun resolveIntent(context: Context, url: String): Intent {
        val normalizedUrl = normalizeScheme(url)
        val uri = Uri.parse(normalizedUrl.trim('/'))
        val path = uri.path?.trimEnd('/').orEmpty()
        // The host must match exactly. A link on "exampleapp.example" without "www" takes the else
        // branch and opens in a Custom Tab.
        return when (uri.host) {
            "www.exampleapp.example" -> {
                // The enum's declaration order decides which entry wins when several matchPath
                // calls accept the same path. If none accepts it, the trailing elvis sends the
                // normalized URL to the web view.
                AppUrlBuilder.PagePath.entries.firstOrNull {
                    it.matchPath(path) != null
                }?.let {
                    val result = when (it) {
                        // MainActivity receives the path segments under ACTIVITY_DESTINATION and
                        // the parsed Uri under ACTIVITY_ORIGINAL_URI. Here the segment list is
                        // empty, while HOME below sends only the Home screen name.
                        AppUrlBuilder.PagePath.NONE -> Intent(
                                context,
                                MainActivity::class.java
                        ).putExtra("ACTIVITY_DESTINATION", arrayOf<String>()).putExtra(
                                "ACTIVITY_ORIGINAL_URI", uri
                        )

                        AppUrlBuilder.PagePath.HOME -> Intent(
                                context,
                                MainActivity::class.java
                        ).putExtra("ACTIVITY_DESTINATION", arrayOf(Home.navigationScreenName)).putExtra(
                                "ACTIVITY_ORIGINAL_URI", uri
                        )

                        // There are four outcomes. If the second segment is not the popular
                        // section, MainActivity gets all segments. If it is that section and there
                        // is no third segment, or the third is the popular subsection,
                        // MainActivity also gets them. Otherwise the third segment is looked up as
                        // a FeedPopularMode screen name, and an unknown name falls back to the web
                        // view.
                        AppUrlBuilder.PagePath.DISCOVER -> {
                            val splittedPath = splitPath(path)
                            if (splittedPath.getOrNull(1) != AppUrlBuilder.ExploreFeed.Popular.getSection()) {
                                Intent(context, MainActivity::class.java).putExtra(
                                        "ACTIVITY_DESTINATION", splittedPath
                                ).putExtra("ACTIVITY_ORIGINAL_URI", uri)
                            } else {
                                splittedPath.getOrNull(2)?.let { subsection ->
                                    if (subsection == AppUrlBuilder.ExploreFeed.Popular.getSubsection()) {
                                        Intent(
                                                context,
                                                MainActivity::class.java
                                        ).putExtra(
                                                "ACTIVITY_DESTINATION", splittedPath
                                        ).putExtra("ACTIVITY_ORIGINAL_URI", uri)
                                    } else
                                        FeedPopularViewModelImpl.FeedPopularMode.entries.firstOrNull {
                                            it.navigationScreenName == subsection
                                        }?.let {
                                            // A matched popular mode opens its single feed screen
                                            // directly instead of going through MainActivity.
                                            SingleFeedActivity.createPopularIntent(context, it)
                                        } ?: webViewIntent(context, normalizedUrl)
                                } ?: Intent(context, MainActivity::class.java).putExtra(
                                        "ACTIVITY_DESTINATION", splittedPath
                                ).putExtra("ACTIVITY_ORIGINAL_URI", uri)
                            }
                        }

                        // No extras are attached, so nothing from the link except the matched page
                        // reaches this screen.
                        AppUrlBuilder.PagePath.COMMUNITY -> Intent(
                                context,
                                FeedCommunityActivity::class.java
                        )

                        AppUrlBuilder.PagePath.POSTS,
                        AppUrlBuilder.PagePath.ARTICLES -> {
                            // Unlike the branches that use splitPath, this reads the second
                            // segment from the Uri's own segment list. That segment is passed
                            // straight on as the post id.
                            val postId = uri.pathSegments.getOrNull(1)
                            FeedReadingActivity.newIntentWithOptions(
                                    context,
                                    postId!!,
                                    false,
                                    false,
                                    null,
                                    null,
                            )
                        }

                        // A second segment that equals a FeedMode modeId opens the question feed
                        // in MainActivity with all segments. Any other second segment is taken as
                        // a question id. With no second segment, MainActivity is sent to the
                        // Question screen.
                        AppUrlBuilder.PagePath.QUESTIONS -> {
                            val splittedPath = splitPath(path)
                            splittedPath.getOrNull(1)?.let { docId ->
                                val isFeed =
                                        AppUrlBuilder.FeedMode.entries.firstOrNull { it.modeId == docId } != null
                                if (isFeed) {
                                    Intent(
                                            context,
                                            MainActivity::class.java
                                    ).putExtra(
                                            "ACTIVITY_DESTINATION", splittedPath
                                    ).putExtra("ACTIVITY_ORIGINAL_URI", uri)
                                } else {
                                    QuestionDetailActivity.createIntent(context, docId)
                                }
                            } ?: Intent(context,
                                    MainActivity::class.java
                            ).putExtra(
                                    "ACTIVITY_DESTINATION", arrayOf(Question.navigationScreenName)
                            ).putExtra("ACTIVITY_ORIGINAL_URI", uri)
                        }

                        // These four pages hand the whole Uri to the target activity's own
                        // builder, so any path or query parsing for them lives there.
                        AppUrlBuilder.PagePath.USERS -> UserProfileActivity.parseDeepLink(
                                context, uri
                        )

                        AppUrlBuilder.PagePath.PAGES -> PageProfileActivity.createIntentFromUri(context, uri)

                        AppUrlBuilder.PagePath.TOPICS -> TopicDetailActivity.createIntentFromUri(
                                context, uri
                        )

                        AppUrlBuilder.PagePath.LOCATION -> LocationDetailActivity.buildIntentFromUri(
                                context, uri
                        )

                        AppUrlBuilder.PagePath.VOUCHER -> {
                            // A missing id becomes an empty string rather than null before it
                            // reaches the voucher screen; SERIES below does the same.
                            val postId = uri.pathSegments.getOrNull(1) ?: ""
                            VoucherDetailActivity.createIntent(context, postId)
                        }

                        AppUrlBuilder.PagePath.RESERVE -> {
                            // For example "/reserve/all" or "/reserve" open the voucher feed.
                            // "/reserve/spa?merchant=m1" opens the "spa" voucher type with
                            // merchant "m1", and the merchant is null when the query omits it.
                            val file = uri.pathSegments.getOrNull(1)
                            if (file == "all" || file == null) {
                                FeedVouchersActivity.createIntent(context)
                            } else {
                                val merchant = uri.getQueryParameter("merchant")
                                VoucherTypeActivity.createIntent(context, file, merchant, null)
                            }
                        }

                        AppUrlBuilder.PagePath.SERIES -> {
                            val postId = uri.pathSegments.getOrNull(1) ?: ""
                            SeriesDetailActivity.createIntent(context, postId)
                        }

                        AppUrlBuilder.PagePath.MONETIZE -> {
                            // The last path segment is the screen name, or null when the path has
                            // none, and the full normalized URL loads in the toolbar web view.
                            val screenName = uri.pathSegments.lastOrNull()
                            WebViewWithToolbarActivity.createIntent(
                                    context, normalizedUrl, screenName
                            )
                        }

                        AppUrlBuilder.PagePath.INVEST -> {
                            val splittedPath = splitPath(path)
                            // The third segment, or null when absent, is passed on with the stock
                            // slug. With no second segment the branch falls to MainActivity with
                            // the segments.
                            val stockId = splittedPath.getOrNull(1)
                            val tab =
                                    stockId?.let { id ->
                                        FeedScreenTabs.getTabs().firstOrNull { it.id == id }
                                    }
                            // A known tab id opens the invest feed; any other id is a stock.
                            if (stockId != null && tab == null) StockDetailActivity.newInstanceFromSlug(
                                    context,
                                    stockId,
                                    splittedPath.getOrNull(2)
                            ) else Intent(context,
                                    MainActivity::class.java
                            ).putExtra(
                                    "ACTIVITY_DESTINATION", splittedPath
                            ).putExtra("ACTIVITY_ORIGINAL_URI", uri)
                        }

                        // Each of these entries gives the same result as an unmatched path. They
                        // must still be listed because this when is used as a value over the enum
                        // with no else, so the compiler requires every entry.
                        AppUrlBuilder.PagePath.INVEST_INSIGHT -> webViewIntent(
                                context, normalizedUrl
                        )

                        AppUrlBuilder.PagePath.INSIGHTS -> webViewIntent(context, normalizedUrl)

                        AppUrlBuilder.PagePath.FAQS -> webViewIntent(context, normalizedUrl)

                        AppUrlBuilder.PagePath.FAQS_POLICY -> webViewIntent(
                                context, normalizedUrl
                        )

                        AppUrlBuilder.PagePath.HELP -> webViewIntent(context, normalizedUrl)

                        AppUrlBuilder.PagePath.TERMS -> webViewIntent(context, normalizedUrl)

                        AppUrlBuilder.PagePath.TERMS_ADS -> webViewIntent(context, normalizedUrl)

                        AppUrlBuilder.PagePath.FAQS_ADS -> webViewIntent(context, normalizedUrl)

                        AppUrlBuilder.PagePath.FAQS_STAR_CONDITION -> webViewIntent(
                                context, normalizedUrl
                        )

                        AppUrlBuilder.PagePath.TERMS_ENGAGEMENT -> webViewIntent(
                                context, normalizedUrl
                        )

                        AppUrlBuilder.PagePath.TERMS_DIAMONDS -> webViewIntent(
                                context, normalizedUrl
                        )

                        AppUrlBuilder.PagePath.TERMS_PREMIUM_CONTENT -> webViewIntent(
                                context, normalizedUrl
                        )

                        AppUrlBuilder.PagePath.TERMS_QUESTION -> webViewIntent(
                                context, normalizedUrl
                        )

                        AppUrlBuilder.PagePath.TERMS_COUPON -> webViewIntent(
                                context, normalizedUrl
                        )

                        AppUrlBuilder.PagePath.TERMS_RESERVE -> webViewIntent(
                                context, normalizedUrl
                        )

                        AppUrlBuilder.PagePath.SETTINGS_PAGE_ROLES -> webViewIntent(context, normalizedUrl)

                        AppUrlBuilder.PagePath.SETTINGS_BUSINESS_ROLES -> webViewIntent(context, normalizedUrl)

                        AppUrlBuilder.PagePath.SETTINGS_BUSINESS_PARTNERS -> webViewIntent(context, normalizedUrl)

                        AppUrlBuilder.PagePath.SETTINGS_BUSINESS_PARTNERS_DETAIL -> webViewIntent(context, normalizedUrl)

                        AppUrlBuilder.PagePath.SETTINGS_BUSINESS_PAGE_PARTNERS -> webViewIntent(context, normalizedUrl)

                        AppUrlBuilder.PagePath.SETTINGS_BUSINESS_PAGE_PARTNERS_DETAIL -> webViewIntent(context, normalizedUrl)

                        AppUrlBuilder.PagePath.DOWNLOAD -> {
                            val redirectUrl =
                                    uri.getQueryParameter("redirect_to")?.takeIf { it.startsWith("/", ignoreCase = true) }
                                            ?: "/"
                            val baseUri = "https://www.exampleapp.example"
                            resolveIntent(context, "$baseUri$redirectUrl")
                        }

                        // InAppLinkRouterActivity gets the first path segment as the alias and the
                        // parsed Uri, and the alias is null if the path is empty.
                        AppUrlBuilder.PagePath.ALIAS -> Intent(
                                context,
                                InAppLinkRouterActivity::class.java
                        ).putExtra(
                                "IN_APP_LINK_ROUTER_ALIAS", uri.pathSegments.getOrNull(0)
                        ).putExtra("IN_APP_LINK_URI", uri)
                    }
                    // Adding a PagePath entry makes this when fail to compile until a branch for
                    // it is written above.
                    result
                } ?: webViewIntent(context, normalizedUrl)
            }

            else -> CustomTabIntents.buildIntent(context, uri)
        }
    }

    /** The name [resolveIntent] is called by from the activity base, the notification and payment screens. */
    fun createIntent(context: Context, url: String): Intent = resolveIntent(context, url)

    /**
     * Used for every web-view fallback in resolveIntent. It always passes a null screen name,
     * unlike the MONETIZE branch, which supplies one.
     */
    fun webViewIntent(context: Context, url: String): Intent {
        return WebViewWithToolbarActivity.createIntent(context, url, null)
    }

}
