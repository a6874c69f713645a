/*
 * Converts SysNotificationTarget in both directions by rawValue; b delegates to write, which calls
 * writer.F0 with it, while a hands the non-null result of reader.w0() to fromRawValue.
 */
package app.adapter2

import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import r4.f_2
import r4.h_2
import app.schema.SysNotificationTarget

object RawRefAdapter:a_2<SysNotificationTarget>{

	override fun b(writer: h_2, customScalarAdapters: a0_2, value: SysNotificationTarget) {
		RawRefAdapter.write(writer,customScalarAdapters,value)
	}

	override fun a(reader: f_2, customScalarAdapters: a0_2): SysNotificationTarget {
		return SysNotificationTarget.fromRawValue(reader.w0()!!)
	}

	fun write(
	writer:h_2,
	customScalarAdapters: a0_2, value:SysNotificationTarget
	){
		writer.F0(value.rawValue)
	}

}
