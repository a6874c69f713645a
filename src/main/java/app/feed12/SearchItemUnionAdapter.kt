/*
 * Routes the SearchItem2 union across nine adapters, choosing by runtime class when writing and by
 * the JSON typename when reading. Each class on the write side pairs with one typename on the read
 * side. For example, SearchItemPageSearchItemFragment pairs with SearchItemPage through
 * SearchItemAdapter10, and OtherSearchItemFragment pairs with every unmatched name through
 * SearchItemAdapter7. Adding a member means adding both a class branch and a typename branch, so
 * that a value's typename leads back to the adapter that wrote it.
 */
package app.feed12

import app.coroutine.context.Adapter
import app.coroutine.context.CustomScalarAdapters
import r4.JsonReader
import r4.JsonWriter
import r4.readTypename

// MARK: - SearchItemUnionAdapter

object SearchItemUnionAdapter : Adapter<SearchItem2> {
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchItem2) {
        // Branches are checked top to bottom, so a value that passes an earlier is-check goes to
        // that earlier adapter even if a later one would also match.
        when (value) {
            is SearchItemUserSearchItemFragment -> SearchItemAdapter16.writeSearchItem(writer, customScalarAdapters, value)
            is SearchItemPageSearchItemFragment -> SearchItemAdapter10.toJson(writer, customScalarAdapters, value)
            is SearchItemPageSponsorFragment2 -> SearchItemAdapter11.write(writer, customScalarAdapters, value)
            is SearchItemTopSearchSearchItemFragment -> SearchItemAdapter13.writeSearchItem(writer, customScalarAdapters, value)
            is SearchItemTopicFragment2 -> SearchItemAdapter14.write(writer, customScalarAdapters, value)
            is SearchItemArticleFragment -> SearchItemFragmentAdapter2.write(writer, customScalarAdapters, value)
            is SearchItemQuestionSearchItemFragment -> SearchItemAdapter12.toJson(writer, customScalarAdapters, value)
            is SearchItemVoucherSearchItemFragment -> SearchItemFragmentAdapter.writeSearchItem(writer, customScalarAdapters, value)
            is OtherSearchItemFragment -> SearchItemAdapter7.writeItem(writer, customScalarAdapters, value)
        }
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchItem2 {
        val type = reader.readTypename()
        // The typename is read once and then passed to the chosen reader as its third argument.
        return when (type) {
            "SearchItemPage" -> SearchItemAdapter10.fromJson(reader, customScalarAdapters, type)
            "SearchItemUser" -> SearchItemAdapter16.readSearchItem(reader, customScalarAdapters, type)
            "SearchItemPageSponsor" -> SearchItemAdapter11.read(reader, customScalarAdapters, type)
            "SearchItemTopSearch" -> SearchItemAdapter13.readSearchItem(reader, customScalarAdapters, type)
            "SearchItemTopic" -> SearchItemAdapter14.parse(reader, customScalarAdapters, type)
            "SearchItemArticle" -> SearchItemFragmentAdapter2.read(reader, customScalarAdapters, type)
            "SearchItemQuestion" -> SearchItemAdapter12.fromJson(reader, customScalarAdapters, type)
            "SearchItemVoucher" -> SearchItemFragmentAdapter.readSearchItem(reader, customScalarAdapters, type)

            else -> SearchItemAdapter7.readItem(reader, customScalarAdapters, type)
        }
    }
}
