/*
 * Converts CurrentPageSaveCategoriesMutation.CurrentPageSaveCategoriesData to and from a JSON
 * object with one optional key, "currentpage_save_categories". Its value is read and written by
 * TypenameAdapter8 wrapped with obj(true) and nullable(). The JSON types here come from r4 rather
 * than Apollo.
 */
package app.graphql.adapter

import app.graphql3.CurrentPageSaveCategoriesMutation
import app.coroutine.context.Adapter
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.nullable
import app.coroutine.context.obj
import r4.JsonReader
import r4.JsonWriter

internal object SaveCategoriesAdapter: Adapter<CurrentPageSaveCategoriesMutation.CurrentPageSaveCategoriesData> {
  private val RESPONSE_NAMES = listOf("currentpage_save_categories")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentPageSaveCategoriesMutation.CurrentPageSaveCategoriesData {
    var currentpageSaveCategories: CurrentPageSaveCategoriesMutation.CurrentPageSaveCategoriesItem? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The nullable wrapper lets the value be null. The obj(true) flag is the same one that
        // toJson uses.
        0 -> currentpageSaveCategories = TypenameAdapter8.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // No missingField check is made. A missing key or a null value both give data whose
    // currentPageSaveCategories is null.
    return CurrentPageSaveCategoriesMutation.CurrentPageSaveCategoriesData(currentPageSaveCategories = currentpageSaveCategories)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentPageSaveCategoriesMutation.CurrentPageSaveCategoriesData) {
    writer.name("currentpage_save_categories")
    (TypenameAdapter8.obj(true).nullable()).toJson(writer, customScalarAdapters, value.currentPageSaveCategories)
  }
}
