/*
 * Reads and writes ArticleFragment.Reaction as its __typename plus a reaction fragment drawn from
 * the same JSON object. fromJson first scans for __typename, then rewinds and hands the whole
 * object to ArticleActionAdapter2. toJson writes __typename and then lets ArticleActionAdapter2
 * add its fields beside it.
 */
package app.feed12

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object TypenameFragmentAdapter6 : Adapter<ArticleFragment.Reaction> {
        private val RESPONSE_NAMES = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleFragment.Reaction {
            // It starts as null, so an object without __typename ends in missingField rather than
            // getting a default.
            var `__typename` = null as String?

            while (true) {
                reader.selectName(RESPONSE_NAMES).also {
                    when (it) {
                        0 -> `__typename` = StringAdapter.fromJson(reader, customScalarAdapters)
                        else -> {
                            // the fragment is read from the start of the same object
                            reader.rewind()
                            // The reader must support rewind. After it, ArticleActionAdapter2 sees
                            // the object's fields from the start, __typename included.
                            val reactionFragment =
                                ArticleActionAdapter2.fromJson(reader, customScalarAdapters)
                            return ArticleFragment.Reaction(
                                __typename = `__typename` ?: missingField(reader, "__typename"),
                                reactionFragment = reactionFragment,
                            )
                        }
                    }
                }
            }
        }

        /**
         * There is no beginObject here, so the caller owns the start and end of the enclosing
         * object.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleFragment.Reaction) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            ArticleActionAdapter2.toJson(writer, customScalarAdapters, value.reactionFragment)
        }
    }
