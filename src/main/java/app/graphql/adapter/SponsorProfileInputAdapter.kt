/*
 * Writes the variables of a SponsorPurchaseDetailWatcherQuery as JSON, with the sponsor id first
 * and then six size fields. Every field is written on each call, and each size field goes through
 * KeyScalarAdapter.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.graphql3.SponsorPurchaseDetailWatcherQuery
import com.apollographql.apollo3.api.json.JsonWriter

internal object SponsorProfileInputAdapter {
  fun writeInput(writer: JsonWriter, value: SponsorPurchaseDetailWatcherQuery, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    writer.name("sponsorId")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.sponsorId)

    // The six size keys follow in a fixed order: two profile photo sizes, then two cover sizes,
    // then the post teaser and photo sizes.
    writer.name("sizeProfilePhotoS")
    KeyScalarAdapter.accept(writer, customScalarAdapters, value.sizeProfilePhotoS)

    writer.name("sizeProfilePhotoM")
    KeyScalarAdapter.accept(writer, customScalarAdapters, value.sizeProfilePhotoM)

    writer.name("sizeProfileCoverS")
    KeyScalarAdapter.accept(writer, customScalarAdapters, value.sizeProfileCoverS)

    writer.name("sizeProfileCoverM")
    KeyScalarAdapter.accept(writer, customScalarAdapters, value.sizeProfileCoverM)

    writer.name("sizePostTeaserM")
    KeyScalarAdapter.accept(writer, customScalarAdapters, value.sizePostTeaserM)

    writer.name("sizePhotoM")
    KeyScalarAdapter.accept(writer, customScalarAdapters, value.sizePhotoM)
  }}
