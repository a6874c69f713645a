/*
 * Reads and writes ABTestingQuery.ABTestingAbTesting from three required fields: the experiments
 * list through NameVariantAdapter, http_header through KeyValueAdapter, and http_header_matched
 * through b_2.f. b writes them in the same order as the read side and uses the same adapter
 * chains.
 */
package app.graphql.adapter

import app.graphql3.ABTestingQuery
import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import app.coroutine.context.b_2
import r4.f_2
import r4.h_2

public object ExperimentsAdapter : a_2<ABTestingQuery.ABTestingAbTesting> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "experiments",
    "http_header",
    "http_header_matched"
  )

  public override fun a(reader: f_2, customScalarAdapters: a0_2):
      ABTestingQuery.ABTestingAbTesting {
    var experiments: List<ABTestingQuery.ABTestingExperiment>? = null
    var httpHeader: ABTestingQuery.ABTestingHttpHeader? = null
    var httpHeaderMatched: Boolean? = null
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        // The item adapter is wrapped by b_2.d and then b_2.a. The write side keeps that chain but
        // calls .d instead of .b, so a change to how the list is handled has to be made on both
        // sides.
        0 -> experiments = b_2.a(b_2.d(NameVariantAdapter, false)).a(reader, customScalarAdapters)
        1 -> httpHeader = b_2.d(KeyValueAdapter, false).a(reader, customScalarAdapters)
        2 -> httpHeaderMatched = b_2.f.a(reader, customScalarAdapters)
        else -> break
      }
    }

    // The Kotlin property is httpHeaderMatched, but the response name stays http_header_matched.
    // That response name is also the one passed to n4.f_2.a.
    return ABTestingQuery.ABTestingAbTesting(
        experiments = experiments ?: n4.f_2.a(reader, "experiments"),
        http_header = httpHeader ?: n4.f_2.a(reader, "http_header"),
        httpHeaderMatched = httpHeaderMatched ?: n4.f_2.a(reader, "http_header_matched")
    )
  }

  public override fun b(
    writer: h_2,
    customScalarAdapters: a0_2,
    `value`: ABTestingQuery.ABTestingAbTesting,
  ) {
    writer.p0("experiments")
    b_2.a(b_2.d(NameVariantAdapter, false)).d(writer, customScalarAdapters, value.experiments)
    writer.p0("http_header")
    b_2.d(KeyValueAdapter, false).b(writer, customScalarAdapters, value.http_header)
    writer.p0("http_header_matched")
    b_2.f.b(writer, customScalarAdapters, value.httpHeaderMatched)
  }
}
