package app.graphql3

import app.graphql.adapter.ConfigQuery_ResponseAdapter
import app.graphql.selections.ConfigQuerySelections
import app.graphql.type.Query
import app.coroutine.context.a0_2
import app.coroutine.context.a1_2
import app.coroutine.context.d
import r4.h_2

class ConfigQuery : a1_2<ConfigQuery.Data> {

    override fun name(): String = "Config"

    override fun b(): String = "3581b2f2d52b236dbc0b9a0daadb4a42bad1f338ffee85f4fe9a3687f0b022c3"

    override fun c(): String = Companion.document()

    /**
     * The Config operation declares no variables, so there is nothing to write and the body stays
     * empty.
     */
    override fun d(writer: h_2, customScalarAdapters: a0_2, withDefaults: Boolean) {
    }

    /**
     * The query holds no state, so any two instances are equal; hashCode keys on the class to stay
     * consistent with this.
     */
    override fun equals(other: Any?): Boolean = other != null && this::class == other::class

    override fun hashCode(): Int = this::class.hashCode()

    override fun a(): n4.a_2<Data> = ADAPTER

    override fun e(): n4.r_2 = ROOT_FIELD

    /**
     * Mirrors the three root selections in document(); iap_products is a list and can be empty.
     */
    data class Data(
        val config: Config,
        val config_validation: Config_validation,
        val iap_products: List<Iap_product>
    ) : a1_2.a_2

    data class Config(
        val max_article_per_series: Int,
        val max_series_per_page: Int,
        val max_topic_per_content: Int,
        val max_qualify_extend_per_article: Int,
        val initial_credit: Double,
        val sponsor_between_block_interval: Int,
        val sponsor_starting_block_interval: Int,
        val max_energy_per_day: Int,
        val initial_location: Initial_location,
        val article_category_travel: Article_category_travel?,
        val article_category_stocks_economy: Article_category_stocks_economy?,
        val min_payment_amount_solvilix: Int,
        val min_payment_amount_promptpay: Int,
        val voucher_contact_support_message: String,
        val interstitial_ad_countdown: Int,
        val interstitial_ad_interval: Int,
        val max_block_external_link_per_article: Int
    )

    /**
     * Every max below is nullable, so callers must allow for a missing limit on any text kind.
     */
    data class Config_validation(
        val text_alias: Text_alias,
        val text_article_title: Text_article_title,
        val text_short: Text_short,
        val text_medium: Text_medium,
        val text_long: Text_long,
        val text_block_input: Text_block_input,
        val text_block_input_photo: Text_block_input_photo,
        val text_block_input_attach: Text_block_input_attach,
        val text_article: Text_article,
        val text_topic: Text_topic,
        val text_voucher_note: Text_voucher_note
    )

    data class Iap_product(
        val pricing: Pricing
    )

    data class Article_category_travel(
        val id: String,
        val name: String
    )

    data class Text_voucher_note(
        val max: Int?
    )

    data class Text_topic(
        val max: Int?,
        val regex: Regex1?,
    )

    data class Text_block_input_attach(
        val max: Int?
    )

    data class Article_category_stocks_economy(
        val id: String,
        val name: String
    )

    /**
     * Same shape as Regex, but kept as its own type because it is selected under text_topic while
     * Regex sits under text_alias.
     */
    data class Regex1(
        val expression: String,
        val description: String
    )

    data class Pricing(
        val id: String,
        val price: Double
    )

    data class Text_long(
        val max: Int?
    )

    data class Text_block_input_photo(
        val max: Int?
    )

    data class Text_medium(
        val max: Int?
    )

    data class Text_block_input(
        val max: Int?
    )

    data class Initial_location(
        val latitude: Double,
        val longitude: Double
    )

    data class Text_article_title(
        val max: Int?
    )

    data class Text_alias(
        val max: Int?,
        val regex: Regex?,
    )

    data class Text_short(
        val max: Int?
    )

    data class Regex(
        val expression: String,
        val description: String
    )

    data class Text_article(
        val max: Int?
    )

    companion object {
        // Object adapter wrapping the generated response adapter for Data
        private val ADAPTER: n4.a_2<Data> = ConfigQuery_ResponseAdapter.Data.d()

        // Root "data" field carrying the query's selections
        private val ROOT_FIELD: n4.r_2 = n4.r_2.a_2("data", Query.type).e(ConfigQuerySelections.root).c()

        // The iap_products arguments are fixed literals inside this text rather than variables, so
        // changing the platform or product type means editing the string itself. Any field added
        // or removed here also needs the matching property change in the data classes above.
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
