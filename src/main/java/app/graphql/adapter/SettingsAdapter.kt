/*
 * Reads and writes the config query result. It has three required fields: config through
 * AppConfigAdapter, config_validation through TextBlocksAdapter, and an iap_products list through
 * PricingAdapter. Writing emits them in that order.
 */
package app.graphql.adapter

import app.graphql3.ConfigQuery

private val SETTINGS_FIELD_NAMES = listOf("config", "config_validation", "iap_products")

object SettingsAdapter : n4.a_2<ConfigQuery.Data> {
  override fun a(
    reader: r4.f_2,
    customScalarAdapters: n4.a0_2,
  ): ConfigQuery.Data {
    var configValidation: ConfigQuery.ConfigValidation? = null
    var config: ConfigQuery.Config? = null
    var iapProducts: List<ConfigQuery.IapProduct>? = null
    while (true) {
      // Branches 0, 1 and 2 fill the fields in the same order as the names in
      // SETTINGS_FIELD_NAMES, so keep the two in step when either changes.
      when (reader.a1(SETTINGS_FIELD_NAMES)) {
        0 -> config = n4.b_2.d(AppConfigAdapter).a(reader, customScalarAdapters)
        1 -> configValidation = n4.b_2.d(TextBlocksAdapter).a(reader, customScalarAdapters)
        2 -> iapProducts = n4.b_2.a(n4.b_2.d(PricingAdapter)).a(reader, customScalarAdapters)
        else -> break
      }
    }
    // Any field that was never read is handed to n4.f_2.a under its key name, checked in the order
    // config, config_validation, iap_products.
    return ConfigQuery.Data(
      config = config ?: n4.f_2.a(reader, "config"),
      configValidation = configValidation ?: n4.f_2.a(reader, "config_validation"),
      iapProducts = iapProducts ?: n4.f_2.a(reader, "iap_products"),
    )
  }

  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: ConfigQuery.Data,
  ) {
    writer.p0("config")
    n4.b_2.d(AppConfigAdapter).b(writer, customScalarAdapters, value.config)
    writer.p0("config_validation")
    n4.b_2.d(TextBlocksAdapter).b(writer, customScalarAdapters, value.configValidation)
    writer.p0("iap_products")
    n4.b_2.a(n4.b_2.d(PricingAdapter)).d(writer, customScalarAdapters, value.iapProducts)
  }
}
