/*
 * Lets the launcher and the tests act as the device and its user: activity lifecycle steps,
 * per-test setup, a run loop, a WebView page engine and a browser, push delivery, notifications,
 * taps, typing and gestures on views and Compose nodes, and home-screen widgets. run() is the
 * clock: each step sleeps 50 ms, idles the main looper 50 ms, then hands the windows to play() and
 * the widgets to showWidgets(), which act only on what changed. Per-object state sits in weak maps
 * keyed by WebViews, activities and location managers. AppRunner calls setUp() before each test
 * and destroyActivities() after it.
 */
package kr.co.talrera.brandapp.host;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.webkit.WebView;

import org.robolectric.RuntimeEnvironment;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.test.core.app.ApplicationProvider;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitor;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

/**
 * The device's parts that Robolectric lacks, for the launcher and the tests: the installed WebView's package, and the
 * WebView's page engine. For each URL the app loads into a WebView the engine fetches the page (from the servers'
 * stand-in) and reports its start, progress and finish to the app's clients; the page's script is played by
 * {@link #js}, which calls a method of the page's `sriapp` bridge as the script would.
 */
public final class Device {
    /**
     * The URL last played on each WebView. play() plays a URL only when it differs from this, so
     * each load is fetched once however many steps run, and weak keys let a dropped WebView's
     * entry go.
     */
    private static final Map<WebView, String> played = new WeakHashMap<>();

    private Device() {
    }

    /** Destroys the activities still alive (paused and stopped first, as Android does); the home screen's widgets go. */
    public static void destroyActivities() {
        // Cleared first, so the next widget() call builds a new home screen and places its widgets
        // afresh; a live Home is destroyed below with the other activities.
        widgets.clear();
        home = null;
        ActivityLifecycleMonitor monitor = ActivityLifecycleMonitorRegistry.getInstance();
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        // Stages run from most to least alive, and each activity gets only the steps it still
        // lacks. A RESUMED one is paused, stopped and destroyed; a PAUSED, STARTED or RESTARTED
        // one is stopped and destroyed; a STOPPED or CREATED one is only destroyed.
        for (Stage stage : new Stage[] {Stage.RESUMED, Stage.PAUSED, Stage.STARTED, Stage.RESTARTED, Stage.STOPPED, Stage.CREATED}) {
            for (Activity a : monitor.getActivitiesInStage(stage)) {
                // Called through Instrumentation, so the lifecycle monitor records each step as it
                // does for the framework's own calls.
                if (stage == Stage.RESUMED) instrumentation.callActivityOnPause(a);
                if (stage != Stage.STOPPED && stage != Stage.CREATED) instrumentation.callActivityOnStop(a);
                instrumentation.callActivityOnDestroy(a);
            }
        }
    }

    /** The device as each run starts: its ANDROID_ID, telephony, a fingerprint sensor with one finger enrolled (Robolectric resets them between tests), Compose's frame clock idle. */
    public static void setUp() {
        // The same ANDROID_ID that run() puts back when it is missing, so the id the app reads
        // stays the same across tests.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5f3a9c2e7d1b4a60");
        // a phone: it has telephony (an earpiece to play calls on)
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(android.content.pm.PackageManager.FEATURE_TELEPHONY, true);
        // With hardware detected and one finger enrolled, the manager reports a usable sensor, and
        // fingerprint() can end an authentication the app starts.
        org.robolectric.shadows.ShadowFingerprintManager sensor = sensor();
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
        // the person's Google Calendar app and the device's calendar provider with the person's calendar (host/Calendar)
        Calendar.install();
        // the app's INTERNET permission, which a device grants at install (Robolectric doesn't; Facebook's SDK checks it)
        grant(true, android.Manifest.permission.INTERNET);
        // Compose's main dispatcher (one a JVM) still counts on the frame and the message that the last test's looper
        // dropped: it is told that none is scheduled, or no screen of this test recomposes
        androidx.compose.ui.platform.AndroidUiDispatcher ui = (androidx.compose.ui.platform.AndroidUiDispatcher)
                androidx.compose.ui.platform.AndroidUiDispatcher.Companion.getMain().get(kotlin.coroutines.ContinuationInterceptor.Key);
        // Private fields set by name: if Compose renames them, setField throws and every test
        // fails at setup.
        org.robolectric.util.ReflectionHelpers.setField(ui, "scheduledTrampolineDispatch", false);
        org.robolectric.util.ReflectionHelpers.setField(ui, "scheduledFrameDispatch", false);
        // The choreographer's own flag is cleared too. A frame still marked as scheduled would
        // block a new one from being scheduled.
        org.robolectric.util.ReflectionHelpers.setField(ui.getChoreographer(), "mFrameScheduled", false);
    }

    /** A finger on the sensor while an app listens: the enrolled one (true) or another (false). False if nothing listens. */
    public static boolean fingerprint(boolean enrolled) {
        // A static field of the shadow, read by name, holds the callback of an authenticate call
        // still waiting. Null means no app listens, so no finger is reported.
        if (org.robolectric.util.ReflectionHelpers.getStaticField(org.robolectric.shadows.ShadowFingerprintManager.class, "pendingCallback") == null) return false;
        // Either call ends the pending authentication through the app's callback.
        if (enrolled) sensor().authenticationSucceeds(); else sensor().authenticationFails();
        return true;
    }

    private static org.robolectric.shadows.ShadowFingerprintManager sensor() {
        // The shadow of this application's FingerprintManager, the same one setUp prepared.
        return org.robolectric.shadow.api.Shadow.extract(
                RuntimeEnvironment.getApplication().getSystemService(android.hardware.fingerprint.FingerprintManager.class));
    }

    /**
     * The home key (another app comes up): the app's activities, top first, pause and stop; those that finished are
     * destroyed, as Android has ended them by then.
     */
    public static void background(List<? extends ActivityController<?>> activities) {
        // The list ends with the top activity, so walking it from the end handles the top first.
        for (int i = activities.size() - 1; i >= 0; i--) {
            ActivityController<?> c = activities.get(i);
            // Read once before any step, so every check below uses the stage the activity started
            // with: a RESUMED one gets pause, then stop, then destroy if it is finishing.
            Stage stage = stage(c.get());
            if (stage == Stage.RESUMED) c.pause();
            // A CREATED activity gets no stop; it is only destroyed if it is finishing.
            if (stage == Stage.RESUMED || stage == Stage.PAUSED || stage == Stage.STARTED || stage == Stage.RESTARTED) c.stop();
            // Only a finishing activity is destroyed; an unfinished one stays STOPPED for
            // foreground() to bring back.
            if (c.get().isFinishing() && stage != Stage.DESTROYED) c.destroy();
        }
    }

    /** The app's icon (or its recent task) again: its stopped activities that didn't finish start and resume, the top one last. */
    public static void foreground(List<? extends ActivityController<?>> activities) {
        for (ActivityController<?> c : activities) {
            // restart().resume() runs onRestart, onStart and onResume. Walking in list order makes
            // the top activity the last to resume.
            if (!c.get().isFinishing() && stage(c.get()) == Stage.STOPPED) c.restart().resume();
        }
    }

    private static Stage stage(Activity a) {
        try {
            // The monitor throws IllegalArgumentException for an activity it doesn't hold. That
            // counts as destroyed, so background() neither stops nor destroys it again.
            return ActivityLifecycleMonitorRegistry.getInstance().getLifecycleStageOf(a);
        } catch (IllegalArgumentException e) {
            return Stage.DESTROYED;
        }
    }

    /** The device's WebView version ("none": no WebView installed). */
    public static void setWebView(String version) {
        PackageInfo provider = null;
        // Any other string, "" included, becomes the installed version; a null version throws
        // here.
        if (!version.equals("none")) {
            provider = new PackageInfo();
            provider.packageName = "com.google.android.webview";
            provider.versionName = version;
        }
        // A null package makes the WebView report that none is installed.
        ShadowWebView.setCurrentWebViewPackage(provider);
    }

