/*
 * Holds a key and the two values that clashed under it, and builds an IllegalArgumentException
 * describing the clash; it only creates the exception and leaves throwing to the caller.
 */
package app.collections;

public final class DuplicateKeyReport {

    public final Object key;

    public final Object value;

    public final Object otherValue;

    public DuplicateKeyReport(Object key, Object value, Object otherValue) {
        this.key = key;
        this.value = value;
        this.otherValue = otherValue;
    }

    public final IllegalArgumentException createException() {
        Object obj = this.key;
        String valueOf = String.valueOf(obj);
        Object obj2 = this.value;
        String valueOf2 = String.valueOf(obj2);
        String valueOf3 = String.valueOf(obj);
        Object obj3 = this.otherValue;
        String valueOf4 = String.valueOf(obj3);
        // 39 is the total length of the fixed text appended below (32 + 1 + 5 + 1), so the buffer
        // fits without growing; the key's text appears twice.
        StringBuilder sb = new StringBuilder(valueOf3.length() + valueOf4.length() + valueOf2.length() + valueOf.length() + 39);
        sb.append("Multiple entries with same key: ");
        sb.append(valueOf);
        sb.append("=");
        sb.append(valueOf2);
        sb.append(" and ");
        sb.append(valueOf3);
        sb.append("=");
        sb.append(valueOf4);
        return new IllegalArgumentException(sb.toString());
    }
}
