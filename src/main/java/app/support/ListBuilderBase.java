/*
 * Argument type base whose subclasses create a model object and build a list from it.
 */
package app.support;

import java.util.List;

public abstract class ListBuilderBase extends ArgumentType {

    public ListBuilderBase(boolean z) {
        super(z);
    }

    public abstract Object createModel();

    public abstract List buildList(Object model);
}
