package app.graphql.adapter

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.StringAdapter
import app.coroutine.context.TypeConditions
import app.graphql3.IAPProductsMeldeTraQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Not a Resolver. read takes the __typename the caller already knows and builds the one-time
 * qualify item.
 */
internal object ProductQualifyFragmentAdapter {
  private val FIELD_NAMES = listOf("__typename")

  fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, typename: String): IAPProductsMeldeTraQuery.OtherQualify_extend_one_time {
    var typename: String = typename

    // A __typename field in the json replaces the passed-in one.
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> typename = StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    val __typename = typename
    checkNotNull(__typename) {
      "__typename was not found"
    }

    var onIapProductMeldeTraOneTime: IAPProductsMeldeTraQuery.OnIapProductMeldeTraOneTime? = null

    // The one-time branch is filled only when __typename matches IapProductMeldeTraOneTime,
    // judged against the known and other types. Otherwise it stays null.
    if(TypeConditions.matches(TypeConditions.compiledType("IapProductMeldeTraOneTime"), customScalarAdapters.knownTypes, __typename, customScalarAdapters.otherTypes, null)) {
      // We are on the correct type, read the members.

      reader.rewind()
      onIapProductMeldeTraOneTime = TypenameUnionAdapter.resolve(reader, customScalarAdapters)
    }

    return IAPProductsMeldeTraQuery.OtherQualify_extend_one_time(
      __typename = __typename,
      onIapProductMeldeTraOneTime = onIapProductMeldeTraOneTime
    )
  }

  /**
   * Writes __typename first, then the branch fields only if the branch is present.
   */
  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: IAPProductsMeldeTraQuery.OtherQualify_extend_one_time) {
    writer.name("__typename")
    StringAdapter.write(writer, customScalarAdapters, value.__typename)

    // A null branch writes nothing, so other types carry only __typename.
    if (value.onIapProductMeldeTraOneTime != null) {
      TypenameUnionAdapter.toJson(writer, customScalarAdapters, value.onIapProductMeldeTraOneTime)
    }
  }
}
