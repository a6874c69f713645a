/*
 * Holds the StatArticleMonetizeAd schema object type, built once with no builder options.
 */
package app.schema

import app.coroutine.context.SchemaObjectType

abstract class StatArticleMonetizeAdDescriptor {
    companion object {
        val descriptor: SchemaObjectType = SchemaObjectType.Builder("StatArticleMonetizeAd")
            .build()
    }
}
