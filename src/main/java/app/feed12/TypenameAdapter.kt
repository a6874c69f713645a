/*
 * Converts the page of an agency short fragment to and from JSON as its __typename plus the
 * PageOnAccountShortWithProfilePhotoFragment fields, all in one flat object. fromJson reads
 * __typename by key, then rewinds and lets AliasProfileAdapter read the same object. toJson writes
 * __typename and then lets AliasProfileAdapter append its fields.
 */
package app.feed12

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object TypenameAdapter : Adapter<AgencyPageShortFragment.Page> {
    private val RESPONSE_KEYS = listOf(
        "__typename"
    )

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AgencyPageShortFragment.Page) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // No key is written before this call, so the fragment's fields land beside __typename
        // instead of in a nested object.
        AliasProfileAdapter.accept(writer, customScalarAdapters, value.pageOnAccountShortWithProfilePhotoFragment)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AgencyPageShortFragment.Page {
        var typename: String? = null
        var pageOnAccountShortWithProfilePhotoFragment: PageOnAccountShortWithProfilePhotoFragment? = null

        // The reader must already be inside the object. The loop stops once selectName finds no
        // further __typename key, leaving the reader past the fields.
        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The fragment reads its fields from the start of the same object.
        reader.rewind()
        pageOnAccountShortWithProfilePhotoFragment = AliasProfileAdapter.fromJson(reader, customScalarAdapters)

        // Checked after the fragment read, so a missing __typename is reported only once
        // AliasProfileAdapter has run; missingField throws.
        if (typename == null) {
            missingField(reader, "__typename")
        }

        return AgencyPageShortFragment.Page(
            __typename = typename,
            pageOnAccountShortWithProfilePhotoFragment = pageOnAccountShortWithProfilePhotoFragment
        )
    }
}
