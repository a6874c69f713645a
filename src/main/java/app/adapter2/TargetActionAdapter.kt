/*
 * Serializes a BanAccountInput as the key "target" followed by value.target, written through the
 * object that b_2.d builds from IdTypeInputAdapter, then the key "action" with value.action
 * written by RawTagAdapter.write; reading throws IllegalStateException.
 */
package app.adapter2

import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import app.coroutine.context.b_2
import r4.f_2
import r4.h_2
import app.schema.BanAccountInput

object TargetActionAdapter:a_2<BanAccountInput>{

	override fun b(writer: h_2, customScalarAdapters: a0_2, value: BanAccountInput) {
		TargetActionAdapter.write(writer,customScalarAdapters,value)
	}

	override fun a(reader: f_2, customScalarAdapters: a0_2): BanAccountInput {
		throw IllegalStateException("Input type used in output position")
	}

	fun write(
	writer:h_2,
	customScalarAdapters: a0_2, value:BanAccountInput
	){
		writer.p0("target")
		b_2.d(IdTypeInputAdapter,false,1,null).b(writer,customScalarAdapters,value.target)
		writer.p0("action")
		RawTagAdapter.write(writer,customScalarAdapters,value.action)
	}

}
