/*
 * Builds absolute https URLs for the app's web pages from a host, an optional language segment and
 * the path templates in PagePath. Each public method picks a PagePath and passes named ids to
 * buildUrl. buildUrl calls buildUri to fill the "?name" placeholders, then merges any extra query
 * parameters through appendQuery. PagePath also works the other way: matchPath tests an incoming
 * path against its regex patterns. The builder holds no mutable state, and it reads the language
 * from LocaleManager again on every call.
 */
package com.branotix.util.webview

import android.net.Uri
import localization.LocaleManager
import resources.StringRes

class AppUrlBuilder(private val hostUrl: String, private val languageManager: LocaleManager) {

    /**
     * An empty string means "not supplied" to buildUri. travelShortcutId and voucherId are not
     * forwarded from here, so their placeholders are always replaced with nothing.
     */
    private fun buildUrl(
        path: PagePath,
        pageId: String = "",
        pageModeId: String = "",
        userId: String = "",
        userModeId: String = "",
        topicId: String = "",
        topicModeId: String = "",
        articleId: String = "",
        discoverShortcutId: String = "",
        investShortcutId: String = "",
        businessId: String = "",
        questionModeId: String = "",
        investSlug: String = "",
        params: Map<String, String> = emptyMap()
    ): String {
        // The positional arguments follow buildUri's parameter order, which puts businessId before
        // discoverShortcutId, unlike buildUrl's order. Reordering either list silently swaps ids.
        val uri = buildUri(
            path,
            pageId,
            pageModeId,
            userId,
            userModeId,
            topicId,
            topicModeId,
            articleId,
            businessId,
            discoverShortcutId,
            questionModeId,
            investShortcutId = investShortcutId,
            investSlug = investSlug
        )
        // When params is empty the URI is returned without being rebuilt. Either way a fragment
        // such as "#policy-branotix" in FAQS_POLICY is kept, because buildUpon preserves it.
        return if (params.isEmpty())
            uri.toString()
        else
            appendQuery(uri, params).toString()
    }

    @Suppress("SameParameterValue")
    private fun buildUri(
        path: PagePath,
        pageId: String = "",
        pageModeId: String = "",
        userId: String = "",
        userModeId: String = "",
        topicId: String = "",
        topicModeId: String = "",
        articleId: String = "",
        businessId: String = "",
        discoverShortcutId: String = "",
        questionModeId: String = "",
        travelShortcutId: String = "",
        voucherId: String = "",
        investShortcutId: String = "",
        investSlug: String = ""
    ): Uri {
        // Placeholders are matched ignoring case. For example, PAGES with pageId "42" and modeId
        // "" turns "/pages/?pageId/?pageModeId" into "/pages/42/", keeping the trailing slash.
        var urlPath = path.urlPath
        // An id and its mode are substituted only when the id is non-empty. With an empty id both
        // placeholders stay in the path, and Uri.parse then reads everything from that "?" onward
        // as a query.
        if (pageId.isNotEmpty())
            urlPath = urlPath
                .replace("?pageId", pageId, true)
                .replace("?pageModeId", pageModeId, true)
        if (userId.isNotEmpty())
            urlPath = urlPath
                .replace("?userId", userId, true)
                .replace("?userModeId", userModeId, true)
        if (topicId.isNotEmpty())
            urlPath = urlPath
                .replace("?topicId", topicId, true)
                .replace("?topicModeId", topicModeId, true)
        // These placeholders are replaced unconditionally, with an empty string when the argument
        // was not supplied.
        urlPath = urlPath
            .replace("?questionModeId", questionModeId, true)
            .replace("?articleId", articleId, true)
            .replace("?businessId", businessId, true)
            .replace("?discoverShortcutId", discoverShortcutId, true)
            .replace("?investShortcutId", investShortcutId, true)
            .replace("?travelShortcutId", travelShortcutId, true)
            .replace("?voucherId", voucherId, true)
            .replace("?invest_slug", investSlug, true)
        // Only language-supported paths get the localized languagePath resource, inserted exactly
        // as the resource spells it.
        val languageCode = if (path.languageSupported)
            languageManager.getLocalizedContext().getString(StringRes.languagePath)
        else ""
        return Uri.parse("https://${hostUrl}${languageCode}${urlPath}")
    }

    @Suppress("MoveVariableDeclarationIntoWhen", "MemberVisibilityCanBePrivate")
    private fun queryParameters(uri: Uri): Map<String, String> {
        // getQueryParameter returns only the first decoded value for a name. A repeated key
        // therefore collapses to one value when the query is rebuilt.
        val queries = uri.queryParameterNames.mapNotNull {
            val value: String? = uri.getQueryParameter(it)
            when {
                value != null -> it to value
                else -> null
            }
        }
        return queries.toMap()
    }

