/*
 * Stand-in for Google data transport's SQLiteEventStore (its constructor is package-private in the
 * served library) as the shrinker named it: holds its clocks, config, schema and package name.
 */
package e1;

public final class h {
    public final Object wallClock;
    public final Object uptimeClock;
    public final a_2 config;
    public final j_2 schemaManager;
    public final m3.a_2 packageName;

    public h(Object wallClock, Object uptimeClock, a_2 config, j_2 schemaManager, m3.a_2 packageName) {
        this.wallClock = wallClock;
        this.uptimeClock = uptimeClock;
        this.config = config;
        this.schemaManager = schemaManager;
        this.packageName = packageName;
    }
}
