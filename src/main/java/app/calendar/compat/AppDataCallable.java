package app.calendar.compat;

import com.google.android.gms.measurement.internal.d_2;
import com.google.android.gms.measurement.internal.zzao;
import com.google.android.gms.measurement.internal.zzjj;
import com.google.android.gms.measurement.internal.zzr;

import java.util.Objects;
import java.util.concurrent.Callable;

import com.google.android.gms.common.internal.Preconditions;

/**
 * Runs one of three lookups picked by type. Types 0 and 1 need a ServiceBinder source; any other
 * type casts source to d_2 and input to zzr.
 */
public final class AppDataCallable implements Callable {
    public final int type;
    public final Object input;
    public final Object source;

    public AppDataCallable(ServiceBinder source, Object input, int type) {
        this.type = type;
        this.input = input;
        this.source = source;
    }

    /**
     * This constructor always selects the default branch.
     */
    public AppDataCallable(d_2 source, zzr input) {
        type = 2;
        this.input = input;
        Objects.requireNonNull(source);
        this.source = source;
    }

    @Override
    public final Object call() {
        switch (type) {
            case 0:
                {
                    ServiceBinder owner = (ServiceBinder) this.source;
                    owner.service.A();
                    LocalStore store = owner.service.r;
                    d_2.S(store);
                    return store.query((String) this.input);
                }
            case 1:
                {
                    ServiceBinder owner2 = (ServiceBinder) this.source;
                    owner2.service.A();
                    zzr request = (zzr) this.input;
                    return new zzao(owner2.service.o0(request.p));
                }
            default:
                {
                    zzr request = (zzr) this.input;
                    String packageName = request.p;
                    Preconditions.checkNotEmpty(packageName);
                    d_2 service = (d_2) this.source;
                    ConsentState settings = service.a(packageName);
                    zzjj storageType = zzjj.ANALYTICS_STORAGE;
                    String result;
                    // The app instance id is returned only when both the stored settings and the
                    // request's own consent string grant analytics storage; otherwise null.
                    if (settings.isGranted(storageType) && ConsentState.parse(request.H, 100).isGranted(storageType)) {
                        result = service.a0(request).E();
                    } else {
                        service.b().C.a("Analytics storage consent denied. Returning null app instance id");
                        result = null;
                    }
                    return result;
                }
        }
    }
}
