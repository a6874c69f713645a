/*
 * Reads and writes PageProfileFragment.Cover, an image record with an id, a pixelate string and
 * three size variants. resolve loops over the five keys in any order and decodes each size variant
 * with its own adapter, each wrapped as a buffered object: TypenameWrapperAdapter6 for sizeS,
 * TypenameStatAdapter for sizeM and TypenameOnlyAdapter2 for sizeFullscreen. accept emits all five
 * keys in the order of RESPONSE_NAMES, using the same adapters.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.util.AbstractQueueBase
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PixelateOptionsAdapter2 : Resolver<PageProfileFragment.Cover> {
    /**
     * Positions here are the indices that selectName returns and that the when branches below
     * expect; for example, "sizeM" yields 3. Reordering this list without renumbering the branches
     * would send values into the wrong variables.
     */
    private val RESPONSE_NAMES = AbstractQueueBase.listOf("id", "pixelate", "sizeS", "sizeM", "sizeFullscreen")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PageProfileFragment.Cover {
        var id: String? = null
        var pixelate: String? = null
        var sizeS: PageProfileFragment.SizeS1? = null
        var sizeM: PageProfileFragment.SizeM1? = null
        var sizeFullscreen: PageProfileFragment.SizeFullscreen1? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                1 -> pixelate = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                2 -> sizeS = Adapters.obj(TypenameWrapperAdapter6, true).resolve(reader, customScalarAdapters)
                3 -> sizeM = Adapters.obj(TypenameStatAdapter, true).resolve(reader, customScalarAdapters)
                4 -> sizeFullscreen = Adapters.obj(TypenameOnlyAdapter2, true).resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        // Every field is required, including pixelate. The first one left null, in the order
        // written here, goes to CoroutineFailures.fail, and no Cover is built.
        return PageProfileFragment.Cover(
                id = id ?: CoroutineFailures.fail(reader, "id"),
                pixelate = pixelate ?: CoroutineFailures.fail(reader, "pixelate"),
                sizeS = sizeS ?: CoroutineFailures.fail(reader, "sizeS"),
                sizeM = sizeM ?: CoroutineFailures.fail(reader, "sizeM"),
                sizeFullscreen = sizeFullscreen ?: CoroutineFailures.fail(reader, "sizeFullscreen")
        )
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PageProfileFragment.Cover) {
        writer.name("id")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)
        writer.name("pixelate")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.pixelate)
        writer.name("sizeS")
        Adapters.obj(TypenameWrapperAdapter6, true).accept(writer, customScalarAdapters, value.sizeS)
        writer.name("sizeM")
        Adapters.obj(TypenameStatAdapter, true).accept(writer, customScalarAdapters, value.sizeM)
        writer.name("sizeFullscreen")
        Adapters.obj(TypenameOnlyAdapter2, true).accept(writer, customScalarAdapters, value.sizeFullscreen)
    }
}
