/*
 * Converts an ArticleWatcherFragment between JSON and its Kotlin form. resolve reads the thirteen
 * keys of RESPONSE_KEYS in one pass. It then rewinds the reader twice, so that ArticleAdapter11
 * and IdReactionsAdapter each parse the same object from its start, and only after that checks the
 * required fields. write emits the same thirteen keys in list order and then lets the two fragment
 * adapters append their own fields to the same open object, and accept simply forwards to write.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.schema.DateType
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes [ArticleWatcherFragment] as JSON, including its two nested fragments.
 */
object ArticleAdapter9 : Resolver<ArticleWatcherFragment> {
    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleWatcherFragment) {
        write(
            writer = writer,
            customScalarAdapters = customScalarAdapters,
            value = value
        )
    }

    /**
     * Expects the reader to be positioned inside the article object already, since it reads names
     * straight away and opens no object itself; the caller handles the object's start and end.
     */
    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleWatcherFragment {
        // Each field starts as null, so a key missing from the JSON leaves its field null; only
        // __typename, updated_time, diamonds, options and comments are checked for presence before
        // the result is built.
        var typename: String? = null
        var updated_time: java.util.Calendar? = null
        var qualified_gauge: Double? = null
        var qualifying: Boolean? = null
        var diamonds: Int? = null
        var share: ArticleWatcherFragment.Share? = null
        var sponsor_review_article: ArticleWatcherFragment.Sponsor_review_article? = null
        var auth: ArticleWatcherFragment.Auth? = null
        var options: ArticleWatcherFragment.Options? = null
        var allStat: ArticleWatcherFragment.AllStat? = null
        var organicStat: ArticleWatcherFragment.OrganicStat? = null
        var sponsorStat: ArticleWatcherFragment.SponsorStat? = null
        var comments: ArticleWatcherFragment.Comments? = null

        while (true) {
            // selectName gives the position of the key in RESPONSE_KEYS, so each branch number
            // must match the list order: "diamonds" sits at index 4 and is read by branch 4.
            // Reordering the list without renumbering the branches would store values in the wrong
            // fields.
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                // updated_time has no fixed adapter; the Calendar conversion is taken from
                // customScalarAdapters under DateType.type, and write looks it up the same way so
                // both directions agree.
                1 -> updated_time = customScalarAdapters.adapterFor<java.util.Calendar>(DateType.type).resolve(reader, customScalarAdapters)
                2 -> qualified_gauge = Adapters.NullableDoubleAdapter.resolve(reader, customScalarAdapters)
                3 -> qualifying = Adapters.NullableBooleanAdapter.resolve(reader, customScalarAdapters)
                4 -> diamonds = Adapters.IntAdapter.resolve(reader, customScalarAdapters)
                5 -> share = Adapters.nullable(Adapters.notNull(UrlAdapter7)).resolve(reader, customScalarAdapters)
                6 -> sponsor_review_article = Adapters.nullable(Adapters.notNull(StatusAdapter3)).resolve(reader, customScalarAdapters)
                7 -> auth = Adapters.nullable(Adapters.notNull(PermissionsAdapter2)).resolve(reader, customScalarAdapters)
                // options and comments are wrapped only in notNull, unlike the nullable-wrapped
                // objects around them, and are checked again by require after the loop.
                8 -> options = Adapters.notNull(CanCommentAdapter2).resolve(reader, customScalarAdapters)
                9 -> allStat = Adapters.nullable(Adapters.notNull(ImpressionStatsAdapter)).resolve(reader, customScalarAdapters)
                10 -> organicStat = Adapters.nullable(Adapters.notNull(ImpressionReachAdapter4)).resolve(reader, customScalarAdapters)
                11 -> sponsorStat = Adapters.nullable(Adapters.notNull(ImpressionReachAdapter5)).resolve(reader, customScalarAdapters)
                12 -> comments = Adapters.notNull(CountAdapter14).resolve(reader, customScalarAdapters)
                else -> break
            }
        }

        // Returns the reader to the start of the object so ArticleAdapter11 sees every field
        // again, including those this loop already consumed.
        reader.rewind()
        val articleContentFragment = ArticleAdapter11.resolve(reader, customScalarAdapters)

        // After ArticleAdapter11 has read, the reader is no longer at the object's start; this
        // rewind lets IdReactionsAdapter read it from the beginning as well.
        reader.rewind()
        val articleTeaserReactionFragment = IdReactionsAdapter.resolve(reader, customScalarAdapters)

        // The required-field checks run only after both fragments have parsed, so a missing key is
        // reported here, naming the field, even if the nested reads succeeded.
        require(typename != null) { CoroutineFailures.fail(reader, "__typename") }
        require(updated_time != null) { CoroutineFailures.fail(reader, "updated_time") }
        require(diamonds != null) { CoroutineFailures.fail(reader, "diamonds") }
        require(options != null) { CoroutineFailures.fail(reader, "options") }
        require(comments != null) { CoroutineFailures.fail(reader, "comments") }
        return ArticleWatcherFragment(
            __typename = typename,
            updated_time = updated_time,
            qualified_gauge = qualified_gauge,
            qualifying = qualifying,
            diamonds = diamonds,
            share = share,
            sponsor_review_article = sponsor_review_article,
            auth = auth,
            options = options,
            allStat = allStat,
            organicStat = organicStat,
            sponsorStat = sponsorStat,
            comments = comments,
            articleContentFragment = articleContentFragment,
            articleTeaserReactionFragment = articleTeaserReactionFragment
        )
    }

    /**
     * write emits the keys in this same order, before the two fragments.
     */
    private val RESPONSE_KEYS = listOf(
        "__typename",
        "updated_time",
        "qualified_gauge",
        "qualifying",
        "diamonds",
        "share",
        "sponsor_review_article",
        "auth",
        "options",
        "allStat",
        "organicStat",
        "sponsorStat",
        "comments",
    )

    /**
     * Writes names and values only, with no object start or end, so the caller must already have
     * opened the article object and must close it afterwards.
     */
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleWatcherFragment) {
        writer.name("__typename")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)

        writer.name("updated_time")
        customScalarAdapters.adapterFor<java.util.Calendar>(DateType.type).accept(writer, customScalarAdapters, value.updated_time)

        writer.name("qualified_gauge")
        Adapters.NullableDoubleAdapter.accept(writer, customScalarAdapters, value.qualified_gauge)

        writer.name("qualifying")
        Adapters.NullableBooleanAdapter.accept(writer, customScalarAdapters, value.qualifying)

        writer.name("diamonds")
        Adapters.IntAdapter.accept(writer, customScalarAdapters, value.diamonds)

        writer.name("share")
        Adapters.nullable(Adapters.notNull(UrlAdapter7)).accept(writer, customScalarAdapters, value.share)

        writer.name("sponsor_review_article")
        Adapters.nullable(Adapters.notNull(StatusAdapter3)).accept(writer, customScalarAdapters, value.sponsor_review_article)

        writer.name("auth")
        Adapters.nullable(Adapters.notNull(PermissionsAdapter2)).accept(writer, customScalarAdapters, value.auth)

        writer.name("options")
        Adapters.notNull(CanCommentAdapter2).accept(writer, customScalarAdapters, value.options)

        writer.name("allStat")
        Adapters.nullable(Adapters.notNull(ImpressionStatsAdapter)).accept(writer, customScalarAdapters, value.allStat)

        writer.name("organicStat")
        Adapters.nullable(Adapters.notNull(ImpressionReachAdapter4)).accept(writer, customScalarAdapters, value.organicStat)

        writer.name("sponsorStat")
        Adapters.nullable(Adapters.notNull(ImpressionReachAdapter5)).accept(writer, customScalarAdapters, value.sponsorStat)

        writer.name("comments")
        Adapters.notNull(CountAdapter14).accept(writer, customScalarAdapters, value.comments)

        // Both fragment adapters write into the same open object after comments, in the same order
        // in which resolve rewinds for them.
        ArticleAdapter11.write(writer, customScalarAdapters, value.articleContentFragment)

        IdReactionsAdapter.toJson(writer, customScalarAdapters, value.articleTeaserReactionFragment)
    }
}
