/*
 * Reads and writes SearchItemUserSearchItemFragment, a search item whose concrete shape is chosen
 * by its typename. readSearchItem first collects __typename, id and stat_target, then rewinds the
 * reader once per fragment. The user fragment is read every time, and each of the other seven
 * fragment adapters reads the object only when TypeConditions.matches accepts the typename for its
 * type. writeSearchItem emits the three scalar fields, then the user fragment, then each other
 * fragment that is non-null, in the same order as the reads.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.TypeConditions
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SearchItemAdapter16 {

    /**
     * The order must match the numbered branches below, since selectName answers with an index
     * into this list.
     */
    private val RESPONSE_NAMES = listOf(
        "__typename",
        "id",
        "stat_target",
    )

    fun readSearchItem(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, typename: String): SearchItemUserSearchItemFragment {
        // This starts from the caller's typename, so if the object has no __typename field and the
        // caller passed "SearchItemPage", that value is what the type checks below test against.
        var __typename = typename
        var id: String? = null
        var stat_target: String? = null
        var onSearchItemVoucher: SearchItem2.OnSearchItemVoucher? = null
        // Any answer other than 0, 1 or 2 ends this pass, and the fragment reads that follow see
        // the whole object again.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                1 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                2 -> stat_target = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        check(__typename != null) { "__typename was not found" }

        // Each fragment reads the same object again from its start.
        reader.rewind()
        // The user fragment read comes before the type checks, needs no condition, and always sees
        // the object from its start.
        val authorFragment = UserWrapperAdapter2.resolve(reader, customScalarAdapters)

        var onSearchItemPage: SearchItem2.OnSearchItemPage? = null
        var onSearchItemPageSponsor: SearchItem2.OnSearchItemPageSponsor? = null
        var onSearchItemTopSearch: SearchItem2.OnSearchItemTopSearch? = null
        var onSearchItemTopic: SearchItem2.OnSearchItemTopic? = null
        var onSearchItemArticle: SearchItem2.OnSearchItemArticle? = null
        var onSearchItemQuestion: SearchItem2.OnSearchItemQuestion? = null

        // Each check is independent, so more than one fragment can be filled if
        // TypeConditions.matches accepts the typename for several types, and every match costs a
        // rewind and a full re-read of the object.
        if (TypeConditions.matches(TypeConditions.of("SearchItemPage"), customScalarAdapters.context, __typename, customScalarAdapters.scope, null)) {
            reader.rewind()
            onSearchItemPage = PageAdapter7.resolve(reader, customScalarAdapters)
        }

        if (TypeConditions.matches(TypeConditions.of("SearchItemPageSponsor"), customScalarAdapters.context, __typename, customScalarAdapters.scope, null)) {
            reader.rewind()
            onSearchItemPageSponsor = PageDataAdapter2.resolve(reader, customScalarAdapters)
        }

        if (TypeConditions.matches(TypeConditions.of("SearchItemTopSearch"), customScalarAdapters.context, __typename, customScalarAdapters.scope, null)) {
            reader.rewind()
            onSearchItemTopSearch = KeywordAdapter.resolve(reader, customScalarAdapters)
        }

        if (TypeConditions.matches(TypeConditions.of("SearchItemTopic"), customScalarAdapters.context, __typename, customScalarAdapters.scope, null)) {
            reader.rewind()
            onSearchItemTopic = TopicAdapter2.resolve(reader, customScalarAdapters)
        }

        if (TypeConditions.matches(TypeConditions.of("SearchItemArticle"), customScalarAdapters.context, __typename, customScalarAdapters.scope, null)) {
            reader.rewind()
            onSearchItemArticle = TeaserArticleAdapter.resolve(reader, customScalarAdapters)
        }

        if (TypeConditions.matches(TypeConditions.of("SearchItemQuestion"), customScalarAdapters.context, __typename, customScalarAdapters.scope, null)) {
            reader.rewind()
            onSearchItemQuestion = SearchItemOnQuestionAdapter.resolve(reader, customScalarAdapters)
        }
        if (TypeConditions.matches(TypeConditions.of("SearchItemVoucher"), customScalarAdapters.context, __typename, customScalarAdapters.scope, null)) {
            reader.rewind()
            onSearchItemVoucher = VoucherAdapter3.resolve(reader, customScalarAdapters)
        }

        // id and stat_target are checked only after all fragments have been read, so a missing
        // field is reported after that work is done.
        if (id == null) {
            CoroutineFailures.fail(reader, "id")
        }
        if (stat_target == null) {
            CoroutineFailures.fail(reader, "stat_target")
        }
        return SearchItemUserSearchItemFragment(
            id = id,
            stat_target = stat_target,
            __typename = __typename!!,
            onSearchItemUser = authorFragment,
            onSearchItemPage = onSearchItemPage,
            onSearchItemPageSponsor = onSearchItemPageSponsor,
            onSearchItemTopSearch = onSearchItemTopSearch,
            onSearchItemTopic = onSearchItemTopic,
            onSearchItemArticle = onSearchItemArticle,
            onSearchItemQuestion = onSearchItemQuestion,
            onSearchItemVoucher = onSearchItemVoucher
        )
    }

    fun writeSearchItem(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchItemUserSearchItemFragment) {
        writer.name("__typename")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
        writer.name("id")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)
        writer.name("stat_target")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.stat_target)
        // The user fragment is written unconditionally, matching the read side, where it is
        // resolved for every typename.
        UserWrapperAdapter2.writeValue(writer, customScalarAdapters, value.onSearchItemUser)
        // Optional fragments are written only when present, so a fragment that did not match on
        // reading stays null and adds nothing here.
        if (value.onSearchItemPage != null) {
            PageAdapter7.write(writer, customScalarAdapters, value.onSearchItemPage)
        }
        if (value.onSearchItemPageSponsor != null) {
            PageDataAdapter2.toJson(writer, customScalarAdapters, value.onSearchItemPageSponsor)
        }
        if (value.onSearchItemTopSearch != null) {
            KeywordAdapter.toJson(writer, customScalarAdapters, value.onSearchItemTopSearch)
        }
        if (value.onSearchItemTopic != null) {
            TopicAdapter2.toJson(writer, customScalarAdapters, value.onSearchItemTopic)
        }
        if (value.onSearchItemArticle != null) {
            TeaserArticleAdapter.toJson(writer, customScalarAdapters, value.onSearchItemArticle)
        }
        if (value.onSearchItemQuestion != null) {
            SearchItemOnQuestionAdapter.toJson(writer, customScalarAdapters, value.onSearchItemQuestion)
        }
        if (value.onSearchItemVoucher != null) {
            VoucherAdapter3.write(writer, customScalarAdapters, value.onSearchItemVoucher)
        }
    }
}
