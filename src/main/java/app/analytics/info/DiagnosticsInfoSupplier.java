/*
 * Builds maps of diagnostic values and, when its slots hold providers, an asset pack coordinator.
 * The five Object slots get a type only where they are used: the two collect methods cast them to
 * ClientInfo, SignalSources, UptimeHolder and NetworkMonitor, and build casts all five to
 * InstanceProvider. The second constructor fills the same slots with a remote service, callback,
 * component name and pending intent. collectExtraInfo starts from the map made by collectBaseInfo
 * and adds to it, so every base key also appears in the extra map. Each caller must use the
 * constructor form that matches these casts, or a ClassCastException follows.
 */
package app.analytics.info;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.net.NetworkCapabilities;

import app.oblanex.AssetPackCoordinator;
import app.oblanex.AssetPackSessions;
import app.oblanex.AssetPackStore;
import app.oblanex.AssetPackWorker;

import inject.InstanceProvider;
import inject.Lazies;

import service.RemoteCallback;
import service.RemoteService;

import signals.ClientInfo;
import signals.NetworkMonitor;
import signals.SignalData;
import signals.SignalSources;
import signals.UptimeHolder;

import java.util.HashMap;
import java.util.Map;

import tasks.PendingResult;

public final class DiagnosticsInfoSupplier implements InstanceProvider {

    public final Object signalInfo;
    public final Object serviceInfo;
    public final Object networkInfo;
    public final Object connectivityMonitor;
    public final Object appInfo;

    public DiagnosticsInfoSupplier(Object appInfo, Object signalInfo, Object serviceInfo, Object networkInfo, Object connectivityMonitor) {
        this.appInfo = appInfo;
        this.signalInfo = signalInfo;
        this.serviceInfo = serviceInfo;
        this.networkInfo = networkInfo;
        this.connectivityMonitor = connectivityMonitor;
    }

    // Session form: the first slot only holds a lock object.
    public DiagnosticsInfoSupplier(RemoteService service, RemoteCallback callback, ComponentName name, PendingIntent intent) {
        appInfo = new Object();
        this.signalInfo = service;
        this.serviceInfo = callback;
        this.networkInfo = name;
        this.connectivityMonitor = intent;
    }

    public Map collectExtraInfo() {
        Map map = collectBaseInfo();
        SignalSources signal = (SignalSources) signalInfo;
        PendingResult<SignalData> futureResult = signal.extraTask;
        // The fallback supplier's value is read first and is replaced only when the pending extra
        // task is ready, so building the map never waits on the task.
        SignalData latestResult = signal.extraFallback.get();

        if(futureResult.isReady()) {
            latestResult = futureResult.result();
        }
        map.put("gai", ((ClientInfo)appInfo).clientId());
        map.put("did", latestResult.deviceId());
        // The status is shifted down by one, so a status of 1 is stored as 0.
        map.put("dst", latestResult.deviceStatus() - 1);
        map.put("doo", latestResult.deviceOptOut());
        NetworkMonitor connectivityMonitor = (NetworkMonitor) this.connectivityMonitor;
        // With no monitor, the nt key is left out of the map rather than stored as -1.
        if (connectivityMonitor != null) {
            // Network type: 2 for VPN, 1 for Wi-Fi, 0 for cellular, -1 otherwise.
            long networkType = -1;
            synchronized (NetworkMonitor.class) {
                // The transports are tested in order, so a network that reports both VPN and Wi-Fi
                // gives 2, and null capabilities leave the value at -1.
                if (connectivityMonitor.capabilities != null) {
                    if (connectivityMonitor.capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                        networkType = 2;
                    } else if (connectivityMonitor.capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                        networkType = 1;
                    } else if (connectivityMonitor.capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                        networkType = 0;
                    }
                }
            }

            map.put("nt", networkType);
        }

        return map;
    }

    public Map collectBaseInfo() {
        Map map = new HashMap();

        SignalSources signal = (SignalSources) signalInfo;
        PendingResult<SignalData> futureResult = signal.baseTask;
        SignalData interLatestResult = signal.baseFallback.get();

        // This is the same ready-or-fallback pattern as in collectExtraInfo, applied to the base
        // task.
        if(futureResult.isReady()) {
            interLatestResult = futureResult.result();
        }
        map.put("v", ((ClientInfo)appInfo).version());
        map.put("gms", ((ClientInfo)appInfo).gmsVersion());
        map.put("int", interLatestResult.integrity());
        map.put("up", ((UptimeHolder)networkInfo).value);
        // A new Throwable records the call stack at the moment the map is built.
        map.put("t", new Throwable());

        return map;
    }

    @Override
    public Object build() {
        // appInfo, serviceInfo and connectivityMonitor are built right away, while signalInfo and
        // networkInfo are only wrapped with Lazies.lazyOf and are not built here.
        return new AssetPackCoordinator(
                (AssetPackStore) ((InstanceProvider) appInfo).build(),
                Lazies.lazyOf((InstanceProvider) signalInfo),
                (AssetPackWorker) ((InstanceProvider) serviceInfo).build(),
                Lazies.lazyOf((InstanceProvider) networkInfo),
                (AssetPackSessions) ((InstanceProvider) connectivityMonitor).build()
        );
    }
}
