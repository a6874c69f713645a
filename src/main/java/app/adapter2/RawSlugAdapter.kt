/*
 * Encodes FeedMode as value.rawValue via writer.F0 and decodes it by passing reader.w0() to
 * fromRawValue; a null read throws at !!.
 */
package app.adapter2

import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import r4.f_2
import r4.h_2
import app.schema.FeedMode

object RawSlugAdapter:a_2<FeedMode>{

	override fun b(writer: h_2, customScalarAdapters: a0_2, value: FeedMode) {
		RawSlugAdapter.write(writer,customScalarAdapters,value)
	}

	override fun a(reader: f_2, customScalarAdapters: a0_2): FeedMode {
		return FeedMode.fromRawValue(reader.w0()!!)
	}

	fun write(
	writer:h_2,
	customScalarAdapters: a0_2, value:FeedMode
	){
		writer.F0(value.rawValue)
	}

}
