/*
 * Holds one set of named ArgumentDefinition values and a single ObjectType, all kept as read-only
 * properties of the companion object of an abstract class with no members of its own. Each
 * property comes from its own Builder(name).build() call, and the only input is the name string.
 * Many properties pass the same string, such as "id", "name", "page" or "reason", so the field a
 * caller picks is the only thing that tells them apart. Nothing here changes after the companion
 * is initialized. Java callers reach the companion through either of two static fields.
 */
package app.schema

import app.coroutine.context.ArgumentDefinition
import app.coroutine.context.ObjectType

/**
 * Columns declares no constructor arguments, instance fields or methods, so all its data sits in
 * the companion below. Kotlin code reads a value as Columns.email, for example, and never needs a
 * Columns instance.
 */
abstract class Columns {

    /**
     * The companion is initialized once, together with Columns, and its property initializers run
     * from top to bottom. That order sets accessors and ACCESSORS first and mutationType last. No
     * initializer here reads another property, so moving declarations around does not change any
     * value. If one is later made to depend on another, it must be declared after it.
     */
    companion object ColumnAccessors {
        @JvmField val accessors = this
        /**
         * Holds the same companion object as accessors under an upper-case spelling, so Java
         * callers can use either name and reach one shared instance.
         */
        @JvmField val ACCESSORS = this

        /**
         * The name "follow" is also passed by followSetting, followRef, followStatus and followId
         * further down, so five properties are built from it.
         */
        val FOLLOW_REF: ArgumentDefinition = ArgumentDefinition.Builder("follow").build()

        /**
         * "id" is the most reused name in this object: cartId, mediaId, recordId, orderId,
         * refundId and many others pass it too. Changing the string here changes only accountId,
         * because each property runs its own builder call.
         */
        val accountId: ArgumentDefinition = ArgumentDefinition.Builder("id").build()

        val cartId: ArgumentDefinition = ArgumentDefinition.Builder("id").build()

        val walletId: ArgumentDefinition =
            ArgumentDefinition.Builder("wallet").build()

        val cardToken: ArgumentDefinition =
            ArgumentDefinition.Builder("card_token").build()

        val items: ArgumentDefinition = ArgumentDefinition.Builder("items").build()

        val note: ArgumentDefinition = ArgumentDefinition.Builder("note").build()

        val code: ArgumentDefinition = ArgumentDefinition.Builder("code").build()

        /**
         * cacheKey, secretKey, keyValue and keyRef are all built from "key".
         */
        val cacheKey: ArgumentDefinition = ArgumentDefinition.Builder("key").build()

        val mediaId: ArgumentDefinition = ArgumentDefinition.Builder("id").build()

        val thumbnail: ArgumentDefinition =
            ArgumentDefinition.Builder("thumbnail").build()

        /**
         * fullName, groupName, title, displayName and nameRef all pass "name". Title is a case
         * where the Kotlin name and the string do not match.
         */
        val fullName: ArgumentDefinition = ArgumentDefinition.Builder("name").build()

        val groupName: ArgumentDefinition = ArgumentDefinition.Builder("name").build()

        /**
         * avatarProfile, bio, profileInfo and profileRef all pass "profile".
         */
        val avatarProfile: ArgumentDefinition =
            ArgumentDefinition.Builder("profile").build()

        /**
         * handle and nickname are both built from "alias". Neither property name matches the
         * string, so a search for "handle" will not find where this argument name is set.
         */
        val handle: ArgumentDefinition = ArgumentDefinition.Builder("alias").build()

        val email: ArgumentDefinition = ArgumentDefinition.Builder("email").build()

        /**
         * Being private inside the companion, ticketId can be read only from Columns and
         * ColumnAccessors. It gets no getter and no static field visible to other Kotlin files or
         * to Java. The same holds for phone and adminFlag.
         */
        private val ticketId: ArgumentDefinition =
            ArgumentDefinition.Builder("id").build()

        /**
         * The property is called phone, but the argument name it carries is "tel".
         */
        private val phone: ArgumentDefinition = ArgumentDefinition.Builder("tel")
            .build()

        val longitude: ArgumentDefinition =
            ArgumentDefinition.Builder("longitude").build()

        val latitude: ArgumentDefinition =
            ArgumentDefinition.Builder("latitude").build()

        val mimeType: ArgumentDefinition =
            ArgumentDefinition.Builder("mime_type").build()

        /**
         * mimeSubtype carries "mime_type", the same string as mimeType above, so both properties
         * are built from one argument name despite their different Kotlin names.
         */
        val mimeSubtype: ArgumentDefinition =
            ArgumentDefinition.Builder("mime_type").build()

        /**
         * The name "parts" appears only here. uploadId below also stands alone with "upload_id".
         */
        val uploadParts: ArgumentDefinition =
            ArgumentDefinition.Builder("parts").build()

        val secretKey: ArgumentDefinition = ArgumentDefinition.Builder("key").build()

        val uploadId: ArgumentDefinition =
            ArgumentDefinition.Builder("upload_id").build()

        val recordId: ArgumentDefinition = ArgumentDefinition.Builder("id").build()

        val title: ArgumentDefinition = ArgumentDefinition.Builder("name").build()

        val voteId: ArgumentDefinition = ArgumentDefinition.Builder("id").build()

        /**
         * bio is built from "profile", not from a name that matches the property.
         */
        val bio: ArgumentDefinition = ArgumentDefinition.Builder("profile").build()

        val threadId: ArgumentDefinition = ArgumentDefinition.Builder("id").build()

        val actions: ArgumentDefinition = ArgumentDefinition.Builder("actions").build()

        /**
         * actionLog shares "actions" with actions above it, in the same way that optionsRef shares
         * "options" and targetRef shares "target" further down.
         */
        val actionLog: ArgumentDefinition = ArgumentDefinition.Builder("actions").build()

        val prototypeId: ArgumentDefinition =
            ArgumentDefinition.Builder("prototype_id").build()

        val target: ArgumentDefinition = ArgumentDefinition.Builder("target").build()

        val purchase: ArgumentDefinition = ArgumentDefinition.Builder("purchase").build()

        val commentId: ArgumentDefinition = ArgumentDefinition.Builder("id").build()

        val purchaseRecord: ArgumentDefinition =
            ArgumentDefinition.Builder("purchase").build()

        val listingId: ArgumentDefinition = ArgumentDefinition.Builder("id").build()

        val series: ArgumentDefinition = ArgumentDefinition.Builder("series").build()

        val productId: ArgumentDefinition = ArgumentDefinition.Builder("id").build()

        val keyword: ArgumentDefinition = ArgumentDefinition.Builder("keyword").build()

        /**
         * tagKeyword and keyword both carry "keyword".
         */
        val tagKeyword: ArgumentDefinition =
            ArgumentDefinition.Builder("keyword").build()

        val feedId: ArgumentDefinition = ArgumentDefinition.Builder("id").build()

        val transferRef: ArgumentDefinition =
            ArgumentDefinition.Builder("id").build()

        val review: ArgumentDefinition =
            ArgumentDefinition.Builder("review").build()

        val refreshId: ArgumentDefinition =
            ArgumentDefinition.Builder("id").build()

        /**
         * reaction, reactionAlt, reactionDetail and reactionCount are four separate builds of
         * "reaction".
         */
        val reaction: ArgumentDefinition =
            ArgumentDefinition.Builder("reaction").build()

        val reactionAlt: ArgumentDefinition =
            ArgumentDefinition.Builder("reaction").build()

        val reactionDetail: ArgumentDefinition =
            ArgumentDefinition.Builder("reaction").build()

        val reactionCount: ArgumentDefinition =
            ArgumentDefinition.Builder("reaction").build()

        val sessionId: ArgumentDefinition =
            ArgumentDefinition.Builder("id").build()

        val question: ArgumentDefinition =
            ArgumentDefinition.Builder("question").build()

        val questionId: ArgumentDefinition =
            ArgumentDefinition.Builder("id").build()

        val noteId: ArgumentDefinition = ArgumentDefinition.Builder("id").build()

        val subscribe: ArgumentDefinition =
            ArgumentDefinition.Builder("subscribe").build()

        val vote: ArgumentDefinition = ArgumentDefinition.Builder("vote").build()

        /**
         * page, pageId, pageCursor, pageTarget and pageRef all carry "page". pageRef is declared
         * far from the others, so a search by string finds more than a scan of this block.
         */
        val page: ArgumentDefinition = ArgumentDefinition.Builder("page").build()

        /**
         * iapProduct and iapProductRef both carry "iap_product", while iapOrder later uses the
         * different string "iap_order".
         */
        val iapProduct: ArgumentDefinition =
            ArgumentDefinition.Builder("iap_product").build()

        val pageId: ArgumentDefinition = ArgumentDefinition.Builder("page").build()

        val iapProductRef: ArgumentDefinition =
            ArgumentDefinition.Builder("iap_product").build()

        val pageCursor: ArgumentDefinition =
            ArgumentDefinition.Builder("page").build()

        val pageTarget: ArgumentDefinition =
            ArgumentDefinition.Builder("page").build()

        val pin: ArgumentDefinition = ArgumentDefinition.Builder("pin").build()

        val keyValue: ArgumentDefinition = ArgumentDefinition.Builder("key").build()

        /**
         * payment, fund and useCoupon each have a string of their own. paymentId, just below,
         * falls back to the shared "id".
         */
        val payment: ArgumentDefinition =
            ArgumentDefinition.Builder("payment").build()

        val fund: ArgumentDefinition = ArgumentDefinition.Builder("fund").build()

        val useCoupon: ArgumentDefinition =
            ArgumentDefinition.Builder("use_coupon").build()

        val paymentId: ArgumentDefinition =
            ArgumentDefinition.Builder("id").build()

        val txnId: ArgumentDefinition = ArgumentDefinition.Builder("txnId").build()

        val contentId: ArgumentDefinition = ArgumentDefinition.Builder("id").build()

        val logId: ArgumentDefinition = ArgumentDefinition.Builder("id").build()

        val inviteId: ArgumentDefinition = ArgumentDefinition.Builder("id").build()

        /**
         * adminFlag is private like ticketId and phone, so only code inside Columns or its
         * companion can reach it.
         */
        private val adminFlag: ArgumentDefinition =
            ArgumentDefinition.Builder("admin").build()

        val nickname: ArgumentDefinition = ArgumentDefinition.Builder("alias").build()

        val displayName: ArgumentDefinition = ArgumentDefinition.Builder("name").build()

        val profileInfo: ArgumentDefinition =
            ArgumentDefinition.Builder("profile").build()

        val options: ArgumentDefinition =
            ArgumentDefinition.Builder("options").build()

        val categories: ArgumentDefinition =
            ArgumentDefinition.Builder("categories").build()

        /**
         * accessToken and pushToken both carry "token", and devicePlatform and platformName both
         * carry "platform".
         */
        val accessToken: ArgumentDefinition =
            ArgumentDefinition.Builder("token").build()

        val devicePlatform: ArgumentDefinition =
            ArgumentDefinition.Builder("platform").build()

        val pushToken: ArgumentDefinition =
            ArgumentDefinition.Builder("token").build()

        val platformName: ArgumentDefinition =
            ArgumentDefinition.Builder("platform").build()

        val orderId: ArgumentDefinition = ArgumentDefinition.Builder("id").build()

        val topicId: ArgumentDefinition = ArgumentDefinition.Builder("id").build()

        val blockId: ArgumentDefinition = ArgumentDefinition.Builder("id").build()

        /**
         * geoLocation, meetupLocation, locationRef and locationAlt are all built from "location".
         * locationId uses "id" instead.
         */
        val geoLocation: ArgumentDefinition =
            ArgumentDefinition.Builder("location").build()

        val locationId: ArgumentDefinition = ArgumentDefinition.Builder("id").build()

        val meetupLocation: ArgumentDefinition =
            ArgumentDefinition.Builder("location").build()

        val locationRef: ArgumentDefinition =
            ArgumentDefinition.Builder("location").build()

        val shareId: ArgumentDefinition = ArgumentDefinition.Builder("id").build()

        val pageRef: ArgumentDefinition = ArgumentDefinition.Builder("page").build()

        val subscription: ArgumentDefinition =
            ArgumentDefinition.Builder("subscription").build()

        /**
         * message and messageBody both carry "message", and the two are declared with reportId
         * between them.
         */
        val message: ArgumentDefinition =
            ArgumentDefinition.Builder("message").build()

        val reportId: ArgumentDefinition = ArgumentDefinition.Builder("id").build()

        val messageBody: ArgumentDefinition =
            ArgumentDefinition.Builder("message").build()

        val reportTargetId: ArgumentDefinition =
            ArgumentDefinition.Builder("id").build()

        val action: ArgumentDefinition =
            ArgumentDefinition.Builder("action").build()

        /**
         * googleOrder is the only property built from "order_google". orderId uses the shared
         * "id".
         */
        val googleOrder: ArgumentDefinition =
            ArgumentDefinition.Builder("order_google").build()

        /**
         * hideFlag, hideStatus, hideSetting and hideFilter are four builds of "hide", and nothing
         * in their construction sets them apart.
         */
        val hideFlag: ArgumentDefinition =
            ArgumentDefinition.Builder("hide").build()

        val hideStatus: ArgumentDefinition =
            ArgumentDefinition.Builder("hide").build()

        val hideSetting: ArgumentDefinition =
            ArgumentDefinition.Builder("hide").build()

        val hideFilter: ArgumentDefinition =
            ArgumentDefinition.Builder("hide").build()

        val followSetting: ArgumentDefinition =
            ArgumentDefinition.Builder("follow").build()

        val followRef: ArgumentDefinition =
            ArgumentDefinition.Builder("follow").build()

        val followStatus: ArgumentDefinition =
            ArgumentDefinition.Builder("follow").build()

        val followId: ArgumentDefinition =
            ArgumentDefinition.Builder("follow").build()

        val subscribeId: ArgumentDefinition =
            ArgumentDefinition.Builder("id").build()

        val article: ArgumentDefinition =
            ArgumentDefinition.Builder("article").build()

        /**
         * reason, reasonRef, reasonId, reasonTag, reasonKey, reasonCode and reasonStatus all carry
         * "reason", which makes it the largest group after "id". They are interleaved with
         * questionRef, comment, topic, seriesRef, locationAlt and reviewRef.
         */
        val reason: ArgumentDefinition =
            ArgumentDefinition.Builder("reason").build()

        val questionRef: ArgumentDefinition =
            ArgumentDefinition.Builder("question").build()

        val reasonRef: ArgumentDefinition =
            ArgumentDefinition.Builder("reason").build()

        val comment: ArgumentDefinition =
            ArgumentDefinition.Builder("comment").build()

        val reasonId: ArgumentDefinition =
            ArgumentDefinition.Builder("reason").build()

        val topic: ArgumentDefinition = ArgumentDefinition.Builder("topic").build()

        val reasonTag: ArgumentDefinition =
            ArgumentDefinition.Builder("reason").build()

        val seriesRef: ArgumentDefinition =
            ArgumentDefinition.Builder("series").build()

        val reasonKey: ArgumentDefinition =
            ArgumentDefinition.Builder("reason").build()

        val locationAlt: ArgumentDefinition =
            ArgumentDefinition.Builder("location").build()

        val reasonCode: ArgumentDefinition =
            ArgumentDefinition.Builder("reason").build()

        val reviewRef: ArgumentDefinition =
            ArgumentDefinition.Builder("review").build()

        val reasonStatus: ArgumentDefinition =
            ArgumentDefinition.Builder("reason").build()

        val url: ArgumentDefinition = ArgumentDefinition.Builder("url").build()

        val refresh: ArgumentDefinition =
            ArgumentDefinition.Builder("refresh").build()

        val iapOrder: ArgumentDefinition =
            ArgumentDefinition.Builder("iap_order").build()

        /**
         * diamondTransfer and diamondTransferAlt both carry "diamond_transfer".
         */
        val diamondTransfer: ArgumentDefinition =
            ArgumentDefinition.Builder("diamond_transfer").build()

        val refundId: ArgumentDefinition = ArgumentDefinition.Builder("id").build()

        val diamondTransferAlt: ArgumentDefinition =
            ArgumentDefinition.Builder("diamond_transfer").build()

        /**
         * couponPricing is the only property built from "coupon_product_pricing".
         */
        val couponPricing: ArgumentDefinition =
            ArgumentDefinition.Builder("coupon_product_pricing").build()

        val operation: ArgumentDefinition =
            ArgumentDefinition.Builder("operation").build()

        /**
         * Despite the Ref suffix, sessionRef carries "id", the same as sessionId. accountRef below
         * likewise matches accountId.
         */
        val sessionRef: ArgumentDefinition =
            ArgumentDefinition.Builder("id").build()

        /**
         * commentText and comment both pass "comment", while commentId uses "id".
         */
        val commentText: ArgumentDefinition =
            ArgumentDefinition.Builder("comment").build()

        val targetRef: ArgumentDefinition =
            ArgumentDefinition.Builder("target").build()

        val optionsRef: ArgumentDefinition =
            ArgumentDefinition.Builder("options").build()

        val accountRef: ArgumentDefinition =
            ArgumentDefinition.Builder("id").build()

        val nameRef: ArgumentDefinition = ArgumentDefinition.Builder("name").build()

        val profileRef: ArgumentDefinition =
            ArgumentDefinition.Builder("profile").build()

        val couponId: ArgumentDefinition = ArgumentDefinition.Builder("id").build()

        val bookmarkId: ArgumentDefinition =
            ArgumentDefinition.Builder("id").build()

        /**
         * bookmark, bookmarkAlt and bookmarkRef are three builds of "bookmark", and bookmarkId
         * uses "id".
         */
        val bookmark: ArgumentDefinition =
            ArgumentDefinition.Builder("bookmark").build()

        val bookmarkAlt: ArgumentDefinition =
            ArgumentDefinition.Builder("bookmark").build()

        val bookmarkRef: ArgumentDefinition =
            ArgumentDefinition.Builder("bookmark").build()

        val ban: ArgumentDefinition = ArgumentDefinition.Builder("ban").build()

        val keyRef: ArgumentDefinition = ArgumentDefinition.Builder("key").build()

        val cacheId: ArgumentDefinition = ArgumentDefinition.Builder("id").build()

        /**
         * thumbnailRef repeats the "thumbnail" string of thumbnail near the top, and thumbId uses
         * "id".
         */
        val thumbnailRef: ArgumentDefinition =
            ArgumentDefinition.Builder("thumbnail").build()

        val thumbId: ArgumentDefinition = ArgumentDefinition.Builder("id").build()

        val sec: ArgumentDefinition = ArgumentDefinition.Builder("sec").build()

        val itemId: ArgumentDefinition = ArgumentDefinition.Builder("id").build()

        /**
         * articleRef shares "article" with article, while articleId and attachmentId both fall
         * back to "id".
         */
        val articleRef: ArgumentDefinition =
            ArgumentDefinition.Builder("article").build()

        val articleId: ArgumentDefinition = ArgumentDefinition.Builder("id").build()

        val attachment: ArgumentDefinition =
            ArgumentDefinition.Builder("attachment").build()

        val attachmentId: ArgumentDefinition =
            ArgumentDefinition.Builder("id").build()

        /**
         * mutationType is the only property whose type is ObjectType rather than
         * ArgumentDefinition, and it is built from the ObjectType builder with "Mutation". As the
         * last initializer in the companion, it is set after every ArgumentDefinition above.
         */
        val mutationType: ObjectType = ObjectType.Builder("Mutation").build()

    }
}
