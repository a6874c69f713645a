/*
 * Serializes a TopicProfileInput, writing only those fields whose value is a y0_2.c_2; reading
 * throws IllegalStateException.
 */
package app.adapter2

import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import app.coroutine.context.b_2
import app.coroutine.context.y0_2
import r4.f_2
import r4.h_2
import app.schema.TopicProfileInput

object PhotoIntroAdapter:a_2<TopicProfileInput>{

	override fun b(writer: h_2, customScalarAdapters: a0_2, value: TopicProfileInput) {
		PhotoIntroAdapter.write(writer,customScalarAdapters,value)
	}

	override fun a(reader: f_2, customScalarAdapters: a0_2): TopicProfileInput {
		throw IllegalStateException("Input type used in output position")
	}

	fun write(
	writer:h_2,
	customScalarAdapters: a0_2, value:TopicProfileInput
	){
		// A field holding any other kind of y0_2 is skipped whole, key included; when both fields
		// qualify, introduction is written before photo.
		if (value.introduction is y0_2.c_2<*>){
			writer.p0("introduction")
			b_2.e(b_2.i).d(writer,customScalarAdapters,value.introduction)
		}
		if (value.photo is y0_2.c_2<*>){
			writer.p0("photo")
			b_2.e(b_2.i).d(writer,customScalarAdapters,value.photo)
		}
	}

}
