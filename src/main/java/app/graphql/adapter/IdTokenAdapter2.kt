/*
 * Reads and writes BusinessRefreshTokenQuery.Business from an id and a token, returning as soon as
 * the index from reader.a1 is neither 0 nor 1.
 */
package app.graphql.adapter

import app.graphql3.BusinessRefreshTokenQuery

object IdTokenAdapter2: n4.a_2<BusinessRefreshTokenQuery.Business> {
    
    private val RESPONSE_NAMES = listOf("id", "token")
    
    override fun a(
        reader: r4.f_2, 
        customScalarAdapters: n4.a0_2
    ): BusinessRefreshTokenQuery.Business {
        
        var id: String? = null
        var token: String? = null
        
        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> id = n4.b_2.a.a(reader, customScalarAdapters)
                // token goes through n4.b_2.i, a different adapter from the n4.b_2.a used for id.
                // Unlike id, it has no check before the return, so it may stay null.
                1 -> token = n4.b_2.i.a(reader, customScalarAdapters)
                else -> {
                    if (id == null) n4.f_2.a(reader, "id")
                    return BusinessRefreshTokenQuery.Business(id, token)
                }
            }
        }
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: BusinessRefreshTokenQuery.Business) {
        writer.p0("id")
        n4.b_2.a.b(writer, customScalarAdapters, value.id)
        writer.p0("token")
        n4.b_2.i.b(writer, customScalarAdapters, value.token)
    }
}
