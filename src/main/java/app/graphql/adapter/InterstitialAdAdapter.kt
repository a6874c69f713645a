/*
 * Converts the root data of InterstitialAdQuery, whose single required field interstitial_ad is an
 * object read and written through wrap(ModeItemAdapter). resolve reads that field until selectName
 * stops matching and then fails on absence. writeInterstitialAd writes the field back under the
 * same key with the same wrapped adapter, so both directions stay in step.
 */
package app.graphql.adapter

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.fail
import app.coroutine.context.wrap
import app.graphql3.InterstitialAdQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

object InterstitialAdAdapter : Resolver<InterstitialAdQuery.Data> {
    private val fieldNames = AbstractQueueBase.name("interstitial_ad")
    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InterstitialAdQuery.Data) {
        writeInterstitialAd(writer, customScalarAdapters, value)
    }

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InterstitialAdQuery.Data {
        var interstitialAd: InterstitialAdQuery.Interstitial_ad? = null
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> interstitialAd = wrap(ModeItemAdapter).resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        // The local is camelCase, but the model parameter and the fail message both use the JSON
        // key interstitial_ad.
        return InterstitialAdQuery.Data(interstitial_ad = interstitialAd ?: reader.fail("interstitial_ad"))
    }

    fun writeInterstitialAd(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InterstitialAdQuery.Data) {
        writer.name("interstitial_ad")
        wrap(ModeItemAdapter).accept(writer, customScalarAdapters, value.interstitial_ad)
    }
}
