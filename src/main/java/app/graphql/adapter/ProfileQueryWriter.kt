/*
 * Serializes the variables of FeedInvestFollowSecuritiesQuery through one writer in a fixed order:
 * two required scalars, four optional arguments, then eight image-size keys. Each value comes
 * right after its own writer.name call. No object is opened or closed here, so the caller must
 * open it before this call and close it after.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.adapter2.StatusIdAdapter
import app.coroutine.context.BooleanAdapter
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.NullableStringAdapter
import app.coroutine.context.NullableIntAdapter
import app.coroutine.context.Optional2
import app.coroutine.context.present
import app.graphql3.FeedInvestFollowSecuritiesQuery
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Writes the variables of [FeedInvestFollowSecuritiesQuery];
 * optional ones are written only when present.
 */
object ProfileQueryWriter {
  fun writeProfileFields(
    writer: JsonWriter,
    value: FeedInvestFollowSecuritiesQuery,
    customScalarAdapters: CustomScalarAdapters,
    forceJsonNull: Boolean,
  ) {
    // Field 1: mode
    writer.name("mode")
    StatusIdAdapter.writeValue(
      writer, customScalarAdapters, value.mode,
    )

    // Field 2: loadUserUnknownCount
    writer.name("loadUserUnknownCount")
    // loadUserUnknownCount is a required Boolean and is written on every call.
    BooleanAdapter.accept(
      writer, customScalarAdapters, value.loadUserUnknownCount,
    )

    // Field 3: before (optional)
    if (value.before is Optional2.Present<*>) {
      // The is-check on Optional2.Present keeps an absent before out of the JSON entirely; a
      // Present that holds null still writes the key.
      writer.name("before")
      // present() makes NullableStringAdapter take the Present wrapper, so the cast must match the
      // String? element type.
      NullableStringAdapter.present()
        .writeValue(
          writer, customScalarAdapters,
          value.before as Optional2.Present<String?>,
        )
    }

    // Field 4: limit (optional)
    if (value.limit is Optional2.Present<*>) {
      writer.name("limit")
      // limit uses NullableIntAdapter, while the id-like optionals use NullableStringAdapter.
      NullableIntAdapter.present()
        .writeValue(
          writer, customScalarAdapters,
          value.limit as Optional2.Present<Int?>,
        )
    }

    // Field 5: asUser (optional)
    if (value.asUser is Optional2.Present<*>) {
      // The same presence rule applies here: for example, asUser = Present("x") writes the key and
      // "x", while an absent asUser writes nothing.
      writer.name("asUser")
      NullableStringAdapter.present()
        .writeValue(
          writer, customScalarAdapters,
          value.asUser as Optional2.Present<String?>,
        )
    }

    // Field 6: asPage (optional)
    if (value.asPage is Optional2.Present<*>) {
      // writer.name sits inside the if, so a name is never written without its value.
      writer.name("asPage")
      NullableStringAdapter.present()
        .writeValue(
          writer, customScalarAdapters,
          value.asPage as Optional2.Present<String?>,
        )
    }

    // Field 7: sizeSeriesCoverM
    writer.name("sizeSeriesCoverM")
    // The size keys from here on are written unconditionally as KeyScalarAdapter values, so every
    // serialized query carries all eight.
    KeyScalarAdapter.writeValue(
      writer, customScalarAdapters,
      value.sizeSeriesCoverM,
    )

    // Field 8: sizeProfilePhotoS
    writer.name("sizeProfilePhotoS")
    KeyScalarAdapter.writeValue(
      writer, customScalarAdapters,
      value.sizeProfilePhotoS,
    )

    // Field 9: sizeProfilePhotoM
    writer.name("sizeProfilePhotoM")
    KeyScalarAdapter.writeValue(
      writer, customScalarAdapters,
      value.sizeProfilePhotoM,
    )

    // Field 10: sizeProfileCoverS
    writer.name("sizeProfileCoverS")
    KeyScalarAdapter.writeValue(
      writer, customScalarAdapters,
      value.sizeProfileCoverS,
    )

    // Field 11: sizeProfileCoverM
    writer.name("sizeProfileCoverM")
    KeyScalarAdapter.writeValue(
      writer, customScalarAdapters,
      value.sizeProfileCoverM,
    )

    // Field 12: sizePhotoM
    writer.name("sizePhotoM")
    KeyScalarAdapter.writeValue(
      writer, customScalarAdapters,
      value.sizePhotoM,
    )

    // Field 13: sizeCommentPhotoM
    writer.name("sizeCommentPhotoM")
    KeyScalarAdapter.writeValue(
      writer, customScalarAdapters,
      value.sizeCommentPhotoM,
    )

    // Field 14: sizePostTeaserM
    writer.name("sizePostTeaserM")
    KeyScalarAdapter.writeValue(
      writer, customScalarAdapters,
      value.sizePostTeaserM,
    )
  }
}
