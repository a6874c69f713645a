/*
 * Keeps the selection tree for a query with three root entries: config, config_validation and
 * iap_products. Each root nests lists declared above it, and those lists may nest further ones.
 * All of them are built once, innermost first, when the class is initialized, and getQuery returns
 * the shared root list. Several small lists have identical content but stay separate objects, so
 * editing one of them changes only the parent that nests it.
 */
package app.graphql2;

import app.schema.ArticleCategoryType;
import app.schema.ConfigType;
import app.schema.ConfigValidation;
import app.schema.ConfigValidationTextRegexType;
import app.schema.ConfigValidationTextType;
import app.schema.FieldKeys;
import app.schema.FloatScalarType;
import app.schema.GeoPointType;
import app.schema.IapProductPricingQuery;
import app.schema.IapProductQuery;
import app.schema.IdScalarType;
import app.schema.IntScalarType;
import app.schema.LatitudeType;
import app.schema.LongitudeScalarType;
import app.schema.StringType;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** Compiled response selections of the config query. */
public final class ConfigQuery {
    public static final ConfigQuery INSTANCE = new ConfigQuery();

    private ConfigQuery() {
    }

    /**
     * Latitude and longitude pair, nested only under initial_location in configFields.
     */
    private static final List locationFields = CollectionsKt.listOf(new n4.r_2[]{new n4.r_2.a_2("latitude", n4.t_2.b(LatitudeType.Companion.getType())).c(), new n4.r_2.a_2("longitude", n4.t_2.b(LongitudeScalarType.Companion.getLongitudeScalarType())).c()});
    /**
     * Contains id and name only, and despite its name it is nested only under
     * article_category_travel. authorFields has the same content and is nested under
     * article_category_stocks_economy.
     */
    private static final List userFields = CollectionsKt.listOf(new n4.r_2[]{new n4.r_2.a_2("id", n4.t_2.b(IdScalarType.Companion.getIdScalarType())).c(), new n4.r_2.a_2("name", n4.t_2.b(StringType.Companion.getType())).c()});
    private static final List authorFields = CollectionsKt.listOf(new n4.r_2[]{new n4.r_2.a_2("id", n4.t_2.b(IdScalarType.Companion.getIdScalarType())).c(), new n4.r_2.a_2("name", n4.t_2.b(StringType.Companion.getType())).c()});
    /**
     * Lists seventeen config entries. Most are int leaves, while initial_credit is a float and
     * voucher_contact_support_message is a string. Only initial_location and the two
     * article_category entries nest further lists, so those three depend on locationFields,
     * userFields and authorFields being declared above.
     */
    private static final List configFields = CollectionsKt.listOf(new n4.r_2[]{new n4.r_2.a_2("max_article_per_series", n4.t_2.b(IntScalarType.Companion.getIntScalarType())).c(), new n4.r_2.a_2("max_series_per_page", n4.t_2.b(IntScalarType.Companion.getIntScalarType())).c(), new n4.r_2.a_2("max_topic_per_content", n4.t_2.b(IntScalarType.Companion.getIntScalarType())).c(), new n4.r_2.a_2("max_qualify_extend_per_article", n4.t_2.b(IntScalarType.Companion.getIntScalarType())).c(), new n4.r_2.a_2("initial_credit", n4.t_2.b(FloatScalarType.Companion.getType())).c(), new n4.r_2.a_2("sponsor_between_block_interval", n4.t_2.b(IntScalarType.Companion.getIntScalarType())).c(), new n4.r_2.a_2("sponsor_starting_block_interval", n4.t_2.b(IntScalarType.Companion.getIntScalarType())).c(), new n4.r_2.a_2("max_energy_per_day", n4.t_2.b(IntScalarType.Companion.getIntScalarType())).c(), new n4.r_2.a_2("initial_location", n4.t_2.b(GeoPointType.companion.getType())).e(locationFields).c(), new n4.r_2.a_2("article_category_travel", ArticleCategoryType.Companion.getType()).e(userFields).c(), new n4.r_2.a_2("article_category_stocks_economy", ArticleCategoryType.Companion.getType()).e(authorFields).c(), new n4.r_2.a_2("min_payment_amount_solvilix", n4.t_2.b(IntScalarType.Companion.getIntScalarType())).c(), new n4.r_2.a_2("min_payment_amount_promptpay", n4.t_2.b(IntScalarType.Companion.getIntScalarType())).c(), new n4.r_2.a_2("voucher_contact_support_message", n4.t_2.b(StringType.Companion.getType())).c(), new n4.r_2.a_2("interstitial_ad_countdown", n4.t_2.b(IntScalarType.Companion.getIntScalarType())).c(), new n4.r_2.a_2("interstitial_ad_interval", n4.t_2.b(IntScalarType.Companion.getIntScalarType())).c(), new n4.r_2.a_2("max_block_external_link_per_article", n4.t_2.b(IntScalarType.Companion.getIntScalarType())).c()});
    private static final List regexValidationFields = CollectionsKt.listOf(new n4.r_2[]{new n4.r_2.a_2("expression", n4.t_2.b(StringType.Companion.getType())).c(), new n4.r_2.a_2("description", n4.t_2.b(StringType.Companion.getType())).c()});
    /**
     * Gives the int type to max as is, without the n4.t_2.b wrapping that the config limits get.
     * It adds a regex entry that nests regexValidationFields.
     */
    private static final List maxRegexFields = CollectionsKt.listOf(new n4.r_2[]{new n4.r_2.a_2("max", IntScalarType.Companion.getIntScalarType()).c(), new n4.r_2.a_2("regex", ConfigValidationTextRegexType.Companion.getConfigValidationTextRegex()).e(regexValidationFields).c()});
    /**
     * This list and the next seven are identical single max entries. Each is attached to exactly
     * one text_* entry in textFields.
     */
    private static final List maxArticleFields = CollectionsKt.listOf(new n4.r_2.a_2("max", IntScalarType.Companion.getIntScalarType()).c());
    private static final List maxTopicFields = CollectionsKt.listOf(new n4.r_2.a_2("max", IntScalarType.Companion.getIntScalarType()).c());
    private static final List maxExtendFields = CollectionsKt.listOf(new n4.r_2.a_2("max", IntScalarType.Companion.getIntScalarType()).c());
    private static final List maxBlockFields = CollectionsKt.listOf(new n4.r_2.a_2("max", IntScalarType.Companion.getIntScalarType()).c());
    private static final List maxInputFields = CollectionsKt.listOf(new n4.r_2.a_2("max", IntScalarType.Companion.getIntScalarType()).c());
    private static final List maxPhotoFields = CollectionsKt.listOf(new n4.r_2.a_2("max", IntScalarType.Companion.getIntScalarType()).c());
    private static final List maxAttachFields = CollectionsKt.listOf(new n4.r_2.a_2("max", IntScalarType.Companion.getIntScalarType()).c());
    private static final List maxArticleTextFields = CollectionsKt.listOf(new n4.r_2.a_2("max", IntScalarType.Companion.getIntScalarType()).c());
    /**
     * Same expression and description pair as regexValidationFields, kept as a separate list for
     * text_topic.
     */
    private static final List textRegexFields = CollectionsKt.listOf(new n4.r_2[]{new n4.r_2.a_2("expression", n4.t_2.b(StringType.Companion.getType())).c(), new n4.r_2.a_2("description", n4.t_2.b(StringType.Companion.getType())).c()});
    private static final List topicTextFields = CollectionsKt.listOf(new n4.r_2[]{new n4.r_2.a_2("max", IntScalarType.Companion.getIntScalarType()).c(), new n4.r_2.a_2("regex", ConfigValidationTextRegexType.Companion.getConfigValidationTextRegex()).e(textRegexFields).c()});
    private static final List maxVoucherFields = CollectionsKt.listOf(new n4.r_2.a_2("max", IntScalarType.Companion.getIntScalarType()).c());
    /**
     * Contains eleven text_* entries. Only text_alias and text_topic select a regex next to max,
     * and the other nine select max alone. The pairing by name does not match the use: for example
     * text_short nests maxTopicFields and text_medium nests maxExtendFields. Because those lists
     * are identical, swapping them changes nothing.
     */
    private static final List textFields = CollectionsKt.listOf(new n4.r_2[]{new n4.r_2.a_2("text_alias", n4.t_2.b(ConfigValidationTextType.Companion.getConfigValidationText())).e(maxRegexFields).c(), new n4.r_2.a_2("text_article_title", n4.t_2.b(ConfigValidationTextType.Companion.getConfigValidationText())).e(maxArticleFields).c(), new n4.r_2.a_2("text_short", n4.t_2.b(ConfigValidationTextType.Companion.getConfigValidationText())).e(maxTopicFields).c(), new n4.r_2.a_2("text_medium", n4.t_2.b(ConfigValidationTextType.Companion.getConfigValidationText())).e(maxExtendFields).c(), new n4.r_2.a_2("text_long", n4.t_2.b(ConfigValidationTextType.Companion.getConfigValidationText())).e(maxBlockFields).c(), new n4.r_2.a_2("text_block_input", n4.t_2.b(ConfigValidationTextType.Companion.getConfigValidationText())).e(maxInputFields).c(), new n4.r_2.a_2("text_block_input_photo", n4.t_2.b(ConfigValidationTextType.Companion.getConfigValidationText())).e(maxPhotoFields).c(), new n4.r_2.a_2("text_block_input_attach", n4.t_2.b(ConfigValidationTextType.Companion.getConfigValidationText())).e(maxAttachFields).c(), new n4.r_2.a_2("text_article", n4.t_2.b(ConfigValidationTextType.Companion.getConfigValidationText())).e(maxArticleTextFields).c(), new n4.r_2.a_2("text_topic", n4.t_2.b(ConfigValidationTextType.Companion.getConfigValidationText())).e(topicTextFields).c(), new n4.r_2.a_2("text_voucher_note", n4.t_2.b(ConfigValidationTextType.Companion.getConfigValidationText())).e(maxVoucherFields).c()});
    /**
     * Each pricing item reads an id and a float price.
     */
    private static final List pricingFields = CollectionsKt.listOf(new n4.r_2[]{new n4.r_2.a_2("id", n4.t_2.b(IdScalarType.Companion.getIdScalarType())).c(), new n4.r_2.a_2("price", n4.t_2.b(FloatScalarType.Companion.getType())).c()});
    private static final List pricingQueryFields = CollectionsKt.listOf(new n4.r_2.a_2("pricing", n4.t_2.b(IapProductPricingQuery.Companion.getOperation())).e(pricingFields).c());
    /**
     * Both iap_products arguments are fixed string literals, whereas other entries in this package
     * use n4.z_2 values. Changing the platform or type filter therefore means editing this line.
     * The two argument entries are given as an array, so their order is the order shown.
     */
    private static final List configRoot = CollectionsKt.listOf(new n4.r_2[]{new n4.r_2.a_2("config", n4.t_2.b(ConfigType.Companion.getType())).e(configFields).c(), new n4.r_2.a_2("config_validation", n4.t_2.b(ConfigValidation.Companion.getConfigValidationType())).e(textFields).c(), new n4.r_2.a_2("iap_products", n4.t_2.b(n4.t_2.a(n4.t_2.b(IapProductQuery.Companion.getOperation())))).b(CollectionsKt.listOf(new n4.n_2[]{new n4.n_2.a_2(FieldKeys.companion.getPlatform()).b("bdit").a(), new n4.n_2.a_2(FieldKeys.companion.getTypeValue()).b("invest_energy_subscription").a()})).e(pricingQueryFields).c()});

    public final List getQuery() {
        return configRoot;
    }
}
