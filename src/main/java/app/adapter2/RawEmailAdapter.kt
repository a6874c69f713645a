/*
 * Reads and writes BlockInputMode as its raw value: write passes value.rawValue to writer.F0, and
 * a looks up reader.w0() with fromRawValue after !! rejects a null read.
 */
package app.adapter2

import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import r4.f_2
import r4.h_2
import app.schema.BlockInputMode

object RawEmailAdapter:a_2<BlockInputMode>{

	override fun b(writer: h_2, customScalarAdapters: a0_2, value: BlockInputMode) {
		RawEmailAdapter.write(writer,customScalarAdapters,value)
	}

	override fun a(reader: f_2, customScalarAdapters: a0_2): BlockInputMode {
		return BlockInputMode.fromRawValue(reader.w0()!!)
	}

	fun write(
	writer:h_2,
	customScalarAdapters: a0_2, value:BlockInputMode
	){
		writer.F0(value.rawValue)
	}

}
