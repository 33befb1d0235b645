/*
 * Detaches a registered back callback from its dispatcher, ends any back gesture it is running,
 * and then runs and clears its stored function.
 */
package androidx.activity.callback

import app.valtefen.nav.BackCallbackHolder
import kotlin.jvm.internal.FunctionReferenceImpl

class OnBackPressedCancellable(
    val dispatcher: androidx.activity.OnBackPressedDispatcherState,
    val callback: BackCallbackHolder,
) : Cancellable {
    override fun cancel() {
        dispatcher.onBackPressedCallbacks.remove(callback)
        // Only the callback handling the current back gesture gets cancelBackTransition; the
        // others are just removed.
        if (dispatcher.inProgressCallback == callback) {
            callback.cancelBackTransition()
            dispatcher.inProgressCallback = null
        }
        callback.listeners.remove(this)
        val function0: FunctionReferenceImpl? = callback.callback
        (function0 as Function0<*>?)?.invoke()
        callback.callback = null
    }
}
