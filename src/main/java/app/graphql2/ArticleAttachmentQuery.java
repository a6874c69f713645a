/*
 * Builds, once when the class loads, a fixed tree of field selections rooted at article_attach and
 * hands it out through one getter. The static block assembles the tree from the bottom up. First
 * come id and status fields for video and audio, then a video or audio entry around each, then two
 * type-keyed groups next to __typename, then the attachment entry with its id, and last the root,
 * paired with the attachmentType, attachmentIds and articleId names. Nothing changes after
 * loading, so every caller shares the same read-only lists.
 */
package app.graphql2;

import app.schema.ArticleAttachmentType;
import app.schema.ArticleType2;
import app.schema.AudioStatus;
import app.schema.AudioType;
import app.schema.Columns;
import app.schema.IdScalarType;
import app.schema.StringType;
import app.schema.VideoStatus;
import app.schema.VideoType;

import java.util.List;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class ArticleAttachmentQuery {
    /**
     * Sole instance. The constructor is private, so callers reach the getter through this field.
     */
    public static final ArticleAttachmentQuery instance = new ArticleAttachmentQuery();
    private static final List videoIdStatusFields;
    private static final List videoSelections;
    private static final List audioIdStatusFields;
    private static final List audioSelections;
    private static final List attachmentFragmentFields;
    private static final List attachmentSelections;
    private static final List articleAttachSelections;

    static {
        var idScalarType = IdScalarType.companion;
        // Each list is assigned before the list that is built from it. Java rejects reading a
        // blank static final before it is assigned, so reordering these steps would not compile.
        videoIdStatusFields = CollectionsKt.listOf(new n4.r_2[]{new n4.r_2.a_2("id", n4.t_2.b(idScalarType.getIdScalarType())).c(), new n4.r_2.a_2("status", n4.t_2.b(VideoStatus.Companion.getType())).c()});
        var videoType = VideoType.Companion;
        videoSelections = CollectionsKt.listOf(new n4.r_2.a_2("video", n4.t_2.b(videoType.getType())).e(videoIdStatusFields).c());
        audioIdStatusFields = CollectionsKt.listOf(new n4.r_2[]{new n4.r_2.a_2("id", n4.t_2.b(idScalarType.getIdScalarType())).c(), new n4.r_2.a_2("status", n4.t_2.b(AudioStatus.Companion.getType())).c()});
        var audioType = AudioType.Companion;
        audioSelections = CollectionsKt.listOf(new n4.r_2.a_2("audio", n4.t_2.b(audioType.getType())).e(audioIdStatusFields).c());
        // Only the ArticleAttachmentVideo and ArticleAttachmentAudio type names are listed here. A
        // new kind of attachment needs its own group added to this list.
        attachmentFragmentFields = CollectionsKt.listOf(new n4.x_2[]{new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(), new n4.s_2.a_2("ArticleAttachmentVideo", CollectionsKt.listOf("ArticleAttachmentVideo")).b(videoSelections).a(), new n4.s_2.a_2("ArticleAttachmentAudio", CollectionsKt.listOf("ArticleAttachmentAudio")).b(audioSelections).a()});
        attachmentSelections = CollectionsKt.listOf(new n4.r_2[]{new n4.r_2.a_2("id", n4.t_2.b(idScalarType.getIdScalarType())).c(), new n4.r_2.a_2("attachment", ArticleAttachmentType.companion.getArticleAttachmentType()).e(attachmentFragmentFields).c()});
        Columns.ColumnAccessors accessors = Columns.accessors;
        // The attachment key is paired with a two-entry map, type to attachmentType and ids to
        // attachmentIds. The article id key is paired with the articleId name alone.
        articleAttachSelections = CollectionsKt.listOf(new n4.r_2.a_2("article_attach", ArticleType2.Companion.getType()).b(CollectionsKt.listOf(new n4.n_2[]{new n4.n_2.a_2(accessors.getAttachment()).b(MapsKt.mapOf(TuplesKt.to("type", new n4.z_2("attachmentType")), TuplesKt.to("ids", new n4.z_2("attachmentIds")))).a(), new n4.n_2.a_2(accessors.getArticleId()).b(new n4.z_2("articleId")).a()})).e(attachmentSelections).c());
    }

    private ArticleAttachmentQuery() {
    }

    /**
     * Returns the same static list on every call.
     */
    public final List getArticleAttachSelections() {
        return articleAttachSelections;
    }
}
