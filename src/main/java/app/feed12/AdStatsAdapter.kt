/*
 * Converts an article's stats object between JSON and ArticleStatsFragment.AllStat, field by
 * field. fromJson fills six locals from whichever known keys appear, in any order, then requires
 * click before building the result. toJson writes all six keys in a fixed order. Neither method
 * opens or closes the object itself, so the braces come from an obj() wrapper around this adapter,
 * the same way this adapter wraps its four nested adapters.
 */
package app.feed12

import app.feed12.Video3sAdapter as VideoAdapter
import app.feed12.AudioCountsAdapter as AudioAdapter
import app.feed12.ReactionCountsAdapter2 as ClickAdapter
import app.feed12.AmountAdapter2 as MonetizeAdAdapter
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object AdStatsAdapter : Adapter<ArticleStatsFragment.AllStat> {
  /**
   * Each name's index is its branch number in fromJson, so the list order and the when branches
   * must change together.
   */
  private val RESPONSE_NAMES = listOf("impression", "reach", "video", "audio", "click", "monetize_ad")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleStatsFragment.AllStat {
    var impression: Int? = null
    var reach: Int? = null
    var video: ArticleStatsFragment.Video? = null
    var audio: ArticleStatsFragment.Audio? = null
    var click: ArticleStatsFragment.Click? = null
    var monetizeAd: ArticleStatsFragment.Monetize_ad? = null

    while (true) {
      // The loop ends once selectName yields no index from the list. With {"impression": 10,
      // "click": {...}} only impression and click are set, and reach, video, audio and monetizeAd
      // stay null.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> impression = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        1 -> reach = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        2 -> video = VideoAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        3 -> audio = AudioAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        // Only click is read without nullable(), so its value must be an object.
        4 -> click = ClickAdapter.obj().fromJson(reader, customScalarAdapters)
        5 -> monetizeAd = MonetizeAdAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // missingField throws, so from here on click is non-null.
    if (click == null) {
      missingField(reader, "click")
    }

    return ArticleStatsFragment.AllStat(impression, reach, video, audio, click, monetizeAd)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleStatsFragment.AllStat) {
    writer.name("impression")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.impression)

    writer.name("reach")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.reach)

    writer.name("video")
    VideoAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.video)

    writer.name("audio")
    AudioAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.audio)

    writer.name("click")
    ClickAdapter.obj().toJson(writer, customScalarAdapters, value.click)

    writer.name("monetize_ad")
    MonetizeAdAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.monetize_ad)
  }
}
