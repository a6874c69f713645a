/*
 * Reads and writes the ConfigQuery.Config object field by field through the a and b methods of
 * n4.a_2. Reading keeps one nullable local per response name and fills whichever local the index
 * from reader.a1 selects. On the first index outside 0 to 16 it passes each still-null required
 * local to n4.f_2.a and then builds the Config. Writing emits each name with p0 followed by its
 * value, in RESPONSE_NAMES order, using the same inner adapter per field as the read side so the
 * two stay symmetric.
 */
package app.graphql.adapter

import app.graphql3.ConfigQuery

object AppConfigAdapter: n4.a_2<ConfigQuery.Config> {

    /**
     * Position in this list is the contract with the when branches in a: index 0 is
     * max_article_per_series and index 16 is max_block_external_link_per_article. Inserting or
     * reordering a name here without shifting the branches would store values in the wrong locals.
     */
    private val RESPONSE_NAMES = listOf(
        "max_article_per_series",
        "max_series_per_page",
        "max_topic_per_content",
        "max_qualify_extend_per_article",
        "initial_credit",
        "sponsor_between_block_interval",
        "sponsor_starting_block_interval",
        "max_energy_per_day",
        "initial_location",
        "article_category_travel",
        "article_category_stocks_economy",
        "min_payment_amount_solvilix",
        "min_payment_amount_promptpay",
        "voucher_contact_support_message",
        "interstitial_ad_countdown",
        "interstitial_ad_interval",
        "max_block_external_link_per_article"
    )
    
