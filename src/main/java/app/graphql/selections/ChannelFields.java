/*
 * Builds, at class load, a nested selection tree for a channel and returns its top-level list from
 * getSelections. The static block works from the leaves up: first the subscription fields, then
 * the category chain (fragment, data, and range with a limit of 1), then the creator's photo
 * sizes, photo and profile, then the location's id and name. The last step builds the channel list
 * that embeds all of them. Each intermediate list is kept in a private static field and assigned
 * once, and later lists read the earlier ones, so the order of these steps matters.
 */
package app.graphql.selections;

import java.util.List;

import app.schema.ArticleCategoryListVariables;
import app.schema.ArticleCategoryRangeType;
import app.schema.ArticleCategoryType;
import app.schema.DateType;
import app.schema.IdScalarType;
import app.schema.LocationType;
import app.schema.PhotoSetType;
import app.schema.PhotoType;
import app.schema.ProfileType;
import app.schema.QuestionSubscribeAction;
import app.schema.QuestionSubscribeType;
import app.schema.StringType;
import app.schema.UserType;
import kotlin.collections.CollectionsKt;

/** Compiled selections of a channel with its subscription, first category, creator and location. */
public final class ChannelFields {
    public static final ChannelFields INSTANCE = new ChannelFields();
    /**
     * Companion refers to the same object as INSTANCE, so either name reaches one shared set of
     * lists.
     */
    public static final ChannelFields Companion = INSTANCE;
    private static final List channelSelections;
    private static final List actionSelections;
    private static final List articleCategoriesRangeSelections;
    private static final List articleCategoriesDataSelections;
    private static final List articleCategoryFragmentSelections;
    private static final List creatorSelections;
    private static final List photoSelections;
    private static final List photoSizeSelections;
    private static final List photoSizeFragmentSelections;
    private static final List photoFragmentSelections;
    private static final List nameSelections;

    private ChannelFields() {
    }

    public final List getSelections() {
        return this.channelSelections;
    }

    static {
        // These are the children of subscribe: id and action.
        List list = CollectionsKt.listOf(new n4.r_2[]{new n4.r_2.a_2("id", n4.t_2.b(IdScalarType.Companion.getIdScalarType())).c(), new n4.r_2.a_2("action", n4.t_2.b(QuestionSubscribeAction.Companion.getAction())).c()});
        actionSelections = list;
        StringType.Companion stringType = StringType.Companion;
        list = CollectionsKt.listOf(new n4.x_2[]{new n4.r_2.a_2("__typename", n4.t_2.b(stringType.getType())).c(), new n4.s_2.a_2("ArticleCategory", CollectionsKt.listOf("ArticleCategory")).b(TopicSelections.INSTANCE.getFields()).a()});
        articleCategoryFragmentSelections = list;
        // The variable still holds the category fragment here, so 'data' wraps it; the same reuse
        // of the running variable carries on into 'range'.
        list = CollectionsKt.listOf(new n4.r_2.a_2("data", n4.t_2.b(n4.t_2.a(n4.t_2.b(ArticleCategoryType.Companion.getType())))).e(list).c());
        articleCategoriesDataSelections = list;
        // The range argument given by getLimitArgument is set to 1.
        list = CollectionsKt.listOf(new n4.r_2.a_2("range", n4.t_2.b(ArticleCategoryRangeType.Companion.getType())).b(CollectionsKt.listOf(new n4.n_2.a_2(ArticleCategoryListVariables.Companion.getLimitArgument()).b(1).a())).e(list).c());
        articleCategoriesRangeSelections = list;
        // This list and the next are built from identical calls that both reuse
        // PhotoSizeSelections' list; there is one list for each size request in the photo set.
        list = CollectionsKt.listOf(new n4.x_2[]{new n4.r_2.a_2("__typename", n4.t_2.b(stringType.getType())).c(), new n4.s_2.a_2("Photo", CollectionsKt.listOf("Photo")).b(PhotoSizeSelections.INSTANCE.getSelections()).a()});
        photoFragmentSelections = list;
        list = CollectionsKt.listOf(new n4.x_2[]{new n4.r_2.a_2("__typename", n4.t_2.b(stringType.getType())).c(), new n4.s_2.a_2("Photo", CollectionsKt.listOf("Photo")).b(PhotoSizeSelections.INSTANCE.getSelections()).a()});
        photoSizeFragmentSelections = list;
        // The photo set asks for id and pixelate, then asks for 'size' twice: once marked sizeS
        // with a size argument built from sizeProfilePhotoS, and once marked sizeM with one built
        // from sizeProfilePhotoM.
        list = CollectionsKt.listOf(new n4.r_2[]{new n4.r_2.a_2("id", n4.t_2.b(IdScalarType.Companion.getIdScalarType())).c(), new n4.r_2.a_2("pixelate", n4.t_2.b(stringType.getType())).c(), new n4.r_2.a_2("size", n4.t_2.b(PhotoType.Companion.getType())).a("sizeS").b(CollectionsKt.listOf(new n4.n_2.a_2(PhotoSetType.Companion.getSize()).b(new n4.z_2("sizeProfilePhotoS")).a())).e(photoFragmentSelections).c(), new n4.r_2.a_2("size", n4.t_2.b(PhotoType.Companion.getType())).a("sizeM").b(CollectionsKt.listOf(new n4.n_2.a_2(PhotoSetType.Companion.getSize()).b(new n4.z_2("sizeProfilePhotoM")).a())).e(photoSizeFragmentSelections).c()});
        photoSizeSelections = list;
        list = CollectionsKt.listOf(new n4.r_2.a_2("photo", PhotoSetType.Companion.getType()).e(list).c());
        photoSelections = list;
        // The creator has id, name and a profile whose photo reuses the list just built; here name
        // passes the string type directly, unlike the location name below.
        list = CollectionsKt.listOf(new n4.r_2[]{new n4.r_2.a_2("id", n4.t_2.b(IdScalarType.Companion.getIdScalarType())).c(), new n4.r_2.a_2("name", stringType.getType()).c(), new n4.r_2.a_2("profile", ProfileType.companion.getProfileType()).e(photoSelections).c()});
        creatorSelections = list;
        list = CollectionsKt.listOf(new n4.r_2[]{new n4.r_2.a_2("id", n4.t_2.b(IdScalarType.Companion.getIdScalarType())).c(), new n4.r_2.a_2("name", n4.t_2.b(stringType.getType())).c()});
        nameSelections = list;
        // Final channel list; stat_target uses the same ID type as id, and location embeds the id
        // and name list.
        list = CollectionsKt.listOf(new n4.r_2[]{new n4.r_2.a_2("id", n4.t_2.b(IdScalarType.Companion.getIdScalarType())).c(), new n4.r_2.a_2("stat_target", n4.t_2.b(IdScalarType.Companion.getIdScalarType())).c(), new n4.r_2.a_2("subscribe", QuestionSubscribeType.Companion.getQuestionSubscribe()).e(actionSelections).c(), new n4.r_2.a_2("created_time", n4.t_2.b(DateType.Companion.getType())).c(), new n4.r_2.a_2("article_categories", n4.t_2.b(ArticleCategoryListVariables.Companion.getType())).e(articleCategoriesRangeSelections).c(), new n4.r_2.a_2("creator", n4.t_2.b(UserType.Companion.getType())).e(creatorSelections).c(), new n4.r_2.a_2("location", LocationType.Companion.getType()).e(nameSelections).c()});
        channelSelections = list;
    }
}
