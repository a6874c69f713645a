/*
 * Writes and reads BanAction as its rawValue; TargetActionAdapter.write calls write here for its
 * "action" field, and a maps reader.w0() back through fromRawValue.
 */
package app.adapter2

import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import r4.f_2
import r4.h_2
import app.schema.BanAction

object RawTagAdapter:a_2<BanAction>{

	override fun b(writer: h_2, customScalarAdapters: a0_2, value: BanAction) {
		RawTagAdapter.write(writer,customScalarAdapters,value)
	}

	override fun a(reader: f_2, customScalarAdapters: a0_2): BanAction {
		return BanAction.fromRawValue(reader.w0()!!)
	}

	fun write(
	writer:h_2,
	customScalarAdapters: a0_2, value:BanAction
	){
		writer.F0(value.rawValue)
	}

}
