/*
 * Builds, once at class load, the field entries for an article attachment: id, status and an
 * attachment that switches on __typename into a video case or an audio case, each asking for that
 * media item's id and status. Each list embeds only lists declared above it, and getSelections
 * returns the root list through the single INSTANCE.
 */
package app.graphql.selections;

import static kotlin.collections.CollectionsKt.listOf;

import java.util.List;

import app.schema.ArticleAttachmentType;
import app.schema.ArticleStatus;
import app.schema.AudioStatus;
import app.schema.AudioType;
import app.schema.IdScalarType;
import app.schema.StringType;
import app.schema.VideoStatus;
import app.schema.VideoType;
import app.coroutine.context.r_2;
import app.coroutine.context.s_2;
import app.coroutine.context.t_2;
import n4.x_2;

public final class ArticleAttachmentFields {
   public final static ArticleAttachmentFields INSTANCE = new ArticleAttachmentFields();

   private ArticleAttachmentFields() {
   }

   private final static List<r_2> idStatusFields = listOf(new r_2.a_2("id", t_2.b(IdScalarType.Companion.getIdScalarType())).c(), new r_2.a_2("status", t_2.b(VideoStatus.Companion.getType())).c());
   private final static List<r_2> videoFields = listOf(new r_2.a_2("video", t_2.b(VideoType.Companion.getType())).e(idStatusFields).c());
   /**
    * The names match idStatusFields, but status is typed with AudioStatus instead of VideoStatus,
    * so the video list cannot be reused here.
    */
   private final static List<r_2> audioIdStatusFields = listOf(new r_2.a_2("id", t_2.b(IdScalarType.Companion.getIdScalarType())).c(), new r_2.a_2("status", t_2.b(AudioStatus.Companion.getType())).c());
   private final static List<r_2> audioFields = listOf(new r_2.a_2("audio", t_2.b(AudioType.Companion.getType())).e(audioIdStatusFields).c());
   /**
    * The video case embeds videoFields and the audio case embeds audioFields.
    */
   private final static List<x_2> attachmentUnionFields = listOf(new r_2.a_2("__typename", t_2.b(StringType.Companion.getType())).c(), new s_2.a_2("ArticleAttachmentVideo", listOf("ArticleAttachmentVideo")).b(videoFields).a(), new s_2.a_2("ArticleAttachmentAudio", listOf("ArticleAttachmentAudio")).b(audioFields).a());

   /**
    * attachment passes ArticleAttachmentType directly rather than through t_2.b, unlike id and
    * status.
    */
   private final static List<r_2> attachmentFields = listOf(new r_2.a_2("id", t_2.b(IdScalarType.Companion.getIdScalarType())).c(), new r_2.a_2("status", t_2.b(ArticleStatus.Companion.getType())).c(), new r_2.a_2("attachment", ArticleAttachmentType.Companion.getArticleAttachmentType()).e(attachmentUnionFields).c());

   /**
    * Returns the same list object on every call.
    */
   public final List<r_2> getSelections() {
      return attachmentFields;
   }
}
