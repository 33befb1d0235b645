/*
 * Stand-in name for Kotlin's CoroutineContext, as the shrunk Firebase Sessions code names it.
 */
package r3;

public interface h extends kotlin.coroutines.CoroutineContext {
}
