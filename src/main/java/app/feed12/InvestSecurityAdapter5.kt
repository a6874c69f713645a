/*
 * Converts the Asset type in both directions by picking one of three adapters. On read, the choice
 * comes from the type-name string read first; on write, it comes from the value's concrete class.
 */
package app.feed12

import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import r4.f_2
import r4.g_2
import r4.h_2

internal object InvestSecurityAdapter5 : a_2<Asset> {
	override fun b(writer: h_2, customScalarAdapters: a0_2, value: Asset) {
		write(writer, customScalarAdapters, value as Asset)
	}

	override fun a(reader: f_2, customScalarAdapters: a0_2): Asset {
		// The string read here goes on to the chosen adapter together with the same reader.
		val str = g_2.a(reader)
		return when {
			str == "InvestSecurityETF" -> StockDataAdapter.fromJson(reader, customScalarAdapters, str)
			// Names other than these two, including unknown ones, fall through to
			// SecurityPageAdapter.
			str == "InvestSecurityStock" -> SecurityInfoAdapter.read(reader, customScalarAdapters, str)
			else -> SecurityPageAdapter.read(reader, customScalarAdapters, str)
		}
	}

	fun write(writer: h_2, customScalarAdapters: a0_2, value: Asset) {
		// An Asset outside the three matched classes ends in NoWhenBranchMatchedException.
		when (value) {
			is EtfSecurityDetailImpl -> StockDataAdapter.toJson(writer, customScalarAdapters, value)
			is InvestSecurityDetailFragment -> SecurityInfoAdapter.write(writer, customScalarAdapters, value)
			is OtherInvestSecurityDetailFragment -> SecurityPageAdapter.write(writer, customScalarAdapters, value)
			else -> throw NoWhenBranchMatchedException()
		}
	}
}
