/*
 * Maps the data root of CurrentUserBusinessPrototypeQuery to and from JSON. Its one field,
 * currentuser_business_prototype, is an optional object that IdTokenAdapter reads and writes, with
 * the same wrapper chain on both paths.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.CurrentUserBusinessPrototypeQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CurrentUserBusinessPrototypeAdapter : Resolver<CurrentUserBusinessPrototypeQuery.Data> {
    public override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentUserBusinessPrototypeQuery.Data {
      var currentuserBusinessPrototype: CurrentUserBusinessPrototypeQuery.BusinessPrototype? =
          null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        // The object adapter sits inside nullable, so a missing or null field leaves the value
        // null and no failure is raised.
        currentuserBusinessPrototype = Adapters.nullable(Adapters.obj(IdTokenAdapter,
            false)).resolve(reader, customScalarAdapters)
      }

      return CurrentUserBusinessPrototypeQuery.Data(currentuserBusinessPrototype =
          currentuserBusinessPrototype)
    }

    public override fun accept(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: CurrentUserBusinessPrototypeQuery.Data,
    ) {
      // The JSON name differs in case from the Kotlin property, so renaming either side must keep
      // RESPONSE_NAMES and this name in step.
      writer.name("currentuser_business_prototype")
      Adapters.nullable(Adapters.obj(IdTokenAdapter,
          false)).accept(writer, customScalarAdapters,
          value.currentuserBusinessPrototype)
    }

    private val RESPONSE_NAMES: List<String> = listOf(
      "currentuser_business_prototype",
    )
  }
