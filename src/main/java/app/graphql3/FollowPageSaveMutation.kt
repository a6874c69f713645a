/*
 * Describes a GraphQL mutation that sets a follow action on a page and reads back the resulting
 * follow record. FolloweeInputAdapter writes followee and action as variables, and the document
 * packs them into the inline follow input object of follow_page_save. FollowPageSaveAdapter parses
 * the response, which returns the follower as a summary of following counts, the followee page
 * through the page account fragment, and the action.
 */
package app.graphql3

import app.feed12.PageOnAccount
import app.feed12.UserFollowingSummaryFragment
import app.graphql.adapter.FollowPageSaveAdapter
import app.graphql.adapter.FolloweeInputAdapter
import app.schema.Columns
import app.schema.FollowAction
import app.schema.PhotoSize
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

data class FollowPageSaveMutation(
        val followee: String,
        val action: FollowAction,
        val sizeProfilePhotoS: PhotoSize,
        val sizeProfilePhotoM: PhotoSize
) : Mutation<FollowPageSaveMutation.Data> {
    override fun document(): String {
        return Companion.document()
    }

    override fun adapter(): Adapter<Data> {
        return responseAdapter
    }

    override fun id(): String = "832226ca92a7708f7df1d44a651598969ac1c4db858b3efb480de467f5129b1d"

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
        FolloweeInputAdapter.write(writer, this, customScalarAdapters, withDefaults)
    }

    override fun name(): String = "FollowPageSave"

    override fun rootField(): CompiledField {
        return rootField
    }

    /**
     * __typename is kept beside each fragment because the document requests it before every
     * fragment spread.
     */
    data class Follower(
        val __typename: String,
        val userFollowingSummaryFragment: UserFollowingSummaryFragment
    )

    data class Followee(
        val __typename: String,
        val pageOnAccountFragment: PageOnAccount
    )

    /**
     * follower, followee and action are all non-null, so once the mutation field is present, every
     * part of the follow record is present too.
     */
    data class FollowPageSaveFollow(
        val follower: Follower,
        val followee: Followee,
        val action: FollowAction
    )

    /**
     * followPageSave is nullable, so a response can parse without it, and callers must not assume
     * that a follow record came back.
     */
    data class Data(val followPageSave: FollowPageSaveFollow?) : Mutation.Data

    companion object {
        private val responseAdapter: Adapter<Data> = FollowPageSaveAdapter.obj()
        private val rootField: CompiledField = CompiledField.Builder("data", Columns.mutationType)
                .selections(app.graphql2.FollowPageSaveMutation.instance.selections)
                .build()

        fun document(): String {
            return "mutation FollowPageSave(\$followee: ID!, \$action: FollowAction!, \$sizeProfilePhotoS: PhotoSize!, \$sizeProfilePhotoM: PhotoSize!) { follow_page_save(follow: { followee: \$followee action: \$action } ) { follower { __typename ...UserFollowingSummaryFragment } followee { __typename ...PageOnAccountFragment } action } }  fragment UserFollowingSummaryFragment on User { id user_followings { count } page_followings { count } topic_followings { count } }  fragment PhotoFragment on Photo { src width height }  fragment PageOnAccountFragment on Page { id stat_target alias name verified_time hide { action } profile { website tel photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } options { show_monetize_ad } official_account { type } }"
        }
    }
}
