/*
 * Assembles, once when the class is first loaded, the full GraphQL selection set requested for a
 * page object and exposes it through getPageFields. Small leaf lists (ids, counts, flags, enums)
 * are built first and then nested as sub-selections of the fields in pageFields, so each
 * object-typed response field is paired with the subfields to fetch for it. The profile and
 * categories fields hand part of their selection to BusinessProfileSelections and GroupFields
 * through inline fragments. All lists are static and built in a fixed order, so later lists can
 * read earlier ones.
 */
package app.graphql.selections;

import java.util.List;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.schema.ArticleListType;
import app.schema.BooleanType;
import app.schema.DateType;
import app.schema.FollowAction;
import app.schema.FollowPageType;
import app.schema.HideAction;
import app.schema.HidePageType;
import app.schema.IdScalarType;
import app.schema.IntScalarType;
import app.schema.PageAdmin;
import app.schema.PageAuthorizationType;
import app.schema.PageCategoryListType;
import app.schema.PageCategoryRangeType;
import app.schema.PageCategoryType;
import app.schema.PageOfficialAccountType;
import app.schema.PageOfficialAccountTypeEnum;
import app.schema.PageOptionsType;
import app.schema.PageProfileType;
import app.schema.PageQuery;
import app.schema.PageRoleEnum;
import app.schema.MeldeTraSubscriptionStatus;
import app.schema.MeldeTraSubscriptionType;
import app.schema.ShareType;
import app.schema.SponsorReviewPageType;
import app.schema.SponsorReviewStatusEnum;
import app.schema.StringType;
import app.schema.UserListType;
import app.schema.UserType;
import kotlin.collections.CollectionsKt;

public final class PageFields2 {
    public static final PageFields2 INSTANCE = new PageFields2();
    private static final List<ResponseField> adminFields;
    private static final List<ResponseField> authFields;
    private static final List<ResponseField> categoriesFields;
    private static final List<Selection> categoryTypeFields;
    private static final List<ResponseField> dataFields;
    private static final List<ResponseField> followFields;
    private static final List<ResponseField> followeeIdFields;
    private static final List<ResponseField> followerIdFields;
    private static final List<ResponseField> followersFields;
    private static final List<ResponseField> hideFields;
    private static final List<ResponseField> officialAccountFields;
    private static final List<ResponseField> optionsFields;
    private static final List<Selection> pageFields;
    private static final List<Selection> profileFields;
    private static final List<ResponseField> qualifyFields;
    private static final List<ResponseField> statusFields;
    private static final List<ResponseField> urlFields;
    /**
     * The field initializers on this line and the next run before the static block below, in
     * textual order, so both lists exist when pageFields nests them under the two articles fields.
     * They hold the same single count field but stay separate lists, one for each of those fields.
     */
    private static final List<ResponseField> articlesCountFields = CollectionsKt.listOf(new ResponseField.ResponseFieldBuilder("count", GraphqlTypes.nonNull(IntScalarType.companion.getIntScalarType())).build());
    private static final List<ResponseField> articlesQualifiedFields = CollectionsKt.listOf(new ResponseField.ResponseFieldBuilder("count", GraphqlTypes.nonNull(IntScalarType.companion.getIntScalarType())).build());

    private PageFields2() {
    }

