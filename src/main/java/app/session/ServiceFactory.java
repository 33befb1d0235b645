package app.session;

import app.calendar.compat.CalendarUtils;
import app.calendar.compat.MultiRoleHelper;

/**
 * Builds a new object on every get() call, picked by kind; both providers are read again on each
 * call.
 */
public final class ServiceFactory implements b3.b_2, Z0.b_2 {
    // Selects which object get() builds.
    public final int kind;
    public final m3.a_2 firstProvider;
    public final m3.a_2 secondProvider;

    public ServiceFactory(m3.a_2 firstProvider, m3.a_2 secondProvider, int kind) {
        this.kind = kind;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public final Object get() {
        switch(this.kind) {
            case 0: {
                return new com.google.firebase.sessions.d_2(((r3.h)this.firstProvider.get()), ((W.c_2)this.secondProvider.get()));
            }
            case 1: {
                return new Y2.z_2(((Y2.E)this.firstProvider.get()), ((Y2.F_2)this.secondProvider.get()));
            }
            case 2: {
                return new c3.b_2(((Y2.b_2)this.firstProvider.get()), ((r3.h)this.secondProvider.get()));
            }
            case 3: {
                return new com.google.firebase.sessions.settings.b_2(((c3.e_2)this.firstProvider.get()), ((c3.e_2)this.secondProvider.get()));
            }
            default: {
                // Any kind other than 0 to 3 ends here, and this branch passes secondProvider
                // itself rather than a value taken from it.
                return new e1.h(new MultiRoleHelper(25), new CalendarUtils(24), e1.a_2.f, ((e1.j_2)this.firstProvider.get()), this.secondProvider);
            }
        }
    }
}
