/*
 * Converts the data root of InvestSecurityBySlugQuery, whose only field invest_security may be
 * null, between JSON and InvestSecurityData. resolve matches that key and hands the nested object
 * to TypenameWithTwoRefsAdapter wrapped in nullable. write emits the key through the same wrapped
 * adapter. The JSON name is snake_case while the Kotlin property is investSecurity, so the literal
 * name appears in both RESPONSE_NAMES and write.
 */
package app.graphql.adapter

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.nullable
import app.coroutine.context.obj
import app.graphql3.InvestSecurityBySlugQuery
import app.util.AbstractQueueBase
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object InvestSecurityDataAdapter2 : Resolver<InvestSecurityBySlugQuery.InvestSecurityData> {
  private val RESPONSE_NAMES = AbstractQueueBase.single("invest_security")

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InvestSecurityBySlugQuery.InvestSecurityData) {
    write(writer, customScalarAdapters, value)
  }


  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InvestSecurityBySlugQuery.InvestSecurityData {
    var _investSecurity: InvestSecurityBySlugQuery.InvestSecurityNode? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // A JSON null or an absent key leaves _investSecurity null, and the result simply carries
        // null.
        0 -> _investSecurity = nullable(obj(TypenameWithTwoRefsAdapter, true)).resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    return InvestSecurityBySlugQuery.InvestSecurityData(
        investSecurity = _investSecurity
    )
  }

  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InvestSecurityBySlugQuery.InvestSecurityData) {
    writer.name("invest_security")
    // Uses the same wrapped adapter as resolve so reading and writing agree on the nested shape.
    nullable(obj(TypenameWithTwoRefsAdapter, true)).accept(writer, customScalarAdapters, value.investSecurity)
  }
}
