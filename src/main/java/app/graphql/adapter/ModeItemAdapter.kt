/*
 * Converts InterstitialAdQuery.Interstitial_ad, whose mode goes through InterstitialAdModeAdapter
 * and whose item goes through PhotoStatAdapter wrapped in two n4.b_2 calls. The a method fills
 * both locals from indices 0 and 1 and builds the object. The b method writes mode, then item,
 * under the names listed in RESPONSE_NAMES.
 */
package app.graphql.adapter

import app.adapter2.InterstitialAdModeAdapter
import app.graphql3.InterstitialAdQuery
import app.schema.InterstitialAdMode

internal object ModeItemAdapter : n4.a_2<InterstitialAdQuery.Interstitial_ad> {
  private val RESPONSE_NAMES = listOf("mode", "item")

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): InterstitialAdQuery.Interstitial_ad {
    var mode: InterstitialAdMode? = null
    var item: InterstitialAdQuery.Item? = null
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        // Reading and writing mode both go through InterstitialAdModeAdapter, so a change there affects both
        // directions.
        0 -> mode = InterstitialAdModeAdapter.resolve(reader, customScalarAdapters)
        1 -> item = n4.b_2.b(n4.b_2.d(PhotoStatAdapter)).a(reader, customScalarAdapters)
        else -> break
      }
    }

    // Only mode is checked here, so an absent item reaches the constructor as null.
    if (mode == null) {
      n4.f_2.a(reader, "mode")
    }

    return InterstitialAdQuery.Interstitial_ad(mode, item)
  }

  override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: InterstitialAdQuery.Interstitial_ad) {
    writer.p0("mode")
    InterstitialAdModeAdapter.write(writer, customScalarAdapters, value.mode)

    writer.p0("item")
    n4.b_2.b(n4.b_2.d(PhotoStatAdapter)).b(writer, customScalarAdapters, value.item)
  }
}
