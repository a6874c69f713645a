/*
 * Maps SearchLocationScope to and from its rawValue: b delegates to write, which hands
 * value.rawValue to writer.F0, and a turns the result of reader.w0() back into a constant through
 * fromRawValue.
 */
package app.adapter2

import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import r4.f_2
import r4.h_2
import app.schema.SearchLocationScope

object RawCodeAdapter:a_2<SearchLocationScope>{

	override fun b(writer: h_2, customScalarAdapters: a0_2, value: SearchLocationScope) {
		RawCodeAdapter.write(writer,customScalarAdapters,value)
	}

	override fun a(reader: f_2, customScalarAdapters: a0_2): SearchLocationScope {
		return SearchLocationScope.fromRawValue(reader.w0()!!)
	}

	fun write(
	writer:h_2,
	customScalarAdapters: a0_2, value:SearchLocationScope
	){
		writer.F0(value.rawValue)
	}

}
