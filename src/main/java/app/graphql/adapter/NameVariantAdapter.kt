/*
 * Maps one A/B testing experiment from ABTestingQuery, made of a required name string and a
 * required variant integer, to and from JSON. The required checks sit inside the branch that ends
 * the read loop, so they run once all known names are consumed.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.ABTestingQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object NameVariantAdapter : Resolver<ABTestingQuery.ABTestingExperiment> {
    public override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ABTestingQuery.ABTestingExperiment {
      var name: String? = null
      var variant: Int? = null
      while (true) {
        // 0 is name and 1 is variant, matching RESPONSE_NAMES; a repeated name keeps the last
        // value read.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
          1 -> variant = Adapters.IntAdapter.resolve(reader, customScalarAdapters)
          else -> {
            // Either missing value goes to CoroutineFailures.fail with its JSON name, and name is
            // checked before variant.
            if (name == null) CoroutineFailures.fail(reader, "name")
            if (variant == null) CoroutineFailures.fail(reader, "variant")
            return ABTestingQuery.ABTestingExperiment(name = name, variant = variant)
          }
        }
      }
    }

    public override fun accept(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: ABTestingQuery.ABTestingExperiment,
    ) {
      writer.name("name")
      Adapters.StringAdapter.accept(writer, customScalarAdapters, value.name)
      writer.name("variant")
      Adapters.IntAdapter.accept(writer, customScalarAdapters, value.variant)
    }

    private val RESPONSE_NAMES: List<String> = listOf(
      "name",
      "variant",
    )
  }
