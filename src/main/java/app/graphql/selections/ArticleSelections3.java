/*
 * Builds the selection tree for a series-like object: id, status, owning page, a profile with
 * title, introduction and cover photo, counts per article type, permission flags, an article count
 * and a bookmark action. Each nested list is declared before the list that holds it, because
 * static fields initialize top to bottom. coverFields needs photoFields, profileFields needs
 * coverFields, and articleFields needs all of them. Page and photo details come from
 * ProfileFields3 and PhotoSizeSelections. Java initializes those classes on first access, while
 * this class is setting up.
 */
package app.graphql.selections;

import app.schema.BookmarkAction;
import app.schema.BooleanType;
import app.schema.IdScalarType;
import app.schema.IntScalarType;
import app.schema.PageQuery;
import app.schema.PhotoSetType;
import app.schema.PhotoType;
import app.schema.SeriesArticleTypesType;
import app.schema.SeriesAuthorizationType;
import app.schema.SeriesProfileKeys;
import app.schema.SeriesStatus;
import app.schema.ArticleListType;
import app.schema.BookmarkSeriesType;
import app.schema.StringType;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class ArticleSelections3 {
   public static final ArticleSelections3 INSTANCE = new ArticleSelections3();
   /**
    * __typename is requested beside the Page fragment so the response names its concrete type. The
    * fragment holds whatever ProfileFields3 returns when this class loads.
    */
   private static final List pageFields = CollectionsKt.listOf(new n4.x_2[]{(new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType()))).c(), (new n4.s_2.a_2("Page", CollectionsKt.listOf("Page"))).b(ProfileFields3.INSTANCE.getSelections()).a()});
   private static final List photoFields = CollectionsKt.listOf(new n4.x_2[]{(new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType()))).c(), (new n4.s_2.a_2("Photo", CollectionsKt.listOf("Photo"))).b(PhotoSizeSelections.INSTANCE.getSelections()).a()});
   /**
    * The cover's size entry is tagged with the string sizeM. It pairs the PhotoSetType size
    * argument with the name sizeSeriesCoverM and nests photoFields beneath it, so photoFields must
    * already be assigned here.
    */
   private static final List coverFields = CollectionsKt.listOf(new n4.r_2[]{(new n4.r_2.a_2("id", n4.t_2.b(IdScalarType.Companion.getIdScalarType()))).c(), (new n4.r_2.a_2("pixelate", n4.t_2.b(StringType.Companion.getType()))).c(), (new n4.r_2.a_2("size", n4.t_2.b(PhotoType.Companion.getType()))).a("sizeM").b(CollectionsKt.listOf((new n4.n_2.a_2(PhotoSetType.Companion.getSizeArgument())).b(new n4.z_2("sizeSeriesCoverM")).a())).e(photoFields).c()});
   private static final List profileFields = CollectionsKt.listOf(new n4.r_2[]{(new n4.r_2.a_2("title", n4.t_2.b(StringType.Companion.getType()))).c(), (new n4.r_2.a_2("introduction", StringType.Companion.getType())).c(), (new n4.r_2.a_2("cover", PhotoSetType.Companion.getType())).e(coverFields).c()});
   /**
    * Three integer counts, one each for read, video and audio.
    */
   private static final List articleTypeFields = CollectionsKt.listOf(new n4.r_2[]{(new n4.r_2.a_2("read", n4.t_2.b(IntScalarType.Companion.getIntScalarType()))).c(), (new n4.r_2.a_2("video", n4.t_2.b(IntScalarType.Companion.getIntScalarType()))).c(), (new n4.r_2.a_2("audio", n4.t_2.b(IntScalarType.Companion.getIntScalarType()))).c()});
   /**
    * Three boolean permission entries: can_edit, can_delete and can_feedback.
    */
   private static final List authFields = CollectionsKt.listOf(new n4.r_2[]{(new n4.r_2.a_2("can_edit", n4.t_2.b(BooleanType.Companion.getType()))).c(), (new n4.r_2.a_2("can_delete", n4.t_2.b(BooleanType.Companion.getType()))).c(), (new n4.r_2.a_2("can_feedback", n4.t_2.b(BooleanType.Companion.getType()))).c()});
   private static final List articlesFields = CollectionsKt.listOf((new n4.r_2.a_2("count", n4.t_2.b(IntScalarType.Companion.getIntScalarType()))).c());
   private static final List bookmarkFields = CollectionsKt.listOf((new n4.r_2.a_2("action", n4.t_2.b(BookmarkAction.Companion.getType()))).c());
   /**
    * Entries keep the order written here. Every nested list named here (pageFields through
    * bookmarkFields) is assigned above, so none reaches this list as null.
    */
   private static final List articleFields = CollectionsKt.listOf(new n4.r_2[]{(new n4.r_2.a_2("id", n4.t_2.b(IdScalarType.Companion.getIdScalarType()))).c(), (new n4.r_2.a_2("status", n4.t_2.b(SeriesStatus.Companion.getType()))).c(), (new n4.r_2.a_2("page", n4.t_2.b(PageQuery.Companion.getKey()))).e(pageFields).c(), (new n4.r_2.a_2("profile", n4.t_2.b(SeriesProfileKeys.Companion.getKey()))).e(profileFields).c(), (new n4.r_2.a_2("article_types", n4.t_2.b(SeriesArticleTypesType.Companion.getType()))).e(articleTypeFields).c(), (new n4.r_2.a_2("auth", SeriesAuthorizationType.Companion.getType())).e(authFields).c(), (new n4.r_2.a_2("articles", n4.t_2.b(ArticleListType.Companion.getType()))).e(articlesFields).c(), (new n4.r_2.a_2("bookmark", BookmarkSeriesType.Companion.getType())).e(bookmarkFields).c()});

   private ArticleSelections3() {
   }

   /**
    * Returns the articleFields reference itself, not a copy, so every caller shares one list
    * instance.
    */
   public final List getSelections() {
      return articleFields;
   }
}