    /**
     * Loops until the index from reader.a1 falls outside 0 to 16, and only that else branch leaves
     * the loop, by returning. If the same index comes back twice, the later assignment replaces
     * the earlier value.
     */
    override fun a(
        reader: r4.f_2, 
        customScalarAdapters: n4.a0_2
        ): ConfigQuery.Config {

        // Every local starts null so the else branch can tell which response names were never
        // read.
        var maxArticlePerSeries: Int? = null
        var maxSeriesPerPage: Int? = null
        var maxTopicPerContent: Int? = null
        // Holds the value of max_qualify_extend_per_article, index 3, and later fills the Config
        // field maxMeldeTraPerArticle.
        var maxMeldeTra: Int? = null
        // The only Double local, and the only scalar read through n4.b_2.c instead of the n4.b_2.b
        // used for the Int fields.
        var initialCredit: Double? = null
        var sponsorBetweenBlock: Int? = null
        var sponsorStartingBlock: Int? = null
        var maxEnergyPerDay: Int? = null
        var initialLocation: ConfigQuery.InitialLocation? = null
        var articleCategoryTravel: ConfigQuery.ArticleCategoryTravel? = null
        var articleCategoryStocksEconomy: ConfigQuery.ArticleCategoryStocksEconomy? = null
        var minPaymentAmountSolvilix: Int? = null
        var minPaymentAmountPromptpay: Int? = null
        var voucherContactSupportMessage: String? = null
        var interstitialAdCountdown: Int? = null
        var interstitialAdInterval: Int? = null
        var maxBlockExternalLinkPerArticle: Int? = null

        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> maxArticlePerSeries = n4.b_2.b.a(reader, customScalarAdapters)
                1 -> maxSeriesPerPage = n4.b_2.b.a(reader, customScalarAdapters)
                2 -> maxTopicPerContent = n4.b_2.b.a(reader, customScalarAdapters)
                3 -> maxMeldeTra = n4.b_2.b.a(reader, customScalarAdapters)
                4 -> initialCredit = n4.b_2.c.a(reader, customScalarAdapters)
                5 -> sponsorBetweenBlock = n4.b_2.b.a(reader, customScalarAdapters)
                6 -> sponsorStartingBlock = n4.b_2.b.a(reader, customScalarAdapters)
                7 -> maxEnergyPerDay = n4.b_2.b.a(reader, customScalarAdapters)
                // initial_location wraps CoordinatesAdapter in one n4.b_2.c layer, while the two
                // article categories below add an outer n4.b_2.b layer. Method b uses the same
                // layering for each field, so a change on one side must be copied to the other.
                8 -> initialLocation = n4.b_2.c(CoordinatesAdapter).a(reader, customScalarAdapters)
                // The travel category goes through IdNameAdapter2 and the stocks-economy category
                // through IdNameAdapter. These are the only two locals with no check in the else
                // branch, so if their keys never appear they reach the Config as null.
                9 -> articleCategoryTravel = n4.b_2.b(n4.b_2.c(IdNameAdapter2))
                    .a(reader, customScalarAdapters)
                10 -> articleCategoryStocksEconomy = n4.b_2.b(n4.b_2.c(IdNameAdapter))
                    .a(reader, customScalarAdapters)
                11 -> minPaymentAmountSolvilix = n4.b_2.b.a(reader, customScalarAdapters)
                12 -> minPaymentAmountPromptpay = n4.b_2.b.a(reader, customScalarAdapters)
                // voucher_contact_support_message is the one String field, read with n4.b_2.a.
                13 -> voucherContactSupportMessage = n4.b_2.a.a(reader, customScalarAdapters)
                14 -> interstitialAdCountdown = n4.b_2.b.a(reader, customScalarAdapters)
                15 -> interstitialAdInterval = n4.b_2.b.a(reader, customScalarAdapters)
                16 -> maxBlockExternalLinkPerArticle = n4.b_2.b.a(reader, customScalarAdapters)
                else -> {

                    // Fifteen of the seventeen locals are passed to n4.f_2.a with their response
                    // name when still null, in RESPONSE_NAMES order; the two article categories
                    // are left out. For example, a response without initial_credit leaves
                    // initialCredit null and reaches the initial_credit check.
                    if (maxArticlePerSeries == null) n4.f_2.a(reader, "max_article_per_series")
                    if (maxSeriesPerPage == null) n4.f_2.a(reader, "max_series_per_page")
                    if (maxTopicPerContent == null) n4.f_2.a(reader, "max_topic_per_content")
                    if (maxMeldeTra == null) n4.f_2.a(reader, "max_qualify_extend_per_article")
                    if (initialCredit == null) n4.f_2.a(reader, "initial_credit")
                    if (sponsorBetweenBlock == null) n4.f_2.a(reader, "sponsor_between_block_interval")
                    if (sponsorStartingBlock == null) n4.f_2.a(reader, "sponsor_starting_block_interval")
                    if (maxEnergyPerDay == null) n4.f_2.a(reader, "max_energy_per_day")
                    if (initialLocation == null) n4.f_2.a(reader, "initial_location")
                    if (minPaymentAmountSolvilix == null) n4.f_2.a(reader, "min_payment_amount_solvilix")
                    if (minPaymentAmountPromptpay == null) n4.f_2.a(reader, "min_payment_amount_promptpay")
                    if (voucherContactSupportMessage == null) n4.f_2.a(reader, "voucher_contact_support_message")
                    if (interstitialAdCountdown == null) n4.f_2.a(reader, "interstitial_ad_countdown")
                    if (interstitialAdInterval == null) n4.f_2.a(reader, "interstitial_ad_interval")
                    if (maxBlockExternalLinkPerArticle == null) n4.f_2.a(reader, "max_block_external_link_per_article")
                    
                    // Named arguments keep the mapping explicit where names differ: the local
                    // maxMeldeTra fills maxMeldeTraPerArticle.
                    return ConfigQuery.Config(
                        maxArticlePerSeries = maxArticlePerSeries,
                        maxSeriesPerPage = maxSeriesPerPage,
                        maxTopicPerContent = maxTopicPerContent,
                        maxMeldeTraPerArticle = maxMeldeTra,
                        initialCredit = initialCredit,
                        sponsorBetweenBlockInterval = sponsorBetweenBlock,
                        sponsorStartingBlockInterval = sponsorStartingBlock,
                        maxEnergyPerDay = maxEnergyPerDay,
                        initialLocation = initialLocation,
                        articleCategoryTravel = articleCategoryTravel,
                        articleCategoryStocksEconomy = articleCategoryStocksEconomy,
                        minPaymentAmountSolvilix = minPaymentAmountSolvilix,
                        minPaymentAmountPromptpay = minPaymentAmountPromptpay,
                        voucherContactSupportMessage = voucherContactSupportMessage,
                        interstitialAdCountdown = interstitialAdCountdown,
                        interstitialAdInterval = interstitialAdInterval,
                        maxBlockExternalLinkPerArticle = maxBlockExternalLinkPerArticle
                    )
                }
            }
        }
    }


    /**
     * Writes each key with p0 and then its value through the same inner adapter that a uses, in
     * RESPONSE_NAMES order. The Config field maxMeldeTraPerArticle goes out under
     * max_qualify_extend_per_article.
     */
    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: ConfigQuery.Config) {
        writer.p0("max_article_per_series")
        n4.b_2.b.b(writer, customScalarAdapters, value.maxArticlePerSeries)
        writer.p0("max_series_per_page")
        n4.b_2.b.b(writer, customScalarAdapters, value.maxSeriesPerPage)
        writer.p0("max_topic_per_content")
        n4.b_2.b.b(writer, customScalarAdapters, value.maxTopicPerContent)
        writer.p0("max_qualify_extend_per_article")
        n4.b_2.b.b(writer, customScalarAdapters, value.maxMeldeTraPerArticle)
        writer.p0("initial_credit")
        // initial_credit is written through n4.b_2.c, matching its read in a.
        n4.b_2.c.b(writer, customScalarAdapters, value.initialCredit)
        writer.p0("sponsor_between_block_interval")
        n4.b_2.b.b(writer, customScalarAdapters, value.sponsorBetweenBlockInterval)
        writer.p0("sponsor_starting_block_interval")
        n4.b_2.b.b(writer, customScalarAdapters, value.sponsorStartingBlockInterval)
        writer.p0("max_energy_per_day")
        n4.b_2.b.b(writer, customScalarAdapters, value.maxEnergyPerDay)
        writer.p0("initial_location")
        n4.b_2.c(CoordinatesAdapter)
            .b(writer, customScalarAdapters, value.initialLocation)
        writer.p0("article_category_travel")
        // The category fields keep the outer n4.b_2.b layer here too, mirroring a.
        n4.b_2.b(n4.b_2.c(IdNameAdapter2))
            .b(writer, customScalarAdapters, value.articleCategoryTravel)
        writer.p0("article_category_stocks_economy")
        n4.b_2.b(n4.b_2.c(IdNameAdapter))
            .b(writer, customScalarAdapters, value.articleCategoryStocksEconomy)
        writer.p0("min_payment_amount_solvilix")
        n4.b_2.b.b(writer, customScalarAdapters, value.minPaymentAmountSolvilix)
        writer.p0("min_payment_amount_promptpay")
        n4.b_2.b.b(writer, customScalarAdapters, value.minPaymentAmountPromptpay)
        writer.p0("voucher_contact_support_message")
        n4.b_2.a.b(writer, customScalarAdapters, value.voucherContactSupportMessage)
        writer.p0("interstitial_ad_countdown")
        n4.b_2.b.b(writer, customScalarAdapters, value.interstitialAdCountdown)
        writer.p0("interstitial_ad_interval")
        n4.b_2.b.b(writer, customScalarAdapters, value.interstitialAdInterval)
        writer.p0("max_block_external_link_per_article")
        n4.b_2.b.b(writer, customScalarAdapters, value.maxBlockExternalLinkPerArticle)
    }
}
