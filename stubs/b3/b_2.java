/*
 * Stand-in name for Dagger's Factory as shaded in Firebase Sessions: a provider that builds a
 * binding.
 */
package b3;

public interface b_2<T> extends m3.a_2<T> {
}
