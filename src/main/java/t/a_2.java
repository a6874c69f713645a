/*
 * Sparse map from variables to float coefficients for one owner b_2. It is kept as a singly linked
 * list threaded through the parallel arrays f (id), h (value) and g (next slot), with its head at
 * i and entries in ascending id order. b sets a value or removes it on zero, j adds to a value and
 * drops the entry when the sum is within l of zero, and e unlinks an entry. h substitutes another
 * row's entries, scaled by this row's coefficient. New entries take a slot chosen through j and k
 * or by scanning for -1, and the arrays double when no slot is free. Each add and remove also
 * updates the variable's counter n and calls its b or f with the owner.
 */
package t;

import java.util.Arrays;

/**
 * Row variables stored as a linked list inside parallel arrays. Only non-zero entries are kept.
 */
public class a_2 implements b_2.a_2 {
    // values closer to zero than this are treated as zero
    private static float l = 0.001f;
    // number of entries
    int a = 0;
    // capacity of the arrays
    private int d = 8;
    /**
     * e() resets this to null when that same variable is removed.
     */
    private i_2 e = null;
    // variable ids per slot, -1 marks a freed slot
    private int[] f = new int[d];
    // index of the next entry per slot
    private int[] g = new int[d];
    // value per slot
    private float[] h = new float[d];
    // index of the first entry
    private int i = -1;
    // last used slot
    private int j = -1;
    // whether the arrays have been filled up once
    private boolean k = false;
    /**
     * Owner passed to each variable's b and f calls when entries are added or removed.
     */
    private final b_2 b;

    /**
     * Its array d maps a stored id back to its variable; a, clear and toString rely on it.
     */
    protected final c_2 c;

    /**
     * The arrays start with 8 slots and the list starts empty.
     */
    a_2(b_2 owner, c_2 cache) {
        this.b = owner;
        this.c = cache;
    }

    /**
     * Walks from the head and returns the variable at the given list position, or null when index
     * is negative or at least a; the cost grows with index.
     */
    @Override
    public i_2 a(int index) {
        // we will do linear search
        int current = i;
        int count = 0;
        // The count < a bound stops every walk after a entries, even if a next link would lead
        // further.
        while (current != -1 && count < a) {
            if (count == index) {
                return c.d[f[current]];
            }
            current = g[current];
            count++;
        }
        return null;
    }

    /**
     * Sets a variable's coefficient. A zero removes the entry through e, an existing entry is
     * overwritten in place without touching the counters, and a new entry is linked in id order.
     */
    @Override
    public final void b(i_2 variable, float value) {
        if (value == 0) {
            e(variable, true);
            return;
        }
        // For an empty list the entry goes into slot 0 as the head, and the free-slot search is
        // skipped.
        if (i == -1) {
            i = 0;
            h[i] = value;
            f[i] = variable.c;
            g[i] = -1;
            variable.n++;
            variable.b(b);
            a++;
            // j advances only while k is false; once the arrays are full, j instead marks the slot
            // freed last.
            if (!k) {
                j++;
            }
            if (j >= f.length) {
                k = true;
                j = f.length - 1;
            }
            return;
        }

        int current = i;
        int previous = -1;
        int count = 0;
        while (current != -1 && count < a) {
            if (f[current] == variable.c) {
                // we found the entry.
                h[current] = value;
                return;
            }
            // With the list in ascending id order, previous ends on the last entry with a smaller
            // id, and the new entry is linked right after it; for example, with ids 2, 5, 9 and a
            // new id 7, previous is the slot holding 5.
            if (f[current] < variable.c) {
                previous = current;
            }
            current = g[current];
            count++;
        }
        // Slot choice: the slot after j while the arrays are not full; when they are full, the
        // slot at j if e or j freed it.
        int availableIndex = j + 1;
        if (k) {
            if (f[j] == -1) {
                // we are full but an entry has been removed.
                availableIndex = j;
            } else {
                availableIndex = f.length;
            }
        }
        // Otherwise, if fewer entries than slots exist, the first slot whose id is -1 is used.
        if (availableIndex >= f.length && a < f.length) {
            for (int index = 0; index < f.length; index++) {
                if (f[index] == -1) {
                    availableIndex = index;
                    break;
                }
            }
        }
        // No free slot: capacity doubles, for example from 8 to 16, the entry goes at the old
        // length 8, and j is set to 7 so the j++ below makes it 8.
        if (availableIndex >= f.length) {
            availableIndex = f.length;
            d = d * 2;
            k = false;
            j = availableIndex - 1;
            h = Arrays.copyOf(h, d);
            f = Arrays.copyOf(f, d);
            g = Arrays.copyOf(g, d);
        }

        f[availableIndex] = variable.c;
        h[availableIndex] = value;
        // previous == -1 means every stored id is larger, so the entry becomes the new head.
        if (previous != -1) {
            g[availableIndex] = g[previous];
            g[previous] = availableIndex;
        } else {
            g[availableIndex] = i;
            i = availableIndex;
        }
        // Counts this entry in the variable's n and registers the owner with it through b.
        variable.n++;
        variable.b(b);
        a++;
        if (!k) {
// we just added a new element, we expanded our current occupancy. this was just not by a freed spot
            j++;
        }
        // The arrays count as full once the entries fill every slot, even if j has not reached the
        // end.
        if (a >= f.length) {
            k = true;
        }
        if (j >= f.length) {
// we reach the capacity of our array, lets set isFull to true...
            k = true;
            j = f.length - 1;
        }
    }

