package app.feed12

import app.feed12.TopicsFragment.RangeWithBefore
import app.feed12.TopicsFragment.Topics
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.obj

object RangeAdapter6 : Adapter<ArticleCoverAndBlocksFragment.Topics> {
        private val RESPONSE_NAMES = listOf("range")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleCoverAndBlocksFragment.Topics {
            var range: RangeWithBefore? = null

            // The loop runs until selectName reports no further listed field. ArticleCoverAndBlocksFragment.Topics is then
            // built, and missingField fails if "range" never appeared.
            while (true) {
                reader.selectName(RESPONSE_NAMES).also {
                    when (it) {
                        0 -> range = PagedListAdapter.obj().fromJson(reader, customScalarAdapters)
                        else -> return ArticleCoverAndBlocksFragment.Topics(range = range ?: missingField(reader, "range"))
                    }
                }
            }
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleCoverAndBlocksFragment.Topics) {
            writer.name("range")
            // obj() wraps the range in its own JSON object, mirroring how fromJson reads it.
            PagedListAdapter.obj().toJson(writer, customScalarAdapters, value.range)
        }
    }
