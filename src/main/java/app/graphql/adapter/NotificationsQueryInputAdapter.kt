/*
 * Writes the variables of a FeedArticleEngagedQuery as JSON keys, one name and then one value per
 * field. beforeId is the only field that can be left out. The four size fields all go through
 * KeyScalarAdapter.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Optional2
import app.graphql3.FeedArticleEngagedQuery
import com.apollographql.apollo3.api.json.JsonWriter

internal object NotificationsQueryInputAdapter {
  fun writeInput(writer: JsonWriter, value: FeedArticleEngagedQuery, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    // beforeId is written only when it is Optional2.Present. For any other Optional2 value the key
    // is absent from the output, rather than written with a value.
    if (value.beforeId is Optional2.Present<*>) {
      writer.name("beforeId")
      Adapters.optional(Adapters.NullableStringAdapter).writeValue(writer, customScalarAdapters, value.beforeId)
    }

    // From here on each field is written unconditionally, and the output keys follow this fixed
    // order.
    writer.name("limit")
    Adapters.IntAdapter.accept(writer, customScalarAdapters, value.limit)

    writer.name("userId")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.userId)

    writer.name("personalizationCategoryLimit")
    Adapters.IntAdapter.accept(writer, customScalarAdapters, value.personalizationCategoryLimit)

    writer.name("includePersonalization")
    Adapters.BooleanAdapter.accept(writer, customScalarAdapters, value.includePersonalization)

    writer.name("sizeProfilePhotoS")
    // The size fields share KeyScalarAdapter, so each is converted the same way whichever photo
    // size it names.
    KeyScalarAdapter.accept(writer, customScalarAdapters, value.sizeProfilePhotoS)

    writer.name("sizeProfilePhotoM")
    KeyScalarAdapter.accept(writer, customScalarAdapters, value.sizeProfilePhotoM)

    writer.name("sizePostTeaserM")
    KeyScalarAdapter.accept(writer, customScalarAdapters, value.sizePostTeaserM)

    writer.name("sizePhotoM")
    KeyScalarAdapter.accept(writer, customScalarAdapters, value.sizePhotoM)
  }}
