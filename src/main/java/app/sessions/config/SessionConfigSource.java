package app.sessions.config;

import J3.SessionTimeoutDuration;

import r3.CoroutineContinuation;

/**
 * updateConfigs takes a coroutine continuation. The getters return null when the source has no
 * value for a setting.
 */
public interface SessionConfigSource {
    Boolean getSessionEnabled();

    Double getSessionSamplingRate();

    SessionTimeoutDuration getSessionRestartTimeout();

    Object updateConfigs(CoroutineContinuation continuation);
}
