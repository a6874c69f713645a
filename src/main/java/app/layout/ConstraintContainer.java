/*
 * Keeps an ordered list of child widgets and takes ownership of each one. Adding a child detaches
 * it from any earlier ConstraintContainer parent and points it at this container. Solver variable
 * resets run on the container first, then on every child in list order.
 */
package app.layout;

import java.util.ArrayList;

import app.solver.SolverCache;

/**
 * Base class for constraint layout containers.
 */
public abstract class ConstraintContainer extends AccountFieldsAdapter {

    public ArrayList children = new ArrayList();

    public void addChild(AccountFieldsAdapter child) {
        children.add(child);
        // The child is appended before detaching, so re-adding a child already here removes its
        // earlier entry and resets it, leaving it last in the list.
        if (child.getParent() != null) {
            ((ConstraintContainer) child.getParent()).removeChild(child);
        }
        child.setParent(this);
    }

    @Override
    public void reset() {
        children.clear();
        super.reset();
    }

    public ArrayList getChildren() {
        return children;
    }

    public void removeChild(AccountFieldsAdapter child) {
        children.remove(child);
        child.reset();
    }

    @Override
    public void resetSolverVariables(SolverCache optimizationLevel) {
        super.resetSolverVariables(optimizationLevel);
        int count = children.size();
        for (int i = 0; i < count; i++) {
            AccountFieldsAdapter c = (AccountFieldsAdapter) children.get(i);
            c.resetSolverVariables(optimizationLevel);
        }
    }

    public abstract void updateChildren();

    public void clearChildren() {
        children.clear();
    }
}
