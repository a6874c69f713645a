/*
 * Reads and writes ReviewedSponsorFragment.SponsorPageSponsor, whose __typename comes from the
 * caller and may be replaced by the JSON. Reading scans __typename and id, then rewinds so that
 * ArticleAdapter17 (only on a SponsorArticle match) and PageAdapter can each parse the same object
 * again. Writing emits the plain fields and then lets each nested adapter add its own fields to
 * the same object.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.TypeConditions
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ArticleItemAdapter {
  private val RESPONSE_NAMES = listOf("__typename", "id")

  fun read(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
    typename: String
  ): ReviewedSponsorFragment.SponsorPageSponsor {
    var onSponsorArticle: ReviewedSponsorFragment.OnSponsorArticle? = null
    // The parameter is shadowed by a nullable local, so a "__typename" key in the JSON can replace
    // the value the caller passed in.
    var typename: String? = typename
    var id: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        1 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    checkNotNull(typename) { "__typename was not found" }

    // Matching against typeSetOf("SponsorArticle"), with the current variables and fragment types,
    // decides whether the article part exists; otherwise onSponsorArticle stays null.
    if (TypeConditions.matches(
        TypeConditions.typeSetOf("SponsorArticle"),
        customScalarAdapters.variables,
        typename,
        customScalarAdapters.fragmentTypes,
        null
    )
      ) {
        reader.rewind()
        onSponsorArticle = ArticleAdapter17.resolve(reader, customScalarAdapters)
      }

    // This rewinds whether or not the article branch already read the object, because PageAdapter
    // is always called and must see the object's keys again.
    reader.rewind()
    val onSponsorPage = PageAdapter.resolve(reader, customScalarAdapters)

    if (id == null) {
      CoroutineFailures.missingField(reader, "id")
    }

    return ReviewedSponsorFragment.SponsorPageSponsor(
        __typename = typename,
        id = id,
        onSponsorArticle = onSponsorArticle,
        onSponsorPage = onSponsorPage
    )
  }

  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: ReviewedSponsorFragment.SponsorPageSponsor) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)

    writer.name("id")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)

    value.onSponsorArticle?.let { ArticleAdapter17.accept(writer, customScalarAdapters, it) }
    PageAdapter.accept(writer, customScalarAdapters, value.onSponsorPage)
  }
}
