/*
 * Holds one schema descriptor for the SponsorInvoice object type, built once.
 */
package app.schema

import app.coroutine.context.ObjectType

public abstract class SponsorInvoiceType {
    companion object {
        public val type: ObjectType = ObjectType.Builder("SponsorInvoice").build()
    }
}
