/*
 * Converts PageAdminStatus in both directions by its rawValue: write hands rawValue to writer.F0,
 * and a rebuilds the constant with fromRawValue, throwing at !! if reader.w0() yields null.
 */
package app.adapter2

import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import r4.f_2
import r4.h_2
import app.schema.PageAdminStatus

object RawColorAdapter:a_2<PageAdminStatus>{

	override fun b(writer: h_2, customScalarAdapters: a0_2, value: PageAdminStatus) {
		RawColorAdapter.write(writer,customScalarAdapters,value)
	}

	override fun a(reader: f_2, customScalarAdapters: a0_2): PageAdminStatus {
		return PageAdminStatus.fromRawValue(reader.w0()!!)
	}

	fun write(
	writer:h_2,
	customScalarAdapters: a0_2, value:PageAdminStatus
	){
		writer.F0(value.rawValue)
	}

}
