/*
 * Stand-in for androidx DataStore (not on this class path), the store that Firebase Sessions' settings
 * and sessions read.
 */
package androidx.datastore.core;

public interface DataStore {
}