    private fun appendQuery(uri: Uri, params: Map<String, String>): Uri {
        val uriParams = queryParameters(uri)
        // Map plus lets params override existing keys while keeping each key's original position.
        // New keys follow in the iteration order of params.
        val allParams = uriParams + params
        val uriBuilder = uri.buildUpon()
        // The old query is cleared so merged keys are not written twice. The path and fragment
        // stay as they were.
        uriBuilder.clearQuery()
        val keys = allParams.keys
        // appendQueryParameter percent-encodes both key and value, so helpUrl("a b") on a HELP
        // path with no language ends in "/app/help?app_info=a%20b".
        for (key in keys) {
            uriBuilder.appendQueryParameter(key, allParams[key])
        }
        return uriBuilder.build()
    }

    /**
     * menu.getPath() gives "section/subsection", so ExploreFeed.Discover yields
     * "/discover/explore/all".
     */
    fun discoverUrl(menu: ExploreFeed): String {
        return buildUrl(PagePath.DISCOVER, discoverShortcutId = menu.getPath())
    }

    fun faqsPolicyUrl(): String {
        return buildUrl(PagePath.FAQS_POLICY)
    }

    fun faqsStarConditionUrl(): String {
        return buildUrl(PagePath.FAQS_STAR_CONDITION)
    }

    fun helpUrl(appInfo: String): String {
        return buildUrl(PagePath.HELP, params = mapOf(Pair("app_info", appInfo)))
    }

    fun insightsUrl(pageId: String): String {
        return buildUrl(PagePath.INSIGHTS, pageId = pageId)
    }

    fun investInsightUrl(slug: String): String {
        return buildUrl(PagePath.INVEST_INSIGHT, investSlug = slug)
    }

    fun investUrl(menu: SortOrder): String {
        return buildUrl(PagePath.INVEST, investShortcutId = menu.getPath())
    }

    fun monetizeUrl(pageId: String): String {
        return buildUrl(PagePath.MONETIZE, pageId = pageId)
    }

    fun pagesUrl(pageId: String, modeId: String = ""): String {
        return buildUrl(PagePath.PAGES, pageId = pageId, pageModeId = modeId)
    }

    fun questionsUrl(): String {
        return buildUrl(PagePath.QUESTIONS, questionModeId = FeedMode.Popular.modeId)
    }

    fun termsReserveUrl(): String {
        return buildUrl(PagePath.TERMS_RESERVE)
    }

    fun businessPagePartnersDetailUrl(pageId: String, businessId: String): String {
        return buildUrl(
            PagePath.SETTINGS_BUSINESS_PAGE_PARTNERS_DETAIL,
            pageId = pageId,
            businessId = businessId
        )
    }

    fun businessPagePartnersUrl(businessId: String): String {
        return buildUrl(PagePath.SETTINGS_BUSINESS_PAGE_PARTNERS, businessId = businessId)
    }

    fun businessPartnersDetailUrl(pageId: String, businessId: String): String {
        return buildUrl(
            PagePath.SETTINGS_BUSINESS_PARTNERS_DETAIL,
            pageId = pageId,
            businessId = businessId
        )
    }

    fun businessPartnersUrl(pageId: String): String {
        return buildUrl(PagePath.SETTINGS_BUSINESS_PARTNERS, pageId = pageId)
    }

    fun businessRolesUrl(businessId: String): String {
        return buildUrl(PagePath.SETTINGS_BUSINESS_ROLES, businessId = businessId)
    }

    fun pageRolesUrl(pageId: String): String {
        return buildUrl(PagePath.SETTINGS_PAGE_ROLES, pageId = pageId)
    }

    fun termsAdsUrl(): String {
        return buildUrl(PagePath.TERMS_ADS)
    }

    fun termsCouponUrl(): String {
        return buildUrl(PagePath.TERMS_COUPON)
    }

    fun termsDiamondsUrl(): String {
        return buildUrl(PagePath.TERMS_DIAMONDS)
    }

    fun termsEngagementUrl(): String {
        return buildUrl(PagePath.TERMS_ENGAGEMENT)
    }

    fun termsUrl(): String {
        return buildUrl(PagePath.TERMS)
    }

    fun termsQuestionUrl(): String {
        return buildUrl(PagePath.TERMS_QUESTION)
    }

    fun userUrl(userId: String, modeId: String): String {
        return buildUrl(PagePath.USERS, userId = userId, userModeId = modeId)
    }

    @Suppress("unused")
    sealed class SortOrder(private val path: String, private val subsection: String) {
        /**
         * An empty subsection still adds the slash, so Latest yields "latest/" and investUrl ends
         * in "/invest/latest/".
         */
        fun getPath(): String = "$path/$subsection"
        data object Latest : SortOrder("latest", "")
        data object Posts : SortOrder("posts", "")
    }

    sealed class ExploreFeed(private val path: String, private val subsection: String) {
        fun getPath(): String = "$path/$subsection"
        fun getSection(): String = path
        fun getSubsection(): String = subsection
        data object Discover : ExploreFeed("explore", "all")
        data object ForYou : ExploreFeed("explore", "for-you")
        data class Category(private val id: String) : ExploreFeed("explore", id)
        data object Popular : ExploreFeed("popular", "all")
        data object PopularPodcast : ExploreFeed("popular", "podcast")
    }

    enum class FeedMode(val modeId: String) {
        ForYou("for-you"),
        Popular("popular"),
        Latest("latest"),
        Category("category")
    }

