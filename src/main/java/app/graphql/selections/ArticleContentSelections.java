/*
 * Builds, once at class load, the GraphQL field-selection tree for an article content block and
 * hands the root list out through INSTANCE.getSelections(). The static block assembles lists from
 * the inside out: each inner list is stored in its field before an outer field nests it, so the
 * statements must stay in dependency order. The root asks every block for __typename, id and
 * featured. It then adds one branch per block type, keyed by type name: paragraph, external link,
 * separator, photos, listing and quote. Leaf lists from ActionSelections, LinkFields and
 * PhotoSizeSelections are read here, so those classes finish their own static setup first.
 */
package app.graphql.selections;

import app.schema.BooleanType;
import app.schema.CallToAction;
import app.schema.CommentArticleListType;
import app.schema.ExternalLinkType;
import app.schema.IdScalarType;
import app.schema.IntScalarType;
import app.schema.PhotoSetListType;
import app.schema.PhotoSetRangeType;
import app.schema.PhotoSetType;
import app.schema.PhotoType;
import app.schema.StringType;
import app.schema.TeaserReactionType;
import java.util.List;
import app.coroutine.context.n_2;
import app.coroutine.context.r_2;
import app.coroutine.context.s_2;
import kotlin.collections.CollectionsKt;
import n4.x_2;
import app.coroutine.context.z_2;

public final class ArticleContentSelections {
   private static final List commentsCountFields;
   /**
    * Gives __typename plus, for the TeaserReaction type, the fields from ActionSelections; the
    * paragraph branch nests it under teaser_reactions.
    */
   private static final List teaserReactionFragment;
   private static final List contentBlockFields;
   private static final List externalLinkFragment;
   private static final List ctaFields;
   private static final List idFields;
   private static final List photoFragment;
   private static final List photoFragmentFullscreen;
   private static final List photoSizeFields;
   private static final List photoDataFields;
   private static final List photoRangeFields;
   private static final List photosBlockFields;
   /**
    * Same content as commentsCountFields but a separate list, used only by the listing branch, so
    * editing one leaves the other blocks' requests unchanged.
    */
   private static final List commentsCountFieldsAlt;
   private static final List teaserReactionFragmentAlt;
   private static final List listingBlockFields;
   /**
    * A third copy of the comment-count list, kept for the quote branch.
    */
   private static final List commentsCountFieldsSecond;
   private static final List teaserReactionFragmentSecond;
   private static final List quoteBlockFields;
   private static final List selections;
   public static final ArticleContentSelections INSTANCE = new ArticleContentSelections();

   public final List getSelections() {
      return selections;
   }

   private ArticleContentSelections() {
   }

