/*
 * Stand-in for Google data transport's SchemaManager (its constructor is package-private in the
 * served library) as the shrinker named it.
 */
package e1;

public class j_2 {
}
