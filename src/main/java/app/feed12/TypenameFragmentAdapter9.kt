/*
 * Converts PaymentHistoryInfoFragment.Business to and from JSON as a required __typename plus a
 * business short fragment read from the same object. UserAdapter6 handles the fragment in both
 * directions. On read it runs after the reader is rewound; on write it adds its fields after
 * __typename.
 */
package app.feed12

import app.coroutine.context.Adapter
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.StringAdapter
import app.coroutine.context.missingField
import r4.JsonReader
import r4.JsonWriter

public object TypenameFragmentAdapter9 : Adapter<PaymentHistoryInfoFragment.Business> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PaymentHistoryInfoFragment.Business {
    var typename: String? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // The fragment adapter reads the same object again from its start.
    reader.rewind()
    // If UserAdapter6 fails, that failure surfaces before any missing __typename is reported.
    val businessShortFragment = UserAdapter6.fromJson(reader, customScalarAdapters)
    typename?.let {
      return PaymentHistoryInfoFragment.Business(__typename = it, businessShortFragment =
          businessShortFragment)
    }
    // Reached only when no __typename was read; the business fragment parsed above is then
    // discarded.
    missingField(reader, "__typename")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PaymentHistoryInfoFragment.Business
  ) {

    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    // Written without a preceding name, so its fields sit beside __typename in the same object.
    UserAdapter6.toJson(writer, customScalarAdapters, value.businessShortFragment)
  }
}
