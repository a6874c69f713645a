/*
 * Serializes a PageActionInput by passing the key "page" to writer.p0 and then value.page through
 * b_2.a.b, then the key "action" with value.action written by RawNameAdapter.write; reading throws
 * IllegalStateException, so this adapter only writes.
 */
package app.adapter2

import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import app.coroutine.context.b_2
import r4.f_2
import r4.h_2
import app.schema.PageActionInput

object PageActionAdapter:a_2<PageActionInput>{

	override fun b(writer: h_2, customScalarAdapters: a0_2, value: PageActionInput) {
		PageActionAdapter.write(writer,customScalarAdapters,value)
	}

	override fun a(reader: f_2, customScalarAdapters: a0_2): PageActionInput {
		throw IllegalStateException("Input type used in output position")
	}

	fun write(
	writer:h_2,
	customScalarAdapters: a0_2,
	value:PageActionInput
	){
		writer.p0("page")
		b_2.a.b(writer,customScalarAdapters,value.page)
		writer.p0("action")
		RawNameAdapter.write(writer,customScalarAdapters,value.action)
	}

}
