/*
 * Describes one call of the SponsorPurchaseCreate mutation and reads its reply. An instance holds
 * the ten variables; the companion holds the mutation text, the root field and the reply adapter,
 * and the interface methods hand these back. Variables are written by passing the whole instance
 * to SponsorPurchaseInputAdapter2.writeVariables. The reply is decoded into Data, which wraps one
 * SponsorPurchaseCreateField holding __typename and a SponsorPurchaseFullFragment. All three
 * classes compare, hash and print by value over their constructor properties.
 */
package app.graphql3

import app.feed12.SponsorPurchaseFullFragment
import app.graphql.adapter.SponsorPurchaseCreateAdapter
import app.graphql.adapter.SponsorPurchaseInputAdapter2
import app.schema.MutationType
import app.schema.PhotoSize
import app.schema.SponsorPurchaseInput
import app.schema.SponsorTargetInput
import app.schema.StatPeriod
import app.coroutine.context.d

/**
 * Each constructor property shares its name with a $ variable declared in queryDocument.
 * prototypeId, sponsorTargetInput and purchaseInput feed the prototype_id, target and purchase
 * arguments of sponsor_purchase_create. period feeds stat_sponsor, and the six sizes only pick
 * photo sizes inside fragments. All ten are read-only vals, so an instance stays fixed once it is
 * built.
 */
