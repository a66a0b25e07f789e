package kr.co.talrera.brandapp.host;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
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

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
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
import java.util.WeakHashMap;

/**
 * The device's parts that Robolectric lacks, for the launcher and the tests: the installed WebView's package, and the
 * WebView's page engine. For each URL the app loads into a WebView the engine fetches the page (from the servers'
 * stand-in) and reports its start, progress and finish to the app's clients; the page's script is played by
 * {@link #js}, which calls a method of the page's `sriapp` bridge as the script would.
 */
public final class Device {
    private static final Map<WebView, String> played = new WeakHashMap<>();

    private Device() {
    }

    /** Destroys the activities still alive (paused and stopped first, as Android does). */
    public static void destroyActivities() {
        ActivityLifecycleMonitor monitor = ActivityLifecycleMonitorRegistry.getInstance();
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        for (Stage stage : new Stage[] {Stage.RESUMED, Stage.PAUSED, Stage.STARTED, Stage.RESTARTED, Stage.STOPPED, Stage.CREATED}) {
            for (Activity a : monitor.getActivitiesInStage(stage)) {
                if (stage == Stage.RESUMED) instrumentation.callActivityOnPause(a);
                if (stage != Stage.STOPPED && stage != Stage.CREATED) instrumentation.callActivityOnStop(a);
                instrumentation.callActivityOnDestroy(a);
            }
        }
    }

    /** The device's WebView version ("none": no WebView installed). */
    public static void setWebView(String version) {
        PackageInfo provider = null;
        if (!version.equals("none")) {
            provider = new PackageInfo();
            provider.packageName = "com.google.android.webview";
            provider.versionName = version;
        }
        ShadowWebView.setCurrentWebViewPackage(provider);
    }

    /** Runs the main looper with its clock in pace with real time (answers from the network come in time), playing pages. */
    public static void run(long ms, Activity top) throws Exception {
        // every device has an ANDROID_ID (the app's device id is made from it); Robolectric's settings have none
        android.content.ContentResolver settings = RuntimeEnvironment.getApplication().getContentResolver();
        if (Settings.Secure.getString(settings, Settings.Secure.ANDROID_ID) == null) {
            Settings.Secure.putString(settings, Settings.Secure.ANDROID_ID, "5f3a9c2e7d1b4a60");
        }
        for (long t = 0; t < ms; t += 50) {
            Thread.sleep(50);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (top != null) play(top.getWindow().getDecorView());
        }
    }


