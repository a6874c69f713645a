/*
 * Reads one sponsor object into SponsorPurchaseDetailFragment.OtherSponsor and writes it back.
 * resolve reads the five named fields in one pass, then rewinds the reader once for each of the
 * two fragments whose type condition passes, and fails if any required field is missing. accept
 * writes the fields and any non-null fragments into an object the caller has already opened.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.TypeConditions
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SponsorCampaignAdapter {
  /**
   * Positions 0 to 4 are what selectName returns and what the when-branches match, so names and
   * branches change together.
   */
  private val RESPONSE_NAMES = listOf("__typename", "id", "status", "slots", "format") 

  fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, typename: String): SponsorPurchaseDetailFragment.OtherSponsor {
    var typename : String? = typename
    var id : String? = null
    var status : app.schema.SponsorStatus? = null
    var slots : List<app.schema.SponsorSlot>? = null
    var format : app.schema.SponsorFormat? = null
    var onSponsorArticle : SponsorPurchaseDetailFragment.OnSponsorArticle? = null
    var onSponsorPage : SponsorPurchaseDetailFragment.OnSponsorPage? = null

    loop@ while (true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        1 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        2 -> status = app.adapter2.MediaIdAdapter.resolve(reader, customScalarAdapters)
        // slots is a JSON array, each element read by TypeIdAdapter through Adapters.list.
        3 -> slots = Adapters.list(app.adapter2.TypeIdAdapter).resolve(reader, customScalarAdapters)
        4 -> format = app.adapter2.ChannelEnumAdapter.resolve(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    check(typename != null) {
      "__typename was not found"
    }

    // Each matching fragment re-reads the same object from its start.
    if (TypeConditions.evaluate(TypeConditions.possibleTypes("SponsorArticle"), customScalarAdapters.falseVariables, typename!!, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // The rewind is needed because the scalar loop has already passed the object's fields;
        // both fragments can be filled for one sponsor if both conditions pass.
        reader.rewind()
        onSponsorArticle = ReviewArticleAdapter.fromJson(reader, customScalarAdapters)
    }

    if (TypeConditions.evaluate(TypeConditions.possibleTypes("SponsorPage"), customScalarAdapters.falseVariables, typename!!, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onSponsorPage = ReviewPageAdapter.resolve(reader, customScalarAdapters)
    }


    // All four fields are required even though the fragments have already been parsed; each
    // failing check raises IllegalStateException with a message from CoroutineFailures.fail.
    check(id != null) {
      CoroutineFailures.fail(reader, "id");
    }

    check(status != null) {
      CoroutineFailures.fail(reader, "status");
    }

    check(slots != null) {
      CoroutineFailures.fail(reader, "slots");
    }

    check(format != null) {
      CoroutineFailures.fail(reader, "format");
    }


    // Arguments are positional, in the same order as the locals declared above.
    return SponsorPurchaseDetailFragment.OtherSponsor(
      typename!!,
      id!!,
      status!!,
      slots!!,
      format!!,
      onSponsorArticle,
      onSponsorPage,
    )
  }

  fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SponsorPurchaseDetailFragment.OtherSponsor) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)

    writer.name("id")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)

    writer.name("status")
    app.adapter2.MediaIdAdapter.accept(writer, customScalarAdapters, value.status)

    writer.name("slots")
    Adapters.list(app.adapter2.TypeIdAdapter).accept(writer, customScalarAdapters, value.slots)

    writer.name("format")
    app.adapter2.ChannelEnumAdapter.accept(writer, customScalarAdapters, value.format)

    // A null fragment is omitted from the output rather than written as null.
    if(value.onSponsorArticle != null)
      ReviewArticleAdapter.accept(
          writer,
          customScalarAdapters,
          value.onSponsorArticle,
        )

    if(value.onSponsorPage != null)
      ReviewPageAdapter.accept(
          writer,
          customScalarAdapters,
          value.onSponsorPage,
        )
  }
}
