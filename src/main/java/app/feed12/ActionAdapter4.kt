/*
 * Reads and writes the Bookmark part of NorteViaFragment as a JSON object with one required
 * "action" key, and hands the action value itself to ActionAdapter2 in both directions.
 */
package app.feed12

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.fail
import app.schema.BookmarkAction
import app.adapter2.ActionAdapter2
import r4.JsonReader
import r4.JsonWriter

object ActionAdapter4 : Resolver<NorteViaFragment.Bookmark> {
    private val RESPONSE_NAMES = listOf("action")

    /**
     * The loop runs until selectName gives anything other than 0, so a repeated "action" key keeps
     * the last value read, and a payload without the key ends in reader.fail.
     */
    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NorteViaFragment.Bookmark {
        var action: BookmarkAction? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> action = ActionAdapter2.resolve(reader, customScalarAdapters)
                else -> break
            }
        }

        return NorteViaFragment.Bookmark(
                action = action ?: reader.fail("action")
        )
    }

    /**
     * accept only forwards to write, so both entry points emit the same single key.
     */
    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NorteViaFragment.Bookmark) = write(writer, customScalarAdapters, value)
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NorteViaFragment.Bookmark) {
        writer.name("action")
        ActionAdapter2.accept(writer, customScalarAdapters, value.action)
    }
}
