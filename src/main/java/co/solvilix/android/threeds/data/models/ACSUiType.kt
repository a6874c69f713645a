package co.solvilix.android.threeds.data.models

import com.fasterxml.jackson.annotation.JsonValue

/**
 * The kind of challenge screen the ACS asks for, written as its two-digit code.
 */
enum class ACSUiType(@get:JsonValue val code: String) {
    TEXT("01"),
    SINGLE_SELECT("02"),
    MULTI_SELECT("03"),
    OOB("04"),
    HTML("05")
}
