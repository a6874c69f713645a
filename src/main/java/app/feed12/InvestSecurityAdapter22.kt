/*
 * Converts the Security type in both directions by dispatching to a per-variant adapter. Reading
 * chooses the adapter from a type-name string taken from the reader, and writing chooses it from
 * the runtime class of the value.
 */
package app.feed12

import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import r4.f_2
import r4.g_2
import r4.h_2

internal object InvestSecurityAdapter22 : a_2<Security> {
	override fun b(writer: h_2, customScalarAdapters: a0_2, value: Security) {
		write(writer, customScalarAdapters, value as Security)
	}

	override fun a(reader: f_2, customScalarAdapters: a0_2): Security {
		// The name from g_2.a is passed, along with the same reader, to the chosen adapter.
		val str = g_2.a(reader)
		return when {
			str == "InvestSecurityETF" -> SecurityDataAdapter2.read(reader, customScalarAdapters, str)
			// Any name other than the two listed here goes to InvestSecurityAdapter7.
			str == "InvestSecurityStock" -> EtfDataAdapter.fromJson(reader, customScalarAdapters, str)
			else -> InvestSecurityAdapter7.read(reader, customScalarAdapters, str)
		}
	}

	fun write(writer: h_2, customScalarAdapters: a0_2, value: Security) {
		// A Security that is none of these three classes throws NoWhenBranchMatchedException.
		when (value) {
			is InvestSecurityEtfFragment2 -> SecurityDataAdapter2.write(writer, customScalarAdapters, value)
			is InvestSecurityStockFragment -> EtfDataAdapter.toJson(writer, customScalarAdapters, value)
			is OtherInvestSecurityFragment -> InvestSecurityAdapter7.accept(writer, customScalarAdapters, value)
			else -> throw NoWhenBranchMatchedException()
		}
	}
}
