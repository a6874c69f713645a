/*
 * Parses and writes the OnHidePage part of HidePageSaveMutation. Its one required field, target,
 * is handled by TypenameFragmentAdapter23 through adapterOf, with a true flag on both the read
 * side and the write side.
 */
package app.graphql.adapter

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.adapterOf
import app.coroutine.context.fail
import app.graphql3.HidePageSaveMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object TargetAdapter : Resolver<HidePageSaveMutation.OnHidePage> {
  private val FIELD_NAMES = listOf("target")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HidePageSaveMutation.OnHidePage {
    var target: HidePageSaveMutation.HidePageTarget? = null

    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        // write makes the same adapterOf call, so target is read and written with one adapter
        // setup.
        0 -> target = adapterOf(TypenameFragmentAdapter23, true).resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    // There is no default target; a missing target goes to fail.
    if (target == null) fail(reader, "target")

    return HidePageSaveMutation.OnHidePage(
      target = target
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HidePageSaveMutation.OnHidePage) = write(writer, customScalarAdapters, value)
  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HidePageSaveMutation.OnHidePage) {
    writer.name("target")
    adapterOf(TypenameFragmentAdapter23, true).write(writer, customScalarAdapters, value.target)
  }
}
