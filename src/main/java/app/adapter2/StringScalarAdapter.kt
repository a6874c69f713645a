/*
 * Reads and writes FeedModeLocation as its raw value: b delegates to write, which hands rawValue
 * to writer.F0, and a maps reader.w0() back with fromRawValue after !! rejects null.
 */
package app.adapter2

import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import r4.f_2
import r4.h_2
import app.schema.FeedModeLocation

object StringScalarAdapter:a_2<FeedModeLocation>{

	override fun b(writer: h_2, customScalarAdapters: a0_2, value: FeedModeLocation) {
		StringScalarAdapter.write(writer,customScalarAdapters,value)
	}

	override fun a(reader: f_2, customScalarAdapters: a0_2):FeedModeLocation {
		return FeedModeLocation.fromRawValue(reader.w0()!!)
	}

	fun write(
	writer:h_2,
	customScalarAdapters: a0_2,
	value:FeedModeLocation
	){
		writer.F0(value.rawValue)
	}

}
