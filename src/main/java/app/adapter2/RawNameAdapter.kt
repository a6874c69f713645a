/*
 * Writes and reads PageAction as its rawValue; PageActionAdapter.write calls write here for its
 * "action" field, and a rebuilds the constant from reader.w0() through fromRawValue.
 */
package app.adapter2

import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import r4.f_2
import r4.h_2
import app.schema.PageAction

object RawNameAdapter:a_2<PageAction>{

	override fun b(writer: h_2, customScalarAdapters: a0_2, value: PageAction) {
		RawNameAdapter.write(writer,customScalarAdapters,value)
	}

	override fun a(reader: f_2, customScalarAdapters: a0_2): PageAction {
		return PageAction.fromRawValue(reader.w0()!!)
	}

	fun write(
	writer:h_2,
	customScalarAdapters: a0_2, value:PageAction
	){
		writer.F0(value.rawValue)
	}

}
