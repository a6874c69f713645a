/*
 * Reads and writes a VoucherTypesQuery.Data1 entry made of an optional icon and required name and
 * slug strings.
 */
package app.graphql.adapter

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.NullableStringAdapter
import app.coroutine.context.Resolver
import app.coroutine.context.StringAdapter
import app.coroutine.context.fail
import app.graphql3.VoucherTypesQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object IconNameSlugAdapter : Resolver<VoucherTypesQuery.Data1> {
  /**
   * List positions map to the when branches: 0 is icon, 1 is name, 2 is slug.
   */
  private val FIELD_NAMES = listOf("icon", "name", "slug")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VoucherTypesQuery.Data1 {
    var icon: String? = null
    var name: String? = null
    var slug: String? = null

    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        // icon is read with the nullable adapter, so a JSON null is kept as null rather than
        // rejected.
        0 -> icon = NullableStringAdapter.resolve(reader, customScalarAdapters)
        1 -> name = StringAdapter.resolve(reader, customScalarAdapters)
        2 -> slug = StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    // Only name and slug must be present. A missing icon is not checked and stays null.
    if (name == null) fail(reader, "name")
    if (slug == null) fail(reader, "slug")

    return VoucherTypesQuery.Data1(
      icon = icon,
      name = name,
      slug = slug
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VoucherTypesQuery.Data1) = write(writer, customScalarAdapters, value)
  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VoucherTypesQuery.Data1) {
    // Keys are written in a fixed order (icon, name, slug), whatever order they arrived in.
    writer.name("icon")
    NullableStringAdapter.write(writer, customScalarAdapters, value.icon)
    writer.name("name")
    StringAdapter.write(writer, customScalarAdapters, value.name)
    writer.name("slug")
    StringAdapter.write(writer, customScalarAdapters, value.slug)
  }
}
