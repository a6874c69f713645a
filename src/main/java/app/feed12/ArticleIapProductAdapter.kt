/*
 * Maps an object with an id and three nested objects to MeldeTraFragment and back. resolve reads
 * the keys in any order and decodes the nested objects through Adapters.nullable wrappers around
 * TypedObjectAdapter4, AccountTypenameAdapter and CouponAdapter2. It then reports every local
 * still null through CoroutineFailures.fail. accept writes id, iap_product, page and business in
 * that order with the same wrappers, so reading and writing use matching adapters for each key.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

object ArticleIapProductAdapter : Resolver<MeldeTraFragment> {
  /**
   * Indices 0 to 3 here select the when branches: 1 is iap_product, 2 is page and 3 is business.
   */
  private val RESPONSE_NAMES: List<String> = AbstractQueueBase.of("id", "iap_product", "page",
      "business")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      MeldeTraFragment {
    var id: String? = null
    var iapProduct: MeldeTraFragment.Iap_product? = null
    var page: MeldeTraFragment.Page? = null
    var business: MeldeTraFragment.Business? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        1 -> iapProduct = Adapters.nullable(TypedObjectAdapter4,
            true).resolve(reader, customScalarAdapters)
        2 -> page = Adapters.nullable(AccountTypenameAdapter,
            true).resolve(reader, customScalarAdapters)
        3 -> business = Adapters.nullable(CouponAdapter2, true).resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    if (id == null) {
      CoroutineFailures.fail(reader, "id")
    }
    // These checks look only at the local, so they cannot tell an absent key from one that the
    // nullable wrapper resolved to null, and both reach CoroutineFailures.fail.
    if (iapProduct == null) {
      CoroutineFailures.fail(reader, "iap_product")
    }
    if (page == null) {
      CoroutineFailures.fail(reader, "page")
    }
    if (business == null) {
      CoroutineFailures.fail(reader, "business")
    }
    return MeldeTraFragment(id, iapProduct, page, business)
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      `value`: MeldeTraFragment) {
    writer.name("id")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)
    writer.name("iap_product")
    Adapters.nullable(TypedObjectAdapter4,
        true).accept(writer, customScalarAdapters, value.iap_product)
    writer.name("page")
    Adapters.nullable(AccountTypenameAdapter,
        true).accept(writer, customScalarAdapters, value.page)
    writer.name("business")
    Adapters.nullable(CouponAdapter2, true).accept(writer, customScalarAdapters, value.business)
  }
}