    /**
     * Compose windows whose infinite animations end at once, as Compose's test rule has them: here a frame asked for comes
     * at once, so a frame loop that never ends (a Compose Popup polls its window's place every frame) would keep the
     * looper's idle running forever.
     */
    private static final androidx.compose.ui.platform.WindowRecomposerFactory WINDOW_RECOMPOSER = view ->
            androidx.compose.ui.platform.WindowRecomposer_androidKt.createLifecycleAwareWindowRecomposer(view, new NoInfiniteAnimations(), null);

    /**
     * Given to each window's recomposer as its InfiniteAnimationPolicy, so an infinite animation
     * started in that window's compositions calls onInfiniteOperation instead of looping.
     */
    private static final class NoInfiniteAnimations implements androidx.compose.ui.platform.InfiniteAnimationPolicy {
        @Override
        public <R> Object onInfiniteOperation(kotlin.jvm.functions.Function1<? super kotlin.coroutines.Continuation<? super R>, ?> block,
                kotlin.coroutines.Continuation<? super R> continuation) {
            // A CancellationException ends the animation's coroutine as a cancellation rather than
            // a failure, so the composition goes on without the loop.
            throw new java.util.concurrent.CancellationException("infinite animations end in the host");
        }

        @Override
        public <R> R fold(R initial, kotlin.jvm.functions.Function2<? super R, ? super kotlin.coroutines.CoroutineContext.Element, ? extends R> operation) {
            // The CoroutineContext.Element members keep the Kotlin interface's default behaviour,
            // which DefaultImpls holds for a Java implementer to call.
            return DefaultImpls.fold(this, initial, operation);
        }

        @Override
        public <E extends kotlin.coroutines.CoroutineContext.Element> E get(kotlin.coroutines.CoroutineContext.Key<E> key) {
            return DefaultImpls.get(this, key);
        }

        @Override
        public kotlin.coroutines.CoroutineContext minusKey(kotlin.coroutines.CoroutineContext.Key<?> key) {
            return DefaultImpls.minusKey(this, key);
        }

        @Override
        public kotlin.coroutines.CoroutineContext plus(kotlin.coroutines.CoroutineContext context) {
            return DefaultImpls.plus(this, context);
        }
    }

    /** Runs the main looper with its clock in pace with real time (answers from the network come in time), playing pages. */
    public static void run(long ms, Activity top) throws Exception {
        // every device has an ANDROID_ID (the app's device id is made from it); Robolectric's settings have none
        android.content.ContentResolver settings = RuntimeEnvironment.getApplication().getContentResolver();
        // Only written when absent, so a value a test set itself is kept.
        if (Settings.Secure.getString(settings, Settings.Secure.ANDROID_ID) == null) {
            Settings.Secure.putString(settings, Settings.Secure.ANDROID_ID, "5f3a9c2e7d1b4a60");
        }
        // an endless animation (a Compose popup's position check) ends at once, so it can't hold the looper (with the
        // choreographer paused instead, the notice centre's list never showed its rows)
        androidx.compose.ui.platform.WindowRecomposerPolicy.INSTANCE.setFactory(WINDOW_RECOMPOSER);
        // Located once per LocationManager. A null top skips the location and the activity's page
        // playing.
        if (top != null) locate(top);
        // Steps of 50 ms, rounded up: run(120, top) takes three steps, 150 ms of looper time. A ms
        // of 0 or less runs no step.
        for (long t = 0; t < ms; t += 50) {
            // The real sleep lets answers from other threads arrive while the looper's clock moves
            // by the same 50 ms.
            Thread.sleep(50);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (top != null) play(top.getWindow().getDecorView());
            // Picks up RemoteViews the app gave its widgets during this step.
            if (!widgets.isEmpty()) showWidgets();
            // a dialog's window may hold a WebView too (a sign-in page)
            for (Dialog d : new ArrayList<>(ShadowDialog.getShownDialogs())) if (d.isShowing()) play(d.getWindow().getDecorView());
            if (popup() != null) play(popup());
        }
    }


    /**
     * Weak keys: each LocationManager gets its fix once, and a manager that goes away takes its
     * entry with it.
     */
    private static final Map<Object, Boolean> located = new WeakHashMap<>();

    /** The device is somewhere: the location service an activity gets knows the GPS's last fix (Seoul City Hall). */
    private static void locate(Context c) {
        android.location.LocationManager lm = c.getSystemService(android.location.LocationManager.class);
        // put returns the previous value, so a manager seen before returns here, and a fix changed
        // since is kept.
        if (lm == null || located.put(lm, true) != null) return;
        android.location.Location here = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        here.setLatitude(37.5663);
        here.setLongitude(126.9779);
        // Wall-clock time, so the fix reads as fresh.
        here.setTime(System.currentTimeMillis());
        Shadows.shadowOf(lm).setLastKnownLocation(android.location.LocationManager.GPS_PROVIDER, here);
    }

    /** The page engine's part for each WebView under v whose loaded URL changed: fetch the page, report start, progress, finish. */
    public static void play(View v) throws Exception {
        if (v instanceof WebView) {
            WebView web = (WebView) v;
            ShadowWebView sw = Shadows.shadowOf(web);
            String url = sw.getLastLoadedUrl();
            // A javascript: URL leaves no page of its own behind; the WebView keeps its page.
            if (url != null && url.startsWith("javascript:")) {
                // a script runs on the page that is shown: it is no page of its own, and the WebView's URL stays the page's
                System.out.println("[device] script " + url);
                // Kept in order per WebView for scripts(); the script itself isn't run.
                scripts.computeIfAbsent(web, k -> new ArrayList<>()).add(url);
                String page = played.get(web);
                // The shadow's private URL fields are set back to the page, so getUrl() and the
                // check below see the page again. If no page has played yet, both become null and
                // nothing plays.
                org.robolectric.util.ReflectionHelpers.setField(sw, "lastUrl", page);
                org.robolectric.util.ReflectionHelpers.setField(sw, "originalUrl", page);
                url = page;
            }
            // Asset pages are read from the app's assets, not fetched.
            boolean asset = url != null && url.startsWith("file:///android_asset/");
            // Only http(s) and asset URLs are played; about:blank, data: and other schemes pass
            // with no callbacks.
            if (url != null && !url.equals(played.get(web)) && (url.startsWith("http") || asset)) {
                // Marked before fetching, so a redirect or a failure isn't fetched again on the
                // next step.
                played.put(web, url);
                String[] location = new String[1];
                int code = asset ? asset(url.substring(22)) : fetch(url, location);
                if (location[0] != null) {
                    // a server redirect: the WebView hands the new URL to the app's client first, as it does a link
                    System.out.println("[device] page " + url + " (" + code + ") redirects to " + location[0]);
                    // A redirect gets no history entry and no page callbacks. If the client lets
                    // it through, loadUrl sets the target as the last URL and the next play
                    // fetches it.
                    navigate(web, location[0], true);
                    return;
                }
                // Every played page except a redirect enters history, a failed fetch included.
                sw.pushEntryToHistory(url); // the page's history entry: canGoBack()/goBack() walk these
                System.out.println("[device] page " + url + " (" + code + ")");
                if (sw.getWebViewClient() != null) sw.getWebViewClient().onPageStarted(web, url, null);
                // no answer at all (an unknown host, no connection): the engine reports the page's network error
                if (code < 0 && sw.getWebViewClient() != null) {
                    // Only a fetch that threw (code -1) is reported this way. An HTTP error such
                    // as 404 still loads as a page.
                    sw.getWebViewClient().onReceivedError(web, android.webkit.WebViewClient.ERROR_CONNECT, "net::ERR_CONNECTION_FAILED", url);
                }
                // p takes 10, 40, 70 and 100: four progress reports 50 ms of looper time apart, so
                // 200 ms pass between onPageStarted and onPageFinished.
                for (int p = 10; p <= 100; p += 30) {
                    if (sw.getWebChromeClient() != null) sw.getWebChromeClient().onProgressChanged(web, Math.min(p, 100));
                    Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                }
                if (sw.getWebViewClient() != null) sw.getWebViewClient().onPageFinished(web, url);
            }
        } else if (v instanceof ViewGroup) {
            // the layout a frame's drawing does (a Compose list composes its rows there; the host draws no frames)
            if (v instanceof androidx.compose.ui.platform.ViewRootForTest) ((androidx.compose.ui.platform.ViewRootForTest) v).measureAndLayoutForTest();
            // A WebView is a ViewGroup too, but the branch above takes it first, so its children
            // aren't walked.
            ViewGroup g = (ViewGroup) v;
            // Depth first, so WebViews in dialogs' or popups' decor views are played when those
            // views are passed in.
            for (int i = 0; i < g.getChildCount(); i++) play(g.getChildAt(i));
        }
    }

