/*
 * Converts the photo object of ArticleSeriesNavigationFragment between JSON and
 * ArticleSeriesNavigationFragment.Photo. resolve reads id and pixelate as strings and sizeS as a
 * nested object through TypenameAdapter7, then requires all three. write emits them in the fixed
 * order id, pixelate, sizeS using the same adapters.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.fail
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object PixelateAdapter : Resolver<ArticleSeriesNavigationFragment.Photo> {
    /**
     * List positions map to the branches below: 0 is id, 1 is pixelate and 2 is sizeS.
     */
    private val RESPONSE_NAMES = listOf("id", "pixelate", "sizeS")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleSeriesNavigationFragment.Photo {
        var id: String? = null
        var pixelate: String? = null
        var sizeS: ArticleSeriesNavigationFragment.SizeS? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                1 -> pixelate = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                // sizeS uses the same adapt(TypenameAdapter7, true) wrapper as write, so the
                // nested object is read and written by one adapter.
                2 -> sizeS = Adapters.adapt(TypenameAdapter7, true).resolve(reader, customScalarAdapters)
                else -> break
            }
        }

        // All three fields are required and checked in list order, so {"id":"p1","sizeS":{…}}
        // fails at the pixelate check even though it carries sizeS.
        if (id == null) {
            reader.fail("id")
        }

        if (pixelate == null) {
            reader.fail("pixelate")
        }

        if (sizeS == null) {
            reader.fail("sizeS")
        }

        return ArticleSeriesNavigationFragment.Photo(
            id = id,
            pixelate = pixelate,
            sizeS = sizeS
        )
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleSeriesNavigationFragment.Photo) {
        write(writer, customScalarAdapters, value)
    }

    /**
     * Every key is written in this order whatever order the fields arrived in on read.
     */
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleSeriesNavigationFragment.Photo) {
        writer.name("id")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)
        writer.name("pixelate")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.pixelate)
        writer.name("sizeS")
        Adapters.adapt(TypenameAdapter7, true).accept(writer, customScalarAdapters, value.sizeS)
    }
}
