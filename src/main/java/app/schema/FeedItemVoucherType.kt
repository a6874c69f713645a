/*
 * Defines the FeedItemVoucher object type with FeedItemType.feedItemType as its single possible
 * type, read during companion initialization.
 */
package app.schema

import app.coroutine.context.ObjectType

abstract class FeedItemVoucherType {
    companion object {
        val feedItemVoucherType: ObjectType = ObjectType.Builder("FeedItemVoucher")
                .possibleTypes(listOf(FeedItemType.feedItemType))
                .build()
    }
}
