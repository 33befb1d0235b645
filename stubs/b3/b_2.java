/*
 * Stand-in name for Dagger's Factory as shaded in Firebase Sessions; hands on to it.
 */
package b3;

public interface b_2<T> extends com.google.firebase.sessions.dagger.internal.Factory<T> {
}
