/*
 * Converts the response of CurrentPageRegisterMutation between JSON and CurrentPageRegisterData,
 * whose only field "currentpage_register" is optional. TypenameWrapperAdapter4 handles the nested
 * object through Adapters.nullable(Adapters.nonNull(..., true)), and the same chain appears in
 * resolve and writeValue.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.CurrentPageRegisterMutation
import r4.JsonReader
import r4.JsonWriter

object CurrentPageRegisterAdapter: Resolver<CurrentPageRegisterMutation.CurrentPageRegisterData>  {
    /**
     * selectName compares against this exact string, so its spelling, with no separator between
     * "current" and "page", decides which key is read. The Kotlin property currentpageRegister
     * copies it.
     */
    private val RESPONSE_NAMES: List<String> = listOf("currentpage_register")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentPageRegisterMutation.CurrentPageRegisterData {
        var currentpageRegister: CurrentPageRegisterMutation.CurrentPageRegisterField? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> currentpageRegister = Adapters.nullable(
                    Adapters.nonNull(
                        TypenameWrapperAdapter4, true
                    )
                ).resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing key leaves currentpageRegister null, and Data is still built, since this field
        // has no CoroutineFailures.fail check.
        return CurrentPageRegisterMutation.CurrentPageRegisterData(
            currentpageRegister = currentpageRegister
        )
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentPageRegisterMutation.CurrentPageRegisterData) {
        writeValue(writer, customScalarAdapters, value)
    }

    private fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentPageRegisterMutation.CurrentPageRegisterData) {
        writer.name("currentpage_register")
        Adapters.nullable(
            Adapters.nonNull(
                TypenameWrapperAdapter4, true
            )
        ).accept(writer, customScalarAdapters, value.currentpageRegister)
    }
}
