/*
 * Reads and writes an external link block made of a call to action and an external link object.
 * Both fields are required. resolve collects them in any order and then checks each one, and
 * writeValue emits them in a fixed order: cta, then external_link.
 */
package app.feed12

import app.adapter2.CallToActionAdapter
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.fail
import app.coroutine.context.nullable
import app.coroutine.context.obj
import app.schema.CallToAction
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CtaExternalLinkAdapter : Resolver<Block2.ExternalLinkBlock2> {
    private val RESPONSE_NAMES = listOf(
      "cta",
      "external_link"
    )

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Block2.ExternalLinkBlock2 {
      var cta : CallToAction? = null
      var externalLink : Block2.ExternalLink? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> cta = CallToActionAdapter.resolve(reader, customScalarAdapters)
          // The nested object goes through TypenameAdapter12 with the obj(true).nullable()
          // wrappers, and writeValue builds the same chain, so both directions share one shape.
          1 -> externalLink = TypenameAdapter12.obj(true).nullable().resolve(reader, customScalarAdapters)
          else -> break
        }
      }
      // cta is checked before external_link, so when both are missing, fail is reached for "cta"
      // first.
      if (cta == null) {
        fail(reader,"cta")
      }

      if (externalLink == null) {
        fail(reader,"external_link")
      }

      return Block2.ExternalLinkBlock2(cta, externalLink)
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Block2.ExternalLinkBlock2) {
        writeValue(writer, customScalarAdapters, value)
    }

    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Block2.ExternalLinkBlock2) {
        writer.name("cta")
        CallToActionAdapter.write(writer, customScalarAdapters, value.cta)

        writer.name("external_link")
        TypenameAdapter12.obj(true).nullable().accept(writer, customScalarAdapters, value.externalLink)
    }
}
