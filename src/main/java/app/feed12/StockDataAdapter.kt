/*
 * Converts one security object between JSON and EtfSecurityDetailImpl, covering twenty-two plain
 * keys and two fragment spreads. fromJson reads the keys in any order into locals. When the key
 * stream ends, it rewinds the reader to parse the spreads, checks the required keys and builds the
 * result. toJson writes the keys in fieldNames order and then the spread fields, mapping each
 * property back to the key it came from. The DateType and TzOffsetDescriptor scalar adapters are
 * looked up through customScalarAdapters on both paths, and neither method opens or closes the
 * JSON object.
 */
package app.feed12

import com.apollographql.apollo3.api.json.JsonWriter
import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.TypeConditions
import app.schema.DateType
import app.schema.TzOffsetDescriptor
import app.util.AbstractQueueBase
import java.util.Calendar
import com.apollographql.apollo3.api.json.JsonReader

object StockDataAdapter {

    /**
     * Each key's position is the index matched by the when branches in fromJson.
     * "disclaimer_brief" and "disclaimer_legal" take indices 7 and 8, which puts "factsheet" at 9
     * and "stat" at 21. Adding or removing a key shifts every later index, so this list and the
     * branches must stay in step.
     */
    private val fieldNames =
        AbstractQueueBase.of(
            "__typename",
            "id",
            "stat_target",
            "slug",
            "auth",
            "chart",
            "currency",
            "disclaimer_brief",
            "disclaimer_legal",
            "factsheet",
            "page",
            "unlock_expire",
            "share",
            "symbol",
            "name",
            "follow",
            "follow_count",
            "sentiment",
            "is_adr",
            "financials_updated_time",
            "tz_offset",
            "stat"
        )

