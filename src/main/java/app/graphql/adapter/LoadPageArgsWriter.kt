/*
 * Writes the variables of SponsorCpmQuery into an object the caller has opened. The two booleans
 * loadArticle and loadPage are always written, and target only when it is Present.
 */
package app.graphql.adapter

import app.adapter2.GenderAgeInputAdapter
import app.coroutine.context.BooleanAdapter
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Optional2
import app.coroutine.context.nullable
import app.coroutine.context.obj
import app.coroutine.context.present
import app.graphql3.SponsorCpmQuery
import com.apollographql.apollo3.api.json.JsonWriter

object LoadPageArgsWriter {
  fun write(
    __writer: JsonWriter,
    _value: SponsorCpmQuery,
    __customScalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean,
  ) {
    __writer.name("loadArticle")
    BooleanAdapter.writeValue(__writer, __customScalarAdapters, _value.loadArticle)
    __writer.name("loadPage")
    BooleanAdapter.writeValue(__writer, __customScalarAdapters, _value.loadPage)
    // An Absent target leaves the key out entirely. A Present one is passed whole to present(...),
    // which takes the wrapper rather than the inner value.
    if (_value.target is Optional2.Present<*>) {
      __writer.name("target")
      present(nullable(obj(GenderAgeInputAdapter))).writeValue(__writer, __customScalarAdapters, _value.target as Optional2.Present<*>)
    }
  }
}
