/*
 * Holds a voucher fragment: an id plus a Properties tree with pricing, optional cover photos and a
 * merchant with an optional logo. Each image size pairs a __typename with a PhotoFragment. Each
 * toString override here sets only the printed labels.
 */
package app.feed12

import app.schema.VoucherBusinessType
import java.util.Calendar

data class VoucherPropertiesFragment(
  val id: String,
  val properties: Properties
) : n4.n0_2.a_2 {
  /**
   * limitation, validFrom, validTo, hotelNights, hotelPeople and coversPhotoM may be null. name,
   * discount, business_type, pricing and merchant must always be given.
   */
  data class Properties(
    val name: String,
    val discount: String,
    val limitation: String?,
    val business_type: VoucherBusinessType,
    val validFrom: Calendar?,
    val validTo: Calendar?,
    val hotelNights: Int?,
    val hotelPeople: Int?,
    val pricing: Pricing,
    val coversPhotoM: CoversPhotoM?,
    val merchant: Merchant
  ) {
    /**
     * Prints valid_from, valid_to, hotel_nights and hotel_people in snake_case even though the
     * properties are camelCase, so log text and property names differ.
     */
    override fun toString(): String =
        "Properties(name=$name, discount=$discount, limitation=$limitation, " +
        "business_type=$business_type, valid_from=$validFrom, valid_to=$validTo, " +
        "hotel_nights=$hotelNights, hotel_people=$hotelPeople, " +
        "pricing=$pricing, coversPhotoM=$coversPhotoM, merchant=$merchant)"
  }

  data class Pricing(
    val id: String,
    val price: Double
  ) {
    override fun toString(): String =
        "Pricing(id=$id, price=$price)"
  }

  data class CoversPhotoM(
    val range: Range
  ) {
    override fun toString(): String =
        "CoversPhotoM(range=$range)"
  }

  data class Range(
    val data: List<CoverDataM>
  ) {
    override fun toString(): String =
        "Range(data=$data)"
  }

  data class CoverDataM(
    val id: String,
    val pixelate: String,
    val sizeCoverM: SizeCoverM
  ) {
    /**
     * Prints as Data(...) rather than CoverDataM(...), so look for that label in output.
     */
    override fun toString(): String =
        "Data(id=$id, pixelate=$pixelate, sizeCoverM=$sizeCoverM)"
  }

  data class SizeCoverM(
    val __typename: String,
    val photoFragment: PhotoFragment
  ) {
    override fun toString(): String =
        "SizeCoverM(__typename=$__typename, photoFragment=$photoFragment)"
  }

  data class Merchant(
    val name: String,
    val logo: LogoData?
  ) {
    override fun toString(): String =
        "Merchant(name=$name, logo=$logo)"
  }

  data class LogoData(
    val id: String,
    val pixelate: String,
    val sizeS: SizeS
  ) {
    /**
     * Prints as Logo(...) rather than LogoData(...).
     */
    override fun toString(): String =
        "Logo(id=$id, pixelate=$pixelate, sizeS=$sizeS)"
  }

  /**
   * Same shape as SizeCoverM: a __typename kept next to its PhotoFragment.
   */
  data class SizeS(
    val __typename: String,
    val photoFragment: PhotoFragment
  ) {
    override fun toString(): String =
        "SizeS(__typename=$__typename, photoFragment=$photoFragment)"
  }

  /**
   * Only the printed form is overridden; equals, hashCode and copy still come from id and
   * properties.
   */
  override fun toString(): String {
    return "VoucherPropertiesFragment(id=$id, properties=$properties)"
  }
}
