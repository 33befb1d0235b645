package app.valtefen.nav;

import kotlin.jvm.functions.Function1;

import java.util.function.Predicate;


/**
 * Adapts the matcher to Predicate. The matcher must return a Boolean. Kind
 * never changes the result.
 */
public final class NoteIdPredicate implements Predicate {
    public final int kind;
    public final Function1 matcher;

    public NoteIdPredicate(int kind, Function1 matcher) {
        this.kind = kind;
        this.matcher = matcher;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        switch (this.kind) {
            case 0:
                return ((Boolean) this.matcher.invoke(obj)).booleanValue();
            default:
                return ((Boolean) this.matcher.invoke(obj)).booleanValue();
        }
    }
}