    /** A page of the app's own assets (file:///android_asset/NAME). */
    private static int asset(String name) {
        // The whole asset is read, so a missing or unreadable one fails here; its content isn't
        // kept.
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(name)) {
            in.readAllBytes();
            return 200;
        } catch (java.io.IOException e) {
            // A missing asset gives 404, which play() loads as a page like any error status.
            return 404;
        }
    }

    /** Fetches the page; a redirect's target goes into location[0]. */
    private static int fetch(String url, String[] location) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            // Bounded waits: an unresponsive server makes the fetch fail after 3 s to connect or 5
            // s to read, and play() then reports the connection error.
            c.setConnectTimeout(3000);
            c.setReadTimeout(5000);
            // Redirects aren't followed, so a 3xx reaches the caller with its Location for the
            // app's client to see.
            c.setInstanceFollowRedirects(false);
            int code = c.getResponseCode();
            // Any 3xx with a Location header counts. A relative "/login" from a page at /a/b
            // resolves to /login on the same host.
            if (code / 100 == 3 && c.getHeaderField("Location") != null) location[0] = resolve(url, c.getHeaderField("Location"));
            // The body is read to the end, from the error stream at 400 and above, where
            // getInputStream would throw.
            try (InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream()) {
                if (in != null) in.readAllBytes();
            }
            return code;
        } catch (Exception e) {
            // Any failure (unknown host, refused connection, timeout, malformed URL) gives -1.
            return -1;
        }
    }

    /**
     * Another device calls the servers' stand-in ("METHOD /path?query" on the API host): e.g. the other member of a chat,
     * POST /_stub/messenger/say?room_no=1&mem_no=2001&msg=... Returns the answer's body.
     */
    public static String server(String call) throws Exception {
        // "POST /a?b=1" splits into method "POST", path "/a" and query "b=1". Without "?" the
        // query is null; a call with no space throws.
        String[] mp = call.split(" ", 2), pq = mp[1].split("\\?", 2);
        // The multi-argument URI constructor quotes characters a path or query may not hold, so
        // message text with spaces can be passed as it is.
        HttpURLConnection c = (HttpURLConnection) new java.net.URI("https", "sapp2.jobboard.example", pq[0], pq.length > 1 ? pq[1] : null, null)
                .toURL().openConnection();
        // Any method HttpURLConnection accepts; an unknown one throws ProtocolException.
        c.setRequestMethod(mp[0]);
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            // With no body stream, the status code comes back as text, e.g. "204".
            return in == null ? String.valueOf(c.getResponseCode()) : new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    /**
     * Google Play services' part, which the host has not: the push service assigns the app a new FCM token, handed to the
     * app's messaging service (the manifest's MESSAGING_EVENT service) on a background thread, as Firebase does.
     */
    public static void newToken(Activity top, String token) throws Exception {
        // onNewToken runs on a background thread while this thread keeps the main looper going
        // until the service returns.
        onMessagingService(top, s -> s.onNewToken(token));
    }

    /**
     * Play services handing the app a push: the data (a JSON object of strings) goes to the manifest's messaging
     * service's onMessageReceived on a background thread, as Firebase does.
     */
    public static void push(Activity top, String json) throws Exception {
        // A random message id, so no two pushes share one.
        RemoteMessage.Builder message = new RemoteMessage.Builder("brandapp@fcm.googleapis.com")
                .setMessageId(UUID.randomUUID().toString());
        for (Map.Entry<String, com.google.gson.JsonElement> e : com.google.gson.JsonParser.parseString(json).getAsJsonObject().entrySet()) {
            // Strings and numbers go as their text, so 5 becomes "5". Objects, arrays and JSON
            // null go as JSON text, e.g. {"no":1} or "null". A json that isn't an object throws.
            message.addData(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
        }
        RemoteMessage m = message.build();
        onMessagingService(top, s -> s.onMessageReceived(m));
    }

    private static void onMessagingService(Activity top, java.util.function.Consumer<FirebaseMessagingService> call) throws Exception {
        Context app = ApplicationProvider.getApplicationContext();
        // setPackage limits the query to services the app's package declares.
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
        for (ResolveInfo r : app.getPackageManager().queryIntentServices(event, 0)) {
            // Skips services whose class name doesn't start with the app's package name. The first
            // that does gets the call, and the rest are ignored.
            if (!r.serviceInfo.name.startsWith(app.getPackageName())) continue;
            // A new instance is built and created (onCreate) for each delivery, and it is never
            // destroyed.
            FirebaseMessagingService service = (FirebaseMessagingService) Robolectric
                    .buildService(Class.forName(r.serviceInfo.name).asSubclass(Service.class)).create().get();
            Thread t = new Thread(() -> call.accept(service), "Firebase-Messaging-Intent-Handle");
            // The caller then runs the looper in 50 ms steps until the thread ends, so main-thread
            // work the service posts meanwhile runs. A call that never returns keeps that loop
            // going.
            t.start();
            while (t.isAlive()) run(50, top);
            return;
        }
        throw new IllegalStateException("no messaging service in the manifest");
    }

    /**
     * The latest notification the app posted that shows (null: none): the last by post time, a group's summary left
     * aside (it is posted with the group's newest, and a person taps that one).
     */
    public static Notification notification() {
        List<Notification> shown = notifications();
        // The last of the ascending list, so the newest shown notification.
        return shown.isEmpty() ? null : shown.get(shown.size() - 1);
    }

    /** The app's notifications that show, oldest first by post time, groups' summaries left aside. */
    public static List<Notification> notifications() {
        NotificationManager nm = ApplicationProvider.getApplicationContext().getSystemService(NotificationManager.class);
        List<android.service.notification.StatusBarNotification> all = new ArrayList<>(java.util.Arrays.asList(nm.getActiveNotifications()));
        // Summaries are dropped before sorting; the group's children remain.
        all.removeIf(s -> (s.getNotification().flags & Notification.FLAG_GROUP_SUMMARY) != 0);
        // List.sort is stable, so equal post times keep getActiveNotifications' order, and the
        // later of those counts as newer.
        all.sort(java.util.Comparator.comparingLong(android.service.notification.StatusBarNotification::getPostTime));
        List<Notification> shown = new ArrayList<>();
        for (android.service.notification.StatusBarNotification s : all) shown.add(s.getNotification());
        return shown;
    }

    /** A person typing a reply into the latest notification's reply field (its action's RemoteInput) and sending it. */
    public static boolean replyNotification(String text) throws Exception {
        Notification n = notification();
        // With no notification or no actions the loop is empty, and false comes back.
        for (Notification.Action a : n == null || n.actions == null ? new Notification.Action[0] : n.actions) {
            // The first action holding a RemoteInput is used; actions without one are skipped.
            if (a.getRemoteInputs() == null) continue;
            android.os.Bundle results = new android.os.Bundle();
            // Every input of that action gets the same text under its result key.
            for (android.app.RemoteInput r : a.getRemoteInputs()) results.putCharSequence(r.getResultKey(), text);
            Intent typed = new Intent();
            // Puts the results into the intent as a system reply does, where
            // RemoteInput.getResultsFromIntent finds them.
            android.app.RemoteInput.addResultsToIntent(a.getRemoteInputs(), typed, results);
            // Sent with the typed intent as its fill-in, so the action's target receives the
            // reply.
            a.actionIntent.send(ApplicationProvider.getApplicationContext(), 0, typed);
            return true;
        }
        return false;
    }

    /**
     * A person tapping the latest notification ("tap") or a button (its title) of the latest one that has it (a service
     * may post its own after): its PendingIntent is sent.
     */
    public static boolean tapNotification(String what) throws Exception {
        Notification n = notification();
        if (n == null) return false;
        if (what.equals("tap")) {
            // contentIntent must be set; a notification without one throws here.
            n.contentIntent.send();
            return true;
        }
        NotificationManager nm = ApplicationProvider.getApplicationContext().getSystemService(NotificationManager.class);
        // Buttons are searched on every active notification, group summaries included, newest
        // first.
        List<android.service.notification.StatusBarNotification> all = new ArrayList<>(java.util.Arrays.asList(nm.getActiveNotifications()));
        java.util.Collections.reverse(all); // of two posted at once, the later one first, as notification() takes it
        // Reversing, then a stable sort by descending post time, puts the later-listed first among
        // equal times. [A, B] at the same time becomes [B, A], so B, the one notification()
        // returns, is tried first.
        all.sort((x, y) -> Long.compare(y.getPostTime(), x.getPostTime()));
        for (android.service.notification.StatusBarNotification s : all) {
            Notification.Action[] actions = s.getNotification().actions;
            for (Notification.Action a : actions == null ? new Notification.Action[0] : actions) {
                // The title is compared as text. The first match on the newest notification
                // holding one is sent, and later notifications aren't looked at.
                if (what.contentEquals(a.title)) {
                    a.actionIntent.send();
                    return true;
                }
            }
        }
        return false;
    }

    /** The page's script: each call runs on the bridge's thread, which has a Looper, as the WebView's JavaBridge thread has. */
    private static android.os.Handler bridgeThread;

    /** Calls a method of the page's `sriapp` bridge on the bridge's own thread, as the page's script does. */
    public static void js(Activity top, String name, String argument) throws Exception {
        // Locating first means a bridge method reading the last known location finds a fix.
        locate(top);
        // Only the first WebView under the activity's own decor is used; one in a dialog isn't
        // reached.
        WebView web = webView(top.getWindow().getDecorView());
        Object bridge = web == null ? null : Shadows.shadowOf(web).getJavascriptInterface("sriapp");
        if (bridge == null) {
            System.out.println("[device] no sriapp bridge on " + top.getClass().getName());
            return;
        }
        for (Method m : bridge.getClass().getMethods()) {
            // Matched by name and arity: a null argument takes a no-argument method, any other a
            // one-argument method, and the first match in getMethods' order is called. A failed
            // conversion (e.g. "x" into int) throws to the caller before anything is posted.
            if (m.getName().equals(name) && m.getParameterCount() == (argument == null ? 0 : 1)) {
                // the page's value, converted to the parameter's type as the WebView's bridge does
                Object value = argument == null ? null : convert(argument, m.getParameterTypes()[0]);
                // One thread serves all calls. It is made on first use, and made again once its
                // thread is no longer alive.
                if (bridgeThread == null || !bridgeThread.getLooper().getThread().isAlive()) {
                    android.os.HandlerThread thread = new android.os.HandlerThread("JavaBridge");
                    thread.start();
                    bridgeThread = new android.os.Handler(thread.getLooper());
                }
                java.util.concurrent.atomic.AtomicBoolean done = new java.util.concurrent.atomic.AtomicBoolean();
                // While this runs on the bridge thread, the caller keeps the main looper going, so
                // main-thread work the method posts runs before the call returns.
                bridgeThread.post(() -> {
                    try {
                        // An exception inside the method arrives as InvocationTargetException and
                        // is printed; it doesn't reach the caller.
                        if (argument == null) m.invoke(bridge); else m.invoke(bridge, value);
                    } catch (ReflectiveOperationException e) {
                        e.printStackTrace(System.out);
                    } finally {
                        // Set in finally, so the caller's wait ends whatever the method did.
                        done.set(true);
                    }
                });
                while (!done.get()) run(50, top);
                return;
            }
        }
        System.out.println("[device] no bridge method " + name);
    }

    private static Object convert(String value, Class<?> type) {
        // Numbers are trimmed, so " 42" gives 42; "4.2" into int throws NumberFormatException.
        if (type == int.class || type == Integer.class) return Integer.parseInt(value.trim());
        if (type == long.class || type == Long.class) return Long.parseLong(value.trim());
        // Only "true", in any case, gives true; "yes" or "1" give false.
        if (type == boolean.class || type == Boolean.class) return Boolean.parseBoolean(value.trim());
        if (type == double.class || type == Double.class) return Double.parseDouble(value.trim());
        // Any other parameter type, String included, gets the text as it is.
        return value;
    }

    /**
     * A link tapped on the page: the WebView hands the navigation to the app's client (shouldOverrideUrlLoading), and
     * loads the URL when the client lets it through.
     */
    public static void link(Activity top, String url) {
        // With the browser over the activity, the link belongs to the browser's page and resolves
        // against it.
        if (browser.containsKey(top)) {
            browse(top, resolve(browser.get(top), url));
            return;
        }
        // The window a person acts on comes first, since a popup or dialog may hold the page; then
        // the activity's own decor.
        WebView web = webView(window(top));
        if (web == null) web = webView(top.getWindow().getDecorView());
        if (web == null) {
            System.out.println("[device] no WebView on " + top.getClass().getName());
            return;
        }
        String page = web.getUrl();
        // A relative link resolves against the page shown; with no page, the URL is used as given.
        navigate(web, page == null ? url : resolve(page, url), false);
    }

    private static String resolve(String page, String url) {
        try {
            // From a page whose path is /a/b, "next" resolves to /a/next and "/x" to /x on the
            // same host. A page or link that isn't a URL returns the link unchanged.
            return new URL(new URL(page), url).toString();
        } catch (java.net.MalformedURLException e) {
            return url;
        }
    }

    /** A navigation of the page (a tapped link, a redirect): the app's client may take it, else the WebView loads it. */
    private static void navigate(WebView web, String url, boolean redirect) {
        android.net.Uri uri = android.net.Uri.parse(url);
        // A main-frame GET with no headers. It carries a gesture for a tapped link and none for a
        // redirect.
        android.webkit.WebResourceRequest request = new android.webkit.WebResourceRequest() {
            public android.net.Uri getUrl() { return uri; }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return redirect; }
            public boolean hasGesture() { return !redirect; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return new java.util.HashMap<>(); }
        };
        android.webkit.WebViewClient client = Shadows.shadowOf(web).getWebViewClient();
        // With no client, or a client returning false, the WebView loads the URL itself, and the
        // next play() fetches it.
        boolean taken = client != null && client.shouldOverrideUrlLoading(web, request);
        System.out.println("[device] " + (redirect ? "redirect " : "link ") + url + (taken ? " (taken by the app)" : " (loaded)"));
        if (!taken) web.loadUrl(url);
    }

    // The browser, another app: an app's VIEW intent for an https page of a stand-in host opens it over the app's activity;
    // a link is followed on its page, and a redirect to another scheme (the app's own, fbconnect://...) is handed to the
    // activity of the app that takes it as a VIEW intent, as a browser does.

    /** The page the browser shows over each activity that opened it. */
    private static final Map<Activity, String> browser = new WeakHashMap<>();

    /** The browser opening the intent's page over the activity: false if it isn't an https page of a stand-in host. */
    public static boolean browse(Activity over, Intent view) {
        android.net.Uri uri = view.getData();
        // Anything else returns false for the caller to handle: another action, no data, an http
        // URL, or a host StubServer doesn't list.
        if (!Intent.ACTION_VIEW.equals(view.getAction()) || uri == null || !"https".equals(uri.getScheme())
                || !kr.co.talrera.brandapp.host.server.StubServer.HOSTS.contains(uri.getHost())) return false;
        browse(over, uri.toString());
        return true;
    }

    private static void browse(Activity over, String url) {
        String[] location = new String[1];
        // Fetched without following redirects, so each hop is seen and printed here.
        int code = fetch(url, location);
        System.out.println("[device] page " + url + " (" + code + ")" + (location[0] != null ? " redirects to " + location[0] : ""));
        // A page that came back stays shown over the activity, error status included, and link()
        // then resolves against it.
        if (location[0] == null) {
            browser.put(over, url);
            return;
        }
        if (location[0].startsWith("http")) {
            // An http(s) redirect is followed the same way, one hop per call.
            browse(over, location[0]);
            return;
        }
        // A redirect to another scheme closes the browser over that activity.
        browser.remove(over);
        Context app = ApplicationProvider.getApplicationContext();
        // BROWSABLE, as a browser adds, so only activities whose filters take links from a browser
        // match.
        Intent intent = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(location[0])).addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo r = app.getPackageManager().resolveActivity(intent, 0);
        if (r == null) {
            System.out.println("[device] no app takes " + location[0]);
            return;
        }
        // Started on the resolved activity by name, with NEW_TASK, because it is started from the
        // application context.
        app.startActivity(intent.setClassName(r.activityInfo.packageName, r.activityInfo.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** Scripts the app ran on each WebView's page (javascript: URLs), in order. */
    private static final Map<WebView, List<String>> scripts = new WeakHashMap<>();

    public static List<String> scripts(WebView web) {
        // An empty immutable list when nothing ran; otherwise the same list play() keeps adding
        // to.
        return scripts.getOrDefault(web, List.of());
    }

    /**
     * A person choosing a file in the picker (another app's activity) the caller opened for a result: the file's URI
     * comes back as the result's data ("": the person backs out, the result is cancelled).
     */
    public static void pick(Activity caller, Intent request, String path) {
        java.io.File file = new java.io.File(path).getAbsoluteFile();
        // "" cancels, and so does a path that isn't a regular file; such a missing file is also
        // printed.
        boolean chosen = !path.isEmpty() && file.isFile();
        if (!path.isEmpty() && !chosen) System.out.println("[device] no file " + file);
        // receiveResult hands the result to the caller's onActivityResult for that request intent.
        Shadows.shadowOf(caller).receiveResult(request, chosen ? Activity.RESULT_OK : Activity.RESULT_CANCELED,
                chosen ? new Intent().setData(android.net.Uri.fromFile(file)) : null);
    }

    /** The files the page's file input got last (null: the chooser was cancelled). */
    public static android.net.Uri[] fileInput;

    /**
     * A tap on the page's file input (input type=file): the WebView asks the app's WebChromeClient for a chooser; what
     * is chosen comes back to the page (printed, kept in {@link #fileInput}).
     */
    public static void fileInput(Activity top) {
        WebView web = webView(top.getWindow().getDecorView());
        android.webkit.WebChromeClient chrome = web == null ? null : Shadows.shadowOf(web).getWebChromeClient();
        if (chrome == null) {
            System.out.println("[device] no page with a file input on " + top.getClass().getName());
            return;
        }
        // The page's side of the chooser: the app calls it with the chosen URIs, or null for a
        // cancel.
        android.webkit.ValueCallback<android.net.Uri[]> page = uris -> {
            fileInput = uris;
            System.out.println("[device] file input " + (uris == null ? "cancelled" : java.util.Arrays.toString(uris)));
        };
        android.webkit.WebChromeClient.FileChooserParams params = new android.webkit.WebChromeClient.FileChooserParams() {
            public int getMode() { return MODE_OPEN; }
            public String[] getAcceptTypes() { return new String[] {"*/*"}; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*"); }
        };
        // An app that doesn't take the chooser (false) has the page answered with null at once. If
        // it takes it, the page waits until the app calls back, for example after pick().
        if (!chrome.onShowFileChooser(web, page, params)) page.onReceiveValue(null);
    }

    /** The permission's grant (or its withdrawal), as the person gives it in the system's dialog or settings. */
    public static void grant(boolean granted, String... permissions) {
        org.robolectric.shadows.ShadowApplication app = Shadows.shadowOf(RuntimeEnvironment.getApplication());
        // Applies to the whole application, so checkSelfPermission in any activity sees the
        // change.
        if (granted) app.grantPermissions(permissions); else app.denyPermissions(permissions);
    }

    /** The system's answer to the app's permission request, given at once (no dialog): each permission as the person left it (grant:, deny:). */
    public static void answerPermissions(Activity caller, Intent request) {
        // The names the app asked for; a request without them throws on the next line.
        String[] names = request.getStringArrayExtra(android.content.pm.PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        int[] results = new int[names.length];
        // Each result is whatever the permission stands at now, so a grant() before this call
        // decides the answer: PERMISSION_GRANTED or PERMISSION_DENIED.
        for (int i = 0; i < names.length; i++) results[i] = caller.checkSelfPermission(names[i]);
        // RESULT_OK with the names and results extras in the same order, the form an activity's
        // permission result is read from.
        Shadows.shadowOf(caller).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra(android.content.pm.PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(android.content.pm.PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
    }

    public static WebView webView(View v) {
        // Depth first, and the first WebView found wins.
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                WebView w = webView(g.getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }

    /** The dialog on top: the last shown that still shows (a dialog dismissed over another uncovers it). */
    public static Dialog dialog() {
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Walks from the newest shown dialog back, skipping dismissed ones.
        for (int i = shown.size() - 1; i >= 0; i--) if (shown.get(i).isShowing()) return shown.get(i);
        return null;
    }

    /**
     * Clicks what a person would tap for "id/NAME", "text/TEXT" (or a plain text; also a view's description or a Compose
     * node's text) or "class/SIMPLE_NAME": the view, or the nearest of its parents that takes clicks. False if none, or
     * if it is disabled ({@link #disabled}).
     */
    public static boolean click(View root, String what) {
        // Reset on each click, so disabled tells only about this one.
        disabled = false;
        android.widget.PopupMenu menu = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu();
        // A showing PopupMenu takes the tap first. A title matching no item falls through to the
        // window's views.
        if (menu != null && Shadows.shadowOf(menu).isShowing()) {
            // the framework's PopupMenu shows no window here: its items are tapped through its listener
            String title = what.startsWith("text/") ? what.substring(5) : what;
            // An "id/" or "class/" value is compared as a title here as well, and matches only an
            // item with that literal title.
            for (int i = 0; i < menu.getMenu().size(); i++) {
                android.view.MenuItem item = menu.getMenu().getItem(i);
                if (title.contentEquals(item.getTitle())) {
                    // Dismissed before the listener runs, as a tap closes the menu first.
                    menu.dismiss();
                    if (Shadows.shadowOf(menu).getOnMenuItemClickListener() != null) Shadows.shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(item);
                    return true;
                }
            }
        }
        // a person taps what is drawn: a screen not laid out yet gets its frame first (frames come as the clock moves)
        if (root.isLayoutRequested()) Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        // When layout is pending, 20 ms of looper time lets the layout pass run, so find() sees
        // views placed and shown.
        View v = find(root, what);
        // A disabled view or parent ends the click here with false, and disabled is set.
        if (v != null && !enabled(v)) return false;
        // Climbs to the nearest clickable ancestor. Reaching the window's root without one clicks
        // the root.
        while (v != null && !v.isClickable() && v.getParent() instanceof View) {
            if (v.getParent() instanceof android.widget.AdapterView) {
                // a row of a list or a cell of a grid: the list hands the tap to its item listener
                android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) v.getParent();
                // The climb stops at the list's direct child, the row itself, so a label inside a
                // row's layout is clicked as that row's position.
                int position = list.getPositionForView(v);
                return list.performItemClick(v, position, list.getItemIdAtPosition(position));
            }
            v = (View) v.getParent();
        }
        if (v != null) {
            v.performClick();
            return true;
        }
        // Compose is searched only when no view matched and the target is text. act returns true
        // for a disabled node it didn't run, and !disabled turns that into false.
        return !what.startsWith("id/") && !what.startsWith("class/") && act(root, what.startsWith("text/") ? what.substring(5) : what, "OnClick", null) && !disabled;
    }

    /** Whether the view the last click or long click found was disabled (or under a disabled parent, or a disabled Compose node): it took no tap. */
    public static boolean disabled;

    /** A view a person can tap: it and each of its parents enabled (else the tap is taken by none; disabled is set). */
    private static boolean enabled(View v) {
        // Ors each level's state into disabled, stopping at the first parent that isn't a View.
        for (Object p = v; p instanceof View; p = ((View) p).getParent()) disabled |= !((View) p).isEnabled();
        return !disabled;
    }

    /** A long press on what {@link #click} would tap (a view, the nearest long-clickable parent, or a Compose node). */
    public static boolean longClick(View root, String what) {
        disabled = false;
        View v = find(root, what);
        if (v != null && !enabled(v)) return false;
        // The same climb as click, looking for a long-clickable ancestor.
        while (v != null && !v.isLongClickable() && v.getParent() instanceof View) {
            if (v.getParent() instanceof android.widget.AdapterView) {
                android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                android.widget.AdapterView.OnItemLongClickListener l = list.getOnItemLongClickListener();
                // Without an item long-click listener the answer is false.
                return l != null && l.onItemLongClick(list, v, position, list.getItemIdAtPosition(position));
            }
            v = (View) v.getParent();
        }
        // Returns performLongClick's answer, whether a listener consumed the press.
        if (v != null) return v.performLongClick();
        // The same Compose fallback as click, with the OnLongClick action.
        return !what.startsWith("id/") && !what.startsWith("class/") && act(root, what.startsWith("text/") ? what.substring(5) : what, "OnLongClick", null) && !disabled;
    }

    /**
     * Types into a text field: an EditText found as {@link #find} finds it, or a Compose text field by its text, label,
     * placeholder or description ("field/N": the N-th text field on the screen, from 1).
     */
    public static boolean type(View root, String what, String text) {
        // "field/N" skips views: it counts Compose text fields only.
        View v = what.startsWith("field/") ? null : find(root, what);
        // Any enabled TextView found this way gets the text, EditText or not. A disabled one falls
        // through to Compose.
        if (v instanceof TextView && v.isEnabled()) {
            ((TextView) v).setText(text);
            return true;
        }
        // Compose's SetText action takes an AnnotatedString; this one carries the text with no
        // styles. Unlike click, a disabled node still gets the text.
        return act(root, what.startsWith("text/") ? what.substring(5) : what, "SetText", new androidx.compose.ui.text.AnnotatedString(text, new ArrayList<>(), new ArrayList<>()));
    }

    /** The dialog over the activity on top: none while the home screen is on top (it covers the app's windows). */
    public static Dialog dialog(Activity top) {
        // Home counts as top once widget() has opened it.
        return top instanceof Home ? null : dialog();
    }

    /** The popup over the activity on top, as {@link #dialog(Activity)}. */
    public static View popup(Activity top) {
        return top instanceof Home ? null : popup();
    }

    /** The window a person acts on: the topmost popup over the screen, else the dialog on top, else the activity's. */
    public static View window(Activity top) {
        // A popup sits over the dialog or activity that opened it, so it is taken first.
        View popup = popup(top);
        if (popup != null) return popup;
        Dialog d = dialog(top);
        // A dialog's decor view stands for its window; with neither popup nor dialog, the
        // activity's decor.
        return d != null ? d.getWindow().getDecorView() : top.getWindow().getDecorView();
    }

    /** The topmost shown popup: a sub-window over another (PopupWindow, a Compose Popup or DropdownMenu), or null. */
    public static View popup() {
        // WindowManagerGlobal's private list of root views, read by name, in the order their
        // windows were added.
        List<View> roots = org.robolectric.util.ReflectionHelpers.getField(android.view.WindowManagerGlobal.getInstance(), "mViews");
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = roots.get(i);
            // Hidden windows and roots without window layout params are skipped.
            if (v.getVisibility() == View.VISIBLE && v.getLayoutParams() instanceof android.view.WindowManager.LayoutParams) {
                int type = ((android.view.WindowManager.LayoutParams) v.getLayoutParams()).type;
                // Only sub-window types count, such as a PopupWindow's panel; dialogs and
                // activities have application window types outside this range.
                if (type >= android.view.WindowManager.LayoutParams.FIRST_SUB_WINDOW
                        && type <= android.view.WindowManager.LayoutParams.LAST_SUB_WINDOW) return v;
            }
        }
        return null;
    }

    /** The titles of the framework PopupMenu that shows (empty: none shows). */
    public static List<String> popupMenu() {
        List<String> titles = new ArrayList<>();
        android.widget.PopupMenu menu = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu();
        if (menu != null && Shadows.shadowOf(menu).isShowing()) {
            // Each title as text; a menu that doesn't show gives an empty list.
            for (int i = 0; i < menu.getMenu().size(); i++) titles.add(String.valueOf(menu.getMenu().getItem(i).getTitle()));
        }
        return titles;
    }

    /** A Compose screen's semantics nodes, depth first (its texts and click actions; the merged tree, as a person sees it). */
    public static List<SemanticsNode> nodes(SemanticsNode node, List<SemanticsNode> into) {
        // Preorder: a node comes before its children, so act's counting follows the tree from the
        // root.
        into.add(node);
        for (SemanticsNode child : node.getChildren()) nodes(child, into);
        return into;
    }

    public static Object property(SemanticsNode node, String name) {
        // Keys are matched by name ("Text", "ContentDescription", "OnClick", ...), so no Compose
        // key object is needed; a missing property gives null.
        for (Map.Entry<? extends SemanticsPropertyKey<?>, ?> e : node.getConfig()) {
            if (e.getKey().getName().equals(name)) return e.getValue();
        }
        return null;
    }

    /**
     * Runs the action (OnClick, OnLongClick, SetText with its argument) of the Compose node with this text (its
     * editable text too) or content description; "field/N" is the N-th node that takes text, "node/N" the N-th node that
     * takes the action (an icon without a description; node/-1 the last).
     */
    private static boolean act(View v, String text, String action, Object argument) {
        // A view that isn't shown is skipped with all its children.
        if (!v.isShown()) return false;
        if (v instanceof ViewRootForTest) {
            List<SemanticsNode> all = nodes(((ViewRootForTest) v).getSemanticsOwner().getRootSemanticsNode(), new ArrayList<>());
            // For "node/-N" the counter starts one above the number of nodes with the action and
            // counts down. With 5 such nodes it starts at 6: the first gets 5 and the last 1, so
            // node/-1 is the last and node/-5 the first. Other forms count up from 0.
            int fields = text.startsWith("node/-") ? (int) all.stream().filter(n -> property(n, action) != null).count() + 1 : 0;
            for (SemanticsNode n : all) {
                Object t = property(n, "Text"), d = property(n, "ContentDescription"), e = property(n, "EditableText"), a = property(n, action);
                // field/N counts nodes with SetText and node/N nodes with this action, from 1.
                // Otherwise a node matches by any of its texts, a description or its editable
                // text, compared as plain strings.
                boolean match = text.startsWith("field/") ? property(n, "SetText") != null && ++fields == Integer.parseInt(text.substring(6))
                        : text.startsWith("node/") ? a != null && (text.startsWith("node/-") ? --fields : ++fields) == Math.abs(Integer.parseInt(text.substring(5)))
                        : (t instanceof List && ((List<?>) t).stream().anyMatch(x -> text.equals(String.valueOf(x))))
                        || (d instanceof List && ((List<?>) d).contains(text)) || (e != null && text.equals(String.valueOf(e)));
                // A matching node without the action is passed over and the search goes on, so a
                // later node with the same text that takes the action can still match.
                if (match && a instanceof AccessibilityAction) {
                    // Only clicks and long clicks, which pass no argument, check Disabled; SetText
                    // skips this, so typing reaches a disabled field.
                    if (argument == null && (disabled = property(n, "Disabled") != null)) return true; // SemanticsProperties.Disabled: it takes no tap
                    Object f = ((AccessibilityAction<?>) a).getAction();
                    // Click actions take no argument; SetText takes the text.
                    if (argument == null) ((kotlin.jvm.functions.Function0<?>) f).invoke();
                    else ((kotlin.jvm.functions.Function1<Object, ?>) f).invoke(argument);
                    return true;
                }
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            // Each Compose root counts on its own, so a nested root starts its counters again; the
            // first child that acts ends the search.
            for (int i = 0; i < g.getChildCount(); i++) if (act(g.getChildAt(i), text, action, argument)) return true;
        }
        return false;
    }

    /** The first view with this id, depth first as findViewById, which doesn't enter a widget's RemoteViews (a root namespace). */
    private static View byId(View v, int id) {
        // Checks v before its children, in preorder; the first match wins, shown or not.
        if (v.getId() == id) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = byId(((ViewGroup) v).getChildAt(i), id);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** A finger's tap at (x, y) dp of the window: what has no text or description to be clicked by (an icon drawn in Compose). */
    public static void tap(View root, float xDp, float yDp) {
        // dp times density: 30 dp at density 2.0 is 60 px.
        float d = root.getResources().getDisplayMetrics().density;
        gesture(root, xDp * d, yDp * d, 0);
    }

    /** A finger's swipe across the middle of the window: "left" moves the content left (a pager's next page), "right" back. */
    public static void swipe(View root, String direction) {
        // On a 1000 px wide window, "left" gives dx -600, so the finger goes from 800 to 200 px
        // around the middle; "right" goes from 200 to 800. Any direction other than "left" swipes
        // right.
        float w = root.getWidth(), dx = (direction.equals("left") ? -0.6f : 0.6f) * w;
        gesture(root, w / 2 - dx / 2, root.getHeight() / 2f, dx);
    }

    private static void gesture(View root, float x, float y, float dx) {
        long down = android.os.SystemClock.uptimeMillis();
        // A tap has no moves; a swipe has ten, each dx/10 further along.
        int moves = dx == 0 ? 0 : 10;
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= moves; i++) {
            // Each step moves the looper clock 10 ms, so each event's time is 10 ms after the last
            // by the clock SystemClock reads.
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            root.dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(),
                    android.view.MotionEvent.ACTION_MOVE, x + dx * i / moves, y, 0));
        }
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        // The up lands at the end point, x + dx. For a tap, it comes 10 ms after the down at the
        // same point.
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(),
                android.view.MotionEvent.ACTION_UP, x + dx, y, 0));
    }

    /** A view by "id/NAME", "text/TEXT" or "class/SIMPLE_NAME" (the first shown). */
    public static View find(View v, String what) {
        if (what.startsWith("id/")) {
            // The name is looked up in the view's own package; an unknown name gives id 0, and so
            // null.
            int id = v.getResources().getIdentifier(what.substring(3), "id", v.getContext().getPackageName());
            // An id match is returned shown or not.
            return id == 0 ? null : byId(v, id);
        }
        String text = what.startsWith("text/") ? what.substring(5) : what;
        // contentEquals compares the TextView's CharSequence as text, so styling spans don't
        // matter.
        boolean match = what.startsWith("class/") ? v.getClass().getSimpleName().equals(what.substring(6))
                : (v instanceof TextView && text.contentEquals(((TextView) v).getText())) || text.equals(String.valueOf(v.getContentDescription()));
        // A hidden match is passed over, but its children are still searched.
        if (v.isShown() && match) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = find(g.getChildAt(i), what);
                if (f != null) return f;
            }
        }
        return null;
    }

    // The home screen's widgets. Robolectric's AppWidgetManager keeps the RemoteViews each widget was last given; the home
    // screen shows them as a launcher's widget host does, and fills their lists from the app's RemoteViewsService factories
    // (Robolectric binds no remote adapter). A tap on a widget's view sends its PendingIntent, a list row's fill-in intent
    // merged into the list's template.

    /** The home screen: a plain activity holding the widgets placed on it. */
    public static class Home extends Activity {
        @Override
        protected void onCreate(android.os.Bundle state) {
            super.onCreate(state);
            // Requested before setContentView, where window features must be asked for.
            requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
            android.widget.LinearLayout screen = new android.widget.LinearLayout(this);
            // Vertical, so widgets stack in the order they were placed.
            screen.setOrientation(android.widget.LinearLayout.VERTICAL);
            setContentView(screen);
        }
    }

    /** A placed widget: its host view, the RemoteViews it shows and its lists' factories by list. */
    private static final class Widget {
        final int id;
        final String name;
        final android.appwidget.AppWidgetHostView host;
        /**
         * The RemoteViews last applied, compared by identity in showWidgets; null until the first
         * is shown.
         */
        android.widget.RemoteViews shown;
        /**
         * Keyed by the list view they fill, so a re-applied layout keeps its lists' factories and
         * a freshly inflated one builds new ones.
         */
        final Map<View, android.widget.RemoteViewsService.RemoteViewsFactory> factories = new java.util.HashMap<>();

        Widget(int id, String name, Context context) {
            this.id = id;
            this.name = name;
            this.host = new android.appwidget.AppWidgetHostView(context);
        }
    }

    /**
     * Keyed by app widget id, in placement order, which home() keeps on the screen.
     */
    private static final Map<Integer, Widget> widgets = new java.util.LinkedHashMap<>();
    private static org.robolectric.android.controller.ActivityController<Home> home;
    /**
     * Each placement takes the next id; destroyActivities clears widgets but not this counter.
     */
    private static int nextWidgetId = 1;

    /** A tap on a widget's view: its PendingIntent sent with the row's fill-in intent, as the widget host does. */
    private static final android.widget.RemoteViews.InteractionHandler tap = (view, pending, response) -> {
        // The fill-in intent a list row set for the tapped view; null for a plain view.
        Intent fillIn = response.getLaunchOptions(view).first;
        // A copy of the PendingIntent's intent, used only for the printed line; send() below
        // merges the fill-in itself.
        Intent sent = new Intent(Shadows.shadowOf(pending).getSavedIntent());
        if (fillIn != null) sent.fillIn(fillIn, 0);
        StringBuilder extras = new StringBuilder();
        // Extras are printed in key order, so the line reads the same from run to run.
        if (sent.getExtras() != null) for (String k : new java.util.TreeSet<>(sent.getExtras().keySet())) extras.append(' ').append(k).append('=').append(sent.getExtras().get(k));
        String id;
        try {
            // The view's id name for the print. A view with no resource entry, such as a row,
            // throws here and is printed as "a row".
            id = "id/" + view.getResources().getResourceEntryName(view.getId());
        } catch (android.content.res.Resources.NotFoundException e) {
            id = "a row";
        }
        System.out.println("[device] widget tap " + id + ": " + (pending.isActivity() ? "activity " : "broadcast ") + sent.getComponent().getShortClassName()
                + (sent.getAction() != null ? " " + sent.getAction() : "") + extras);
        try {
            // Sent with the fill-in as the PendingIntent's fill-in intent, as a widget host sends
            // it.
            pending.send(view.getContext(), 0, fillIn);
        } catch (android.app.PendingIntent.CanceledException e) {
            e.printStackTrace(System.out);
        }
        // true marks the tap as handled here.
        return true;
    };

    /**
     * A person placing the app's widget on the home screen ("PROVIDER", its class name or its package's last part:
     * calendar, recommend, quick, messenger), as a home screen does: an id bound to the provider with the size of its
     * info as the options, then its APPWIDGET_UPDATE. "PROVIDER=WxH" (dp) resizes a placed widget (its options changed);
     * one that isn't placed yet is placed at that size. Returns the home screen, which shows the widgets.
     */
    public static org.robolectric.android.controller.ActivityController<Home> widget(String what) throws Exception {
        Context app = ApplicationProvider.getApplicationContext();
        // "calendar=250x110" gives "calendar"; the size follows the '='.
        String name = what.contains("=") ? what.substring(0, what.indexOf('=')) : what;
        android.content.pm.ActivityInfo receiver = null;
        Intent update = new Intent(android.appwidget.AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(app.getPackageName());
        for (ResolveInfo r : app.getPackageManager().queryBroadcastReceivers(update, android.content.pm.PackageManager.GET_META_DATA)) {
            // The last receiver wins whose class name ends in ".NAME" or lies in a package ending
            // in "widget.NAME".
            if (r.activityInfo.name.endsWith("." + name) || r.activityInfo.name.contains(".widget." + name + ".")) receiver = r.activityInfo;
        }
        if (receiver == null) {
            System.out.println("[device] no widget " + name);
            // An unknown name still opens the home screen with any widgets already placed.
            return home();
        }
        // Android hands a broadcast that names its receiver to that receiver alone; Robolectric also to each receiver whose
        // filter takes its action, so every provider would update the others' widgets: the providers keep no filter here
        for (org.robolectric.shadows.ShadowApplication.Wrapper r : Shadows.shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            // Applies to every AppWidgetProvider registered now, including ones not placed yet.
            if (r.broadcastReceiver instanceof android.appwidget.AppWidgetProvider) r.intentFilter = new android.content.IntentFilter();
        }
        android.content.ComponentName provider = new android.content.ComponentName(app, receiver.name);
        android.appwidget.AppWidgetManager manager = android.appwidget.AppWidgetManager.getInstance(app);
        // One widget per name: a second call with the same name finds the placed one.
        Widget w = widgets.values().stream().filter(x -> x.name.equals(name)).findFirst().orElse(null);
        int[] size = new int[2];
        if (what.contains("=")) {
            String[] wh = what.substring(what.indexOf('=') + 1).split("x");
            // "250x110" gives 250 by 110 dp; a malformed size throws NumberFormatException.
            size = new int[] {Integer.parseInt(wh[0].trim()), Integer.parseInt(wh[1].trim())};
        } else if (w == null) {
            // the info's minimum size (dp), as the home screen first gives it
            android.content.res.XmlResourceParser info = app.getResources().getXml(receiver.metaData.getInt(android.appwidget.AppWidgetManager.META_DATA_APPWIDGET_PROVIDER));
            // Skips to the first start tag, the provider info's root element.
            while (info.next() != org.xmlpull.v1.XmlPullParser.START_TAG) { }
            String ns = "http://schemas.android.com/apk/res/android";
            // Units are stripped and fractions cut: "110dp" gives 110, and "40.5dp" gives 40.
            size = new int[] {(int) Float.parseFloat(info.getAttributeValue(ns, "minWidth").replaceAll("[^0-9.]", "")),
                    (int) Float.parseFloat(info.getAttributeValue(ns, "minHeight").replaceAll("[^0-9.]", ""))};
        }
        android.os.Bundle options = new android.os.Bundle();
        // Minimum and maximum are the same, one fixed size each way. A placed widget named with no
        // size leaves size at 0 by 0, so nothing is sent or resized.
        options.putInt(android.appwidget.AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, size[0]);
        options.putInt(android.appwidget.AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH, size[0]);
        options.putInt(android.appwidget.AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT, size[1]);
        options.putInt(android.appwidget.AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT, size[1]);
        if (w == null) {
            w = new Widget(nextWidgetId++, name, app);
            widgets.put(w.id, w);
            // setAllowedToBindAppWidgets(true) lets the shadow's bindAppWidgetIdIfAllowed bind the
            // id instead of refusing it.
            Shadows.shadowOf(manager).setAllowedToBindAppWidgets(true);
            manager.bindAppWidgetIdIfAllowed(w.id, provider, options);
            System.out.println("[device] widget " + name + " placed (" + size[0] + "x" + size[1] + " dp)");
            // An explicit broadcast to this provider alone, with the new id, so its onUpdate runs
            // for that id. The RemoteViews it gives show once showWidgets runs.
            app.sendBroadcast(new Intent(update).setPackage(null).setComponent(provider)
                    .putExtra(android.appwidget.AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {w.id}));
        } else if (what.contains("=")) {
            // The options change before the broadcast, so they are in place when the provider
            // handles it.
            manager.updateAppWidgetOptions(w.id, options);
            System.out.println("[device] widget " + name + " resized (" + size[0] + "x" + size[1] + " dp)");
            app.sendBroadcast(new Intent(android.appwidget.AppWidgetManager.ACTION_APPWIDGET_OPTIONS_CHANGED).setComponent(provider)
                    .putExtra(android.appwidget.AppWidgetManager.EXTRA_APPWIDGET_ID, w.id)
                    .putExtra(android.appwidget.AppWidgetManager.EXTRA_APPWIDGET_OPTIONS, options));
        }
        // Sized in px: 250 dp at density 2.0 is 500 px. A placed widget named without a size keeps
        // its layout.
        if (size[0] > 0) {
            float density = app.getResources().getDisplayMetrics().density;
            w.host.setLayoutParams(new android.widget.LinearLayout.LayoutParams((int) (size[0] * density), (int) (size[1] * density)));
        }
        return home();
    }

    /** The home screen with the placed widgets on it (made again once a back or the launcher's restart closed it). */
    private static org.robolectric.android.controller.ActivityController<Home> home() {
        // A Home that finished, or none (destroyActivities cleared it), is built again and taken
        // to resumed.
        if (home == null || home.get().isFinishing()) {
            home = Robolectric.buildActivity(Home.class).setup();
        }
        // The LinearLayout Home set as its content.
        ViewGroup screen = (ViewGroup) ((ViewGroup) home.get().findViewById(android.R.id.content)).getChildAt(0);
        for (Widget w : widgets.values()) {
            // Hosts already on this screen stay. Those left on an older screen are moved off it
            // first, since a view with a parent can't be added again.
            if (w.host.getParent() == screen) continue;
            if (w.host.getParent() != null) ((ViewGroup) w.host.getParent()).removeView(w.host);
            screen.addView(w.host);
        }
        showWidgets();
        return home;
    }

    /** Shows each widget's RemoteViews that the app gave it since, its lists filled again from their factories. */
    private static void showWidgets() {
        Context app = ApplicationProvider.getApplicationContext();
        // The shadow's private map of widget info by id, read by name, like each info's
        // lastRemoteViews below.
        Map<Integer, Object> infos = org.robolectric.util.ReflectionHelpers.getField(
                Shadows.shadowOf(android.appwidget.AppWidgetManager.getInstance(app)), "widgetInfos");
        for (Widget w : widgets.values()) {
            Object info = infos.get(w.id);
            android.widget.RemoteViews views = info == null ? null : org.robolectric.util.ReflectionHelpers.getField(info, "lastRemoteViews");
            // Compared by identity: the same object as last time means no new update. A widget the
            // app never updated shows nothing.
            if (views == null || views == w.shown) continue;
            View content = w.host.getChildCount() > 0 ? w.host.getChildAt(0) : null;
            // With the same layout, the new actions are reapplied onto the views already shown, so
            // they and their lists stay. Another layout is inflated afresh in place of the old
            // one.
            if (content != null && w.shown.getLayoutId() == views.getLayoutId()) {
                views.reapply(app, content, tap);
            } else {
                w.host.removeAllViews();
                w.host.addView(views.apply(app, w.host, tap));
            }
            w.shown = views;
            for (android.widget.AbsListView list : lists(w.host, new ArrayList<>())) {
                // A list set up with setRemoteAdapter holds a RemoteViewsAdapter in this private
                // field; other lists are left alone.
                android.widget.RemoteViewsAdapter remote = org.robolectric.util.ReflectionHelpers.getField(list, "mRemoteAdapter");
                if (remote == null) continue;
                android.widget.RemoteViewsService.RemoteViewsFactory factory = w.factories.get(list);
                if (factory == null) {
                    Intent intent = remote.getRemoteViewsServiceIntent();
                    try {
                        // The RemoteViewsService named by the adapter's intent is built once per
                        // list view, and its factory is made and onCreate'd once.
                        factory = Robolectric.buildService(Class.forName(intent.getComponent().getClassName())
                                .asSubclass(android.widget.RemoteViewsService.class), intent).create().get().onGetViewFactory(intent);
                    } catch (ClassNotFoundException e) {
                        throw new IllegalStateException(e);
                    }
                    factory.onCreate();
                    w.factories.put(list, factory);
                }
                // Called on every show, so the factory reloads its data whenever the app updates
                // the widget.
                factory.onDataSetChanged();
                android.widget.RemoteViewsService.RemoteViewsFactory rows = factory;
                // A new plain adapter for each reload: getItem gives null, and convertView isn't
                // reused, so each row is applied afresh.
                list.setAdapter(new android.widget.BaseAdapter() {
                    public int getCount() {
                        return rows.getCount();
                    }

                    public Object getItem(int position) {
                        return null;
                    }

                    public long getItemId(int position) {
                        return rows.getItemId(position);
                    }

                    public View getView(int position, View convertView, ViewGroup parent) {
                        android.widget.RemoteViews row = rows.getViewAt(position);
                        // Flagged as a list's child, as a widget host flags a row, so the row's
                        // fill-in click handlers apply to it.
                        row.addFlags(android.widget.RemoteViews.FLAG_WIDGET_IS_COLLECTION_CHILD);
                        return row.apply(parent.getContext(), parent, tap);
                    }
                });
            }
        }
    }

    private static List<android.widget.AbsListView> lists(View v, List<android.widget.AbsListView> into) {
        // A list's own children aren't searched, so a list nested in a list isn't found.
        if (v instanceof android.widget.AbsListView) into.add((android.widget.AbsListView) v);
        else if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) lists(((ViewGroup) v).getChildAt(i), into);
        return into;
    }
}
