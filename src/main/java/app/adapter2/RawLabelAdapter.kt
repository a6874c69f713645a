/*
 * Converts BillboardCaption to and from its rawValue: b forwards to write, which gives rawValue to
 * writer.F0, and a feeds reader.w0() to fromRawValue, throwing at !! on null.
 */
package app.adapter2

import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import r4.f_2
import r4.h_2
import app.schema.BillboardCaption

object RawLabelAdapter:a_2<BillboardCaption>{

	override fun b(writer: h_2, customScalarAdapters: a0_2, value: BillboardCaption) {
		RawLabelAdapter.write(writer,customScalarAdapters,value)
	}

	override fun a(reader: f_2, customScalarAdapters: a0_2): BillboardCaption {
		return BillboardCaption.fromRawValue(reader.w0()!!)
	}

	fun write(
	writer:h_2,
	customScalarAdapters: a0_2, value:BillboardCaption
	){
		writer.F0(value.rawValue)
	}

}
