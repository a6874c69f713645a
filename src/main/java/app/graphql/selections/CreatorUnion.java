package app.graphql.selections;

import app.coroutine.context.Selection;
import java.util.List;

/**
 * Selections of a creator (an Account: a User or a Page) inside its "Account" inline fragment: the account's fields.
 */
public final class CreatorUnion {
   public static final CreatorUnion INSTANCE = new CreatorUnion();

   private CreatorUnion() {
   }

   public final List<Selection> getCreatorFields() {
      return AccountFragment.instance.getAccountFields();
   }
}