    /**
     * Returns only from inside the else branch of the loop below, after the two spreads have been
     * parsed and the required keys checked.
     */
    fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, __typename: String): EtfSecurityDetailImpl {
        // Starts from the caller's __typename. An explicit "__typename" key replaces it.
        var __typename: String? = __typename
        var id: String? = null
        // Several locals differ from their keys. ticker reads "stat_target", country_hq reads
        // "slug", slug reads "disclaimer_brief", createdAt reads "unlock_expire", displayName
        // reads "symbol", rank reads "follow_count", updatedAt reads "financials_updated_time" and
        // type reads "tz_offset".
        var ticker: String? = null
        var country_hq: String? = null
        var auth: Asset.Auth? = null
        var chart: Asset.Chart? = null
        var currency: String? = null
        var slug: String? = null
        var disclaimer_legal: String? = null
        var factsheet: Asset.Factsheet? = null
        var page: Asset.Page? = null
        var createdAt: Calendar? = null
        var share: Asset.Share? = null
        var displayName: String? = null
        var name: String? = null
        var follow: Asset.Follow? = null
        var rank: Int? = null
        var sentiment: Asset.Sentiment? = null
        var is_adr: Boolean? = null
        var updatedAt: Calendar? = null
        var type: String? = null
        var stat: Asset.Stat? = null
        var onInvestSecurityETF: Asset.OnInvestSecurityETF? = null
        var onInvestSecurityStock: Asset.OnInvestSecurityStock? = null
        // Apollo's selectName skips keys that are not in fieldNames and returns -1 once the object
        // has no more keys, which sends control to else.
        while (true) {
            when (reader.selectName(fieldNames)) {
                // A repeated key overwrites the earlier value, so the last occurrence wins.
                0 -> __typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters) as String
                1 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters) as String
                2 -> ticker = Adapters.StringAdapter.resolve(reader, customScalarAdapters) as String
                3 -> country_hq = Adapters.StringAdapter.resolve(reader, customScalarAdapters) as String
                // auth, chart, factsheet, page, unlock_expire, share, follow and stat go through
                // nullable(...) with nullable casts. None of them is checked after the loop, so
                // each stays null when its key is absent.
                4 -> auth = Adapters.nullable(Adapters.notNull(CanAnalyzeAdapter)).resolve(reader, customScalarAdapters) as Asset.Auth?
                5 -> chart = Adapters.nullable(Adapters.notNull(UrlAdapter3)).resolve(reader, customScalarAdapters) as Asset.Chart?
                6 -> currency = Adapters.StringAdapter.resolve(reader, customScalarAdapters) as String
                // Both disclaimer keys use NullableStringAdapter and are not among the required
                // checks, so the constructor receives null for either one when it is missing.
                7 -> slug = Adapters.NullableStringAdapter.resolve(reader, customScalarAdapters) as String?
                8 -> disclaimer_legal = Adapters.NullableStringAdapter.resolve(reader, customScalarAdapters) as String?
                9 -> factsheet = Adapters.nullable(Adapters.notNull(UrlAdapter6)).resolve(reader, customScalarAdapters) as Asset.Factsheet?
                10 -> page = Adapters.nullable(Adapters.notNull(ProfileAdapter4)).resolve(reader, customScalarAdapters) as Asset.Page?
                11 -> createdAt = Adapters.nullable(customScalarAdapters.adapterFor<Calendar>(DateType.type)).resolve(reader, customScalarAdapters) as Calendar?
                12 -> share = Adapters.nullable(Adapters.notNull(UrlAdapter12)).resolve(reader, customScalarAdapters) as Asset.Share?
                13 -> displayName = Adapters.StringAdapter.resolve(reader, customScalarAdapters) as String
                14 -> name = Adapters.StringAdapter.resolve(reader, customScalarAdapters) as String
                15 -> follow = Adapters.nullable(Adapters.notNull(NotificationActionAdapter2)).resolve(reader, customScalarAdapters) as Asset.Follow?
                16 -> rank = Adapters.IntAdapter.resolve(reader, customScalarAdapters) as Int?
                17 -> sentiment = Adapters.notNull(BearishToBullishAdapter2).resolve(reader, customScalarAdapters) as Asset.Sentiment
                18 -> is_adr = Adapters.BooleanAdapter.resolve(reader, customScalarAdapters) as Boolean
                // financials_updated_time reuses the DateType adapter that reads unlock_expire in
                // branch 11, but without the nullable wrapper.
                19 -> updatedAt = customScalarAdapters.adapterFor<Calendar>(DateType.type).resolve(reader, customScalarAdapters) as Calendar
                // tz_offset is decoded as a String by the adapter that customScalarAdapters holds
                // for TzOffsetDescriptor.descriptor.
                20 -> type = customScalarAdapters.adapterFor<String>(TzOffsetDescriptor.descriptor).resolve(reader, customScalarAdapters) as String
                21 -> stat = Adapters.nullable(Adapters.notNull(ImpressionClickAdapter4)).resolve(reader, customScalarAdapters) as Asset.Stat?
                else -> {
                    // This branch handles the end of the key stream: it parses the spreads, runs
                    // the required-key checks and returns the result.
                    val localTypeName = __typename
                    checkNotNull(localTypeName) { "__typename was not found" }
                    // Fragment spreads are parsed again from the start of the same object
                    reader.rewind()
                    // The ETF fragment is parsed for every __typename. The stock fragment is parsed
                    // only when the __typename matches "InvestSecurityStock", and each parse follows
                    // its own rewind.
                    onInvestSecurityETF = MarketDetailsAdapter.resolve(reader, customScalarAdapters) as Asset.OnInvestSecurityETF?
                    if (TypeConditions.matches(TypeConditions.of("InvestSecurityStock"), customScalarAdapters.variables, localTypeName, customScalarAdapters.executionContext, null)) {
                        // The stock parse needs its own rewind because the ETF parse just before
                        // it has already read through the object. When TypeConditions.matches
                        // rejects the typename, onInvestSecurityStock stays null.
                        reader.rewind()
                        onInvestSecurityStock = StockAdapter.resolve(reader, customScalarAdapters) as Asset.OnInvestSecurityStock?
                    }
                    if (id == null) {
                        // The checks run in this fixed order and report JSON key names. For
                        // example, a missing country_hq is reported as "slug" and a missing
                        // displayName as "symbol".
                        CoroutineFailures.fail(reader, "id")
                    }
                    if (ticker == null) {
                        CoroutineFailures.fail(reader, "stat_target")
                    }
                    if (country_hq == null) {
                        CoroutineFailures.fail(reader, "slug")
                    }
                    if (currency == null) {
                        CoroutineFailures.fail(reader, "currency")
                    }
                    if (displayName == null) {
                        CoroutineFailures.fail(reader, "symbol")
                    }
                    if (name == null) {
                        CoroutineFailures.fail(reader, "name")
                    }
                    if (rank == null) {
                        CoroutineFailures.fail(reader, "follow_count")
                    }
                    // rank and is_adr are unwrapped with !! into non-null vals. If fail returned
                    // normally, a missing value would surface here as a NullPointerException.
                    val impressionCount = rank!!
                    // sentiment is checked after the rank unwrap, so the order of these checks
                    // decides which missing key is reported first.
                    if (sentiment == null) {
                        CoroutineFailures.fail(reader, "sentiment")
                    }
                    if (is_adr == null) {
                        CoroutineFailures.fail(reader, "is_adr")
                    }
                    // This shadows the nullable is_adr so the constructor receives a plain Boolean.
                    val is_adr = is_adr!!
                    // The two Calendar keys differ here: unlock_expire may stay null, but
                    // financials_updated_time is required.
                    if (updatedAt == null) {
                        CoroutineFailures.fail(reader, "financials_updated_time")
                    }
                    if (type == null) {
                        CoroutineFailures.fail(reader, "tz_offset")
                    }
                    // The constructor takes the local names, not the key names.
                    // onInvestSecurityETF comes from the unconditional parse above and is passed
                    // with !!, while onInvestSecurityStock passes through as nullable.
                    return EtfSecurityDetailImpl(
                        __typename = localTypeName,
                        id = id,
                        ticker = ticker,
                        country_hq = country_hq,
                        auth = auth,
                        chart = chart,
                        currency = currency,
                        slug = slug,
                        disclaimer_legal = disclaimer_legal,
                        factsheet = factsheet,
                        page = page,
                        createdAt = createdAt,
                        share = share,
                        displayName = displayName,
                        name = name,
                        follow = follow,
                        rank = impressionCount,
                        sentiment = sentiment,
                        is_adr = is_adr,
                        updatedAt = updatedAt,
                        type = type,
                        stat = stat,
                        onInvestSecurityETF = onInvestSecurityETF!!,
                        onInvestSecurityStock = onInvestSecurityStock
                    )
                }
            }
        }
    }

    /**
     * Keys go out in the same order as fieldNames, and the spread fields follow "stat" in the same
     * object, so the caller must wrap this call with the object's begin and end.
     */
    fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EtfSecurityDetailImpl) {
        writer.name("__typename")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
        writer.name("id")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)
        writer.name("stat_target")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.ticker)
        writer.name("slug")
        // country_hq is written under "slug", and the property named slug is written further down
        // under "disclaimer_brief". This mirrors branches 3 and 7 of fromJson.
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.country_hq)
        writer.name("auth")
        Adapters.nullable(Adapters.notNull(CanAnalyzeAdapter)).accept(writer, customScalarAdapters, value.auth)
        writer.name("chart")
        Adapters.nullable(Adapters.notNull(UrlAdapter3)).accept(writer, customScalarAdapters, value.chart)
        writer.name("currency")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.currency)
        writer.name("disclaimer_brief")
        Adapters.NullableStringAdapter.accept(writer, customScalarAdapters, value.slug)
        writer.name("disclaimer_legal")
        Adapters.NullableStringAdapter.accept(writer, customScalarAdapters, value.disclaimer_legal)
        writer.name("factsheet")
        Adapters.nullable(Adapters.notNull(UrlAdapter6)).accept(writer, customScalarAdapters, value.factsheet)
        writer.name("page")
        Adapters.nullable(Adapters.notNull(ProfileAdapter4)).accept(writer, customScalarAdapters, value.page)
        writer.name("unlock_expire")
        Adapters.nullable(customScalarAdapters.adapterFor<Calendar>(DateType.type)).accept(writer, customScalarAdapters, value.createdAt)
        writer.name("share")
        Adapters.nullable(Adapters.notNull(UrlAdapter12)).accept(writer, customScalarAdapters, value.share)
        writer.name("symbol")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.displayName)
        writer.name("name")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.name)
        writer.name("follow")
        Adapters.nullable(Adapters.notNull(NotificationActionAdapter2)).accept(writer, customScalarAdapters, value.follow)
        writer.name("follow_count")
        // rank is written under "follow_count", so a round trip through fromJson fills rank again.
        Adapters.IntAdapter.accept(writer, customScalarAdapters, value.rank)
        writer.name("sentiment")
        Adapters.notNull(BearishToBullishAdapter2).accept(writer, customScalarAdapters, value.sentiment)
        writer.name("is_adr")
        Adapters.BooleanAdapter.accept(writer, customScalarAdapters, value.is_adr)
        writer.name("financials_updated_time")
        // updatedAt is written under "financials_updated_time" with the same DateType adapter that
        // reads it.
        customScalarAdapters.adapterFor<Calendar>(DateType.type).accept(writer, customScalarAdapters, value.updatedAt)
        writer.name("tz_offset")
        customScalarAdapters.adapterFor<String>(TzOffsetDescriptor.descriptor).accept(writer, customScalarAdapters, value.type)
        writer.name("stat")
        Adapters.nullable(Adapters.notNull(ImpressionClickAdapter4)).accept(writer, customScalarAdapters, value.stat)
        // The ETF spread is always written, matching its unconditional parse, and the stock spread
        // is written only when present, matching its conditional parse.
        MarketDetailsAdapter.write(writer, customScalarAdapters, value.onInvestSecurityETF)
        if (value.onInvestSecurityStock != null) {
            StockAdapter.write(writer, customScalarAdapters, value.onInvestSecurityStock)
        }
    }
}
