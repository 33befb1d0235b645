package app.valtefen.nav;

import java.util.function.Predicate;

import A3.l_2;

/**
 * Adapts the matcher to Predicate. The matcher must be a NoteIdMatcher or the cast throws. Kind
 * never changes the result.
 */
public final class NoteIdPredicate implements Predicate {
    public final int kind;
    public final l_2 matcher;

    public NoteIdPredicate(int i, l_2 function) {
        this.kind = i;
        this.matcher = function;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        switch (this.kind) {
            case 0:
                return ((Boolean) ((NoteIdMatcher) this.matcher).h(obj)).booleanValue();
            default:
                return ((Boolean) ((NoteIdMatcher) this.matcher).h(obj)).booleanValue();
        }
    }
}
