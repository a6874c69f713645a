package co.solvilix.android.threeds.data.models

import com.fasterxml.jackson.annotation.JsonValue

/**
 * The 3DS component that found an error, written as its one-letter code.
 */
enum class ThreeDSComponent(@get:JsonValue val code: String) {
    THREE_DS_SDK("C")
}