    /**
     * Returns the stored coefficient, or 0 when the variable is absent; it finds the entry by a
     * linear walk.
     */
    @Override
    public final float c(i_2 variable) {
        int current = i;
        int count = 0;
        while (current != -1 && count < a) {
            if (f[current] == variable.c) {
                return h[current];
            }
            current = g[current];
            count += 1;
        }
        return 0f;
    }

    /**
     * Calls f with the owner on each stored variable, then resets head, j, k and a; the arrays
     * keep their size and their old contents.
     */
    @Override
    public final void clear() {
        int current = i;
        int count = 0;
        while (current != -1 && count < a) {
            i_2 variable = c.d[f[current]];
            // Ids whose lookup in c.d gives null are skipped.
            if (variable != null) {
                variable.f(b);
            }
            current = g[current];
            count += 1;
        }
        i = -1;
        j = -1;
        k = false;
        a = 0;
    }

    /**
     * Membership test by id, using a linear walk.
     */
    @Override
    public boolean d(i_2 variable) {
        int current = i;
        if (current == -1) {
            return false;
        }
        int count = 0;
        while (current != -1 && count < a) {
            if (f[current] == variable.c) {
                return true;
            }
            current = g[current];
            count += 1;
        }
        return false;
    }

    /**
     * Unlinks the variable's entry and returns its old value, or 0 if it is absent. The slot's id
     * becomes -1 so the free-slot search can reuse it, and removeFromDefinition also calls f with
     * the owner.
     */
    @Override
    public final float e(i_2 variable, boolean removeFromDefinition) {
        if (e == variable) {
            e = null;
        }
        int current = i;
        if (current == -1) {
            return 0f;
        }
        int count = 0;
        int previous = -1;
        while (current != -1 && count < a) {
            if (f[current] == variable.c) {
                // we found our entry
                if (current == i) {
                    i = g[current];
                } else {
                    g[previous] = g[current];
                }
                if (removeFromDefinition) {
                    variable.f(b);
                }
                variable.n--;
                a--;
                f[current] = -1;
                // When the arrays are full, j points at this freed slot so the next insert reuses
                // it directly.
                if (k) {
                    j = current;
                }
                // h is left as it was, so the removed value can still be read and returned here.
                return h[current];
            }
            previous = current;
            current = g[current];
            count += 1;
        }
        return 0f;
    }

    @Override
    public int f() {
        return a;
    }

    /**
     * Value at a list position, in the same order as a(index); it returns 0 when the position is
     * out of range.
     */
    @Override
    public float g(int index) {
        int current = i;
        int count = 0;
        while (current != -1 && count < a) {
            if (count == index) {
                return h[current];
            }
            current = g[current];
            count++;
        }
        return 0f;
    }

