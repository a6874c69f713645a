/*
 * Writes the PhotoSaveMutation variables: key through b_2.a, and then preferredSize through
 * KeyScalarAdapter.writeValue, both on every call.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.graphql3.PhotoSaveMutation
import app.coroutine.context.a0_2
import app.coroutine.context.b_2
import r4.h_2

object KeyPreferredSizeWriter {
    fun write(writer: h_2, value: PhotoSaveMutation, customScalarAdapters: a0_2, isScalarList: Boolean) {
        writer.p0("key")
        b_2.a.b(writer, customScalarAdapters, value.key)

        writer.p0("preferredSize")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.preferredSize)
    }
}
