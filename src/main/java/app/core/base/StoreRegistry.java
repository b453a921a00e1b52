/*
 * Keeps one static ChunkStore slot; closeCurrent nulls the slot before flushing, so it ends empty
 * even if flush throws.
 */
package app.core.base;

/**
 * Holds the store currently in use, if any.
 */
final class StoreRegistry{
   static ChunkStore current;
   private StoreRegistry(){}
   /**
    * Flushes the current store and clears it; does nothing when no store is current.
    */
   static void closeCurrent(){ChunkStore c=current;current=null;if(c!=null)c.flush();}
}
