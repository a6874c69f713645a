/*
 * Turns any ThreeDSParameters implementation into an org.json JSONObject by serializing it to a
 * JSON string with Jackson, then parsing that string back into a JSONObject.
 */
package co.solvilix.android.threeds.data

import co.solvilix.android.threeds.errors.SDKProtocolException
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.KotlinModule
import org.json.JSONObject

/**
 * Parameters the SDK sends as a JSON object.
 */
interface ThreeDSParameters

fun ThreeDSParameters.toJSONObject(): JSONObject {
    // A new mapper is built on every call, and properties whose value is null are left out of the
    // JSON.
    val mapper =
        ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
            .configure(DeserializationFeature.FAIL_ON_NUMBERS_FOR_ENUMS, true)
            .configure(DeserializationFeature.READ_UNKNOWN_ENUM_VALUES_AS_NULL, true)
            .setSerializationInclusion(JsonInclude.Include.NON_NULL)
            .registerModule(KotlinModule.Builder().build())
    try {
        return JSONObject(mapper.writeValueAsString(this))
    } catch (e: IllegalArgumentException) {
        // An IllegalArgumentException from Jackson is rethrown as an invalid-message protocol
        // error, keeping the original as its cause.
        throw SDKProtocolException.invalidMessage(cause = e)
    }
}
