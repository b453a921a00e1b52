/*
 * Base class whose hooks do nothing: lookup always returns the shared EMPTY_KEY and currentTick
 * the shared TICK, so a subclass overrides only the hooks it needs.
 */
package app.core.base;

public class ChunkStore{
   /**
    * The check compares references, so only the EMPTY_KEY object itself passes; any other
    * TaggedTime, even one with equal fields, throws AssertionError.
    */
   protected ChunkStore(TaggedTime k){if(k!=EMPTY_KEY)throw new AssertionError("nope");}
   static final TaggedTime EMPTY_KEY=new TaggedTime("",Long.MIN_VALUE);
   protected void release(TaggedTime t){}
   protected TaggedTime lookup(String q,long w){return EMPTY_KEY;}
   protected void store(String q,TaggedTime d){}
   protected TimeMarker currentTick(){return TICK;}
   static final TimeMarker TICK=new TimeMarker(Long.MIN_VALUE);
   protected void reset(String q){}
   protected void flush(){}
   protected void onTick(TimeMarker t){}
}
