/*
 * Encodes StatPeriod as value.rawValue via writer.F0 and decodes it by giving the result of
 * reader.w0() to fromRawValue; the !! throws if that result is null.
 */
package app.adapter2

import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import r4.f_2
import r4.h_2
import app.schema.StatPeriod

object RawKeyAdapter:a_2<StatPeriod>{

	override fun b(writer: h_2, customScalarAdapters: a0_2, value: StatPeriod) {
		RawKeyAdapter.write(writer,customScalarAdapters,value)
	}

	override fun a(reader: f_2, customScalarAdapters: a0_2): StatPeriod {
		return StatPeriod.fromRawValue(reader.w0()!!)
	}

	fun write(
	writer:h_2,
	customScalarAdapters: a0_2, value:StatPeriod
	){
		writer.F0(value.rawValue)
	}

}
