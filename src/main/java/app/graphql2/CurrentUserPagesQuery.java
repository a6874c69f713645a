/*
 * Builds the static selection tree for one request with three root fields: the pages the current
 * user may edit, the current user, and one selected page. "currentuser_pages" is called with the
 * literal permission "edit" and is paged by the beforeId and limit variables. "currentuser" and
 * "page" each carry a condition on a boolean variable (isLoadCurrentuser,
 * isLoadSelectedPageAccount), so one request can include or leave them out. Inner lists are built
 * first and then passed into the fields that wrap them.
 */
package app.graphql2;

import app.coroutine.context.Argument;
import app.coroutine.context.BooleanDirective;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.PageSummarySelections;
import app.graphql.selections.UserInboxSelections;
import app.schema.FieldKeys;
import app.schema.IdScalarType;
import app.schema.PageListType;
import app.schema.PageQuery;
import app.schema.PageRangeType;
import app.schema.StringType;
import app.schema.UserType;
import app.util.AbstractQueueBase;

import java.util.List;

public final class CurrentUserPagesQuery {

    public static final CurrentUserPagesQuery INSTANCE = new CurrentUserPagesQuery();
    private static final List pageFragment;
    private static final List pageListSelections;
    private static final List rangeSelections;
    private static final List userFragment;
    private static final List pageSummaryFragment;
    public static final List selections;

    static {
        // Only pageFragment reuses this __typename field; userFragment and pageSummaryFragment
        // each build their own.
        ResponseField responseField = (new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.notNull(StringType.Companion.getType()))).build();
        InlineFragment.InlineFragmentBuilder inlineFragmentBuilder = (new InlineFragment.InlineFragmentBuilder("Page", AbstractQueueBase.singleList("Page")))
                .selections(PageSummarySelections.instance.getSelections());

        pageFragment = AbstractQueueBase.listOf(new Selection[]{responseField, inlineFragmentBuilder.build()});

        IdScalarType.Companion result = IdScalarType.companion;
        PageQuery.Companion pageQuery = PageQuery.Companion;
        // "data" is a non-null list of non-null pages, each read through pageFragment; "before" is
        // the nullable cursor for the next call.
        List responseFields = AbstractQueueBase.listOf(new ResponseField[]{(new ResponseField.ResponseFieldBuilder("before", result.getIdScalarType())).build(), (new ResponseField.ResponseFieldBuilder("data", GraphqlTypes.notNull(GraphqlTypes.list(GraphqlTypes.notNull(pageQuery.getKey()))))).selections(pageFragment).build()});
        PageListType.Companion pageListType = PageListType.Companion;

        pageListSelections = responseFields;

        // The beforeId and limit variables are bound to the before and limit argument keys from
        // PageListType's companion.
        ResponseField.ResponseFieldBuilder responseFieldBuilder = (new ResponseField.ResponseFieldBuilder("range", GraphqlTypes.notNull(PageRangeType.Companion.getType())))
                .arguments(AbstractQueueBase.listOf(new Argument[]{(new Argument.ArgumentBuilder(pageListType.getBefore())).value(new VariableArgument("beforeId")).build(), (new Argument.ArgumentBuilder(pageListType.getLimit())).value(new VariableArgument("limit")).build()}))
                .selections(responseFields);

        rangeSelections = AbstractQueueBase.singleList(responseFieldBuilder.build());
        // The current user's fields come from UserInboxSelections and are wrapped in a fragment on
        // User.
        userFragment = AbstractQueueBase.listOf(new Selection[]{(new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.notNull(StringType.Companion.getType()))).build(), (new InlineFragment.InlineFragmentBuilder("User", AbstractQueueBase.singleList("User"))).selections(UserInboxSelections.INSTANCE.getFields()).build()});
        // Same shape and fields as pageFragment, built again as its own list for the "page" root
        // field.
        pageSummaryFragment = AbstractQueueBase.listOf(new Selection[]{(new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.notNull(StringType.Companion.getType()))).build(), (new InlineFragment.InlineFragmentBuilder("Page", AbstractQueueBase.singleList("Page"))).selections(PageSummarySelections.instance.getSelections()).build()});

        FieldKeys.Companion fieldKeys = FieldKeys.companion;
        // Order of root fields: currentuser_pages, then the conditional currentuser, then the
        // conditional page, which is looked up by the selectedAccountId variable. The permission
        // "edit" is a fixed value rather than a variable, so no request can ask for pages under a
        // different permission.
        selections = AbstractQueueBase.listOf(new ResponseField[]{(new ResponseField.ResponseFieldBuilder("currentuser_pages", GraphqlTypes.notNull(pageListType.getType()))).arguments(AbstractQueueBase.singleList((new Argument.ArgumentBuilder(fieldKeys.getPermission())).value("edit").build())).selections(rangeSelections).build(), (new ResponseField.ResponseFieldBuilder("currentuser", UserType.Companion.getType())).conditions(AbstractQueueBase.singleList(new BooleanDirective("isLoadCurrentuser", false))).selections(userFragment).build(), (new ResponseField.ResponseFieldBuilder("page", pageQuery.getKey())).conditions(AbstractQueueBase.singleList(new BooleanDirective("isLoadSelectedPageAccount", false))).arguments(AbstractQueueBase.singleList((new Argument.ArgumentBuilder(fieldKeys.getIdRef())).value(new VariableArgument("selectedAccountId")).build())).selections(pageSummaryFragment).build()});
    }

    private CurrentUserPagesQuery() {
    }

    public final List getSelections() {
        return selections;
    }
}