    /**
     * Substitutes row into this one: it reads this row's coefficient v for row.a, removes row.a,
     * and then adds v times each of row.e's coefficients through j. For example, if this row holds
     * 2 for row.a and row.e holds 3 for y, row.a is dropped and y gains 6. If row.a is absent, v
     * is 0 and every j call is skipped by the threshold.
     */
    @Override
    public float h(b_2 row, boolean removeFromDefinition) {
        float value = c(row.a);
        e(row.a, removeFromDefinition);
        b_2.a_2 values = row.e;
        int variableSize = values.f();
        for (int index = 0; index < variableSize; index++) {
            i_2 variable = values.a(index);
            float amount = values.c(variable);
            j(variable, amount * value, removeFromDefinition);
        }
        return value;
    }

    /**
     * Divides every stored value by the argument; a zero divisor gives infinities or NaN under
     * float rules.
     */
    @Override
    public void i(float value) {
        int current = i;
        int count = 0;
        while (current != -1 && count < a) {
            h[current] = h[current] / value;
            current = g[current];
            count++;
        }
    }

    /**
     * Negates every stored value in place; ids and order stay unchanged.
     */
    @Override
    public void invert() {
        int current = i;
        int count = 0;
        while (current != -1 && count < a) {
            h[current] = h[current] * -1;
            current = g[current];
            count++;
        }
    }

    /**
     * Adds value to a variable's coefficient and creates the entry when it is absent. Amounts
     * within l of zero are ignored, and a sum that falls within l is set to 0 and its entry is
     * unlinked.
     */
    @Override
    public void j(i_2 variable, float value, boolean removeFromDefinition) {
        if (value > -l && value < l) {
            return;
        }
        if (i == -1) {
            i = 0;
            h[i] = value;
            f[i] = variable.c;
            g[i] = -1;
            variable.n++;
            variable.b(b);
            a++;
            if (!k) {
                j++;
            }
            if (j >= f.length) {
                k = true;
                j = f.length - 1;
            }
            return;
        }
        int current = i;
        int previous = -1;
        int count = 0;
        while (current != -1 && count < a) {
            if (f[current] == variable.c) {
                float newValue = h[current] + value;
                // A sum such as 0.5 + (-0.4995) = 0.0005 lies inside the threshold and is snapped
                // to 0, so rounding residue does not stay as an entry.
                if (newValue > -l && newValue < l) {
                    newValue = 0;
                }
                h[current] = newValue;
                if (newValue == 0) {
                    // Unlinks the zeroed entry from the list, then decrements the variable's n and
                    // the entry count a.
                    if (current == i) {
                        i = g[current];
                    } else {
                        g[previous] = g[current];
                    }
                    if (removeFromDefinition) {
                        variable.f(b);
                    }
                    if (k) {
                        j = current;
                    }
                    variable.n--;
                    a--;
                }
                return;
            }
            if (f[current] < variable.c) {
                previous = current;
            }
            current = g[current];
            count++;
        }
        // The free-slot search and growth follow the same steps as in b.
        int availableIndex = j + 1;
        if (k) {
            if (f[j] == -1) {
                // we are full but an entry has been removed.
                availableIndex = j;
            } else {
                availableIndex = f.length;
            }
        }
        if (availableIndex >= f.length && a < f.length) {
            for (int index = 0; index < f.length; index++) {
                if (f[index] == -1) {
                    availableIndex = index;
                    break;
                }
            }
        }
        if (availableIndex >= f.length) {
            availableIndex = f.length;
            d = d * 2;
            k = false;
            j = availableIndex - 1;
            h = Arrays.copyOf(h, d);
            f = Arrays.copyOf(f, d);
            g = Arrays.copyOf(g, d);
        }
        f[availableIndex] = variable.c;
        h[availableIndex] = value;
        if (previous != -1) {
            g[availableIndex] = g[previous];
            g[previous] = availableIndex;
        } else {
            g[availableIndex] = i;
            i = availableIndex;
        }
        variable.n++;
        variable.b(b);
        a++;
        if (!k) {
// we just added a new element, we expanded our current occupancy. this was just not by a freed spot
            j++;
        }
        if (j >= f.length) {
// we reach the capacity of our array, lets set isFull to true...
            k = true;
            j = f.length - 1;
        }
    }

    /**
     * Lists the entries in order as " -> value : variable", using c.d to print each variable.
     */
    @Override
    public String toString() {
        String result = "";
        int current = i;
        int count = 0;
        while (current != -1 && count < a) {
            result += " -> ";
            result += h[current] + " : ";
            result += "" + c.d[f[current]];
            current = g[current];
            count++;
        }
        return result;
    }
}