    /** The page engine's part for each WebView under v whose loaded URL changed: fetch the page, report start, progress, finish. */
    public static void play(View v) throws Exception {
        if (v instanceof WebView) {
            WebView web = (WebView) v;
            ShadowWebView sw = Shadows.shadowOf(web);
            String url = sw.getLastLoadedUrl();
            if (url != null && !url.equals(played.get(web)) && url.startsWith("http")) {
                played.put(web, url);
                sw.pushEntryToHistory(url); // the page's history entry: canGoBack()/goBack() walk these
                int code = fetch(url);
                System.out.println("[device] page " + url + " (" + code + ")");
                if (sw.getWebViewClient() != null) sw.getWebViewClient().onPageStarted(web, url, null);
                for (int p = 10; p <= 100; p += 30) {
                    if (sw.getWebChromeClient() != null) sw.getWebChromeClient().onProgressChanged(web, Math.min(p, 100));
                    Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                }
                if (sw.getWebViewClient() != null) sw.getWebViewClient().onPageFinished(web, url);
            }
        } else if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) play(g.getChildAt(i));
        }
    }

    private static int fetch(String url) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            c.setConnectTimeout(3000);
            c.setReadTimeout(5000);
            int code = c.getResponseCode();
            try (InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream()) {
                if (in != null) in.readAllBytes();
            }
            return code;
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Google Play services' part, which the host has not: the push service assigns the app a new FCM token, handed to the
     * app's messaging service (the manifest's MESSAGING_EVENT service) on a background thread, as Firebase does.
     */
    public static void newToken(Activity top, String token) throws Exception {
        Context app = ApplicationProvider.getApplicationContext();
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
        for (ResolveInfo r : app.getPackageManager().queryIntentServices(event, 0)) {
            if (!r.serviceInfo.name.startsWith(app.getPackageName())) continue;
            FirebaseMessagingService service = (FirebaseMessagingService) Robolectric
                    .buildService(Class.forName(r.serviceInfo.name).asSubclass(Service.class)).create().get();
            Thread t = new Thread(() -> service.onNewToken(token), "Firebase-Messaging-Intent-Handle");
            t.start();
            while (t.isAlive()) run(50, top);
            return;
        }
        throw new IllegalStateException("no messaging service in the manifest");
    }

    /** Calls a method of the page's `sriapp` bridge on the bridge's own thread, as the page's script does. */
    public static void js(Activity top, String name, String argument) throws Exception {
        WebView web = webView(top.getWindow().getDecorView());
        Object bridge = web == null ? null : Shadows.shadowOf(web).getJavascriptInterface("sriapp");
        if (bridge == null) {
            System.out.println("[device] no sriapp bridge on " + top.getClass().getName());
            return;
        }
        for (Method m : bridge.getClass().getMethods()) {
            if (m.getName().equals(name) && m.getParameterCount() == (argument == null ? 0 : 1)) {
                Thread t = new Thread(() -> {
                    try {
                        if (argument == null) m.invoke(bridge); else m.invoke(bridge, argument);
                    } catch (ReflectiveOperationException e) {
                        e.printStackTrace(System.out);
                    }
                }, "JavaBridge");
                t.start();
                while (t.isAlive()) run(50, top);
                return;
            }
        }
        System.out.println("[device] no bridge method " + name);
    }

    public static WebView webView(View v) {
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
        for (int i = shown.size() - 1; i >= 0; i--) if (shown.get(i).isShowing()) return shown.get(i);
        return null;
    }

    /**
     * Clicks what a person would tap for "id/NAME", "text/TEXT" (or a plain text; also a view's description or a Compose
     * node's text) or "class/SIMPLE_NAME": the view, or the nearest of its parents that takes clicks. False if none.
     */
    public static boolean click(View root, String what) {
        View v = find(root, what);
        while (v != null && !v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        if (v != null) {
            v.performClick();
            return true;
        }
        return !what.startsWith("id/") && !what.startsWith("class/") && clickNode(root, what.startsWith("text/") ? what.substring(5) : what);
    }

    /** A Compose screen's semantics nodes, depth first (its texts and click actions; the merged tree, as a person sees it). */
    public static List<SemanticsNode> nodes(SemanticsNode node, List<SemanticsNode> into) {
        into.add(node);
        for (SemanticsNode child : node.getChildren()) nodes(child, into);
        return into;
    }

    public static Object property(SemanticsNode node, String name) {
        for (Map.Entry<? extends SemanticsPropertyKey<?>, ?> e : node.getConfig()) {
            if (e.getKey().getName().equals(name)) return e.getValue();
        }
        return null;
    }

    /** Clicks the Compose node with this text (or content description) through its click action. */
    private static boolean clickNode(View v, String text) {
        if (!v.isShown()) return false;
        if (v instanceof ViewRootForTest) {
            for (SemanticsNode n : nodes(((ViewRootForTest) v).getSemanticsOwner().getRootSemanticsNode(), new ArrayList<>())) {
                Object t = property(n, "Text"), d = property(n, "ContentDescription"), click = property(n, "OnClick");
                boolean match = (t instanceof List && ((List<?>) t).stream().anyMatch(x -> text.equals(String.valueOf(x))))
                        || (d instanceof List && ((List<?>) d).contains(text));
                if (match && click instanceof AccessibilityAction) {
                    ((kotlin.jvm.functions.Function0<?>) ((AccessibilityAction<?>) click).getAction()).invoke();
                    return true;
                }
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) if (clickNode(g.getChildAt(i), text)) return true;
        }
        return false;
    }

    /** A view by "id/NAME", "text/TEXT" or "class/SIMPLE_NAME" (the first shown). */
    public static View find(View v, String what) {
        if (what.startsWith("id/")) {
            int id = v.getResources().getIdentifier(what.substring(3), "id", v.getContext().getPackageName());
            return id == 0 ? null : v.findViewById(id);
        }
        String text = what.startsWith("text/") ? what.substring(5) : what;
        boolean match = what.startsWith("class/") ? v.getClass().getSimpleName().equals(what.substring(6))
                : (v instanceof TextView && text.contentEquals(((TextView) v).getText())) || text.equals(String.valueOf(v.getContentDescription()));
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
}
