/*
 * Writes the PaymentQuery variables in a fixed order: id through b_2.a, and then three image size
 * fields through KeyScalarAdapter.writeValue.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.graphql3.PaymentQuery
import app.coroutine.context.a0_2
import app.coroutine.context.b_2
import r4.h_2

object IdSizesWriter {
    fun write(writer: h_2, value: PaymentQuery, customScalarAdapters: a0_2, isScalarList: Boolean) {
        writer.p0("id")
        b_2.a.b(writer, customScalarAdapters, value.id)

        // Each size field is written unconditionally, with no presence check like the one used for
        // optional variables.
        writer.p0("sizeProfilePhotoS")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoS)

        writer.p0("sizeProfilePhotoM")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoM)

        writer.p0("sizePhotoM")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizePhotoM)
    }
}
