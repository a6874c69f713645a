/*
 * Reads and writes ArticleContentFragment.Topics, whose single required field is range.
 * PagedListAdapter, wrapped with obj(), parses and writes the range object and opens and closes
 * that nested JSON object around it.
 */
package app.feed12

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.obj

object RangeAdapter6 : Adapter<ArticleContentFragment.Topics> {
        private val RESPONSE_NAMES = listOf("range")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleContentFragment.Topics {
            var range: ArticleContentFragment.Range1? = null

            // The loop runs until selectName reports no further listed field. ArticleContentFragment.Topics is then
            // built, and missingField fails if "range" never appeared.
            while (true) {
                reader.selectName(RESPONSE_NAMES).also {
                    when (it) {
                        // obj() is unbuffered, so the range object is read straight from the
                        // stream. A second "range" key would replace the first.
                        0 -> range = PagedListAdapter.obj().fromJson(reader, customScalarAdapters)
                        else -> return ArticleContentFragment.Topics(range = range ?: missingField(reader, "range"))
                    }
                }
            }
        }

        /**
         * Only the name and value are written, so the caller must already have begun the enclosing
         * object.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleContentFragment.Topics) {
            writer.name("range")
            PagedListAdapter.obj().toJson(writer, customScalarAdapters, value.range)
        }
    }
