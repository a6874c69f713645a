/*
 * Round-trips SearchOrderEnum through its rawValue; b and write send value.rawValue to writer.F0,
 * while a passes the non-null result of reader.w0() to fromRawValue and fails at !! on null.
 */
package app.adapter2

import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import r4.f_2
import r4.h_2
import app.schema.SearchOrderEnum

object RawDateAdapter:a_2<SearchOrderEnum>{

	override fun b(writer: h_2, customScalarAdapters: a0_2, value: SearchOrderEnum) {
		RawDateAdapter.write(writer,customScalarAdapters,value)
	}

	override fun a(reader: f_2, customScalarAdapters: a0_2): SearchOrderEnum {
		return SearchOrderEnum.fromRawValue(reader.w0()!!)
	}

	fun write(
	writer:h_2,
	customScalarAdapters: a0_2, value:SearchOrderEnum
	){
		writer.F0(value.rawValue)
	}

}
