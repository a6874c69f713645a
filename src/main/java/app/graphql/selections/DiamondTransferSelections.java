/*
 * Builds a three-level selection for a diamond transfer: diamond_transfer holds target, and target
 * holds article. The article subtree is __typename plus an Article entry carrying PostFragment's
 * post fields. The lists are built from the innermost level outward, reusing one local field
 * variable for each level.
 */
package app.graphql.selections;

import java.util.List;

import app.schema.ArticleType2;
import app.schema.DiamondTransferTargetKeys;
import app.schema.DiamondTransferType;
import app.schema.StringType;
import kotlin.collections.CollectionsKt;

public final class DiamondTransferSelections {
   public static final DiamondTransferSelections INSTANCE;
   private static final List<n4.x_2> articleSelections;
   private static final List<n4.x_2> diamondTransferSelections;
   private static final List<n4.x_2> targetSelections;
   private static final List<n4.x_2> transferSelections;

   static {
      INSTANCE = new DiamondTransferSelections();
      n4.r_2 typenameField = (new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType()))).c();
      List<String> possibleTypes = CollectionsKt.listOf("Article");
      articleSelections = CollectionsKt.<n4.x_2>listOf(typenameField, (new n4.s_2.a_2("Article", possibleTypes)).b(PostFragment.INSTANCE.getPostFields()).a());
      // List names sit one level off from their content. targetSelections holds the article field,
      // diamondTransferSelections holds the target field, and transferSelections holds the
      // diamond_transfer field.
      n4.r_2 field = (new n4.r_2.a_2("article", ArticleType2.Companion.getType())).e(articleSelections).c();
      targetSelections = CollectionsKt.<n4.x_2>listOf(field);
      field = (new n4.r_2.a_2("target", n4.t_2.b(DiamondTransferTargetKeys.Companion.getKey()))).e(targetSelections).c();
      diamondTransferSelections = CollectionsKt.<n4.x_2>listOf(field);
      field = (new n4.r_2.a_2("diamond_transfer", n4.t_2.b(DiamondTransferType.Companion.getDiamondTransferType()))).e(diamondTransferSelections).c();
      transferSelections = CollectionsKt.<n4.x_2>listOf(field);
   }

   private DiamondTransferSelections() {}

   /**
    * Returns transferSelections, the outermost list, not the list named diamondTransferSelections.
    */
   public final List<n4.x_2> getDiamondTransferSelections() {
      return transferSelections;
   }
}
