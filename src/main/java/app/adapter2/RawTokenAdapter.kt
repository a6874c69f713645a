/*
 * Converts PageAdminPermission to and from its rawValue: write gives value.rawValue to writer.F0,
 * while a resolves reader.w0() with findByRawValue rather than the fromRawValue used by the other
 * enum adapters here.
 */
package app.adapter2

import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import r4.f_2
import r4.h_2
import app.schema.PageAdminPermission

object RawTokenAdapter:a_2<PageAdminPermission>{

	override fun b(writer: h_2, customScalarAdapters: a0_2, value: PageAdminPermission) {
		RawTokenAdapter.write(writer,customScalarAdapters,value)
	}

	override fun a(reader: f_2, customScalarAdapters: a0_2): PageAdminPermission {
		return PageAdminPermission.findByRawValue(reader.w0()!!)
	}

	fun write(
	writer:h_2,
	customScalarAdapters: a0_2, value:PageAdminPermission
	){
		writer.F0(value.rawValue)
	}

}
