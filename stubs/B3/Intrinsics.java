/*
 * The second name that the first commit's files give Kotlin's Intrinsics (see g_2).
 */
package B3;

public final class Intrinsics extends g_2 {
}
