/*
 * Converts the properties block of a voucher fragment between its response form and
 * VoucherPropertiesFragment.Properties, implementing n4.a_2 through its methods a and b. Reading
 * in a collects eleven fields into locals in whatever order the reader yields them, checks five
 * required ones, then builds the Properties. Writing in b delegates to writeValue, which emits the
 * same eleven keys in a fixed order. Nested objects go to ProductPriceAdapter22, RangeAdapter12
 * and NameLogoAdapter, business_type goes to ScalarValueAdapterNine, and both dates go to the
 * adapter held in customScalarAdapters for DateType.
 */
package app.feed12

import app.feed12.ProductPriceAdapter as ProductPriceAdapter22
import app.adapter2.ScalarValueAdapterNine
import app.schema.DateType
import app.schema.VoucherBusinessType
import java.util.Calendar

object VoucherAdapter4 : n4.a_2<VoucherPropertiesFragment.Properties> {
  /**
   * Positions in this list are the indices that the when in a branches on. Adding or reordering a
   * name means moving the matching branch too; for example, valid_to sits at index 5 and is
   * handled by branch 5.
   */
  private val RESPONSE_NAMES = listOf("name", "discount", "limitation", "business_type", "valid_from",
      "valid_to", "hotel_nights", "hotel_people", "pricing", "coversPhotoM", "merchant")

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2):
      VoucherPropertiesFragment.Properties {
    // Every local starts null, so after the loop a null means the key never came back or carried a
    // null. The required-field checks below rely on this.
    var name: String? = null
    var discount: String? = null
    var limitation: String? = null
    var business_type: VoucherBusinessType? = null
    var valid_from: java.util.Calendar? = null
    var valid_to: java.util.Calendar? = null
    var hotel_nights: Int? = null
    var hotel_people: Int? = null
    var pricing: VoucherPropertiesFragment.Pricing? = null
    var coversPhotoM: VoucherPropertiesFragment.CoversPhotoM? = null
    var merchant: VoucherPropertiesFragment.Merchant? = null
    // The loop runs until reader.a1 returns a value outside 0 to 10. If the same index comes back
    // twice, the later assignment overwrites the earlier one.
    loop@ while(true) {
      when(reader.a1(RESPONSE_NAMES)) {
        0 -> name = n4.b_2.a.a(reader, customScalarAdapters) as String?
        1 -> discount = n4.b_2.a.a(reader, customScalarAdapters) as String?
        2 -> limitation = n4.b_2.i.a(reader, customScalarAdapters) as String?
        3 -> business_type = ScalarValueAdapterNine.a(reader, customScalarAdapters)
        // The date conversion comes from whatever adapter customScalarAdapters holds for
        // DateType.type. It is fetched afresh for each of the two date fields and wrapped by
        // n4.b_2.b, as coversPhotoM is.
        4 -> valid_from =
            n4.b_2.b(customScalarAdapters.f<Calendar>(DateType.type)).a(reader, customScalarAdapters) as Calendar?
        5 -> valid_to =
            n4.b_2.b(customScalarAdapters.f<Calendar>(DateType.type)).a(reader, customScalarAdapters) as Calendar?
        6 -> hotel_nights = n4.b_2.k.a(reader, customScalarAdapters) as Int?
        7 -> hotel_people = n4.b_2.k.a(reader, customScalarAdapters) as Int?
        8 -> pricing = n4.b_2.d(ProductPriceAdapter22, false).a(reader, customScalarAdapters)
            as VoucherPropertiesFragment.Pricing?
        9 -> coversPhotoM =
            n4.b_2.b(n4.b_2.d(RangeAdapter12, false)).a(reader, customScalarAdapters)
                as VoucherPropertiesFragment.CoversPhotoM?
        10 -> merchant = n4.b_2.d(NameLogoAdapter, false).a(reader, customScalarAdapters)
            as VoucherPropertiesFragment.Merchant?
        else -> break@loop
      }
    }
    // Only name, discount, business_type, pricing and merchant are passed to n4.f_2.a when null.
    // limitation, both dates, the hotel counts and coversPhotoM may stay null and go into
    // Properties unchanged.
    if(name == null) {
      n4.f_2.a(reader, "name")
    }
    if(discount == null) {
      n4.f_2.a(reader, "discount")
    }
    if(business_type == null) {
      n4.f_2.a(reader, "business_type")
    }
    if(pricing == null) {
      n4.f_2.a(reader, "pricing")
    }
    if(merchant == null) {
      n4.f_2.a(reader, "merchant")
    }
    // The locals keep the response's snake_case names, while the Properties parameters for the
    // dates and hotel counts are camelCase. The named arguments therefore map valid_from to
    // validFrom, hotel_nights to hotelNights, and so on.
    return VoucherPropertiesFragment.Properties(name = name, discount = discount,
        limitation = limitation, business_type = business_type, validFrom = valid_from, validTo =
        valid_to, hotelNights = hotel_nights, hotelPeople = hotel_people, pricing = pricing,
        coversPhotoM = coversPhotoM, merchant = merchant)
  }

  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: VoucherPropertiesFragment.Properties
  ) {
    writeValue(writer, customScalarAdapters, value as VoucherPropertiesFragment.Properties)
  }

  /**
   * Every key, nullable ones included, is passed to writer.p0, followed by its value, in the same
   * order as RESPONSE_NAMES.
   */
  fun writeValue(writer: r4.h_2, customScalarAdapters: n4.a0_2, value:
      VoucherPropertiesFragment.Properties) {
    writer.p0("name")
    n4.b_2.a.b(writer, customScalarAdapters, value.name)
    writer.p0("discount")
    n4.b_2.a.b(writer, customScalarAdapters, value.discount)
    writer.p0("limitation")
    n4.b_2.i.b(writer, customScalarAdapters, value.limitation)
    writer.p0("business_type")
    ScalarValueAdapterNine.accept(writer, customScalarAdapters, value.business_type)
    writer.p0("valid_from")
    n4.b_2.b(customScalarAdapters.f<Calendar>(DateType.type)).b(writer, customScalarAdapters,
        value.validFrom)
    writer.p0("valid_to")
    n4.b_2.b(customScalarAdapters.f<Calendar>(DateType.type)).b(writer, customScalarAdapters,
        value.validTo)
    writer.p0("hotel_nights")
    n4.b_2.k.b(writer, customScalarAdapters, value.hotelNights)
    writer.p0("hotel_people")
    n4.b_2.k.b(writer, customScalarAdapters, value.hotelPeople)
    writer.p0("pricing")
    // The nested objects use the same adapter objects and wrapping as the reading side, so
    // pricing, coversPhotoM and merchant are handled the same way in both directions.
    n4.b_2.d(ProductPriceAdapter22, false).b(writer, customScalarAdapters, value.pricing)
    writer.p0("coversPhotoM")
    n4.b_2.b(n4.b_2.d(RangeAdapter12, false)).b(writer, customScalarAdapters, value.coversPhotoM)
    writer.p0("merchant")
    n4.b_2.d(NameLogoAdapter, false).b(writer, customScalarAdapters, value.merchant)
  }
}
