/*
 * Maps voucher business type strings to enum constants, with UNKNOWN__ for any unlisted string.
 */
package app.schema

import app.coroutine.context.e0_2

enum class VoucherBusinessType(val rawValue: String) {
	hotel("hotel"),
	restaurant("restaurant"),
	attraction("attraction"),
	service("service"),
	UNKNOWN__("UNKNOWN__");

	companion object {
		/**
		 * UNKNOWN__ is left out, so the e0_2 list names four types.
		 */
		val type = e0_2("VoucherBusinessType", listOf(hotel.rawValue, restaurant.rawValue, attraction.rawValue, service.rawValue))

		/**
		 * Exact match only: "Hotel" or "shop" return UNKNOWN__.
		 */
		fun findByRawValue(rawValue: String): VoucherBusinessType {
			return entries.firstOrNull{ it.rawValue == rawValue } ?: UNKNOWN__
		}
	}
}
