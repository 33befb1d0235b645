/*
 * Contract for sources of session settings: boxed getters for three settings plus updateConfigs, a
 * suspend-style call taking a coroutine Continuation.
 */
package app.sessions.config;

import kotlin.coroutines.Continuation;

public interface SessionConfigSource {
    Boolean getSessionEnabled();

    Double getSessionSamplingRate();

    SessionTimeoutDuration getSessionRestartTimeout();

    Object updateConfigs(Continuation continuation);
}
