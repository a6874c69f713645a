/*
 * Converts DiamondTransferSaveMutation.DiamondTransferSave, which combines two plain fields,
 * __typename and target, with a fragment that CartItemAdapter reads from the same JSON object.
 * resolve first collects the plain fields, then rewinds and lets the fragment adapter parse the
 * object again. Both plain fields are required. write emits the plain fields and then lets
 * CartItemAdapter add the fragment's keys to the same object.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.feed12.CartItemAdapter
import app.graphql3.DiamondTransferSaveMutation
import r4.JsonReader
import r4.JsonWriter

object TypedTargetAdapter : Resolver<DiamondTransferSaveMutation.DiamondTransferSave> {
    private val RESPONSE_NAMES = listOf("__typename", "target")

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DiamondTransferSaveMutation.DiamondTransferSave) = write(writer, customScalarAdapters, value)

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DiamondTransferSaveMutation.DiamondTransferSave {
        var typename: String? = null
        var target: DiamondTransferSaveMutation.Target? = null
        while (true) {
            // Index 0 is __typename and 1 is target, and any other result ends the field scan.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                1 -> target = Adapters.typed(ArticleWrapperAdapter, false).resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        // The scan above has already consumed the object's fields, so the reader is rewound before
        // CartItemAdapter reads the whole object again.
        reader.rewind()
        val diamondTransferFragment = CartItemAdapter.resolve(reader, customScalarAdapters)
        // The required checks come after the fragment read, so a missing __typename or target is
        // reported only once the fragment has been parsed.
        if (typename == null) {
            CoroutineFailures.fail(reader, "__typename")
        }
        if (target == null) {
            CoroutineFailures.fail(reader, "target")
        }
        return DiamondTransferSaveMutation.DiamondTransferSave(
            typename = typename,
            target = target,
            diamondTransferFragment = diamondTransferFragment
        )
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DiamondTransferSaveMutation.DiamondTransferSave) {
        writer.name("__typename")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
        writer.name("target")
        Adapters.typed(ArticleWrapperAdapter, false).accept(writer, customScalarAdapters, value.target)
        // The fragment's keys go directly into this object, not under a named key.
        CartItemAdapter.toJson(writer, customScalarAdapters, value.diamondTransferFragment)
    }
}
