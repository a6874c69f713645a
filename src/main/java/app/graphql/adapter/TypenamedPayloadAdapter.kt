/*
 * Maps Data1 of PaymentsHistoryQuery between JSON and Kotlin, pairing a required __typename with
 * the payment-history fragment that PaymentAdapter reads and writes on the same JSON object. The
 * two share one set of braces. toJson never opens a nested object for the fragment, and fromJson
 * hands PaymentAdapter the whole rewound object, __typename included.
 */
package app.graphql.adapter

import app.feed12.PaymentAdapter
import app.graphql3.PaymentsHistoryQuery.Data1
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

/**
 * Reads Data1 twice: a __typename scan, then the full object through PaymentAdapter after
 * rewinding.
 */
object TypenamedPayloadAdapter : Adapter<Data1> {
  private val RESPONSE_NAMES = listOf(
      "__typename"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Data1 {
    var _typename: String? = null
    loop@while (true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // The fragment fields are read from the same object again
    reader.rewind()

    val _paymentHistoryFragment = PaymentAdapter.fromJson(reader, customScalarAdapters)

    // __typename is required: if the scan never found it, missingField throws, and by then
    // PaymentAdapter has already parsed the object.
    return Data1(
        __typename = _typename ?: missingField(reader, "__typename"),
        paymentHistoryFragment = _paymentHistoryFragment
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Data1,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    PaymentAdapter.toJson(writer, customScalarAdapters, value.paymentHistoryFragment)
  }
}
