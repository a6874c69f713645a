/*
 * Assembles, once at class load, the field tree for a question's detail view: a "__typename"
 * entry, a "Question" entry filled from QuestionFields2, then fields such as "vote", "share",
 * "auth", "subscribe", "creator", "photos", "stat", "topics" and "location", each paired with a
 * child list built earlier in the static block. Leaf lists are assigned first and outer lists
 * after them, because every static final must be assigned before a later line reads it. Photo,
 * topic and question details come from other selection classes whose static setup runs when they
 * are first read. getQuestionDetailSelections returns the finished top list.
 */
package app.graphql.selections;

import java.util.List;

import app.schema.QuestionVoteAction;
import app.schema.BooleanType;
import app.schema.DateType;
import app.schema.HideAction;
import app.schema.HideUserType;
import app.schema.IdScalarType;
import app.schema.IntScalarType;
import app.schema.LocationType;
import app.schema.PhotoSetListType;
import app.schema.PhotoSetRangeType;
import app.schema.PhotoSetType;
import app.schema.PhotoType;
import app.schema.ProfileType;
import app.schema.QuestionAuthorizationType;
import app.schema.QuestionSubscribeAction;
import app.schema.QuestionSubscribeType;
import app.schema.QuestionVoteType;
import app.schema.ShareType;
import app.schema.StatQuestionClickKeys;
import app.schema.StatQuestionKeys;
import app.schema.StringType;
import app.schema.TopicListType;
import app.schema.TopicRangeType;
import app.schema.TopicType;
import app.schema.UserListType;
import app.schema.UserType;
import kotlin.collections.CollectionsKt;

/** Selection sets for the question detail fields. */
public final class QuestionDetailSelections {

    public static final QuestionDetailSelections INSTANCE = new QuestionDetailSelections();
    private static final List bookmarkActionSelections;
    private static final List creatorSelections;
    private static final List idActionSelections;
    private static final List locationSelections;
    private static final List permissionSelections;
    private static final List photoCoverSelections;
    private static final List photoDataSelections;
    private static final List photoFullscreenTypeSelections;
    private static final List photoSelections;
    private static final List photoSizeFullscreenSelections;
    private static final List photoSizeSelections;
    private static final List photoTypeSelections;
    private static final List photosRangeSelections;
    private static final List questionDetailFields;
    private static final List shareCountSelections;
    private static final List shareUrlSelections;
    private static final List statClickSelections;
    private static final List subscriberCountSelections;
    private static final List topicTypeSelections;
    private static final List topicsPageSelections;
    private static final List topicsRangeSelections;
    private static final List voteSelections;

    private QuestionDetailSelections() {
    }

