/*
 * Writes TopicStatusEnum as value.rawValue through writer.F0 and reads it back by passing
 * reader.w0() to fromRawValue; a null read fails at the !! before any lookup.
 */
package app.adapter2

import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import r4.f_2
import r4.h_2
import app.schema.TopicStatusEnum

object RawLocaleAdapter:a_2<TopicStatusEnum>{

	override fun b(writer: h_2, customScalarAdapters: a0_2, value: TopicStatusEnum) {
		RawLocaleAdapter.write(writer,customScalarAdapters,value)
	}

	override fun a(reader: f_2, customScalarAdapters: a0_2): TopicStatusEnum {
		return TopicStatusEnum.fromRawValue(reader.w0()!!)
	}

	fun write(
	writer:h_2,
	customScalarAdapters: a0_2, value:TopicStatusEnum
	){
		writer.F0(value.rawValue)
	}

}
