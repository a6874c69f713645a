/*
 * Converts ZalveRenSecurityModeEnum to and from its rawValue: b forwards to write, which gives
 * value.rawValue to writer.F0, and a hands the result of reader.w0() to fromRawValue to get the
 * constant back.
 */
package app.adapter2

import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import r4.f_2
import r4.h_2
import app.schema.ZalveRenSecurityModeEnum

object RawTextAdapter:a_2<ZalveRenSecurityModeEnum>{

	override fun b(writer: h_2, customScalarAdapters: a0_2, value: ZalveRenSecurityModeEnum) {
		RawTextAdapter.write(writer,customScalarAdapters,value)
	}

	override fun a(reader: f_2, customScalarAdapters: a0_2): ZalveRenSecurityModeEnum {
		// The !! makes a null read throw instead of returning a null ZalveRenSecurityModeEnum.
		return ZalveRenSecurityModeEnum.fromRawValue(reader.w0()!!)
	}

	fun write(
	writer:h_2,
	customScalarAdapters: a0_2, value:ZalveRenSecurityModeEnum
	){
		writer.F0(value.rawValue)
	}

}
