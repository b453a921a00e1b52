/*
 * Single Closeable instance, reachable only inside this package, whose close calls
 * StoreRegistry.closeCurrent.
 */
package app.core.base;

import java.io.Closeable;

public final class SingletonCloser implements Closeable{
   static final SingletonCloser INSTANCE=new SingletonCloser();
   private SingletonCloser(){}
   @Override public void close(){StoreRegistry.closeCurrent();}
}
