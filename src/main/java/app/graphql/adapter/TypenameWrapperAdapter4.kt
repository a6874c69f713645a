/*
 * Maps the result field of CurrentPageRegisterMutation to and from JSON as a __typename plus a
 * page fragment. resolve reads __typename in a loop, rewinds and reads the fragment with
 * UserInfoAdapter2, then requires __typename. accept writes __typename and lets UserInfoAdapter2
 * write the fragment's fields into the same object.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.feed12.UserInfoAdapter2
import app.graphql3.CurrentPageRegisterMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object TypenameWrapperAdapter4 : Resolver<CurrentPageRegisterMutation.CurrentPageRegisterField> {
  public override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentPageRegisterMutation.CurrentPageRegisterField {
      var typename: String? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
      }
      // The fragment reads the same object again from its start, once __typename is done.
      reader.rewind()
      val pageFragment = UserInfoAdapter2.resolve(reader, customScalarAdapters)

      // The check runs after the fragment is built, so a missing __typename is reported only once
      // UserInfoAdapter2 has finished reading.
      if (typename == null) CoroutineFailures.fail(reader, "__typename")
      return CurrentPageRegisterMutation.CurrentPageRegisterField(typename = typename,
          pageFragment = pageFragment)
    }

    public override fun accept(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: CurrentPageRegisterMutation.CurrentPageRegisterField,
    ) {
      writer.name("__typename")
      Adapters.StringAdapter.accept(writer, customScalarAdapters, value.typename)

      // The fragment is written for every value, with no type check, directly after __typename.
      UserInfoAdapter2.toJson(writer, customScalarAdapters, value.pageFragment)
      return
    }

    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )
  }
