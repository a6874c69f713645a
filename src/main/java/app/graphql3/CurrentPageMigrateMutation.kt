/*
 * Defines the CurrentPageMigrate mutation, which takes no id and returns the current page after
 * migration as a PageFragment. Its four PhotoSize inputs choose the small and medium renditions of
 * the page's profile photo and cover, while the fullscreen renditions are fixed at s1200x0 in the
 * text. Variable writing goes to ProfilePhotoSizesWriter and parsing to the adapter built from
 * CurrentPageMigrateAdapter. The root field takes its selections from CurrentPageMigrateQuery.
 * Results nest as CurrentPageMigrateData, then an optional CurrentpageMigrate, then its
 * PageFragment, all with value equality.
 */
package app.graphql3

import app.feed12.PageFragment
import app.graphql.adapter.CurrentPageMigrateAdapter
import app.graphql.adapter.ProfilePhotoSizesWriter
import app.graphql2.CurrentPageMigrateQuery
import app.schema.MutationType
import app.schema.PhotoSize
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * All four sizes are non-null, matching their PhotoSize! declarations. Each feeds one aliased
 * size() selection in PageProfileFragment: the photo S and M sizes apply to photo, and the cover S
 * and M sizes apply to cover.
 */
class CurrentPageMigrateMutation(
    val sizeProfilePhotoS: PhotoSize,
    val sizeProfilePhotoM: PhotoSize,
    val sizeProfileCoverS: PhotoSize,
    val sizeProfileCoverM: PhotoSize
) : n4.r0_2<CurrentPageMigrateMutation.CurrentPageMigrateData> {
    override fun a(): n4.a_2<CurrentPageMigrateData> = cacheOptions
    override fun b(): String = "5bcfb68dd33ac32639c571e3278f6b1d608c3c0e2b395b1edcb17dee9bd816fb"
    override fun c(): String = mutationText()

    /**
     * The whole mutation is passed, so ProfilePhotoSizesWriter, not this method, decides how the
     * four sizes are emitted and whether withDefaults matters.
     */
    override fun d(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
        ProfilePhotoSizesWriter.write(writer, this, customScalarAdapters, withDefaults)
    }

    override fun e(): n4.r_2 = responseFields

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as CurrentPageMigrateMutation

        if (sizeProfilePhotoS != other.sizeProfilePhotoS) return false
        if (sizeProfilePhotoM != other.sizeProfilePhotoM) return false
        if (sizeProfileCoverS != other.sizeProfileCoverS) return false
        if (sizeProfileCoverM != other.sizeProfileCoverM) return false

        return true
    }

    /**
     * The four sizes fold in declaration order with factor 31. For element hashes a, b, c and d
     * the result is ((a*31+b)*31+c)*31+d, and Int overflow simply wraps.
     */
    override fun hashCode(): Int {
        var result = sizeProfilePhotoS.hashCode()
        result = 31 * result + sizeProfilePhotoM.hashCode()
        result = 31 * result + sizeProfileCoverS.hashCode()
        result = 31 * result + sizeProfileCoverM.hashCode()
        return result
    }

    override fun name(): String {
        return "CurrentPageMigrate"
    }

    override fun toString(): String {
        return "CurrentPageMigrateMutation(sizeProfilePhotoS=$sizeProfilePhotoS, sizeProfilePhotoM=$sizeProfilePhotoM, sizeProfileCoverS=$sizeProfileCoverS, sizeProfileCoverM=$sizeProfileCoverM)"
    }

    /**
     * currentpageMigrate is null when the field comes back null, and the hash is then 0. toString
     * prints the schema field name currentpage_migrate.
     */
    class CurrentPageMigrateData(
        public val currentpageMigrate: CurrentpageMigrate?
    ) : n4.r0_2.a_2 {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || this::class != other::class) return false

            other as CurrentPageMigrateData

            if (currentpageMigrate != other.currentpageMigrate) return false

            return true
        }

        override fun hashCode(): Int {
            return currentpageMigrate?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "Data(currentpage_migrate=$currentpageMigrate)"
        }
    }

    /**
     * Pairs the returned __typename with the parsed PageFragment, and both take part in equality.
     */
    class CurrentpageMigrate(
        public val typename: String,
        public val pageFragment: PageFragment
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || this::class != other::class) return false

            other as CurrentpageMigrate

            if (typename != other.typename) return false
            if (pageFragment != other.pageFragment) return false

            return true
        }

        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + pageFragment.hashCode()
            return result
        }

        override fun toString(): String {
            return "Currentpage_migrate(__typename=$typename, pageFragment=$pageFragment)"
        }
    }

    companion object {
        /**
         * PageFragment spreads PageProfileFragment and PageCategoryFragment, and
         * PageProfileFragment spreads PhotoFragment six times. The alias star: articles(status:
         * qualified) requests a second count next to articles. All four fragments are referenced,
         * so each must stay in the text.
         */
        fun mutationText(): String = "mutation CurrentPageMigrate(\$sizeProfilePhotoS: PhotoSize!, \$sizeProfilePhotoM: PhotoSize!, \$sizeProfileCoverS: PhotoSize!, \$sizeProfileCoverM: PhotoSize!) { currentpage_migrate { __typename ...PageFragment } }  fragment PhotoFragment on Photo { src width height }  fragment PageProfileFragment on PageProfile { about tel website photo { id pixelate sizeM: size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } cover { id pixelate sizeS: size(size: \$sizeProfileCoverS) { __typename ...PhotoFragment } sizeM: size(size: \$sizeProfileCoverM) { __typename ...PhotoFragment } sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } }  fragment PageCategoryFragment on PageCategory { id group name }  fragment PageFragment on Page { id alias name stat_target created_time verified_time admin { id role } profile { __typename ...PageProfileFragment } hide { action } auth { can_manage can_edit can_delete can_follow can_video can_audio can_analyze can_boost can_create can_inbox_read can_inbox_send } followers { count } follow { follower { id } followee { id } action } categories { range { data { __typename ...PageCategoryFragment } } } share { url } articles { count } star: articles(status: qualified) { count } sponsor_review_page { status } inbox_subscription_unread_count options { show_monetize_ad } qualify_extend_subscription { id status } official_account { type } }"

        /**
         * Built once from CurrentPageMigrateAdapter and shared by every instance.
         */
        private val cacheOptions: n4.a_2<CurrentPageMigrateData> =
            n4.b_2.d(CurrentPageMigrateAdapter, false)

        /**
         * The root field is data on MutationType.type, since this operation is a mutation. Its
         * selections come from CurrentPageMigrateQuery.INSTANCE.selections and must match
         * mutationText.
         */
        private val responseFields: n4.r_2 =
            n4.r_2.a_2("data", MutationType.type)
                .e(CurrentPageMigrateQuery.INSTANCE.selections)
                .c()
    }
}