class SponsorPurchaseCreateMutation(
    val prototypeId: String,
    val sponsorTargetInput: SponsorTargetInput,
    val purchaseInput: SponsorPurchaseInput,
    val period: StatPeriod,
    val sizeProfilePhotoS: PhotoSize,
    val sizeProfilePhotoM: PhotoSize,
    val sizeProfileCoverS: PhotoSize,
    val sizeProfileCoverM: PhotoSize,
    val sizePostTeaserM: PhotoSize,
    val sizePhotoM: PhotoSize
) : n4.r0_2<SponsorPurchaseCreateMutation.Data> {
  // Response adapter
  override fun a(): n4.a_2<Data> {
    // Returns the one adapter built in the companion, so every instance shares it.
    return adapter
  }

  // Operation id
  override fun b(): String {
    // A fixed literal that does not depend on any variable value, so it is the same for every
    // instance.
    return "8ad227558c487af6e1d5d2c5115a5e4e7bdeef378b6bc7c1dd03ce139b80e191"
  }

  // Operation document
  override fun c(): String {
    return queryDocument
  }

  // Writes the operation variables
  override fun d(writer: r4.h_2, customScalarAdapters: n4.a0_2,
      withDefaultValues: Boolean) {
    // Passes this instance as a whole, together with the caller's customScalarAdapters and
    // withDefaultValues flag, and adds no logic of its own.
    SponsorPurchaseInputAdapter2.writeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  // Root field of the response
  override fun e(): n4.r_2 {
    // Returns the shared root field, which is named "data" and typed by MutationType.type.
    return dataField
  }

  /**
   * Checks the same ten properties that hashCode uses, in constructor order, and returns false at
   * the first mismatch. Two requests with equal variables are therefore equal even when they are
   * separate objects.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is SponsorPurchaseCreateMutation) {
      return false
    }
    if (prototypeId != other.prototypeId) {
      return false
    }
    if (sponsorTargetInput != other.sponsorTargetInput) {
      return false
    }
    if (purchaseInput != other.purchaseInput) {
      return false
    }
    if (period != other.period) {
      return false
    }
    if (sizeProfilePhotoS != other.sizeProfilePhotoS) {
      return false
    }
    if (sizeProfilePhotoM != other.sizeProfilePhotoM) {
      return false
    }
    if (sizeProfileCoverS != other.sizeProfileCoverS) {
      return false
    }
    if (sizeProfileCoverM != other.sizeProfileCoverM) {
      return false
    }
    if (sizePostTeaserM != other.sizePostTeaserM) {
      return false
    }
    if (sizePhotoM != other.sizePhotoM) {
      return false
    }
    return true
  }

  public override fun hashCode(): Int {
    // Folds the ten property hashes left to right, each step multiplying by 31 and adding the next
    // hash, and Int overflow simply wraps. With three fields hashing to 1, 2 and 3, the result
    // would be (1*31+2)*31+3 = 1026.
    return ((((((((prototypeId.hashCode() * 31 + sponsorTargetInput.hashCode()) * 31 +
        purchaseInput.hashCode()) * 31 + period.hashCode()) * 31 + sizeProfilePhotoS.hashCode()) *
        31 + sizeProfilePhotoM.hashCode()) * 31 + sizeProfileCoverS.hashCode()) * 31 +
        sizeProfileCoverM.hashCode()) * 31 + sizePostTeaserM.hashCode()) * 31 +
        sizePhotoM.hashCode()
  }

  override fun name(): String {
    // Matches the operation name declared after the mutation keyword in queryDocument.
    return "SponsorPurchaseCreate"
  }

  public override fun toString(): String {
    // Prints every variable by its Kotlin property name, so the output can be checked against the
    // constructor call.
    return "SponsorPurchaseCreateMutation(prototypeId=$prototypeId, " +
        "sponsorTargetInput=$sponsorTargetInput, purchaseInput=$purchaseInput, period=$period, " +
        "sizeProfilePhotoS=$sizeProfilePhotoS, sizeProfilePhotoM=$sizeProfilePhotoM, " +
        "sizeProfileCoverS=$sizeProfileCoverS, sizeProfileCoverM=$sizeProfileCoverM, " +
        "sizePostTeaserM=$sizePostTeaserM, sizePhotoM=$sizePhotoM)"
  }

  /**
   * Holds the object returned under sponsor_purchase_create. typename keeps the __typename
   * requested beside the fragment spread, and sponsorPurchaseFullFragment holds the fields
   * gathered by that fragment.
   */
  public class SponsorPurchaseCreateField(
    public val typename: String,
    public val sponsorPurchaseFullFragment: SponsorPurchaseFullFragment
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is SponsorPurchaseCreateField) {
        return false
      }
      if (typename != other.typename) {
        return false
      }
      if (sponsorPurchaseFullFragment != other.sponsorPurchaseFullFragment) {
        return false
      }
      return true
    }

    public override fun hashCode(): Int {
      // Two fields hashing to 2 and 5 give 2*31+5 = 67. The same two properties decide equals, so
      // the two stay consistent.
      return typename.hashCode() * 31 + sponsorPurchaseFullFragment.hashCode()
    }

    public override fun toString(): String {
      // The label is the response field name, not the Kotlin class name, so logs show the reply
      // key.
      return "Sponsor_purchase_create(__typename=$typename, " +
          "sponsorPurchaseFullFragment=$sponsorPurchaseFullFragment)"
    }
  }


  /**
   * The property keeps the snake_case reply key sponsor_purchase_create instead of a camel-case
   * name. It is non-null, so a Data value always carries a created purchase.
   */
  class Data(
    val sponsor_purchase_create: SponsorPurchaseCreateField
  ) : n4.r0_2.a_2 {
    public override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Data) {
        return false
      }
      if (sponsor_purchase_create != other.sponsor_purchase_create) {
        return false
      }
      return true
    }

    public override fun hashCode(): Int {
      // Only one property, so its hash is used as it is without the 31 fold.
      return sponsor_purchase_create.hashCode()
    }

    public override fun toString(): String {
      return "Data(sponsor_purchase_create=$sponsor_purchase_create)"
    }
  }

  public companion object {
    /**
     * Built once when the companion is first used. It chains the "data" name and MutationType.type
     * with the selection list of app.graphql2.SponsorPurchaseCreateMutation.INSTANCE, so the
     * reply's shape comes from that object and not from queryDocument.
     */
    private val dataField: n4.r_2 =
        n4.r_2.a_2("data", MutationType.type)
          .e(app.graphql2.SponsorPurchaseCreateMutation.INSTANCE.selections)
          .c()

    /**
     * Each $ is escaped as \$ so Kotlin does not treat the variable names as string templates.
     * Dropping an escape would insert a property value, or fail to compile. Two sizes are fixed in
     * the text, s160x160 for audio thumbnails and s1200x0 for fullscreen photos, so no variable
     * controls them. SponsorPurchaseFullFragment pulls in every other fragment listed after the
     * operation.
     */
    public val queryDocument: String
      get() = "mutation SponsorPurchaseCreate(\$prototypeId: ID!, \$sponsorTargetInput: SponsorTargetInput!, \$purchaseInput: SponsorPurchaseInput!, \$period: StatPeriodEnum!, \$sizeProfilePhotoS: PhotoSize!, \$sizeProfilePhotoM: PhotoSize!, \$sizeProfileCoverS: PhotoSize!, \$sizeProfileCoverM: PhotoSize!, \$sizePostTeaserM: PhotoSize!, \$sizePhotoM: PhotoSize!) { sponsor_purchase_create(prototype_id: \$prototypeId, target: \$sponsorTargetInput, purchase: \$purchaseInput) { __typename ...SponsorPurchaseFullFragment } }  fragment SponsorPurchaseCtaFragment on SponsorPurchaseCta { action content }  fragment PhotoFragment on Photo { src width height }  fragment PageOnAccountFragment on Page { id stat_target alias name verified_time hide { action } profile { website tel photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } options { show_monetize_ad } official_account { type } }  fragment UserOnAccountFragment on User { id stat_target alias name verified_time hide { action } profile { photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } inbox_subscription_unread_count }  fragment AccountFragment on Account { __typename ... on Page { __typename ...PageOnAccountFragment } ... on User { __typename ...UserOnAccountFragment } }  fragment AudioFragment on Audio { id src status duration thumbnail { id pixelate sizeM: size(size: \$sizePhotoM) { __typename ...PhotoFragment } sizeS: size(size: s160x160) { __typename ...PhotoFragment } } last_played_sec }  fragment FinancialsFragment on Financials { __typename ... on FinancialsETF { previous_close } ... on FinancialsStock { previous_close } }  fragment InvestFinancialsFragment on Invest { financials_updated_time financials { __typename ...FinancialsFragment } }  fragment ArticleInvestShortFragment on Invest { __typename invest_sentiment invest_security { __typename id symbol ... on InvestSecurityETF { country } ... on InvestSecurityStock { country } } ...InvestFinancialsFragment }  fragment ArticlePreviewFragment on Article { id stat_target type published_time updated_time qualified_time status question { id } auth(as_user: null, as_page: null) { can_edit can_delete can_boost can_analyze } creator { __typename ...AccountFragment } teaser { title photo { id pixelate sizeM: size(size: \$sizePostTeaserM) { __typename ...PhotoFragment } } } categories { range(limit: 1) { data { id name } } } share { url } attachment { __typename ... on ArticleAttachmentAudio { audio { __typename ...AudioFragment } } ... on ArticleAttachmentVideo { video { id status } } } origin { __typename ... on NorroVexArticle { article { id } } } bookmark { action } options { qualify_extend } invest { __typename ...ArticleInvestShortFragment } }  fragment PageProfileFragment on PageProfile { about tel website photo { id pixelate sizeM: size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } cover { id pixelate sizeS: size(size: \$sizeProfileCoverS) { __typename ...PhotoFragment } sizeM: size(size: \$sizeProfileCoverM) { __typename ...PhotoFragment } sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } }  fragment PageCategoryFragment on PageCategory { id group name }  fragment PageFragment on Page { id alias name stat_target created_time verified_time admin { id role } profile { __typename ...PageProfileFragment } hide { action } auth { can_manage can_edit can_delete can_follow can_video can_audio can_analyze can_boost can_create can_inbox_read can_inbox_send } followers { count } follow { follower { id } followee { id } action } categories { range { data { __typename ...PageCategoryFragment } } } share { url } articles { count } star: articles(status: qualified) { count } sponsor_review_page { status } inbox_subscription_unread_count options { show_monetize_ad } qualify_extend_subscription { id status } official_account { type } }  fragment SponsorPurchaseTargetFragment on SponsorPurchaseTarget { age { max min } article_categories { range { data { id name icon } } } gender }  fragment SponsorPurchaseDetailFragment on SponsorPurchase { id title status created_time status_user business { id } auth { can_analyze can_edit } summary { status delivered_amount } budget_daily budget_lifetime start_time end_time cta { __typename ...SponsorPurchaseCtaFragment } sponsor { __typename id status slots format ... on SponsorArticle { review_article { description } article { __typename qualified_gauge ...ArticlePreviewFragment } } ... on SponsorPage { review_page { description } page { __typename ...PageFragment } } } target { __typename ...SponsorPurchaseTargetFragment } }  fragment StatSponsorClickFragment on StatSponsorClick { bookmark comment diamond follow link others photo profile reaction share }  fragment SponsorPurchaseStatSponsorFragment on SponsorPurchase { id stat_sponsor(period: \$period) { amount impression click { __typename ...StatSponsorClickFragment } } }  fragment SponsorPurchaseFullFragment on SponsorPurchase { __typename ...SponsorPurchaseDetailFragment ...SponsorPurchaseStatSponsorFragment }"

    /**
     * Taken from SponsorPurchaseCreateAdapter once and returned unchanged by a(). It must decode a
     * reply shaped like Data.
     */
    private val adapter: n4.a_2<Data> = SponsorPurchaseCreateAdapter.d()

  }
}
