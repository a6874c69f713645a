/*
 * Serializes SemVer values as a single string, described by an inline descriptor built over the
 * string kind.
 */
package app.serialization

import app.config2.InlineDescriptors
import app.config2.InlineTypeDescriptor
import app.config2.SerialDescriptors
import app.reading.codegen.MethodWriter
import app.serialization.api.Serializer

object SemVerSerializer : Serializer<SemVer> {
	override val descriptor: InlineTypeDescriptor = InlineDescriptors.create("SemVer", SerialDescriptors.STRING)

	/**
	 * The written text is exactly value.toString().
	 */
	override fun serialize(encoder: MethodWriter, value: SemVer) = encoder.writeString(value.toString())
}
