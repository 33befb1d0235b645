/*
 * Stand-in for Firebase Sessions' RemoteSettingsFetcher as the shrinker named it: holds what it
 * fetches with. It fetches nothing: no settings server is reached from here.
 */
package c3;

public final class b_2 {
    public final Y2.b_2 appInfo;
    public final r3.h blockingDispatcher;

    public b_2(Y2.b_2 appInfo, r3.h blockingDispatcher) {
        this.appInfo = appInfo;
        this.blockingDispatcher = blockingDispatcher;
    }
}