    static {
        // Assignment order inside this block matters. Each list has to be assigned before a later
        // statement nests it. pageFields, at the end, reads most of them directly and the rest
        // through intermediate lists, so new sub-lists belong above it.
        adminFields = CollectionsKt.listOf(new ResponseField[]{new ResponseField.ResponseFieldBuilder("id", GraphqlTypes.nonNull(IdScalarType.companion.getIdScalarType())).build(), new ResponseField.ResponseFieldBuilder("role", GraphqlTypes.nonNull(PageRoleEnum.Companion.getType())).build()});
        // Profile data is selected only through an inline fragment on PageProfile, so its fields
        // come back only when the returned object's type matches that condition. __typename lets
        // the client see which type was returned.
        profileFields = CollectionsKt.listOf(new Selection[]{new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType())).build(), new InlineFragment.InlineFragmentBuilder("PageProfile", CollectionsKt.listOf("PageProfile")).selections(BusinessProfileSelections.INSTANCE.getSelections()).build()});
        hideFields = CollectionsKt.listOf(new ResponseField.ResponseFieldBuilder("action", GraphqlTypes.nonNull(HideAction.Companion.getType())).build());
        // Eleven non-null Boolean permission flags, each a separate field. Adding or removing a
        // permission means editing this array and nothing else in this class.
        authFields = CollectionsKt.listOf(new ResponseField[]{new ResponseField.ResponseFieldBuilder("can_manage", GraphqlTypes.nonNull(BooleanType.Companion.getType())).build(), new ResponseField.ResponseFieldBuilder("can_edit", GraphqlTypes.nonNull(BooleanType.Companion.getType())).build(), new ResponseField.ResponseFieldBuilder("can_delete", GraphqlTypes.nonNull(BooleanType.Companion.getType())).build(), new ResponseField.ResponseFieldBuilder("can_follow", GraphqlTypes.nonNull(BooleanType.Companion.getType())).build(), new ResponseField.ResponseFieldBuilder("can_video", GraphqlTypes.nonNull(BooleanType.Companion.getType())).build(), new ResponseField.ResponseFieldBuilder("can_audio", GraphqlTypes.nonNull(BooleanType.Companion.getType())).build(), new ResponseField.ResponseFieldBuilder("can_analyze", GraphqlTypes.nonNull(BooleanType.Companion.getType())).build(), new ResponseField.ResponseFieldBuilder("can_boost", GraphqlTypes.nonNull(BooleanType.Companion.getType())).build(), new ResponseField.ResponseFieldBuilder("can_create", GraphqlTypes.nonNull(BooleanType.Companion.getType())).build(), new ResponseField.ResponseFieldBuilder("can_inbox_read", GraphqlTypes.nonNull(BooleanType.Companion.getType())).build(), new ResponseField.ResponseFieldBuilder("can_inbox_send", GraphqlTypes.nonNull(BooleanType.Companion.getType())).build()});
        followersFields = CollectionsKt.listOf(new ResponseField.ResponseFieldBuilder("count", GraphqlTypes.nonNull(IntScalarType.companion.getIntScalarType())).build());
        // Follower and followee ids use two lists with identical content; each is nested under its
        // own field on the line after next.
        followerIdFields = CollectionsKt.listOf(new ResponseField.ResponseFieldBuilder("id", GraphqlTypes.nonNull(IdScalarType.companion.getIdScalarType())).build());
        followeeIdFields = CollectionsKt.listOf(new ResponseField.ResponseFieldBuilder("id", GraphqlTypes.nonNull(IdScalarType.companion.getIdScalarType())).build());
        // Both ends of the follow relation select only their id, with the non-null action
        // alongside. The followee's type comes from PageQuery's key.
        followFields = CollectionsKt.listOf(new ResponseField[]{new ResponseField.ResponseFieldBuilder("follower", GraphqlTypes.nonNull(UserType.Companion.getType())).selections(followerIdFields).build(), new ResponseField.ResponseFieldBuilder("followee", GraphqlTypes.nonNull(PageQuery.Companion.getKey())).selections(followeeIdFields).build(), new ResponseField.ResponseFieldBuilder("action", GraphqlTypes.nonNull(FollowAction.Companion.getType())).build()});
        // Categories are three levels deep and built inside out. This fragment-level list comes
        // first. dataFields then wraps it in a non-null list of non-null PageCategory items, and
        // categoriesFields wraps that under range. pageFields finally places the result under
        // categories.
        categoryTypeFields = CollectionsKt.listOf(new Selection[]{new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType())).build(), new InlineFragment.InlineFragmentBuilder("PageCategory", CollectionsKt.listOf("PageCategory")).selections(GroupFields.INSTANCE.getFields()).build()});
        dataFields = CollectionsKt.listOf(new ResponseField.ResponseFieldBuilder("data", GraphqlTypes.nonNull(GraphqlTypes.list(GraphqlTypes.nonNull(PageCategoryType.INSTANCE.getType())))).selections(categoryTypeFields).build());
        categoriesFields = CollectionsKt.listOf(new ResponseField.ResponseFieldBuilder("range", GraphqlTypes.nonNull(PageCategoryRangeType.Companion.getType())).selections(dataFields).build());
        // url has no nonNull wrapper, unlike most leaves here, so a page that has a share object
        // may still lack a link.
        urlFields = CollectionsKt.listOf(new ResponseField.ResponseFieldBuilder("url", StringType.Companion.getType()).build());
        statusFields = CollectionsKt.listOf(new ResponseField.ResponseFieldBuilder("status", GraphqlTypes.nonNull(SponsorReviewStatusEnum.Companion.getType())).build());
        // show_monetize_ad is the only option requested and, like url, it is declared nullable.
        optionsFields = CollectionsKt.listOf(new ResponseField.ResponseFieldBuilder("show_monetize_ad", BooleanType.Companion.getType()).build());
        qualifyFields = CollectionsKt.listOf(new ResponseField[]{new ResponseField.ResponseFieldBuilder("id", GraphqlTypes.nonNull(IdScalarType.companion.getIdScalarType())).build(), new ResponseField.ResponseFieldBuilder("status", GraphqlTypes.nonNull(MeldeTraSubscriptionStatus.Companion.getType())).build()});
        officialAccountFields = CollectionsKt.listOf(new ResponseField.ResponseFieldBuilder("type", GraphqlTypes.nonNull(PageOfficialAccountTypeEnum.Companion.getType())).build());
        // Top-level page fields. id, stat_target, created_time, followers, categories and both
        // articles entries are non-null, while alias, name, verified_time and nested objects such
        // as admin, profile, auth and follow may be absent. articles is requested twice: once
        // plain for the overall count, and once aliased as star with the status argument fixed to
        // the literal qualified. GraphQL requires distinct response keys when the same field is
        // selected with different arguments, so dropping the alias would make the two selections
        // conflict.
        pageFields = CollectionsKt.listOf(new ResponseField[]{new ResponseField.ResponseFieldBuilder("id", GraphqlTypes.nonNull(IdScalarType.companion.getIdScalarType())).build(), new ResponseField.ResponseFieldBuilder("alias", StringType.Companion.getType()).build(), new ResponseField.ResponseFieldBuilder("name", StringType.Companion.getType()).build(), new ResponseField.ResponseFieldBuilder("stat_target", GraphqlTypes.nonNull(IdScalarType.companion.getIdScalarType())).build(), new ResponseField.ResponseFieldBuilder("created_time", GraphqlTypes.nonNull(DateType.Companion.getType())).build(), new ResponseField.ResponseFieldBuilder("verified_time", DateType.Companion.getType()).build(), new ResponseField.ResponseFieldBuilder("admin", PageAdmin.Companion.getPageAdmin()).selections(adminFields).build(), new ResponseField.ResponseFieldBuilder("profile", PageProfileType.Companion.getType()).selections(profileFields).build(), new ResponseField.ResponseFieldBuilder("hide", HidePageType.Companion.getType()).selections(hideFields).build(), new ResponseField.ResponseFieldBuilder("auth", PageAuthorizationType.Companion.getType()).selections(authFields).build(), new ResponseField.ResponseFieldBuilder("followers", GraphqlTypes.nonNull(UserListType.Companion.getType())).selections(followersFields).build(), new ResponseField.ResponseFieldBuilder("follow", FollowPageType.Companion.getType()).selections(followFields).build(), new ResponseField.ResponseFieldBuilder("categories", GraphqlTypes.nonNull(PageCategoryListType.INSTANCE.getPageCategoryListType())).selections(categoriesFields).build(), new ResponseField.ResponseFieldBuilder("share", ShareType.companion.getShare()).selections(urlFields).build(), new ResponseField.ResponseFieldBuilder("articles", GraphqlTypes.nonNull(ArticleListType.Companion.getType())).selections(articlesCountFields).build(), new ResponseField.ResponseFieldBuilder("articles", GraphqlTypes.nonNull(ArticleListType.Companion.getType())).alias("star").arguments(CollectionsKt.listOf(new Argument.ArgumentBuilder(PageQuery.Companion.getStatusParam()).value("qualified").build())).selections(articlesQualifiedFields).build(), new ResponseField.ResponseFieldBuilder("sponsor_review_page", SponsorReviewPageType.Companion.getType()).selections(statusFields).build(), new ResponseField.ResponseFieldBuilder("inbox_subscription_unread_count", IntScalarType.companion.getIntScalarType()).build(), new ResponseField.ResponseFieldBuilder("options", PageOptionsType.companion.getType()).selections(optionsFields).build(), new ResponseField.ResponseFieldBuilder("qualify_extend_subscription", MeldeTraSubscriptionType.Companion.getType()).selections(qualifyFields).build(), new ResponseField.ResponseFieldBuilder("official_account", PageOfficialAccountType.Companion.getPageOfficialAccount()).selections(officialAccountFields).build()});
    }

    /**
     * Returns the one shared list built at class load. SponsorFields nests it inside an inline
     * fragment on Page, so any change here alters that selection too.
     */
    public final List<Selection> getPageFields() {
        return pageFields;
    }
}
