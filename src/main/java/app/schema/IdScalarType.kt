package app.schema

import app.coroutine.context.ScalarType

abstract class IdScalarType {
    companion object {
        /**
         * The schema scalar "ID" is represented in Kotlin as String, never as a number.
         */
        val idScalarType: ScalarType = ScalarType("ID", "kotlin.String")
    }
}
