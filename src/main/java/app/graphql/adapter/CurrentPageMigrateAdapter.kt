/*
 * Converts the data object of CurrentPageMigrateMutation to and from JSON through the Resolver
 * contract, using one key, currentpage_migrate. resolve reads that key, and accept hands the value
 * to writeCurrentPageMigrate, which emits the same key. Both directions build the nested adapter
 * identically, from TypedNodeAdapter13 inside Adapters.nullable, so the read and written shapes
 * match.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.CurrentPageMigrateMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CurrentPageMigrateAdapter : Resolver<CurrentPageMigrateMutation.CurrentPageMigrateData> {
  /**
   * Index 0 of this list is the branch taken in resolve, so a new name here needs a matching when
   * branch.
   */
  private val RESPONSE_NAMES: List<String> = listOf("currentpage_migrate")

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CurrentPageMigrateMutation.CurrentPageMigrateData,
  ): Unit {
    writeCurrentPageMigrate(writer, customScalarAdapters, value)
  }

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CurrentPageMigrateMutation.CurrentPageMigrateData {
    // Stays null when the key never appears, because no required-field check follows the loop.
    var currentpageMigrate: CurrentPageMigrateMutation.CurrentpageMigrate? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 ->
            currentpageMigrate =
            Adapters.nullable(Adapters.obj(TypedNodeAdapter13,
            true)).resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    return CurrentPageMigrateMutation.CurrentPageMigrateData(
      currentpageMigrate = currentpageMigrate
    )
  }

  fun writeCurrentPageMigrate(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CurrentPageMigrateMutation.CurrentPageMigrateData,
  ): Unit {
    writer.name("currentpage_migrate")
    Adapters.nullable(Adapters.obj(TypedNodeAdapter13, true)).accept(writer, customScalarAdapters,
        value.currentpageMigrate)
  }
}
