/*
 * Stand-in for androidx DataStore (not on this class path) as Firebase Sessions' shrunk code names it.
 */
package W;

public interface c_2 {
}
