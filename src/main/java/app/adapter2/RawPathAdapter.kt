/*
 * Handles FeedbackCommentReason as its raw value: write gives value.rawValue to writer.F0, and a
 * maps reader.w0() back with fromRawValue, with !! throwing when the read comes back null.
 */
package app.adapter2

import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import r4.f_2
import r4.h_2
import app.schema.FeedbackCommentReason

object RawPathAdapter:a_2<FeedbackCommentReason>{

	override fun b(writer: h_2, customScalarAdapters: a0_2, value: FeedbackCommentReason) {
		RawPathAdapter.write(writer,customScalarAdapters,value)
	}

	override fun a(reader: f_2, customScalarAdapters: a0_2): FeedbackCommentReason {
		return FeedbackCommentReason.fromRawValue(reader.w0()!!)
	}

	fun write(
	writer:h_2,
	customScalarAdapters: a0_2, value:FeedbackCommentReason
	){
		writer.F0(value.rawValue)
	}

}
