/*
 * Builds the selection list for a topic or user profile: id, stat_target, name, status, follow and
 * pin actions, a small profile photo, and counts for articles, questions and followers. Each
 * nested part is its own static field, declared above the top-level list that uses it. The whole
 * list is built once and returned by getSelections.
 */
package app.graphql.selections;

import java.util.List;

import app.schema.ArticleListType;
import app.schema.FollowAction;
import app.schema.FollowTopicType;
import app.schema.IdScalarType;
import app.schema.IntScalarType;
import app.schema.PhotoSetType;
import app.schema.PhotoType;
import app.schema.PinAction;
import app.schema.PinTopicType;
import app.schema.QuestionListTypes;
import app.schema.StringType;
import app.schema.TopicProfileType;
import app.schema.TopicStatusEnum;
import app.schema.UserListType;
import kotlin.collections.CollectionsKt;

public final class UserProfileSelections {
    public static final UserProfileSelections INSTANCE = new UserProfileSelections();
    public static final UserProfileSelections instance = INSTANCE;

    private static final List actionSelections = CollectionsKt.listOf(
            new n4.r_2.a_2("action", n4.t_2.b(FollowAction.Companion.getType())).c()
    );

    private static final List photoTypeSelections = CollectionsKt.listOf(new n4.x_2[]{
            new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(),
            new n4.s_2.a_2("Photo", CollectionsKt.listOf("Photo"))
                    .b(PhotoSizeSelections.INSTANCE.getSelections())
                    .a()
    });

    /**
     * The single "size" entry uses "sizeS" and n4.z_2 wrapping "sizeProfilePhotoS", both differing
     * from the "sizeM" and "sizeProfilePhotoM" pair in MemberSelections. The photo is read through
     * photoTypeSelections.
     */
    private static final List photoSelections = CollectionsKt.listOf(new n4.r_2[]{
            new n4.r_2.a_2("id", n4.t_2.b(IdScalarType.Companion.getIdScalarType())).c(),
            new n4.r_2.a_2("pixelate",
                    n4.t_2.b(StringType.Companion.getType())).c(),
            new n4.r_2.a_2("size", n4.t_2.b(PhotoType.Companion.getType()))
                    .a("sizeS")
                    .b(CollectionsKt.listOf(new n4.n_2.a_2(PhotoSetType.Companion.getSizeParam())
                            .b(new n4.z_2("sizeProfilePhotoS")).a()))
                    .e(photoTypeSelections)
                    .c()
    });

    private static final List profileSelections = CollectionsKt.listOf(
            new n4.r_2.a_2("photo", PhotoSetType.Companion.getType()).e(photoSelections).c()
    );

    /**
     * articleCountSelections, questionCountSelections and followerCountSelections hold the same
     * "count" entry but are separate lists, so one can change without affecting the others.
     */
    private static final List articleCountSelections = CollectionsKt.listOf(
            new n4.r_2.a_2("count", n4.t_2.b(IntScalarType.Companion.getIntScalarType())).c()
    );

    private static final List questionCountSelections = CollectionsKt.listOf(
            new n4.r_2.a_2("count", n4.t_2.b(IntScalarType.Companion.getIntScalarType())).c()
    );

    private static final List followerCountSelections = CollectionsKt.listOf(
            new n4.r_2.a_2("count", n4.t_2.b(IntScalarType.Companion.getIntScalarType())).c()
    );

    private static final List pinActionSelections = CollectionsKt.listOf(
            new n4.r_2.a_2("action", n4.t_2.b(PinAction.Companion.getType())).c()
    );

    /**
     * Ten entries in all. "follow", "profile" and "pin" pass their types without n4.t_2.b(...),
     * while the rest wrap them. "articles", "questions" and "followers" each select only "count",
     * through the three count lists above.
     */
    private static final List selections = CollectionsKt.listOf(new n4.r_2[]{
            new n4.r_2.a_2("id",
                    n4.t_2.b(IdScalarType.Companion.getIdScalarType())).c(),
            new n4.r_2.a_2("stat_target",
                    n4.t_2.b(IdScalarType.Companion.getIdScalarType())).c(),
            new n4.r_2.a_2("name", n4.t_2.b(StringType.Companion.getType())).c(),
            new n4.r_2.a_2("status", n4.t_2.b(TopicStatusEnum.Companion.getType())).c(),
            new n4.r_2.a_2("follow", FollowTopicType.Companion.getType())
                    .e(actionSelections)
                    .c(),
            new n4.r_2.a_2("profile", TopicProfileType.Companion.getType())
                    .e(profileSelections)
                    .c(),
            new n4.r_2.a_2("articles", n4.t_2.b(ArticleListType.Companion.getType()))
                    .e(articleCountSelections)
                    .c(),
            new n4.r_2.a_2("questions",
                    n4.t_2.b(QuestionListTypes.Companion.getQuestionListType()))
                    .e(questionCountSelections)
                    .c(),
            new n4.r_2.a_2("followers",
                    n4.t_2.b(UserListType.Companion.getType()))
                    .e(followerCountSelections)
                    .c(),
            new n4.r_2.a_2("pin", PinTopicType.Companion.getType())
                    .e(pinActionSelections)
                    .c()
    });

    private UserProfileSelections() {
    }

    /**
     * Returns the shared static list itself, so a change a caller made to it would be seen by
     * every other caller of this getter.
     */
    public final List getSelections() {
        return selections;
    }
}