   static {
      List list = CollectionsKt.listOf((new r_2.a_2("count_total", n4.t_2.b(IntScalarType.companion.getIntScalarType()))).c());
      commentsCountFields = list;
      list = CollectionsKt.listOf(new x_2[]{(new r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType()))).c(), (new s_2.a_2("TeaserReaction", CollectionsKt.listOf("TeaserReaction"))).b(ActionSelections.INSTANCE.getActionSelections()).a()});
      teaserReactionFragment = list;
      // Paragraph block: its content text, the comments total and the teaser reactions. The quote
      // branch below repeats this shape and adds speaker.
      list = CollectionsKt.listOf(new r_2[]{(new r_2.a_2("content", n4.t_2.b(StringType.Companion.getType()))).c(), (new r_2.a_2("comments", n4.t_2.b(CommentArticleListType.Companion.getType()))).e(commentsCountFields).c(), (new r_2.a_2("teaser_reactions", n4.t_2.b(TeaserReactionType.companion.getType()))).e(teaserReactionFragment).c()});
      contentBlockFields = list;
      list = CollectionsKt.listOf(new x_2[]{(new r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType()))).c(), (new s_2.a_2("ExternalLink", CollectionsKt.listOf("ExternalLink"))).b(LinkFields.INSTANCE.getFields()).a()});
      externalLinkFragment = list;
      // Here list still holds externalLinkFragment from the line above, so external_link gets
      // __typename and, on ExternalLink, LinkFields' fields; cta sits beside it with no
      // sub-selection.
      list = CollectionsKt.listOf(new r_2[]{(new r_2.a_2("cta", n4.t_2.b(CallToAction.Companion.getCallToAction()))).c(), (new r_2.a_2("external_link", n4.t_2.b(ExternalLinkType.Companion.getType()))).e(list).c()});
      ctaFields = list;
      // The separator branch asks for nothing beyond id.
      list = CollectionsKt.listOf((new r_2.a_2("id", n4.t_2.b(IdScalarType.companion.getIdScalarType()))).c());
      idFields = list;
      list = CollectionsKt.listOf(new x_2[]{(new r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType()))).c(), (new s_2.a_2("Photo", CollectionsKt.listOf("Photo"))).b(PhotoSizeSelections.INSTANCE.getSelections()).a()});
      photoFragment = list;
      list = CollectionsKt.listOf(new x_2[]{(new r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType()))).c(), (new s_2.a_2("Photo", CollectionsKt.listOf("Photo"))).b(PhotoSizeSelections.INSTANCE.getSelections()).a()});
      photoFragmentFullscreen = list;
      // Each photo asks for size twice under different names. sizeM takes its size argument from a
      // z_2 built from "sizePhotoM", while sizeFullscreen passes the literal "s1200x0". Both nest
      // identical Photo branches that end in src, width and height.
      List photoList = CollectionsKt.listOf(new r_2[]{(new r_2.a_2("id", n4.t_2.b(IdScalarType.companion.getIdScalarType()))).c(), (new r_2.a_2("pixelate", n4.t_2.b(StringType.Companion.getType()))).c(), (new r_2.a_2("size", n4.t_2.b(PhotoType.companion.getType()))).a("sizeM").b(CollectionsKt.listOf((new n_2.a_2(PhotoSetType.Companion.getSize())).b(new z_2("sizePhotoM")).a())).e(photoFragment).c(), (new r_2.a_2("size", n4.t_2.b(PhotoType.companion.getType()))).a("sizeFullscreen").b(CollectionsKt.listOf((new n_2.a_2(PhotoSetType.Companion.getSize())).b("s1200x0").a())).e(photoFragmentFullscreen).c()});
      photoSizeFields = photoList;
      // photoList still holds photoSizeFields here, so each element of data gets the id, pixelate
      // and two size selections above.
      photoList = CollectionsKt.listOf((new r_2.a_2("data", n4.t_2.b(n4.t_2.a(n4.t_2.b(PhotoSetType.Companion.getType()))))).e(photoList).c());
      photoDataFields = photoList;
      // Wraps data under range, passing 10 as the limit argument, and adds count beside it. The
      // full path is therefore photos, then range, then data, then size, then src, width and
      // height.
      photoList = CollectionsKt.listOf(new r_2[]{(new r_2.a_2("count", n4.t_2.b(IntScalarType.companion.getIntScalarType()))).c(), (new r_2.a_2("range", n4.t_2.b(PhotoSetRangeType.Companion.getPhotoSetRange()))).b(CollectionsKt.listOf((new n_2.a_2(PhotoSetListType.Companion.getLimit())).b(10).a())).e(photoList).c()});
      photoRangeFields = photoList;
      // Photos block: a caption and the photos list built from the chain above.
      photoList = CollectionsKt.listOf(new r_2[]{(new r_2.a_2("caption", StringType.Companion.getType())).c(), (new r_2.a_2("photos", n4.t_2.b(PhotoSetListType.Companion.getPhotoSetList()))).e(photoList).c()});
      photosBlockFields = photoList;
      photoList = CollectionsKt.listOf((new r_2.a_2("count_total", n4.t_2.b(IntScalarType.companion.getIntScalarType()))).c());
      commentsCountFieldsAlt = photoList;
      photoList = CollectionsKt.listOf(new x_2[]{(new r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType()))).c(), (new s_2.a_2("TeaserReaction", CollectionsKt.listOf("TeaserReaction"))).b(ActionSelections.INSTANCE.getActionSelections()).a()});
      teaserReactionFragmentAlt = photoList;
      // Listing block: a prefix, the contents strings, and the same comment-count and
      // teaser-reaction selections as the paragraph block, built from this branch's own copies.
      photoList = CollectionsKt.listOf(new r_2[]{(new r_2.a_2("prefix", n4.t_2.b(StringType.Companion.getType()))).c(), (new r_2.a_2("contents", n4.t_2.b(n4.t_2.a(n4.t_2.b(StringType.Companion.getType()))))).c(), (new r_2.a_2("comments", n4.t_2.b(CommentArticleListType.Companion.getType()))).a("comments").e(commentsCountFieldsAlt).c(), (new r_2.a_2("teaser_reactions", n4.t_2.b(TeaserReactionType.companion.getType()))).e(teaserReactionFragmentAlt).c()});
      listingBlockFields = photoList;
      photoList = CollectionsKt.listOf((new r_2.a_2("count_total", n4.t_2.b(IntScalarType.companion.getIntScalarType()))).c());
      commentsCountFieldsSecond = photoList;
      photoList = CollectionsKt.listOf(new x_2[]{(new r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType()))).c(), (new s_2.a_2("TeaserReaction", CollectionsKt.listOf("TeaserReaction"))).b(ActionSelections.INSTANCE.getActionSelections()).a()});
      teaserReactionFragmentSecond = photoList;
      // Quote block: the paragraph block's three fields plus speaker.
      photoList = CollectionsKt.listOf(new r_2[]{(new r_2.a_2("content", n4.t_2.b(StringType.Companion.getType()))).c(), (new r_2.a_2("comments", n4.t_2.b(CommentArticleListType.Companion.getType()))).e(commentsCountFieldsSecond).c(), (new r_2.a_2("teaser_reactions", n4.t_2.b(TeaserReactionType.companion.getType()))).e(teaserReactionFragmentSecond).c(), (new r_2.a_2("speaker", StringType.Companion.getType())).c()});
      quoteBlockFields = photoList;
      // Shared fields come first, and each branch applies only when __typename matches its type
      // name. For example, a BlockQuote yields __typename, id, featured, content,
      // comments.count_total, teaser_reactions and speaker.
      photoList = CollectionsKt.listOf(new x_2[]{(new r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType()))).c(), (new r_2.a_2("id", n4.t_2.b(IdScalarType.companion.getIdScalarType()))).c(), (new r_2.a_2("featured", n4.t_2.b(BooleanType.Companion.getType()))).c(), (new s_2.a_2("BlockParagraph", CollectionsKt.listOf("BlockParagraph"))).b(contentBlockFields).a(), (new s_2.a_2("BlockExternalLink", CollectionsKt.listOf("BlockExternalLink"))).b(ctaFields).a(), (new s_2.a_2("BlockSeparator", CollectionsKt.listOf("BlockSeparator"))).b(idFields).a(), (new s_2.a_2("BlockPhotos", CollectionsKt.listOf("BlockPhotos"))).b(photosBlockFields).a(), (new s_2.a_2("BlockListing", CollectionsKt.listOf("BlockListing"))).b(listingBlockFields).a(), (new s_2.a_2("BlockQuote", CollectionsKt.listOf("BlockQuote"))).b(quoteBlockFields).a()});
      selections = photoList;
   }
}
