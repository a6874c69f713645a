/*
 * Builds object pools layered over a FixedSizePool. acquire takes a pooled instance or makes a new
 * one with the Factory, and release runs the Resetter before handing the object back. Poolable
 * objects get their StateVerifier in-pool flag switched at each step. createListPool reuses
 * ArrayLists, and createDefaultPool is that list pool with size 20.
 */
package app.pool;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import pool.FixedSizePool;
import pool.ObjectPool;

public abstract class FactoryPools {
    /**
     * Shared do-nothing resetter for pools built by createPoolWithSize, whose objects go back
     * unchanged.
     */
    private static final Resetter NO_OP_RESETTER = new Resetter() {
        @Override
        public void reset(Object obj) {
        }
    };

    private static ObjectPool buildPool(ObjectPool pool, Factory factory, Resetter resetter) {
        return new FactoryPool(pool, factory, resetter);
    }

    private static ObjectPool createPool(ObjectPool pool, Factory factory) {
        return buildPool(pool, factory, getNoOpResetter());
    }

    private static Resetter getNoOpResetter() {
        return NO_OP_RESETTER;
    }

    public static ObjectPool createPoolWithSize(int size, Factory factory) {
        return createPool(new FixedSizePool(size), factory);
    }

    public static ObjectPool createDefaultPool() {
        return createListPool(20);
    }

    public static ObjectPool createListPool(int size) {
        return buildPool(new FixedSizePool(size), new Factory() {
            public List create() {
                return new ArrayList();
            }
        }, new Resetter() {
            public void reset(Object obj) {
                // Clearing on release means every list handed out by acquire starts empty.
                clearList((List) obj);
            }

            public void clearList(List list) {
                list.clear();
            }
        });
    }

    public interface Factory {
        Object create();
    }

    public interface Poolable {
        StateVerifier getStateVerifier();
    }

    public interface Resetter {
        void reset(Object obj);
    }

    // Creates instances on demand and resets them before they go back to the pool.
    private static final class FactoryPool implements ObjectPool {
        private final Factory factory;
        private final ObjectPool pool;
        private final Resetter resetter;

        FactoryPool(ObjectPool pool, Factory factory, Resetter resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public boolean release(Object obj) {
            // The flag is set before the reset, and the backing pool's boolean result is returned
            // to the caller unchanged.
            if (obj instanceof Poolable) {
                ((Poolable) obj).getStateVerifier().setInPool(true);
            }
            this.resetter.reset(obj);
            return this.pool.release(obj);
        }

        @Override
        public Object acquire() {
            Object instance = this.pool.acquire();
            // A null from the backing pool means nothing is stored, so a new instance is created
            // and logged when VERBOSE logging (level 2) is enabled for the tag.
            if (instance == null) {
                instance = this.factory.create();
                if (Log.isLoggable("FactoryPools", 2)) {
                    String tag = "FactoryPools";
                    StringBuilder message = new StringBuilder();
                    message.append("Created new ");
                    message.append(instance.getClass());
                    Log.v(tag, message.toString());
                }
            }
            // Runs for reused and freshly created objects alike, so every Poolable leaves acquire
            // marked as out of the pool.
            if (instance instanceof Poolable) {
                ((Poolable) instance).getStateVerifier().setInPool(false);
            }
            return instance;
        }
    }
}
