/*
 * Stand-in for Google data transport's SQLiteEventStore (its constructor is package-private in the
 * served library): holds its clocks, config, schema and package name.
 */
package datatransport;

import javax.inject.Provider;

public final class SQLiteEventStore {
    public final Object wallClock;
    public final Object uptimeClock;
    public final EventStoreConfig config;
    public final SchemaManager schemaManager;
    public final Provider packageName;

    public SQLiteEventStore(Object wallClock, Object uptimeClock, EventStoreConfig config, SchemaManager schemaManager, Provider packageName) {
        this.wallClock = wallClock;
        this.uptimeClock = uptimeClock;
        this.config = config;
        this.schemaManager = schemaManager;
        this.packageName = packageName;
    }
}
