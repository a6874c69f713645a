/*
 * Pairs the VoucherMerchantList object type with a single argument definition, limit.
 */
package app.schema

import app.coroutine.context.ArgumentDefinition as CompiledArgumentDefinition
import app.coroutine.context.ObjectType

public abstract class VoucherMerchantListType {
    public companion object {
		/**
		 * It defines no before argument, unlike the other list types that pair limit with before.
		 */
		public val limit: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("limit").build()
		public val voucherMerchantListType: ObjectType = ObjectType.Builder("VoucherMerchantList").build()
	}
}
