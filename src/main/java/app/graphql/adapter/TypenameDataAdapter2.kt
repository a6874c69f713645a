/*
 * Converts the AgencyNode of BusinessAgenciesQuery between JSON and its model, which pairs a
 * __typename with an agency page short fragment stored in the same JSON object. resolve first
 * pulls __typename with the key loop. It then rewinds the reader so IdPageAdapter can read the
 * fragment's fields from the start of that object.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.feed12.IdPageAdapter
import app.graphql3.BusinessAgenciesQuery.AgencyNode
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Helper adapter implementation for [app.graphql3.BusinessAgenciesQuery.AgencyNode] type.
 */
internal object TypenameDataAdapter2 : Resolver<AgencyNode> {
    private val RESPONSE_FIELDS = listOf("__typename")
    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AgencyNode) = writeValue(writer, customScalarAdapters, value)

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AgencyNode {
      var typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_FIELDS)) {
          0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
          else -> break
        }
      }
      // the fragment fields are read from the same object
      reader.rewind()
      val agencyPageShortFragment = IdPageAdapter.resolve(reader, customScalarAdapters)
      // Typename presence is verified only after the fragment has been parsed, so a fragment error
      // is reported ahead of a missing __typename.
      val _typename = typename ?: CoroutineFailures.fail(reader, "__typename")
      return AgencyNode(
            __typename = _typename,
            agencyPageShortFragment = agencyPageShortFragment
          )
    }

    fun writeValue(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AgencyNode
    ) {
      writer.name("__typename")
      Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
      // No name is written before the fragment, so its fields land beside __typename in one flat
      // object, which matches how resolve reads them back.
      IdPageAdapter.accept(writer, customScalarAdapters, value.agencyPageShortFragment)
    }
}
