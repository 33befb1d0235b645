/*
 * Stand-in for Google data transport's SchemaManager (package-private in the served library).
 */
package datatransport;

public class SchemaManager {
}
