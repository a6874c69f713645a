/*
 * Holds the app's tunable limits and settings, starting from built-in defaults and replacing them
 * with values from a GraphQL config query. Callers call fetchConfig, which rate-limits itself with
 * lastFetchTime and, on success, hands the response to applyResponse to swap in a new Config and
 * passes the first in-app product's price to the product manager. Readers get the current snapshot
 * through config or getConfig. A failed or skipped fetch leaves the previous snapshot in place.
 */
package app.config5

import app.clock.CalendarProvider
import app.graphql3.ConfigQuery
import app.graphql4.GraphqlClient
import app.product.ProductManager

class RemoteConfigRepository(
    private val apolloClient: GraphqlClient,
    private val clock: CalendarProvider,
    private val productManager: ProductManager,
) {
    /**
     * Epoch milliseconds of the last fetch attempt. Starting at zero means the first call made at
     * any real clock time is already more than one interval past it, so it fetches.
     */
    private var lastFetchTime = 0L
    /**
     * 24 × 60 × 60 × 1000 = 86,400,000, so unforced fetches happen at most once per 24 hours.
     */
    private val fetchIntervalMillis = 86_400_000L // 1 day

    /**
     * Reads the calendar fresh on every access, so each use can see a different time. fetchConfig
     * copies it into a local once.
     */
    private val now: Long
        get() = clock.getCalendar().timeInMillis

    data class ConfigValidationText(
        val max: Int,
        val regex: Regex,
    ) {
        data class Regex(
            val expression: String,
            val description: String,
        )
    }

    data class Location(
        val latitude: Double,
        val longitude: Double,
    )

    data class Category(
        val id: String,
        val name: String,
    )

    data class Config(
        val maxArticlePerSeries: Int,
        val maxSeriesPerPage: Int,
        val maxTopicPerContent: Int,
        val maxMeldeTraPerArticle: Int,
        val initialCredit: Int,
        val sponsorBetweenBlockInterval: Int,
        val sponsorStartingBlockInterval: Int,
        val shortText: Int,
        val mediumText: Int,
        val longText: Int,
        val blockInputText: Int,
        val blockInputPhotoText: Int,
        val blockInputAttachText: Int,
        val articleText: Int,
        val configValidationTextAlias: ConfigValidationText,
        val configValidationTextTopic: ConfigValidationText,
        val configValidationMaxTextArticleTitle: Int,
        val initialLocation: Location,
        val travelCategory: Category?,
        val investCategory: Category?,
        val maxVoucherInfoText: Int,
        val minPaymentAmountSolvilix: Double,
        val minPaymentAmountPromptpay: Double,
        val voucherContactSupportMessage: String,
        val maxEnergyPerDay: Int,
        val interstitialAdHourInterval: Int,
        val interstitialAdCountdown: Int,
        val maxExternalLinkPerArticle: Int,
    )

    /**
     * These defaults apply until a fetch succeeds. applyResponse reuses the same numbers as
     * fallbacks when a validation max or regex is null.
     */
    var config = Config(
        maxArticlePerSeries = 250,
        maxSeriesPerPage = 100,
        maxTopicPerContent = 3,
        maxMeldeTraPerArticle = 48,
        initialCredit = 50,
        sponsorBetweenBlockInterval = 20,
        sponsorStartingBlockInterval = 5,
        shortText = 30,
        mediumText = 50,
        longText = 200,
        blockInputText = 10_000,
        blockInputPhotoText = 400,
        blockInputAttachText = 2400,
        articleText = 64_000,
        configValidationTextAlias = ConfigValidationText(
            max = 30,
            regex = ConfigValidationText.Regex(
                expression = "^[a-z_.0-9]+\$",
                description = "",
            ),
        ),
        configValidationTextTopic = ConfigValidationText(
            max = 30,
            regex = ConfigValidationText.Regex(
                expression = "^[a-z_.0-9]+\$",
                description = "",
            ),
        ),
        configValidationMaxTextArticleTitle = 80,
        initialLocation = Location(
            latitude = 13.7248936,
            longitude = 100.4930244,
        ),
        travelCategory = null,
        investCategory = null,
        maxVoucherInfoText = 5000,
        minPaymentAmountSolvilix = 20.0,
        minPaymentAmountPromptpay = 1.0,
        voucherContactSupportMessage = "",
        maxEnergyPerDay = 0,
        interstitialAdHourInterval = 24,
        interstitialAdCountdown = 5,
        maxExternalLinkPerArticle = 10,
    )
        /**
         * Renames the JVM getter so it does not clash with the explicit getConfig() below, which
         * would otherwise have the same JVM signature.
         */
        @JvmName("config") get
        /**
         * Only applyResponse replaces the snapshot, and it always swaps in a whole new Config
         * rather than changing fields one by one.
         */
        private set

    /** The config under the name 13 callers ask it by. */
    fun getConfig(): Config = config

    /**
     * Builds the new Config from two parts of the response: the config fields are used as given,
     * and the validation maxes fall back per field. For example, a textShort.max of null yields
     * 30, while 45 yields 45.
     */
    private fun applyResponse(data: ConfigQuery.Data) {
        val cfg = data.config
        val validation = data.configValidation
        config = Config(
            maxArticlePerSeries = cfg.maxArticlePerSeries,
            maxSeriesPerPage = cfg.maxSeriesPerPage,
            maxTopicPerContent = cfg.maxTopicPerContent,
            maxMeldeTraPerArticle = cfg.maxMeldeTraPerArticle,
            initialCredit = cfg.initialCredit.toInt(),
            sponsorBetweenBlockInterval = cfg.sponsorBetweenBlockInterval,
            sponsorStartingBlockInterval = cfg.sponsorStartingBlockInterval,
            shortText = validation.textShort.max ?: 30,
            mediumText = validation.textMedium.max ?: 50,
            longText = validation.textLong.max ?: 200,
            blockInputText = validation.textBlockInput.max ?: 10_000,
            blockInputPhotoText = validation.textBlockInputPhoto.max ?: 400,
            blockInputAttachText = validation.textBlockInputAttach.max ?: 2400,
            articleText = validation.textArticle.max ?: 64_000,
            configValidationTextAlias = ConfigValidationText(
                max = validation.textAlias.max ?: 30,
                regex = ConfigValidationText.Regex(
                    expression = validation.textAlias.regex?.expression ?: "^[a-z_.0-9]+\$",
                    description = validation.textAlias.regex?.description ?: "",
                ),
            ),
            configValidationTextTopic = ConfigValidationText(
                max = validation.textTopic.max ?: 30,
                regex = ConfigValidationText.Regex(
                    expression = validation.textTopic.regex?.expression ?: "^[a-z_.0-9]+\$",
                    description = validation.textTopic.regex?.description ?: "",
                ),
            ),
            configValidationMaxTextArticleTitle = validation.textArticleTitle.max ?: 80,
            initialLocation = Location(
                latitude = cfg.initialLocation.latitude,
                longitude = cfg.initialLocation.longitude,
            ),
            travelCategory = cfg.articleCategoryTravel?.let {
                // A category stays null when the response has no matching category, so readers
                // must handle its absence.
                Category(id = it.id, name = it.name)
            },
            investCategory = cfg.articleCategoryStocksEconomy?.let {
                Category(id = it.id, name = it.name)
            },
            maxVoucherInfoText = validation.textVoucherNote.max ?: 5000,
            minPaymentAmountSolvilix = cfg.minPaymentAmountSolvilix.toDouble(),
            minPaymentAmountPromptpay = cfg.minPaymentAmountPromptpay.toDouble(),
            voucherContactSupportMessage = cfg.voucherContactSupportMessage,
            maxEnergyPerDay = cfg.maxEnergyPerDay,
            interstitialAdHourInterval = cfg.interstitialAdInterval,
            interstitialAdCountdown = cfg.interstitialAdCountdown,
            maxExternalLinkPerArticle = cfg.maxBlockExternalLinkPerArticle,
        )
    }

    /**
     * Pass force = true to skip the 24-hour limit. Otherwise a call within a day of the last
     * attempt returns without querying.
     */
    suspend fun fetchConfig(force: Boolean = false) {
        val now = now

        if (!force) {
            // With lastFetchTime = 100,000,000, a call at 103,600,000 gives a difference of
            // 3,600,000, which is below 86,400,000, so it returns early.
            if (now - lastFetchTime < fetchIntervalMillis) {
                return
            }
        }
        // The time is recorded before the query runs, so a failed attempt still blocks unforced
        // retries for a full interval.
        lastFetchTime = now
        val query = ConfigQuery()

        val result = apolloClient.fetchWithPolicy(query, networkFirst = false)

        // On Failure, both the config and the product price stay unchanged.
        when (result) {
            is GraphqlClient.Result.Failure -> Unit
            is GraphqlClient.Result.Success -> {
                // If the response has no data, the cast yields null. The config is then left as it
                // was, but the price update below still runs.
                val data = result.response.data as ConfigQuery.Data?
                if (data != null) {
                    applyResponse(data)
                }
                // Only the first product's price is used. Missing data, an empty product list, or
                // missing pricing all fall back to 0.0.
                val price = data?.iapProducts?.firstOrNull()?.pricing?.price ?: 0.0
                // Called on every successful result, including one without data, so the product
                // manager may receive 0.0.
                productManager.updatePrice(price)
            }
        }
    }
}
