/*
 * Reads and writes CurrentUserBusinessPrepareMutation.CurrentUserBusinessPrepareField: a
 * __typename, a nullable token and a fragment handled by ConfigDataAdapter. Reading first collects
 * the two named fields, then calls reader.m and hands the same reader to
 * ConfigDataAdapter.resolve. Only after that does it check __typename. Writing emits __typename
 * and token, then lets ConfigDataAdapter.write add the fragment with no p0 call before it.
 */
package app.graphql.adapter

import app.feed12.ConfigDataAdapter
import app.graphql3.CurrentUserBusinessPrepareMutation

object TokenAdapter2 : n4.a_2<CurrentUserBusinessPrepareMutation.CurrentUserBusinessPrepareField> {
    private val RESPONSE_NAMES = listOf("__typename", "token")

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): CurrentUserBusinessPrepareMutation.CurrentUserBusinessPrepareField {
        var _typename: kotlin.String? = null
        var token: kotlin.String? = null
        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> _typename = n4.b_2.a.a(reader, customScalarAdapters)
                // token is read through n4.b_2.i, not n4.b_2.a as __typename is, and it is not
                // checked after the loop, so it may stay null in the result.
                1 -> token = n4.b_2.i.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // rewind so the fragment is read from the same object
        reader.m()
        val businessFragment = ConfigDataAdapter.resolve(reader, customScalarAdapters)
        // reports a missing required field
        if (_typename == null) {
            n4.f_2.a(reader, "__typename")
        }
        return CurrentUserBusinessPrepareMutation.CurrentUserBusinessPrepareField(_typename, token, businessFragment)
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: CurrentUserBusinessPrepareMutation.CurrentUserBusinessPrepareField) {
        writeFields(writer, customScalarAdapters, value)
    }

    fun writeFields(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: CurrentUserBusinessPrepareMutation.CurrentUserBusinessPrepareField) {
        writer.p0("__typename")
        n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
        writer.p0("token")
        n4.b_2.i.b(writer, customScalarAdapters, value.token)
        ConfigDataAdapter.write(writer, customScalarAdapters, value.businessFragment)
    }
}
