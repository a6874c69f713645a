/*
 * Maps the Auth part of BusinessFragment to and from a JSON object that holds one required
 * boolean, "can_manage".
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.fail
import r4.JsonReader
import r4.JsonWriter

object CanManageAdapter : Resolver<BusinessFragment.Auth> {
    private val RESPONSE_NAMES = listOf("can_manage")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BusinessFragment.Auth {
        var canManage: Boolean? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> canManage = Adapters.BooleanAdapter.resolve(reader, customScalarAdapters)
                else -> break
            }
        }

        // canManage stays null until the key is read, so a payload without can_manage ends in
        // reader.fail rather than defaulting to false.
        return BusinessFragment.Auth(
                can_manage = canManage ?: reader.fail("can_manage")
        )
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BusinessFragment.Auth) = write(writer, customScalarAdapters, value)
    /**
     * Reached through accept as well, this emits the same single key that resolve looks for, with
     * the boolean passed on to BooleanAdapter.write.
     */
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BusinessFragment.Auth) {
        writer.name("can_manage")
        Adapters.BooleanAdapter.write(
                writer = writer,
                customScalarAdapters = customScalarAdapters,
                value = value.can_manage
        )
    }
}
