/*
 * Reads and writes the Data1 object of the share page query as __typename plus a fragment handled
 * by PageFragmentAdapter4. fromJson scans for __typename, rewinds, and passes the whole object to
 * PageFragmentAdapter4, so the reader it is given must be able to rewind.
 */
package app.graphql.adapter

import app.feed12.PageFragmentAdapter4
import app.graphql3.SharePageQuery
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object UserPageFragmentAdapter : Adapter<SharePageQuery.Data1> {
  private val RESPONSE_NAMES = listOf(
      "__typename",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SharePageQuery.Data1 {
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // the fragment reads the same object again from its start
    reader.rewind()
    // Called after rewind so the fragment adapter sees every field, including __typename, and not
    // only the fields after the point where the loop stopped.
    val articleFragment = PageFragmentAdapter4.fromJson(reader, customScalarAdapters)

    return SharePageQuery.Data1(
      __typename = typename ?: missingField(reader, "__typename"),
      articleFragment = articleFragment
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SharePageQuery.Data1,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // Written without a name, so the fragment's fields sit beside __typename in the same object.
    PageFragmentAdapter4.toJson(writer, customScalarAdapters, value.articleFragment)
  }
}
