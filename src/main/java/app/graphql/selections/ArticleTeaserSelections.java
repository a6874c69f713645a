/*
 * Assembles the selection tree for an article teaser from small static lists, innermost first.
 * Each list is handed to its parent through .e(...) or .b(...), and the finished top-level list is
 * what getSelections returns. The creator, audio and video parts come from CreatorUnion and
 * VideoSelections. Reading their INSTANCE fields during this class's static initialization loads
 * those classes first. INSTANCE and instance name the same object, and the private constructor
 * keeps it the only one.
 */
package app.graphql.selections;

import java.util.List;

import app.schema.AccountType;
import app.schema.ArticleAttachmentType;
import app.schema.ArticleTeaserQuery;
import app.schema.AudioType;
import app.schema.IdScalarType;
import app.schema.StringType;
import kotlin.collections.CollectionsKt;

public final class ArticleTeaserSelections {
    public static final ArticleTeaserSelections INSTANCE = new ArticleTeaserSelections();
    public static final ArticleTeaserSelections instance = INSTANCE;

    /**
     * The "Account" condition lists two names, "User" and "Page", so one block of creator fields
     * serves both; adding another account kind means extending this array.
     */
    private static final List accountSelections = CollectionsKt.listOf(new n4.x_2[]{
            new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(),
            new n4.s_2.a_2("Account", CollectionsKt.listOf(new String[]{"User", "Page"}))
                    .b(CreatorUnion.INSTANCE.getCreatorFields())
                    .a()
    });

    private static final List audioTypeSelections = CollectionsKt.listOf(new n4.x_2[]{
            new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(),
            new n4.s_2.a_2("Audio", CollectionsKt.listOf("Audio"))
                    .b(VideoSelections.INSTANCE.getSelections())
                    .a()
    });

    /**
     * Each list here must be declared after the lists it nests, since Java runs static
     * initializers top to bottom. Swapping audioTypeSelections below this line would leave a null
     * inside "audio".
     */
    private static final List audioSelections = CollectionsKt.listOf(
            new n4.r_2.a_2("audio", n4.t_2.b(AudioType.Companion.getType()))
                    .e(audioTypeSelections)
                    .c()
    );

    private static final List attachmentSelections = CollectionsKt.listOf(new n4.x_2[]{
            new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(),
            new n4.s_2.a_2("ArticleAttachmentAudio", CollectionsKt.listOf("ArticleAttachmentAudio"))
                    .b(audioSelections)
                    .a()
    });

    /**
     * Unlike most fields in this class, "title" passes its type straight to the builder, without
     * the n4.t_2.b(...) wrapping.
     */
    private static final List titleSelections = CollectionsKt.listOf(
            new n4.r_2.a_2("title", StringType.Companion.getType()).c()
    );

    /**
     * The five top-level entries are id, stat_target, creator, attachment and teaser. Only the
     * last three carry nested lists, and attachment reaches audio fields through the
     * "ArticleAttachmentAudio" condition.
     */
    private static final List selections = CollectionsKt.listOf(new n4.r_2[]{
            new n4.r_2.a_2("id", n4.t_2.b(IdScalarType.Companion.getIdScalarType())).c(),
            new n4.r_2.a_2("stat_target",
                    n4.t_2.b(IdScalarType.Companion.getIdScalarType())).c(),
            new n4.r_2.a_2("creator", n4.t_2.b(AccountType.Companion.getType()))
                    .e(accountSelections)
                    .c(),
            new n4.r_2.a_2("attachment", ArticleAttachmentType.Companion.getArticleAttachmentType())
                    .e(attachmentSelections)
                    .c(),
            new n4.r_2.a_2("teaser", n4.t_2.b(ArticleTeaserQuery.Companion.getOperation()))
                    .e(titleSelections)
                    .c()
    });

    private ArticleTeaserSelections() {
    }

    public final List getSelections() {
        return selections;
    }
}
