/*
 * Packages one service lookup as a Callable. The constructor fixes type, input and source, and
 * call() dispatches on type: a LocalStore query by string, an app bundle wrapped in zzao, or an
 * app instance id gated by consent. The fields are final and set once, so each call repeats the
 * same lookup against the service's current state.
 */
package app.calendar.compat;

import com.google.android.gms.measurement.internal.MeasurementService;
import com.google.android.gms.measurement.internal.zzao;
import com.google.android.gms.measurement.internal.zzjj;
import com.google.android.gms.measurement.internal.zzr;

import java.util.Objects;
import java.util.concurrent.Callable;

import com.google.android.gms.common.internal.Preconditions;

/**
 * Runs one of three lookups picked by type. Types 0 and 1 need a ServiceBinder source; any other
 * type casts source to MeasurementService and input to zzr.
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
     * Always type 2, and source is null-checked here; the other constructor accepts any source and
     * type without checks.
     */
    public AppDataCallable(MeasurementService source, zzr input) {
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
                    // Both ServiceBinder branches call checkRunning on the service before reading
                    // its state.
                    owner.service.checkRunning();
                    LocalStore store = owner.service.localStore;
                    MeasurementService.checkCreated(store);
                    return store.query((String) this.input);
                }
            case 1:
                {
                    ServiceBinder owner2 = (ServiceBinder) this.source;
                    owner2.service.checkRunning();
                    zzr request = (zzr) this.input;
                    return new zzao(owner2.service.getAppBundle(request.p));
                }
            default:
                {
                    zzr request = (zzr) this.input;
                    String packageName = request.p;
                    // checkNotEmpty throws on a null or empty p before any service call.
                    Preconditions.checkNotEmpty(packageName);
                    MeasurementService service = (MeasurementService) this.source;
                    ConsentState settings = service.getConsentState(packageName);
                    zzjj storageType = zzjj.ANALYTICS_STORAGE;
                    String result;
                    // Both the consent stored for p and the consent parsed from H (with 100) must
                    // grant ANALYTICS_STORAGE; if either refuses, a warning is logged and null is
                    // returned instead of an id.
                    if (settings.isGranted(storageType) && ConsentState.parse(request.H, 100).isGranted(storageType)) {
                        result = service.getAppInstance(request).getId();
                    } else {
                        service.logger().warning.log("Analytics storage consent denied. Returning null app instance id");
                        result = null;
                    }
                    return result;
                }
        }
    }
}
