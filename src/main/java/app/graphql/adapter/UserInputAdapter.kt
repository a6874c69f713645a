/*
 * Writes the variables of a UserAccountWatcherQuery. "userId" goes through n4.b_2.a, then
 * sizeProfilePhotoS and sizeProfilePhotoM through KeyScalarAdapter.writeValue, each value directly
 * after its name from writer.p0.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.graphql3.UserAccountWatcherQuery

object UserInputAdapter {
    fun write(writer: r4.h_2, value: UserAccountWatcherQuery, customScalarAdapters: n4.a0_2, withDefaultValues: Boolean) {
        writer.p0("userId")
        n4.b_2.a.b(writer, customScalarAdapters, value.userId)

        writer.p0("sizeProfilePhotoS")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoS)

        writer.p0("sizeProfilePhotoM")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoM)
    }
}