    static {
        voteSelections = CollectionsKt.listOf(new n4.r_2.a_2("action", n4.t_2.b(QuestionVoteAction.Companion.getType())).c());
        // Unlike most entries here, "url" passes its type straight in rather than through
        // n4.t_2.b, as do "acknowledged_time", "last_answered_time", "description" and the "share"
        // count.
        shareUrlSelections = CollectionsKt.listOf(new n4.r_2.a_2("url", StringType.Companion.getType()).c());
        n4.r_2[] selectionArr2 = {new n4.r_2.a_2("can_edit", n4.t_2.b(BooleanType.Companion.getType())).c(), new n4.r_2.a_2("can_engage", n4.t_2.b(BooleanType.Companion.getType())).c(), new n4.r_2.a_2("can_delete", n4.t_2.b(BooleanType.Companion.getType())).c(), new n4.r_2.a_2("can_feedback", n4.t_2.b(BooleanType.Companion.getType())).c()};
        permissionSelections = CollectionsKt.listOf(selectionArr2);
        // Used only by the "subscribe" entry on the last array; "id" and "action" go through
        // n4.t_2.b while both time fields do not.
        n4.r_2[] selectionArr3 = {new n4.r_2.a_2("id", n4.t_2.b(IdScalarType.Companion.getIdScalarType())).c(), new n4.r_2.a_2("action", n4.t_2.b(QuestionSubscribeAction.Companion.getType())).c(), new n4.r_2.a_2("acknowledged_time", DateType.Companion.getType()).c(), new n4.r_2.a_2("last_answered_time", DateType.Companion.getType()).c()};
        idActionSelections = CollectionsKt.listOf(selectionArr3);
        subscriberCountSelections = CollectionsKt.listOf(new n4.r_2.a_2("count", n4.t_2.b(IntScalarType.Companion.getIntScalarType())).c());
        bookmarkActionSelections = CollectionsKt.listOf(new n4.r_2.a_2("action", n4.t_2.b(HideAction.Companion.getType())).c());
        // This list, photoTypeSelections and photoFullscreenTypeSelections hold identical entries,
        // a "__typename" field and a "Photo" entry filled from PhotoSizeSelections, yet each is
        // its own list, so editing one changes only the size entry it feeds.
        n4.x_2[] selectionArr5 = {new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(), new n4.s_2.a_2("Photo", CollectionsKt.listOf("Photo")).b(PhotoSizeSelections.INSTANCE.getSelections()).a()};
        photoSelections = CollectionsKt.listOf(selectionArr5);
        n4.x_2[] selectionArr6 = {new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(), new n4.s_2.a_2("Photo", CollectionsKt.listOf("Photo")).b(PhotoSizeSelections.INSTANCE.getSelections()).a()};
        photoTypeSelections = CollectionsKt.listOf(selectionArr6);
        // Both entries name the field "size" and are told apart only by the strings "sizeS" and
        // "sizeM" given to a(...); each pairs PhotoSetType's size argument with an n4.z_2 wrapping
        // a name, while the fullscreen entry further down passes a plain string instead.
        n4.r_2[] selectionArr7 = {new n4.r_2.a_2("id", n4.t_2.b(IdScalarType.Companion.getIdScalarType())).c(), new n4.r_2.a_2("pixelate", n4.t_2.b(StringType.Companion.getType())).c(), new n4.r_2.a_2("size", n4.t_2.b(PhotoType.Companion.getType())).a("sizeS").b(CollectionsKt.listOf(new n4.n_2.a_2(PhotoSetType.Companion.getSize()).b(new n4.z_2("sizeProfilePhotoS")).a())).e(photoSelections).c(), new n4.r_2.a_2("size", n4.t_2.b(PhotoType.Companion.getType())).a("sizeM").b(CollectionsKt.listOf(new n4.n_2.a_2(PhotoSetType.Companion.getSize()).b(new n4.z_2("sizeProfilePhotoM")).a())).e(photoTypeSelections).c()};
        photoSizeSelections = CollectionsKt.listOf(selectionArr7);
        photoCoverSelections = CollectionsKt.listOf(new n4.r_2.a_2("photo", PhotoSetType.Companion.getType()).e(photoSizeSelections).c());
        // Trace from the top: "creator" takes this list, its "profile" takes photoCoverSelections,
        // whose "photo" takes photoSizeSelections, whose "sizeS" entry ends in the "Photo" entry
        // from PhotoSizeSelections, five levels below the question.
        n4.r_2[] selectionArr8 = {new n4.r_2.a_2("id", n4.t_2.b(IdScalarType.Companion.getIdScalarType())).c(), new n4.r_2.a_2("name", StringType.Companion.getType()).c(), new n4.r_2.a_2("hide", HideUserType.Companion.getType()).e(bookmarkActionSelections).c(), new n4.r_2.a_2("profile", ProfileType.Companion.getProfileType()).e(photoCoverSelections).c()};
        creatorSelections = CollectionsKt.listOf(selectionArr8);
        n4.x_2[] selectionArr9 = {new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(), new n4.s_2.a_2("Photo", CollectionsKt.listOf("Photo")).b(PhotoSizeSelections.INSTANCE.getSelections()).a()};
        photoFullscreenTypeSelections = CollectionsKt.listOf(selectionArr9);
        // Only one size is requested here, "sizeFullscreen", and its argument value is the literal
        // "s1200x0" given directly to b(...), not wrapped in n4.z_2 as the profile sizes are.
        n4.r_2[] selectionArr10 = {new n4.r_2.a_2("id", n4.t_2.b(IdScalarType.Companion.getIdScalarType())).c(), new n4.r_2.a_2("pixelate", n4.t_2.b(StringType.Companion.getType())).c(), new n4.r_2.a_2("size", n4.t_2.b(PhotoType.Companion.getType())).a("sizeFullscreen").b(CollectionsKt.listOf(new n4.n_2.a_2(PhotoSetType.Companion.getSize()).b("s1200x0").a())).e(photoFullscreenTypeSelections).c()};
        photoSizeFullscreenSelections = CollectionsKt.listOf(selectionArr10);
        // The type of "data" is PhotoSetType passed through n4.t_2.b, then n4.t_2.a, then n4.t_2.b
        // again; it takes the fullscreen list, so "photos" leads to "range", then "data", then
        // "id", "pixelate" and "sizeFullscreen".
        photoDataSelections = CollectionsKt.listOf(new n4.r_2.a_2("data", n4.t_2.b(n4.t_2.a(n4.t_2.b(PhotoSetType.Companion.getType())))).e(photoSizeFullscreenSelections).c());
        photosRangeSelections = CollectionsKt.listOf(new n4.r_2.a_2("range", n4.t_2.b(PhotoSetRangeType.Companion.getPhotoSetRange())).e(photoDataSelections).c());
        shareCountSelections = CollectionsKt.listOf(new n4.r_2.a_2("share", IntScalarType.Companion.getIntScalarType()).c());
        // The "stat" entry on the last array reaches the "share" count only through "click", two
        // levels down.
        statClickSelections = CollectionsKt.listOf(new n4.r_2.a_2("click", n4.t_2.b(StatQuestionClickKeys.Companion.getKey())).e(shareCountSelections).c());
        // Reading BasicInfoSelections.instance starts that class's static setup if it has not run,
        // so its list is ready before the "Topic" entry takes it.
        n4.x_2[] selectionArr11 = {new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(), new n4.s_2.a_2("Topic", CollectionsKt.listOf("Topic")).b(BasicInfoSelections.instance.getSelections()).a()};
        topicTypeSelections = CollectionsKt.listOf(selectionArr11);
        n4.r_2[] selectionArr12 = {new n4.r_2.a_2("before", IdScalarType.Companion.getIdScalarType()).c(), new n4.r_2.a_2("data", n4.t_2.b(n4.t_2.a(n4.t_2.b(TopicType.Companion.getType())))).e(topicTypeSelections).c()};
        topicsPageSelections = CollectionsKt.listOf(selectionArr12);
        // The number 3 is paired with TopicListType's limit argument on "range", and "range" takes
        // topicsPageSelections, so the path goes topics, range with that argument, then "before"
        // and the "data" list of topics.
        topicsRangeSelections = CollectionsKt.listOf(new n4.r_2.a_2("range", n4.t_2.b(TopicRangeType.Companion.getTopicRangeType())).b(CollectionsKt.listOf(new n4.n_2.a_2(TopicListType.Companion.getLimit()).b(3).a())).e(topicsPageSelections).c());
        n4.r_2[] selectionArr13 = {new n4.r_2.a_2("id", n4.t_2.b(IdScalarType.Companion.getIdScalarType())).c(), new n4.r_2.a_2("name", n4.t_2.b(StringType.Companion.getType())).c()};
        locationSelections = CollectionsKt.listOf(selectionArr13);
        // Entry order follows the array: "__typename" first, then the "Question" entry from
        // QuestionFields2, then the extra detail fields; CollectionsKt.listOf on an array keeps
        // that order.
        n4.x_2[] selectionArr14 = {new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(), new n4.s_2.a_2("Question", CollectionsKt.listOf("Question")).b(QuestionFields2.INSTANCE.getQuestionFields()).a(), new n4.r_2.a_2("modified_time", n4.t_2.b(DateType.Companion.getType())).c(), new n4.r_2.a_2("description", StringType.Companion.getType()).c(), new n4.r_2.a_2("vote", QuestionVoteType.Companion.getType()).e(voteSelections).c(), new n4.r_2.a_2("share", ShareType.Companion.getShare()).e(shareUrlSelections).c(), new n4.r_2.a_2("auth", QuestionAuthorizationType.Companion.getQuestionAuthorization()).e(permissionSelections).c(), new n4.r_2.a_2("subscribe", QuestionSubscribeType.Companion.getQuestionSubscribe()).e(idActionSelections).c(), new n4.r_2.a_2("subscribers", n4.t_2.b(UserListType.Companion.getType())).e(subscriberCountSelections).c(), new n4.r_2.a_2("creator", n4.t_2.b(UserType.Companion.getType())).e(creatorSelections).c(), new n4.r_2.a_2("photos", PhotoSetListType.Companion.getPhotoSetList()).e(photosRangeSelections).c(), new n4.r_2.a_2("stat", StatQuestionKeys.Companion.getKey()).e(statClickSelections).c(), new n4.r_2.a_2("topics", n4.t_2.b(TopicListType.Companion.getType())).e(topicsRangeSelections).c(), new n4.r_2.a_2("location", LocationType.Companion.getType()).e(locationSelections).c()};
        questionDetailFields = CollectionsKt.listOf(selectionArr14);
    }

    /**
     * Returns the one list built at class load; no copy is made per call.
     */
    public final List getQuestionDetailSelections() {
        return questionDetailFields;
    }
}
