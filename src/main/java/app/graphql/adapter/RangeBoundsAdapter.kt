/*
 * Reads and writes SponsorCpmQuery.CpmArticle, an object of two required integers, "min" and
 * "max", both through Adapters.IntAdapter. resolve picks the branch by the index selectName
 * returns, so either key order fills the right local; write emits min first, then max.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.SponsorCpmQuery.CpmArticle
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

object RangeBoundsAdapter : Resolver<CpmArticle> {
  /**
   * Indices 0 and 1 here are the min and max branches of the when in resolve.
   */
  private val RESPONSE_NAMES = AbstractQueueBase.listOfArray(*arrayOf(
    "min",
    "max"
  ))

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CpmArticle,
  ) = write(writer, customScalarAdapters, value as CpmArticle)

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CpmArticle {
    // Each bound is checked on its own: for {"min": 5} alone, min_ is 5 and max_ stays null, so
    // building CpmArticle calls CoroutineFailures.fail for "max".
    var min_: Int? = null
    var max_: Int? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> min_ = Adapters.IntAdapter.resolve(reader, customScalarAdapters) as Int?
        1 -> max_ = Adapters.IntAdapter.resolve(reader, customScalarAdapters) as Int?
        else -> break
      }
    }
    return CpmArticle(
      min = min_ ?: CoroutineFailures.fail(reader, "min"),
      max = max_ ?: CoroutineFailures.fail(reader, "max")
    )
  }

  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CpmArticle) {
    writer.name("min")
    Adapters.IntAdapter.accept(writer, customScalarAdapters, value.min)
    writer.name("max")
    Adapters.IntAdapter.accept(writer, customScalarAdapters, value.max)
  }
}
