/*
 * Stand-in for Google data transport's SchemaManager binding (package-private in the served
 * library): the event database's name and schema version.
 */
package datatransport;

import android.content.Context;

public final class EventTransportFactory extends SchemaManager {
    public static final int DEFAULT_VERSION = 7;
    public final Integer version;
    public final Context context;
    public final String databaseName;

    public EventTransportFactory(Integer version, Context context, String databaseName) {
        this.version = version;
        this.context = context;
        this.databaseName = databaseName;
    }
}