    /**
     * Each entry pairs regex patterns, which matchPath uses, with a build template urlPath that
     * defaults to the first pattern. Entries that take ids override urlPath with "?name"
     * placeholders.
     */
    enum class PagePath(
        private val patternList: List<String>,
        val languageSupported: Boolean,
        val urlPath: String = patternList.first()
    ) {
        FAQS(listOf("/app/faqs"), true),
        FAQS_POLICY(listOf("/app/faqs#policy-branotix"), true),
        FAQS_ADS(listOf("/app/faqs/ads"), true),

        FAQS_STAR_CONDITION(listOf("/app/faqs#condition-star"), true),

        HELP(listOf("/app/help"), false),
        TERMS(listOf("/app/terms"), true),
        TERMS_ADS(listOf("/app/terms/ads"), true),
        TERMS_DIAMONDS(listOf("/app/terms/products"), true),
        TERMS_ENGAGEMENT(listOf("/app/terms/engagement"), true),
        TERMS_PREMIUM_CONTENT(listOf("/app/terms/premium-post"), true),
        TERMS_QUESTION(listOf("/app/terms/question"), true),
        TERMS_COUPON(listOf("/app/terms/coupon"), true),
        TERMS_RESERVE(listOf("/app/terms/reserve"), true),
        DOWNLOAD(listOf("/download"), false),
        ARTICLES(listOf("/articles/([^/]+)"), false, "/articles/?articleId"),
        POSTS(listOf("/posts/([^/]+)"), false),
        /**
         * Patterns are tried in order. "/questions/category/abc" fails the first two, because
         * ([^/]+) cannot cross a slash, and matches the third with group "abc".
         */
        QUESTIONS(listOf("/questions", "/questions/([^/]+)", "/questions/category/([^/]+)"), false, "/questions/?questionModeId"),
        LOCATION(listOf("/locations/(.*)"), false, "/locations/?locationId/?locationModeId"),

        //WebView
        MONETIZE(listOf("/app/monetize/pages/([^/]+)"), false, "/app/monetize/pages/?pageId"),
        INSIGHTS(listOf("/app/pages/([^/]+)/insights"), false, "/app/pages/?pageId/insights"),
        SETTINGS_PAGE_ROLES(listOf("/app/pages/([^/]+)/settings/page-roles"), false, "/app/pages/?pageId/settings/page-roles"),
        SETTINGS_BUSINESS_ROLES(listOf("/app/businesses/([^/]+)/roles"), false, "/app/businesses/?businessId/roles"),
        SETTINGS_BUSINESS_PARTNERS(listOf("/app/pages/([^/]+)/settings/business-partners"), false, "/app/pages/?pageId/settings/business-partners"),
        SETTINGS_BUSINESS_PARTNERS_DETAIL(listOf("/app/pages/([^/]+)/settings/business-partners/([^/]+)"), false, "/app/pages/?pageId/settings/business-partners/?businessId"),
        SETTINGS_BUSINESS_PAGE_PARTNERS(listOf("/app/businesses/([^/]+)/page-partners"), false, "/app/businesses/?businessId/page-partners"),
        SETTINGS_BUSINESS_PAGE_PARTNERS_DETAIL(listOf("/app/businesses/([^/]+)/page-partners/([^/]+)"), false, "/app/businesses/?businessId/page-partners/?pageId"),

        //Series
        SERIES(listOf("/series/([^/]+)"), false, ""),

        //Social
        USERS(listOf("/users/(.*)"), false, "/users/?userId/?userModeId"),
        PAGES(listOf("/pages/(.*)"), false, "/pages/?pageId/?pageModeId"),

        //Topic
        TOPICS(listOf("/topics/(.*)"), false, "/topics/?topicId/?topicModeId"),

        DISCOVER(listOf("/discover", "/discover/(.*)"), false, "/discover/?discoverShortcutId"),
        COMMUNITY(listOf("/community"), false),

        INVEST(listOf("/invest", "/invest/(.*)"), false, "/invest/?investShortcutId"),
        INVEST_INSIGHT(listOf("/app/invest/([^/]+)/insight"), false, "/app/invest/?invest_slug/insight"),

        VOUCHER(listOf("/vouchers/([^/]+)"), false, "/vouchers/?voucherId"),
        RESERVE(listOf("/reserve", "/reserve/([^/]+)"), false),

        HOME(listOf("/home"), false),
        NONE(listOf(""), false),
        ALIAS(listOf("/(.*)"), false);

        /**
         * Returns the first pattern's match, or null. Language-supported entries get an optional
         * leading segment as group 1, so TERMS matches "/en/app/terms" with groupValues[1] =
         * "/en", and the pattern's own groups shift up by one.
         */
        fun matchPath(path: String): MatchResult? {
            patternList.forEach { pattern ->
                // Language-supported paths may start with an optional language segment
                val result =
                    "^${if (languageSupported) "(/[^/]+)?" else ""}$pattern$".toRegex()
                        .matchEntire(path)
                if (result != null)
                    return result
            }
            return null
        }
    }
}
