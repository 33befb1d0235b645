/*
 * Holds four values that describe one session: its id, the first session's id, an index and a
 * start timestamp. Instances cannot change after construction, and equals, hashCode and toString
 * all cover the same four fields. Two instances with equal values therefore match as map or set
 * keys.
 */
package app.session;

import kotlin.jvm.internal.Intrinsics;

public final class SessionDetails {
    public final String firstSessionId;
    public final String sessionId;
    public final long sessionStartTimestampUs;
    public final int sessionIndex;

    /**
     * The parameter order differs from the field order, since sessionId comes first and the
     * timestamp comes last. A null for either string makes checkNotNullParameter throw before any
     * field is set.
     */
    public SessionDetails(String sessionId, String firstSessionId, int sessionIndex, long sessionStartTimestampUs) {
        super();
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        Intrinsics.checkNotNullParameter(firstSessionId, "firstSessionId");
        this.sessionId = sessionId;
        this.firstSessionId = firstSessionId;
        this.sessionIndex = sessionIndex;
        this.sessionStartTimestampUs = sessionStartTimestampUs;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        if(!(other instanceof SessionDetails)) {
            return false;
        }

        if(!Intrinsics.areEqual(this.sessionId, ((SessionDetails)other).sessionId)) {
            return false;
        }

        if(!Intrinsics.areEqual(this.firstSessionId, ((SessionDetails)other).firstSessionId)) {
            return false;
        }

        // The index and timestamp are primitives, so they are compared by value with == and !=.
        if(this.sessionIndex != ((SessionDetails)other).sessionIndex) {
            return false;
        }

        return this.sessionStartTimestampUs == ((SessionDetails)other).sessionStartTimestampUs;
    }

    @Override
    public final int hashCode() {
        // Builds the hash in field order: sessionId's hash times 31 is combined with
        // firstSessionId by addHash, sessionIndex is added, the sum is multiplied by 31, and the
        // timestamp's Long.hashCode is added last.
        return Long.hashCode(this.sessionStartTimestampUs) + (Integer.hashCode(this.sessionIndex) + helpers.DataClassHelpers.addHash(this.sessionId.hashCode() * 0x1F, 0x1F, this.firstSessionId)) * 0x1F;
    }

    @Override
    public final String toString() {
        return "SessionDetails(sessionId=" + this.sessionId + ", firstSessionId=" + this.firstSessionId + ", sessionIndex=" + this.sessionIndex + ", sessionStartTimestampUs=" + this.sessionStartTimestampUs + ')';
    }
}
