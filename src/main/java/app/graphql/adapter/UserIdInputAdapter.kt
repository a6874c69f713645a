/*
 * Writes the variables of UserAccountWithInboxSubscriptionDataWatcherQuery as JSON fields: the
 * required userId string followed by two profile photo sizes, all written unconditionally with no
 * Optional2 handling.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.graphql3.UserAccountWithInboxSubscriptionDataWatcherQuery
import com.apollographql.apollo3.api.json.JsonWriter

@Suppress("unused")
object UserIdInputAdapter {
    fun writeVariables(writer: JsonWriter, value: UserAccountWithInboxSubscriptionDataWatcherQuery, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
        writer.name("userId")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.userId)

        writer.name("sizeProfilePhotoS")
        // Both size values go through KeyScalarAdapter.writeValue, the same scalar writer the
        // other variable writers use for image sizes.
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoS)

        writer.name("sizeProfilePhotoM")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoM)
    }
}
