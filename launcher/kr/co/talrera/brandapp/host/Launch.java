/*
 * Runs the app under Robolectric as a device would and reports what each screen shows. `launch()`
 * builds the first intent from system properties, then applies each `launch.steps` step to the top
 * activity, its dialog, popup or window, mostly through `Device`. After every start and step,
 * `settle()` runs the looper, prints new toasts and hands back results. It then shows the top
 * activity and starts whatever that activity started, which calls `start()` and so `settle()`
 * again. The field `shown` is the back stack, newest last, and `top()`, `run()` and every step
 * read it.
 */
package kr.co.talrera.brandapp.host;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsNode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The host's launcher: starts the app in Robolectric the way Android does (the manifest's Application, then an
 * activity), runs the main looper, follows the activities the app starts, and for each prints its class and
 * visible texts and writes a PNG of its window. Driven by system properties (see README):
 * launch.activity (class name; default the manifest's launcher), launch.extras (k=v,k=v),
 * launch.extras (k=v,k=v; k:boolean=true, k:int=1, k:long=1 for typed extras), launch.data (the start intent's URI: a
 * VIEW intent for it goes to the app's activity that takes it, unless launch.activity names one),
 * launch.steps (;-separated: click:id/NAME, click:text/TEXT (or description), click:class/SIMPLE_NAME,
 * longclick:(the same; click:node/N the N-th Compose node that takes the click,
 * node/-N from the last; a disabled view or Compose node takes no tap: "disabled view"), type:id/NAME=TEXT (or
 * type:text/LABEL=TEXT, type:field/N=TEXT for a Compose text field),
 * wait:MILLIS, back, restart (the app's activities finish, then its icon starts it again), token:FCM_TOKEN (the push
 * service assigns the app a new token), push:{json} (a push with this data; the notifications it posts are printed),
 * notification:tap or notification:TITLE (the latest notification or its button), reply:TEXT (typed into the latest
 * notification's reply field and sent), grant:PERMISSION[,PERMISSION] or deny:..., link:URL (a link tapped on the page,
 * a dialog's page first), swipe:left|right (a finger across the screen: a pager's next or previous page), tap:X,Y (a finger
 * at X,Y dp: what has no text or description),
 * js:METHOD=ARGUMENT calls the page's `sriapp` bridge method as the page's script would), pick:PATH (the person
 * chooses this file in the document picker the app last opened for a result; pick: with no path backs out of it),
 * file-input (a tap on the page's file input: the app's WebChromeClient shows its chooser), background (the home key:
 * the app's activities stop) and foreground (the app's icon again: they start and resume), fingerprint:ok or
 * fingerprint:fail (the enrolled finger, or another, on the sensor), server:METHOD /PATH?QUERY (another device calls
 * the servers' stand-in, e.g. the other member of a chat: POST /_stub/messenger/say?...),
 * widget:PROVIDER (the app's widget placed on the home screen, shown on top with its list rows: calendar, recommend,
 * quick, messenger or the provider's class; its views are then tapped by id, their PendingIntents sent) or widget:PROVIDER=WxH (its size in dp changed),
 * launch.out (screenshot folder), launch.seconds (how long the looper runs after each step),
 * launch.server (off: no server stand-in; {json}: its starting state, see StubServer),
 * launch.webview (the device's WebView version, default 120.0.6099.230; none: no WebView).
 * A shown dialog or popup is printed and shot with its activity, and takes the clicks while it shows; the toasts shown are
 * printed. The device's parts that Robolectric lacks (the WebView's page engine) are in {@link Device}.
 */
@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
    /**
     * Folder that `shoot()` writes its numbered PNGs into; `launch()` creates it before anything
     * runs.
     */
    private final File out = new File(System.getProperty("launch.out", "target/launch"));
    /**
     * Looper time per settle, in seconds: the default 3 makes each `settle()` and each handed-back
     * result run the looper for 3000 ms.
     */
    private final long seconds = Long.parseLong(System.getProperty("launch.seconds", "3"));
    /**
     * The controllers of the app's activities in start order; `top()` takes the newest one that
     * isn't finishing, and finished ones stay here after they are destroyed.
     */
    private final List<ActivityController<?>> shown = new ArrayList<>();
    /** The activity that started each one for a result. */
    private final Map<Activity, Activity> callers = new HashMap<>();
    /** The request a forwarded result answers (FLAG_ACTIVITY_FORWARD_RESULT), each activity's own intent otherwise. */
    private final Map<Activity, Intent> requests = new HashMap<>();
    /** Started intents that take over their starter's caller and request (FLAG_ACTIVITY_FORWARD_RESULT). */
    private final Map<Intent.FilterComparison, Object[]> forwards = new HashMap<>();
    /**
     * `shot` numbers the screenshot files; `toastsSeen` is how far the shadow's cumulative toast
     * list has been printed, so each toast is printed once.
     */
    private int shot, toastsSeen;
    /** The last picker (another app's activity) opened for a result, and the activity that asked for it. */
    private Intent picker;
    private Activity pickerCaller;

    /**
     * Picks the first intent: an explicit `launch.activity`, else the app's activity that resolves
     * a VIEW of `launch.data`, else the launcher intent. It starts that intent and, if an activity
     * is up, runs the steps in order.
     */
    @Test
    public void launch() throws Exception {
        out.mkdirs();
        String webView = System.getProperty("launch.webview", "120.0.6099.230");
        Device.setWebView(webView);
        // The server is started before the app's `Application` is fetched, unless `launch.server`
        // is exactly "off".
        if (!"off".equals(System.getProperty("launch.server"))) kr.co.talrera.brandapp.host.server.StubServer.start();
        Context app = ApplicationProvider.getApplicationContext();
        System.out.println("[launch] application " + app.getClass().getName());
        Intent intent;
        String name = System.getProperty("launch.activity", ""), data = System.getProperty("launch.data", "");
        if (!name.isEmpty()) {
            intent = new Intent().setClassName(app, name);
            if (!data.isEmpty()) intent.setAction(Intent.ACTION_VIEW).setData(android.net.Uri.parse(data));
        } else if (!data.isEmpty()) {
            // `setPackage` limits resolution to the app's own activities, so no other app's
            // activity can answer the VIEW intent.
            intent = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(data)).setPackage(app.getPackageName());
            android.content.pm.ResolveInfo r = app.getPackageManager().resolveActivity(intent, 0);
            if (r == null) {
                System.out.println("[launch] no activity of the app takes " + data);
                return;
            }
            // The resolved class is made explicit because `start()` loads the activity by the
            // component's class name.
            intent.setClassName(app, r.activityInfo.name);
        } else {
            intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        }
        String extras = System.getProperty("launch.extras", "");
        // An empty property splits to one empty entry, and an entry without '=' or with an empty
        // key is skipped. For example, "flag:boolean=true" has a 12-character key, and dropping
        // the 8 characters of ":boolean" leaves a boolean extra named "flag". Untyped values stay
        // strings.
        for (String kv : extras.split(",")) {
            int eq = kv.indexOf('=');
            if (eq <= 0) continue;
            String key = kv.substring(0, eq), value = kv.substring(eq + 1);
            if (key.endsWith(":boolean")) intent.putExtra(key.substring(0, key.length() - 8), Boolean.parseBoolean(value));
            else if (key.endsWith(":int")) intent.putExtra(key.substring(0, key.length() - 4), Integer.parseInt(value));
            else if (key.endsWith(":long")) intent.putExtra(key.substring(0, key.length() - 5), Long.parseLong(value));
            else intent.putExtra(key, value);
        }
        start(intent, null);
        // If the first activity's class couldn't be loaded, nothing was shown and the steps have
        // no top activity to act on.
        if (shown.isEmpty()) return;
        for (String step : System.getProperty("launch.steps", "").split(";")) {
            if (step.isBlank()) continue;
            System.out.println("[launch] step " + step);
            // The targets are looked up again before each step, because the previous step may have
            // started, finished or covered activities.
            Activity top = top();
            Dialog dialog = Device.dialog(top);
            View popup = Device.popup(top);
            View window = Device.window(top);
            if (step.startsWith("click:")) {
                // `Device.disabled` tells a view that was found but refuses taps from a view that
                // was never found.
                if (!Device.click(window, step.substring(6))) System.out.println("[launch] " + (Device.disabled ? "disabled view " : "no view ") + step);
            } else if (step.startsWith("longclick:")) {
                if (!Device.longClick(window, step.substring(10))) System.out.println("[launch] " + (Device.disabled ? "disabled view " : "no view ") + step);
            } else if (step.startsWith("type:")) {
                // The field's name runs up to the first '=' and the text is everything after it,
                // so the text may itself contain '='.
                int eq = step.indexOf('=');
                if (!Device.type(window, step.substring(5, eq), step.substring(eq + 1))) System.out.println("[launch] no text field " + step);
            } else if (step.startsWith("wait:")) {
                run(Long.parseLong(step.substring(5)));
            } else if (step.equals("restart")) {
                restart();
                // `restart()` already settles through `start()`, so the settle that ends the other
                // steps is skipped here.
                continue;
            } else if (step.equals("back")) {
                // Back goes to the topmost layer only: a popup before a dialog, a dialog before
                // the activity.
                if (popup != null) popup.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
                else if (dialog != null) dialog.onBackPressed(); else top.onBackPressed();
            } else if (step.startsWith("token:")) {
                Device.newToken(top, step.substring(6));
            } else if (step.startsWith("push:")) {
                // The notifications are captured before the push, so `printNotifications` reports
                // only what this push posted or updated.
                List<android.app.Notification> before = Device.notifications();
                Device.push(top, step.substring(5));
                printNotifications(before);
            } else if (step.startsWith("reply:")) {
                if (!Device.replyNotification(step.substring(6))) System.out.println("[launch] no reply field " + step);
            } else if (step.startsWith("notification:")) {
                if (!Device.tapNotification(step.substring(13))) System.out.println("[launch] no notification " + step);
            } else if (step.startsWith("grant:") || step.startsWith("deny:")) {
                // "grant:A,B" grants both permissions and "deny:A,B" denies them; the list starts
                // after the first ':'.
                Device.grant(step.startsWith("grant:"), step.substring(step.indexOf(':') + 1).split(","));
            } else if (step.startsWith("link:")) {
                Device.link(top, step.substring(5));
            } else if (step.startsWith("server:")) {
                System.out.println("[launch] server " + Device.server(step.substring(7)));
            } else if (step.equals("file-input")) {
                Device.fileInput(top);
            } else if (step.startsWith("pick:")) {
                // Clearing `picker` in both cases means each opened picker answers at most one
                // pick step.
                if (picker == null) System.out.println("[launch] no picker is open");
                else Device.pick(pickerCaller, picker, step.substring(5));
                picker = null;
            } else if (step.startsWith("widget:")) {
                // The home screen's controller goes to the end of `shown`, so `top()` and the next
                // steps act on the widget until another activity starts.
                ActivityController<?> home = Device.widget(step.substring(7));
                shown.remove(home);
                shown.add(home);
            } else if (step.equals("background") || step.equals("foreground")) {
                // Android's activity list forgets destroyed activities, but the last one is kept
                // so that `top()` always has an entry to return.
                if (step.equals("background")) Device.background(shown); else Device.foreground(shown);
                // the activities Android has ended are gone from the task (unless none is left)
                if (shown.stream().anyMatch(c -> !c.get().isDestroyed())) shown.removeIf(c -> c.get().isDestroyed());
            } else if (step.startsWith("fingerprint:")) {
                if (!Device.fingerprint(step.endsWith(":ok"))) System.out.println("[launch] nothing listens to the fingerprint sensor");
            } else if (step.startsWith("swipe:")) {
                Device.swipe(window, step.substring(6));
            } else if (step.startsWith("tap:")) {
                // "tap:40,120" puts the finger at 40 and 120, the X and Y parsed as floats.
                String[] xy = step.substring(4).split(",");
                Device.tap(window, Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
            } else if (step.startsWith("js:")) {
                int eq = step.indexOf('=');
                // Without '=', the whole rest is the method and the argument is null: "js:close"
                // calls close with null, while "js:open=1" calls open with "1".
                Device.js(top, eq < 0 ? step.substring(3) : step.substring(3, eq), eq < 0 ? null : step.substring(eq + 1));
            }
            // Every step, a failed one included, ends with a settle, so its toasts, results, new
            // activities and screenshot are reported.
            settle();
        }
    }

    /**
     * Starts an activity the way Android's task handling would. A live instance may take the
     * intent, be brought to the front, or a new controller is built, set up and settled. `caller`
     * marks the start as one for a result, unless a forwarded result gives another caller.
     */
    private void start(Intent intent, Activity caller) throws Exception {
        Class<? extends Activity> cls;
        try {
            // A class missing from the build is reported and skipped; `shown` is left unchanged.
            cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            System.out.println("[launch] " + intent.getComponent().getClassName() + " isn't built yet (see excluded-sources.txt)");
            return;
        }
        // a singleTask activity that is alive, or one the intent asks for with CLEAR_TOP and SINGLE_TOP, takes the intent:
        // the activities above it finish and it gets onNewIntent, as Android does
        int reuse = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP;
        // Reuse applies only when both CLEAR_TOP and SINGLE_TOP are set, or when the manifest
        // declares the class singleTask.
        if ((intent.getFlags() & reuse) == reuse || ApplicationProvider.getApplicationContext().getPackageManager()
                .getActivityInfo(intent.getComponent(), 0).launchMode == android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK) {
            // The search runs from the top down, so the newest live instance of the class gets the
            // intent.
            for (int i = shown.size() - 1; i >= 0; i--) {
                Activity a = shown.get(i).get();
                if (a.getClass() != cls || a.isFinishing()) continue;
                // The activities above are only marked finishing here; the settle that follows
                // destroys them.
                for (ActivityController<?> above : shown.subList(i + 1, shown.size())) if (!above.get().isFinishing()) above.get().finish();
                System.out.println("[launch] new intent to " + cls.getName());
                shown.get(i).newIntent(intent);
                settle();
                return;
            }
        }
        // REORDER_TO_FRONT moves the oldest live instance to the end of `shown` without finishing
        // anything above it.
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) != 0) {
            for (ActivityController<?> running : shown) {
                if (running.get().getClass() == cls && !running.get().isFinishing()) {
                    // Android brings the running one to the front and hands it the intent
                    shown.remove(running);
                    shown.add(running);
                    running.newIntent(intent);
                    System.out.println("[launch] brought to the front " + cls.getName());
                    settle();
                    return;
                }
            }
        }
        ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent);
        // The controller is added before setup, so an activity whose setup throws still counts as
        // shown and is still on top.
        shown.add(c);
        // Taking the entry out keeps a forward from being applied twice. An intent that equals one
        // a finishing activity started with FORWARD_RESULT (compared as `filterEquals` does,
        // extras ignored) inherits that activity's caller and original request.
        Object[] forward = forwards.remove(new Intent.FilterComparison(intent));
        if (forward != null) {
            caller = (Activity) forward[0];
            requests.put(c.get(), (Intent) forward[1]);
        }
        if (caller != null) {
            callers.put(c.get(), caller);
            // This makes the activity's `getCallingActivity()` name the caller, as for a
            // `startActivityForResult` start.
            Shadows.shadowOf(c.get()).setCallingActivity(caller.getComponentName()); // started for a result
        }
        try {
            // `setup()` takes the activity through create, start and resume to visible, so layout
            // exists before it is shown.
            c.setup();
        } catch (RuntimeException e) {
            System.out.println("[launch] " + cls.getName() + " failed to start: " + e);
            e.printStackTrace(System.out);
        }
        settle();
    }

    /**
     * Runs the looper, hands the results of finished activities back to the activities that asked for them, shows the
     * top activity, and follows what it started (each intent's caller is the activity on top when it is found).
     */
    private void settle() throws Exception {
        // Looper time runs first, so work posted by the last start or step has run before its
        // effects are read.
        run(seconds * 1000L);
        List<android.widget.Toast> toasts = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (; toastsSeen < toasts.size(); toastsSeen++) {
            android.widget.Toast toast = toasts.get(toastsSeen);
            // Robolectric keeps the text of a `Toast.makeText` toast in its shadow's field; a
            // toast built from a custom view has none, so the texts of its view are joined
            // instead.
            Object text = org.robolectric.util.ReflectionHelpers.getField(Shadows.shadowOf(toast), "text");
            if (text == null && toast.getView() != null) {
                List<String> texts = new ArrayList<>();
                texts(toast.getView(), texts);
                text = String.join(" ", texts);
            }
            System.out.println("[launch] toast " + text);
        }
        for (ActivityController<?> c : new ArrayList<>(shown)) {
            Activity a = c.get(), caller = callers.get(a);
            if (caller != null && a.isFinishing()) {
                callers.remove(a);
                // The caller receives the request recorded in `requests` for a forwarded result,
                // otherwise the finishing activity's own starting intent.
                Intent request = requests.getOrDefault(a, a.getIntent()), next = Shadows.shadowOf(a).peekNextStartedActivity();
                // When the finishing activity started a FORWARD_RESULT intent, the answer is
                // deferred: the pair is stored, and the activity started from that intent will
                // answer in its place.
                if (next != null && (next.getFlags() & Intent.FLAG_ACTIVITY_FORWARD_RESULT) != 0) {
                    // it started one that answers its caller in its place
                    forwards.put(new Intent.FilterComparison(next), new Object[] {caller, request});
                    continue;
                }
                ShadowActivity result = Shadows.shadowOf(a);
                // The caller receives the result code and data that the finishing activity set
                // before it finished.
                Shadows.shadowOf(caller).receiveResult(request, result.getResultCode(), result.getResultIntent());
                // The caller gets looper time to react to each result before the next finished
                // activity is handled.
                run(seconds * 1000L);
            }
        }
        // a finished activity is destroyed, as Android does (the app's list of its activities forgets it)
        for (ActivityController<?> c : shown) if (c.get().isFinishing() && !c.get().isDestroyed()) c.pause().stop().destroy();
        // `top` is taken after the destroying, so it is the newest activity still alive, or the
        // first one if none is.
        Activity top = top();
        List<Intent> forResult = new ArrayList<>(), asked = new ArrayList<>(), started = new ArrayList<>();
        // Both queues are drained from `top` only. Every for-result start is kept to find callers
        // later, and those with a non-negative request code are also kept as possible pickers.
        for (ShadowActivity.IntentForResult r; (r = Shadows.shadowOf(top).getNextStartedActivityForResult()) != null; ) {
            forResult.add(r.intent);
            if (r.requestCode >= 0) asked.add(r.intent); // a request code: it answers (a picker)
        }
        // A permission request isn't started as an activity: `Device` answers it, and the looper
        // runs so the app can handle the answer.
        for (Intent i; (i = Shadows.shadowOf(top).getNextStartedActivity()) != null; ) {
            if (!android.content.pm.PackageManager.ACTION_REQUEST_PERMISSIONS.equals(i.getAction())) started.add(i);
            else { Device.answerPermissions(top, i); run(seconds * 1000L); }
        }
        // Nothing is shown when no activity is left alive and nothing new was started, so a
        // closing app isn't photographed.
        if (started.isEmpty() && shown.stream().allMatch(c -> c.get().isFinishing())) {
            System.out.println("[launch] every activity is finishing (the app closed)");
        } else {
            show(top);
        }
        // Started activities are handled after `top` is shown, so each shot shows the starter
        // before the started activity covers it.
        for (Intent next : started) {
            if (next.getComponent() != null) {
                System.out.println("[launch] started " + next.getComponent().getClassName());
                // `top` becomes the caller only when the same intent was also started for a
                // result; otherwise the start has no caller.
                start(next, forResult.stream().anyMatch(next::filterEquals) ? top : null);
            } else {
                System.out.println("[launch] started " + next.getAction() + " " + next.getDataString() + " (another app's)");
                // An intent with no component belongs to another app. The browser takes it first,
                // and what remains becomes the picker only if it was started with a request code.
                if (Device.browse(top, next)) continue; // the browser, for a stand-in host's page
                if (asked.stream().anyMatch(next::filterEquals)) {
                    picker = next;
                    pickerCaller = top;
                }
            }
        }
    }

    /** Starts the app again as its icon does: its activities finish, its settings stay. */
    private void restart() throws Exception {
        // Every activity is marked finishing before any is destroyed, the order the reverse of the
        // usual teardown would not keep.
        for (ActivityController<?> c : shown) if (!c.get().isFinishing()) c.get().finish();
        for (ActivityController<?> c : shown) if (!c.get().isDestroyed()) c.pause().stop().destroy();
        shown.clear();
        // Clearing `callers` and `requests` keeps results from the old activities out of the new
        // launch.
        callers.clear();
        requests.clear();
        Context app = ApplicationProvider.getApplicationContext();
        start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), null);
    }

    /** Lets the looper's clock keep pace with real time, so that answers from the network come in time. */
    private void run(long ms) throws Exception {
        // When no activity is shown, `Device.run` gets null as the activity, because `top()` would
        // fail on an empty list.
        Device.run(ms, shown.isEmpty() ? null : top());
    }

    /** The activity on top: the last one started that isn't finishing (else the first one). */
    private Activity top() {
        // The loop stops before index 0, so the first activity is returned whether it is finishing
        // or not. For example, with [A, B finishing, C finishing] it returns A.
        for (int i = shown.size() - 1; i > 0; i--) if (!shown.get(i).get().isFinishing()) return shown.get(i).get();
        return shown.get(0).get();
    }

    /**
     * Prints and shoots the activity's window, then any dialog and popup on it, and lastly the
     * open popup menu's items.
     */
    private void show(Activity a) throws Exception {
        View root = a.getWindow().getDecorView();
        System.out.println("[launch] shown " + a.getClass().getName() + (a.isFinishing() ? " (finishing)" : ""));
        List<String> texts = new ArrayList<>();
        texts(root, texts);
        for (String t : texts) System.out.println("[launch]   text: " + t);
        shoot(root, a.getClass().getSimpleName());
        Dialog d = Device.dialog(a);
        if (d != null) {
            System.out.println("[launch] dialog " + d.getClass().getName());
            List<String> dt = new ArrayList<>();
            texts(d.getWindow().getDecorView(), dt);
            for (String t : dt) System.out.println("[launch]   text: " + t);
            shoot(d.getWindow().getDecorView(), d.getClass().getSimpleName());
        }
        View popup = Device.popup(a);
        if (popup != null) {
            System.out.println("[launch] popup");
            List<String> pt = new ArrayList<>();
            texts(popup, pt);
            for (String t : pt) System.out.println("[launch]   text: " + t);
            shoot(popup, "popup");
        }
        for (String t : Device.popupMenu()) System.out.println("[launch]   menu: " + t);
    }

    /**
     * The notifications the push posted, new or updated, oldest first (their title, text, style, group and buttons), or
     * that it posted none; a service's own foreground notification that the push started is not the push's.
     */
    private static void printNotifications(List<android.app.Notification> before) {
        // Notifications are compared by `equals`, so one that was updated and replaced by a new
        // object counts as posted.
        List<android.app.Notification> posted = Device.notifications();
        posted.removeAll(before);
        // Foreground-service notifications are dropped, because a service that the push started
        // posts them itself.
        posted.removeIf(n -> (n.flags & android.app.Notification.FLAG_FOREGROUND_SERVICE) != 0);
        if (posted.isEmpty()) System.out.println("[launch] no new notification");
        for (android.app.Notification n : posted) printNotification(n);
    }

    /**
     * Prints one line with the title, text, style, group and buttons. A button with a remote input
     * is marked as a reply field.
     */
    private static void printNotification(android.app.Notification n) {
        List<String> buttons = new ArrayList<>();
        for (android.app.Notification.Action a : n.actions == null ? new android.app.Notification.Action[0] : n.actions) {
            buttons.add(a.title + (a.getRemoteInputs() != null ? " (reply field)" : ""));
        }
        // The template is a class name such as android.app.Notification$BigTextStyle, and the part
        // after '$' is printed. With no template, `indexOf` gives -1, so the whole empty string is
        // kept.
        String style = n.extras.getString(android.app.Notification.EXTRA_TEMPLATE, "");
        System.out.println("[launch] notification " + n.extras.getCharSequence(android.app.Notification.EXTRA_TITLE) + " / "
                + n.extras.getCharSequence(android.app.Notification.EXTRA_TEXT) + " / " + style.substring(style.indexOf('$') + 1)
                + (n.getGroup() != null ? " / group " + n.getGroup() : "") + " / buttons " + buttons);
    }

    /**
     * A view with zero width or height hasn't been laid out and isn't shot, and such a view
     * doesn't advance the counter.
     */
    private void shoot(View root, String name) throws Exception {
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(b));
            // The counter comes first in the name, so a popup's third shot is "03-popup.png" and
            // the files sort in the order they were shot.
            File f = new File(out, String.format("%02d-%s.png", ++shot, name));
            try (FileOutputStream os = new FileOutputStream(f)) {
                b.compress(Bitmap.CompressFormat.PNG, 100, os);
            }
            System.out.println("[launch]   screenshot " + f.getPath());
        }
    }

    /**
     * Collects visible texts depth-first into `into`, parents before children. Compose semantics
     * text and descriptions, TextView text and content descriptions are taken, with descriptions
     * in parentheses.
     */
    private static void texts(View v, List<String> into) {
        // An attached view uses `isShown()`, so a hidden ancestor hides it; a detached view, like
        // a toast's own, can only check its own visibility.
        if (v.isAttachedToWindow() ? !v.isShown() : v.getVisibility() != View.VISIBLE) return; // a toast's own view isn't attached
        // A Compose root has no child views for its content, so its semantics tree is read, where
        // "Text" and "ContentDescription" hold lists of parts.
        if (v instanceof ViewRootForTest) {
            for (SemanticsNode n : Device.nodes(((ViewRootForTest) v).getSemanticsOwner().getRootSemanticsNode(), new ArrayList<>())) {
                Object text = Device.property(n, "Text");
                if (text instanceof List && !((List<?>) text).isEmpty()) into.add(join((List<?>) text));
                Object description = Device.property(n, "ContentDescription");
                if (description instanceof List && !((List<?>) description).isEmpty()) into.add("(" + join((List<?>) description) + ")");
            }
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) into.add(t.toString());
        }
        if (v.getContentDescription() != null) into.add("(" + v.getContentDescription() + ")");
        // A Compose root is also a ViewGroup, so any views it hosts are walked as well.
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) texts(g.getChildAt(i), into);
        }
    }

    private static String join(List<?> parts) {
        StringBuilder b = new StringBuilder();
        // The parts are joined by single spaces with none at the ends: ["Save", "now"] becomes
        // "Save now", and an empty list becomes "".
        for (Object p : parts) b.append(b.length() > 0 ? " " : "").append(p);
        return b.toString();
    }
}
