/*
 * Stand-in for Firebase Sessions' SessionGenerator as the shrinker named it: holds its clock and
 * id source.
 */
package Y2;

public final class z_2 {
    public final E timeProvider;
    public final F_2 uuidGenerator;

    public z_2(E timeProvider, F_2 uuidGenerator) {
        this.timeProvider = timeProvider;
        this.uuidGenerator = uuidGenerator;
    }
}
