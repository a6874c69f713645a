/*
 * Encodes SearchMode2 as value.rawValue through writer.F0 and decodes it by giving reader.w0() to
 * fromRawValue; the !! throws on a null read.
 */
package app.adapter2

import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import r4.f_2
import r4.h_2
import app.schema.SearchMode2

object RawUrlAdapter:a_2<SearchMode2>{

	override fun b(writer: h_2, customScalarAdapters: a0_2, value: SearchMode2) {
		RawUrlAdapter.write(writer,customScalarAdapters,value)
	}

	override fun a(reader: f_2, customScalarAdapters: a0_2): SearchMode2 {
		return SearchMode2.fromRawValue(reader.w0()!!)
	}

	fun write(
	writer:h_2,
	customScalarAdapters: a0_2, value:SearchMode2
	){
		writer.F0(value.rawValue)
	}

}
