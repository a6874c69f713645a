/*
 * Reads and writes the Google-sponsor feed item shape, which carries only a stat_target string;
 * FeedItemAdapter20 uses it for its google-sponsor slot.
 */
package app.feed12

import app.feed12.FeedQueryData.OnFeedItemGoogleSponsor
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import r4.JsonReader
import r4.JsonWriter

object StatTargetAdapter4 : n4.a_2<OnFeedItemGoogleSponsor> {

    override fun b(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnFeedItemGoogleSponsor) = write(writer, customScalarAdapters, value)

    /**
     * Loops until reader.a1 returns anything but 0; a missing stat_target falls back to n4.f_2.a
     * with the key name.
     */
    override fun a(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnFeedItemGoogleSponsor {
        var stat_target: String? = null
        while(true) {
          when (reader.a1(RESPONSE_NAMES)) {
            0 -> stat_target = Adapters.StringAdapter.a(reader, customScalarAdapters)
            else -> break
          }
        }
        return OnFeedItemGoogleSponsor(stat_target ?: n4.f_2.a(reader, "stat_target"))
      }

    /**
     * Writes the single key with the same string adapter used for reading.
     */
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnFeedItemGoogleSponsor) {
        writer.p0("stat_target")
        Adapters.StringAdapter.b(writer, customScalarAdapters, value.stat_target)
      }

    private val RESPONSE_NAMES = listOf(
      "stat_target"
    )
}
