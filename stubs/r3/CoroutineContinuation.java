/*
 * Stand-in name for Kotlin's Continuation, as the app's translated Firebase Sessions glue names it.
 */
package r3;

public interface CoroutineContinuation<T> extends kotlin.coroutines.Continuation<T> {
}
