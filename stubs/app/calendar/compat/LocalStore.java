/*
 * Stand-in for play-services-measurement's local store (not served here): rows kept per app id.
 */
package app.calendar.compat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class LocalStore {
    public final Map<String, List<Object>> rows = new HashMap<>();

    public List<Object> query(String appId) {
        List<Object> found = rows.get(appId);
        return found != null ? found : new ArrayList<>();
    }
}
