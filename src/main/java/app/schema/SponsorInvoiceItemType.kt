/*
 * Holds one schema descriptor for the SponsorInvoiceItem object type, built once.
 */
package app.schema

import app.coroutine.context.ObjectType

public abstract class SponsorInvoiceItemType {
    companion object {
        public val type: ObjectType = ObjectType.Builder("SponsorInvoiceItem").build()
    }
}
