/*
 * Checks a pool made by Pools.create with room for one object and a factory that counts creations.
 * Acquiring from the empty pool creates an object. Releasing it marks its PoolState released, and
 * acquiring again returns that same instance, clears the flag and creates nothing new.
 */
package app.pool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.core.util.Pools.Pool;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PoolsTest {

    static class Thing implements Pools.Poolable {
        final PoolState.Default state = new PoolState.Default();

        @Override
        public PoolState getPoolState() {
            return state;
        }
    }

    int created;

    @Test
    public void reusesReleasedObjectsUpToTheLimit() {
        // Capacity 1: the pool can hold at most one released object.
        Pool<Thing> pool = Pools.create(1, () -> {
            created++;
            return new Thing();
        });
        Thing thing = pool.acquire();
        assertEquals(1, created);

        assertTrue(pool.release(thing));
        assertTrue(thing.state.released);
        assertSame(thing, pool.acquire());
        assertFalse(thing.state.released);
        assertEquals(1, created);

        assertTrue(pool.release(thing));
        // The pool already holds thing, so it is full and a second release is refused.
        assertFalse(pool.release(new Thing()));
    }
}
