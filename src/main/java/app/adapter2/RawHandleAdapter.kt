/*
 * Handles FeedbackArticleReason as its raw value, with b routed through write, which hands
 * value.rawValue to writer.F0, and a mapping reader.w0() back by fromRawValue; a null read throws
 * at !!.
 */
package app.adapter2

import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import r4.f_2
import r4.h_2
import app.schema.FeedbackArticleReason

object RawHandleAdapter:a_2<FeedbackArticleReason>{

	override fun b(writer: h_2, customScalarAdapters: a0_2, value: FeedbackArticleReason) {
		RawHandleAdapter.write(writer,customScalarAdapters,value)
	}

	override fun a(reader: f_2, customScalarAdapters: a0_2): FeedbackArticleReason {
		return FeedbackArticleReason.fromRawValue(reader.w0()!!)
	}

	fun write(
	writer:h_2,
	customScalarAdapters: a0_2, value:FeedbackArticleReason
	){
		writer.F0(value.rawValue)
	}

}
