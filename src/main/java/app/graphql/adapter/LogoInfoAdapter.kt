/*
 * Converts a VoucherTypeQuery.Data1 to and from JSON. The logo object is delegated to
 * ImageEditAdapter, and id and name stay plain strings.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.VoucherTypeQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes Data1. id and name are required, and logo may be null.
 */
internal object LogoInfoAdapter : Resolver<VoucherTypeQuery.Data1> {
  /**
   * The list order sets the indices that the when in resolve matches: 0 for id, 1 for logo, 2 for
   * name.
   */
  private val FIELD_NAMES = listOf("id", "logo", "name")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VoucherTypeQuery.Data1 {
    var id: String? = null
    var logo: VoucherTypeQuery.Logo? = null
    var name: String? = null
    while(true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        // logo has no fail fallback below, so a missing key and a value read as null both end up
        // as logo = null.
        1 -> logo = Adapters.nullable(Adapters.obj(ImageEditAdapter, false)).resolve(reader, customScalarAdapters)
        2 -> name = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // For input that holds only id and logo, name stays null and CoroutineFailures.fail is reached
    // for "name".
    return VoucherTypeQuery.Data1(
      id = id ?: CoroutineFailures.fail(reader, "id"),
      logo = logo,
      name = name ?: CoroutineFailures.fail(reader, "name")
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VoucherTypeQuery.Data1) {
    writer.name("id")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)
    // The logo key is written even when value.logo is null.
    writer.name("logo")
    Adapters.nullable(Adapters.obj(ImageEditAdapter, false)).accept(writer, customScalarAdapters, value.logo)
    writer.name("name")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.name)
  }
}
