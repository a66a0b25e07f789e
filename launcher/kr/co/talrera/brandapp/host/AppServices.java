/*
 * Keeps each started or bound service of the app in a static map by component and drives its
 * lifecycle through a Robolectric ServiceController. startService and the bind methods let the
 * superclass record the call, then post the real work to the main looper. There create() builds
 * the service on first need, and onStartCommand or onBind follow. stopService and unbindService
 * clear the started flag or the connection, and destroy() runs onUnbind and onDestroy once nothing
 * holds the service. Intents resolving outside the app's package go to the superclass unchanged.
 */
package kr.co.talrera.brandapp.host;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.UserHandle;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowContextImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * The device's part that runs the app's own services, which Robolectric only records (it binds them with a null
 * binder): a start or a bind creates the service (onCreate) if it isn't running, a start hands it onStartCommand, a bind
 * its onBind's binder (one a distinct intent) through onServiceConnected, each on the main thread as Android does. It
 * is destroyed once it is neither started nor bound (stopService, the last unbind). Other packages' services stay as
 * Robolectric has them. Registered by AppRunner as the shadow of ContextImpl.
 */
@Implements(className = ShadowContextImpl.CLASS_NAME, isInAndroidSdk = false)
public class AppServices extends ShadowContextImpl {
    /**
     * One running service. binders holds onBind's result per distinct intent (FilterComparison
     * ignores extras), and connections holds the clients bound now. started says a start is in
     * force, and startId is the last id handed to onStartCommand.
     */
    private static final class Running {
        final ServiceController<? extends Service> controller;
        final Map<Intent.FilterComparison, IBinder> binders = new HashMap<>();
        final Set<ServiceConnection> connections = new HashSet<>();
        boolean started;
        int startId;

        Running(ServiceController<? extends Service> controller) {
            this.controller = controller;
        }
    }

    /**
     * Insertion order, so unbindService searches services in the order they were created.
     */
    private static final Map<ComponentName, Running> running = new LinkedHashMap<>();

    @Resetter
    public static void reset() {
        // Robolectric calls this between tests: the services are dropped from the map without
        // onUnbind or onDestroy.
        running.clear();
        ShadowContextImpl.reset();
    }

    /** The app's service running under this name, or null. */
    public static Service service(Class<? extends Service> type) {
        // Built from the application's package and the class's name, so it finds a service only
        // once a posted start or bind has created it.
        Running r = running.get(new ComponentName(org.robolectric.RuntimeEnvironment.getApplication(), type));
        return r == null ? null : r.controller.get();
    }

    @Implementation
    protected ComponentName startService(Intent service) {
        // The superclass records the start first, keeping Robolectric's own list of started
        // services, and its returned name is passed back.
        ComponentName name = super.startService(service);
        start(service);
        return name;
    }

    @Implementation
    protected ComponentName startForegroundService(Intent service) {
        ComponentName name = super.startForegroundService(service);
        start(service);
        return name;
    }

    @Implementation
    protected boolean stopService(Intent service) {
        super.stopService(service);
        ComponentName name = appService(service);
        Running r = name == null ? null : running.get(name);
        // False for a service not running here, even if the superclass recorded it.
        if (r == null) return false;
        r.started = false;
        // Bound clients keep a stopped service alive; the last unbind then destroys it.
        if (r.connections.isEmpty()) destroy(name, r);
        return true;
    }

    @Implementation
    protected boolean bindService(Intent service, ServiceConnection conn, int flags) {
        // Always true for the app's services, even when the posted bind ends up doing nothing.
        return appService(service) != null ? bind(service, conn, flags, null) : super.bindService(service, conn, flags);
    }

    @Implementation
    protected boolean bindService(Intent service, int flags, Executor executor, ServiceConnection conn) {
        return appService(service) != null ? bind(service, conn, flags, executor) : super.bindService(service, flags, executor, conn);
    }

    @Implementation
    protected boolean bindServiceAsUser(Intent service, ServiceConnection conn, int flags, UserHandle user) {
        return appService(service) != null ? bind(service, conn, flags, null) : super.bindServiceAsUser(service, conn, flags, user);
    }

    @Implementation
    protected void unbindService(ServiceConnection conn) {
        for (Map.Entry<ComponentName, Running> e : running.entrySet()) {
            Running r = e.getValue();
            // The connection is removed from the first service holding it only. The superclass
            // sees only connections that no app service holds.
            if (r.connections.remove(conn)) {
                if (r.connections.isEmpty() && !r.started) destroy(e.getKey(), r);
                return;
            }
        }
        super.unbindService(conn);
    }

    /** The component of the app's own service this intent names (its libraries' too: they run in its process), or null. */
    private static ComponentName appService(Intent intent) {
        Context app = org.robolectric.RuntimeEnvironment.getApplication();
        ResolveInfo info = app.getPackageManager().resolveService(intent, 0);
        // Null for an unresolved intent or one resolving to another package; a service resolving
        // under the app's package name counts as the app's.
        if (info == null || !info.serviceInfo.packageName.equals(app.getPackageName())) return null;
        return new ComponentName(app.getPackageName(), info.serviceInfo.name);
    }

    private static Running create(ComponentName name, Intent intent) {
        // An entry already running is returned as it is, so a second start or bind reuses the same
        // service object.
        Running r = running.get(name);
        if (r == null) {
            try {
                r = new Running(Robolectric.buildService(Class.forName(name.getClassName()).asSubclass(Service.class), intent));
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException("can't create " + name, e);
            }
            // kept before onCreate: the looper runs the start's or the bind's next step inside create()
            running.put(name, r);
            // onCreate runs once, inside the posted task that first needs the service.
            r.controller.create();
        }
        return r;
    }

    private static void start(Intent intent) {
        ComponentName name = appService(intent);
        if (name == null) return;
        // Nothing happens until the main looper runs this task, as a start on Android is
        // asynchronous.
        new Handler(Looper.getMainLooper()).post(() -> {
            Running r = create(name, intent);
            r.started = true;
            // startId counts up per service from 1: two starts give 1 then 2. Once the service is
            // destroyed, a new start makes a new entry and begins at 1 again.
            r.controller.get().onStartCommand(intent, 0, ++r.startId);
        });
    }

    private static boolean bind(Intent intent, ServiceConnection conn, int flags, Executor executor) {
        ComponentName name = appService(intent);
        new Handler(Looper.getMainLooper()).post(() -> {
            // Without BIND_AUTO_CREATE, a bind to a service not running connects nothing, and a
            // later start doesn't connect it either.
            if ((flags & Context.BIND_AUTO_CREATE) == 0 && !running.containsKey(name)) return;
            Running r = create(name, intent);
            // onBind runs once per distinct intent. A second bind with an equal intent gets the
            // same binder, while a different action or data calls onBind again.
            IBinder binder = r.binders.computeIfAbsent(new Intent.FilterComparison(intent), k -> r.controller.get().onBind(intent));
            r.connections.add(conn);
            Runnable connected = () -> conn.onServiceConnected(name, binder);
            // With an executor the callback runs through it; otherwise it runs on the main thread
            // inside the posted task.
            if (executor != null) executor.execute(connected); else connected.run();
        });
        return true;
    }

    private static void destroy(ComponentName name, Running r) {
        // Removed before the callbacks, so service(type) no longer finds it while onUnbind and
        // onDestroy run.
        running.remove(name);
        // onUnbind gets each distinct bound intent once, whichever connections used it.
        for (Intent.FilterComparison bound : r.binders.keySet()) r.controller.get().onUnbind(bound.getIntent());
        r.controller.destroy();
    }
}
