/*
 * Chooses one of three adapters for the SearchItem3 union. When writing, the choice follows the
 * runtime class of the value; when reading, it follows the typename found in the JSON. Reading
 * takes the typename first and passes it on to the chosen reader.
 */
package app.feed12

import app.coroutine.context.Adapter
import app.coroutine.context.CustomScalarAdapters
import r4.JsonReader
import r4.JsonWriter
import r4.readTypename

// MARK: - SearchItemPageUnionAdapter

object SearchItemPageUnionAdapter : Adapter<SearchItem3> {
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchItem3) {
        when (value) {
            is SearchItemFragment -> SearchItemAdapter9.writeSearchItem(writer, customScalarAdapters, value)
            is SearchItemPageSponsorFragment -> SearchItemPageAdapter2.write(writer, customScalarAdapters, value)
            is AccountSuggestItem -> SearchItemAdapter8.write(writer, customScalarAdapters, value)
        }
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchItem3 {
        val type = reader.readTypename()
        // Only SearchItemPage and SearchItemPageSponsor are matched by name; every other typename,
        // unknown ones included, is read by SearchItemAdapter8.
        return when (type) {
            "SearchItemPage" -> SearchItemAdapter9.readSearchItem(reader, customScalarAdapters, type)

            "SearchItemPageSponsor" -> SearchItemPageAdapter2.read(reader, customScalarAdapters, type)

            else -> SearchItemAdapter8.read(reader, customScalarAdapters, type)
        }
    }
}
