/*
 * Builds ReviewLocationDeleteMutation.Review_location_delete from three parts: __typename and
 * location read by key, then a fragment read by ArticleAdapter18 over the same object. Writing
 * emits the two keyed fields and then lets ArticleAdapter18 write its own output, with no key
 * written in between.
 */
package app.graphql.adapter

import app.feed12.ArticleAdapter18
import app.graphql3.ReviewLocationDeleteMutation

object LocationWrapperAdapter2 : n4.a_2<ReviewLocationDeleteMutation.Review_location_delete> {
    
    private val TYPE_NAMES = listOf("__typename", "location")
    
    override fun a(
        reader: r4.f_2, 
        customScalarAdapters: n4.a0_2
        ): ReviewLocationDeleteMutation.Review_location_delete {
        
        var typename: String? = null
        var location: ReviewLocationDeleteMutation.Location? = null
        
        while (true) {
            when (reader.a1(TYPE_NAMES)) {
                0 -> typename = n4.b_2.a.a(reader, customScalarAdapters)
                // location goes through LocationNodeAdapter inside n4.b_2.c with true, and b uses
                // the identical wrapper.
                1 -> location = n4.b_2.c(LocationNodeAdapter, true)
                    .a(reader, customScalarAdapters)
                else -> {
                    // The fragment is read from the same object again from the start
                    reader.m()
                    // The fragment is read before the typename and location checks, so those
                    // checks run only after ArticleAdapter18 has returned.
                    val reviewLocationFragment = ArticleAdapter18
                        .a(reader, customScalarAdapters)
                    if (typename == null) n4.f_2.a(reader, "__typename")
                    if (location == null) n4.f_2.a(reader, "location")
                    return ReviewLocationDeleteMutation.Review_location_delete(typename, location, reviewLocationFragment)
                }
            }
        } 
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: ReviewLocationDeleteMutation.Review_location_delete) {
        writer.p0("__typename")
        n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
        writer.p0("location")
        n4.b_2.c(LocationNodeAdapter, true)
            .b(writer, customScalarAdapters, value.location)
        ArticleAdapter18
            .b(writer, customScalarAdapters, value.reviewLocationFragment)
    }
}
