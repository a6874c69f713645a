/*
 * Holds the SponsorPurchaseAuthorization schema object type, built once with no builder options.
 */
package app.schema

import app.coroutine.context.SchemaObjectType

abstract class SponsorPurchaseAuthorizationDescriptor {
    companion object {
        val descriptor: SchemaObjectType = SchemaObjectType.Builder("SponsorPurchaseAuthorization")
            .build()
    }
}
