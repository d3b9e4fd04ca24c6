/*
 * Builds object pools on top of androidx pools, creating a fresh object through a Factory whenever
 * the underlying pool is empty. create pairs a thread-safe androidx pool of the given capacity
 * with the shared no-op resetter. On each acquire and release, SynchronizedPool also updates the
 * released flag of a Poolable's PoolState. That state must be a PoolState.Default, or the cast
 * throws ClassCastException.
 */
package app.pool;

import android.util.Log;

import androidx.core.util.Pools.Pool;

public final class Pools {

    public interface Resetter<T> {
        void reset(T o);
    }

    public static <T extends Poolable> Pool<T> create(int maxPoolSize,
                                                   Factory<T> factory) {
        final Pool<T> pool = new androidx.core.util.Pools.SynchronizedPool<>(maxPoolSize);
        // The raw type lets the Resetter<Object> constant be passed where a Resetter<T> is
        // expected, as an unchecked conversion.
        final Resetter noOpResetter = Pools.noOpResetter;
        return new SynchronizedPool<T>(pool, factory, noOpResetter);
    }

    public interface Poolable {

        PoolState getPoolState();
    }

    public interface Factory<T> {

        T create();
    }

    public static final Resetter<Object> noOpResetter =
            new Resetter<Object>() {
                @Override
                public void reset(Object o) {
                    // noop
                }
            };

    public static final class SynchronizedPool<T> implements Pool<T> {
        public final Pool<T> pool;
        public final Factory<T> factory;
        public final Resetter<T> resetter;

        public SynchronizedPool(Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        @SuppressWarnings("unchecked")
        public T acquire() {
            // The androidx pool returns null when it holds nothing, which is the only case where
            // the factory builds a new object; that creation is logged only when verbose logging
            // is enabled for the "FactoryPools" tag.
            Object instance = pool.acquire();
            if (instance == null) {
                instance = factory.create();
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    Log.v("FactoryPools", "Created new " + instance.getClass());
                }
            }
            if (instance instanceof Poolable) {
                ((PoolState.Default) ((Poolable) instance).getPoolState()).released = false;
            }
            return (T) instance;
        }

        @Override
        public boolean release(T o) {
            if (o instanceof Poolable) {
                ((PoolState.Default) ((Poolable) o).getPoolState()).released = true;
            }
            // The reset runs before the object goes back into the pool. The result is the androidx
            // pool's answer, which is false when the pool is already at maxPoolSize and the object
            // is dropped.
            resetter.reset(o);
            return pool.release(o);
        }
    }
}
