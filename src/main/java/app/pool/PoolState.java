package app.pool;

/**
 * What a Poolable reports to its pool.
 */
public abstract class PoolState {

    public static final class Default extends PoolState {
        /**
         * True while the object sits in a pool, false once it has been acquired.
         */
        public boolean released;
    }
}
