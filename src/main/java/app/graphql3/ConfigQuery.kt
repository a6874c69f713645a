/*
 * Describes a fixed GraphQL query, named "Config", that reads app settings, text validation limits
 * and in-app products in one request. The query takes no variables, so the instance has no state:
 * its text, its adapter and its root field all come from shared companion values. Responses are
 * typed as Data, which nests Config, ConfigValidation and a list of IapProduct.
 */
package app.graphql3

import app.graphql.adapter.SettingsAdapter
import app.graphql2.ConfigQuery as ConfigQuerySelections
import app.schema.QueryType
import n4.a0_2
import n4.a1_2
import r4.h_2

class ConfigQuery : a1_2<ConfigQuery.Data> {

    override fun name(): String = "Config"

    /**
     * Returns a constant 64-character hex string, so it is the same for every instance.
     */
    override fun b(): String = "3581b2f2d52b236dbc0b9a0daadb4a42bad1f338ffee85f4fe9a3687f0b022c3"

    /**
     * Delegates to the companion, so all instances return identical query text.
     */
    override fun c(): String = Companion.document()

    /**
     * Intentionally writes nothing: the query declares no variables, so the writer, adapters and
     * withDefaults flag are ignored.
     */
    override fun d(writer: h_2, customScalarAdapters: a0_2, withDefaults: Boolean) {
    }

    /**
     * With no fields to compare, any two ConfigQuery instances are equal, and hashCode below
     * matches this by hashing only the class.
     */
    override fun equals(other: Any?): Boolean = other != null && this::class == other::class

    override fun hashCode(): Int = this::class.hashCode()

    override fun a(): n4.a_2<Data> = ADAPTER

    override fun e(): n4.r_2 = ROOT_FIELD

    /**
     * Top-level result; iapProducts is a list and may be empty.
     */
    data class Data(
        val config: Config,
        val configValidation: ConfigValidation,
        val iapProducts: List<IapProduct>
    ) : a1_2.a_2

    /**
     * Only the two article category entries are nullable; every other setting is required.
     */
    data class Config(
        val maxArticlePerSeries: Int,
        val maxSeriesPerPage: Int,
        val maxTopicPerContent: Int,
        val maxMeldeTraPerArticle: Int,
        val initialCredit: Double,
        val sponsorBetweenBlockInterval: Int,
        val sponsorStartingBlockInterval: Int,
        val maxEnergyPerDay: Int,
        val initialLocation: InitialLocation,
        val articleCategoryTravel: ArticleCategoryTravel?,
        val articleCategoryStocksEconomy: ArticleCategoryStocksEconomy?,
        val minPaymentAmountSolvilix: Int,
        val minPaymentAmountPromptpay: Int,
        val voucherContactSupportMessage: String,
        val interstitialAdCountdown: Int,
        val interstitialAdInterval: Int,
        val maxBlockExternalLinkPerArticle: Int
    )

    /**
     * Every entry carries an optional max; only alias and topic also carry an optional regex.
     */
    data class ConfigValidation(
        val textAlias: TextAlias,
        val textArticleTitle: TextArticleTitle,
        val textShort: TextShort,
        val textMedium: TextMedium,
        val textLong: TextLong,
        val textBlockInput: TextBlockInput,
        val textBlockInputPhoto: TextBlockInputPhoto,
        val textBlockInputAttach: TextBlockInputAttach,
        val textArticle: TextArticle,
        val textTopic: TextTopic,
        val textVoucherNote: TextVoucherNote
    )

    data class IapProduct(
        val pricing: Pricing
    )

    data class ArticleCategoryTravel(
        val id: String,
        val name: String
    )

    data class TextVoucherNote(
        val max: Int?
    )

    /**
     * Uses TopicRegex, which has the same shape as Regex below.
     */
    data class TextTopic(
        val max: Int?,
        val regex: TopicRegex?,
    )

    data class TextBlockInputAttach(
        val max: Int?
    )

    data class ArticleCategoryStocksEconomy(
        val id: String,
        val name: String
    )

    data class TopicRegex(
        val expression: String,
        val description: String
    )

    data class Pricing(
        val id: String,
        val price: Double
    )

    data class TextLong(
        val max: Int?
    )

    data class TextBlockInputPhoto(
        val max: Int?
    )

    data class TextMedium(
        val max: Int?
    )

    data class TextBlockInput(
        val max: Int?
    )

    data class InitialLocation(
        val latitude: Double,
        val longitude: Double
    )

    data class TextArticleTitle(
        val max: Int?
    )

    /**
     * Inside ConfigQuery, the simple name Regex resolves to the nested class below, not
     * kotlin.text.Regex.
     */
    data class TextAlias(
        val max: Int?,
        val regex: Regex?,
    )

    data class TextShort(
        val max: Int?
    )

    data class Regex(
        val expression: String,
        val description: String
    )

    data class TextArticle(
        val max: Int?
    )

    companion object {
        // Object adapter wrapping the generated response adapter for Data
        private val ADAPTER: n4.a_2<Data> = n4.b_2.d(SettingsAdapter, false)

        // Root "data" field carrying the query's selections
        private val ROOT_FIELD: n4.r_2 = n4.r_2.a_2("data", QueryType.type).e(ConfigQuerySelections.INSTANCE.query).c()

        // The pieces are joined with plain +, so each piece ends in a space to keep tokens apart;
        // for example "max_energy_per_day " + "initial_location" would otherwise merge into one
        // name. The unquoted iap_products arguments are GraphQL enum literals rather than strings.
        @Suppress("SpellCheckingInspection")
        fun document(): String =
            "query Config { config { max_article_per_series max_series_per_page max_topic_per_content max_qualify_extend_per_article initial_credit sponsor_between_block_interval sponsor_starting_block_interval max_energy_per_day " +
                "initial_location { latitude longitude } article_category_travel { id name } article_category_stocks_economy { id name } " +
                "min_payment_amount_solvilix min_payment_amount_promptpay voucher_contact_support_message interstitial_ad_countdown " +
                "interstitial_ad_interval max_block_external_link_per_article } config_validation { text_alias { max regex { expression description } } text_article_title { max } " +
                "text_short { max } text_medium { max } text_long { max } text_block_input { max } text_block_input_photo { max } text_block_input_attach { max } " +
                "text_article { max } text_topic { max regex { expression description } } " +
                "text_voucher_note { max } } iap_products(platform: bdit, type: invest_energy_subscription) { pricing { id price } } }"
    }

}
