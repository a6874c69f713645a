/*
 * Holds a fixed GraphQL selection set for an account, built once during class initialization and
 * returned by getAccountFields. The official_account object gets its own sub-list through
 * selections(). The result is a two-level tree: id, name, verified_time and official_account,
 * which holds a single non-null type field.
 */
package app.graphql.selections;

import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.ResponseField;
import app.coroutine.context.ResponseField.ResponseFieldBuilder;
import app.coroutine.context.Selection;
import app.schema.DateType;
import app.schema.IdScalarType;
import app.schema.PageOfficialAccountType;
import app.schema.PageOfficialAccountTypeEnum;
import app.schema.StringType;
import java.util.List;
import kotlin.collections.CollectionsKt;

/**
 * Selections for an account: name, verification time and official account type.
 */
public final class AccountFragment {
   public static final AccountFragment INSTANCE = new AccountFragment();
   public static final AccountFragment instance = INSTANCE;

   /**
    * This must stay declared above accountFields. That initializer reads this list, and Java
    * rejects a forward reference to it by simple name.
    */
   private static final List<Selection> officialAccountFields = CollectionsKt.listOf((new ResponseFieldBuilder("type", GraphqlTypes.notNull(PageOfficialAccountTypeEnum.Companion.getType()))).build());
   private static final List<Selection> accountFields = CollectionsKt.listOf(new ResponseField[]{(new ResponseFieldBuilder("id", GraphqlTypes.notNull(IdScalarType.companion.getIdScalarType()))).build(), (new ResponseFieldBuilder("name", StringType.Companion.getType())).build(), (new ResponseFieldBuilder("verified_time", DateType.Companion.getType())).build(), (new ResponseFieldBuilder("official_account", PageOfficialAccountType.Companion.getPageOfficialAccount())).selections(officialAccountFields).build()});

   private AccountFragment() {
   }

   /**
    * Returns the same static list on every call, so any change made through it would reach every
    * caller.
    */
   public final List<Selection> getAccountFields() {
      return accountFields;
   }
}
