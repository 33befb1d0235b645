/*
 * Pairs an event type with session data and application data as one immutable value. Only
 * eventType is checked for null in the constructor, so sessionData and applicationInfo may still
 * be null. equals compares all three fields, and hashCode and toString use the same fields.
 */
package app.session;

import kotlin.jvm.internal.Intrinsics;
import com.google.firebase.sessions.ApplicationInfo;
import com.google.firebase.sessions.EventType;
import com.google.firebase.sessions.SessionInfo;

public final class SessionEvent {
    public final ApplicationInfo applicationInfo;
    public final EventType eventType;
    public final SessionInfo sessionData;

    public SessionEvent(EventType eventType, SessionInfo sessionData, ApplicationInfo applicationInfo) {
        super();
        // A null eventType throws here before any field is assigned.
        Intrinsics.checkNotNullParameter(eventType, "eventType");
        this.eventType = eventType;
        this.sessionData = sessionData;
        this.applicationInfo = applicationInfo;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        if(!(other instanceof SessionEvent)) {
            return false;
        }

        // eventType is compared by reference with != rather than through equals.
        if(this.eventType != ((SessionEvent)other).eventType) {
            return false;
        }

        // areEqual returns true when both sides are null, so two events with null sessionData
        // still match on this field.
        if(!Intrinsics.areEqual(this.sessionData, ((SessionEvent)other).sessionData)) {
            return false;
        }

        return Intrinsics.areEqual(this.applicationInfo, ((SessionEvent)other).applicationInfo);
    }

    @Override
    public final int hashCode() {
        // Calls hashCode directly on sessionData and applicationInfo, so hashing an event with
        // either one null throws. equals compares them through Intrinsics.areEqual instead.
        return this.applicationInfo.hashCode() + (this.sessionData.hashCode() + this.eventType.hashCode() * 0x1F) * 0x1F;
    }

    @Override
    public final String toString() {
        // Uses string concatenation, so a null sessionData or applicationInfo is printed as "null"
        // instead of throwing.
        return "SessionEvent(eventType=" + this.eventType + ", sessionData=" + this.sessionData + ", applicationInfo=" + this.applicationInfo + ')';
    }
}
