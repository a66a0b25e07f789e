/*
 * Runs each test through Robolectric and prepares the test's process before the app starts, then
 * winds down what the test left. beforeTest replaces the uncaught-exception handler, starts
 * StubServer, registers the key-store provider once per JVM, and asks the sandbox to install
 * content providers. It then lets Robolectric set up the application and calls Device.setUp.
 * afterTest calls Device.destroyActivities before Robolectric's own teardown.
 */
package kr.co.talrera.brandapp.host;

import java.lang.reflect.Method;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.Sandbox;
import kr.co.talrera.brandapp.host.server.StubServer;

/**
 * The host's runner: Robolectric as it is, except that the manifest's content providers are installed before the
 * Application's onCreate, as Android does (Firebase and androidx.startup initialise there). The servers' stand-in
 * is up before the app starts: the trust store it sets is the one the JVM's first HTTPS connection reads. Like
 * Android's runtime, the host has a default handler for uncaught exceptions (it prints them), which Crashlytics
 * hands on to. The app's own services run when they are started or bound (AppServices). The activities a test leaves
 * alive end with it (the static parts of the app, such as its event bus,
 * live on in the next test's sandbox). The device's parts Robolectric lacks are set up as the device has them: the
 * "AndroidKeyStore" provider ({@link AndroidKeyStore}) and, for each test, a fingerprint sensor ({@link Device#setUp}).
 */
public class AppRunner extends RobolectricTestRunner {
    public AppRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        // each test is a new process: the handlers the last one's Crashlytics chained in front of the host's go with it
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            // Printed to standard output with the thread's name, then the stack trace; the process
            // isn't ended.
            System.out.println("[host] FATAL EXCEPTION: " + thread.getName());
            e.printStackTrace(System.out);
        });
        // The server starts unless the system property launch.server is exactly "off"; any other
        // value, or none, starts it.
        if (!"off".equals(System.getProperty("launch.server"))) StubServer.start();
        // Security providers are JVM-wide, not per sandbox, so the provider is added once and
        // later tests find it already registered.
        if (java.security.Security.getProvider("AndroidKeyStore") == null) java.security.Security.addProvider(new AndroidKeyStore());
        Object environment = ((AndroidSandbox) sandbox).getTestEnvironment();
        // Called by name because the environment's class comes from the sandbox. It must come
        // before super.beforeTest, which creates the Application whose onCreate the providers
        // precede.
        environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, true);
        super.beforeTest(sandbox, method, bootstrappedMethod);
        // Device is loaded again through the test class's loader, so setUp works on the sandbox's
        // Android classes and application, not this runner's copy. It comes after super.beforeTest
        // because it reads that application.
        bootstrappedMethod.getDeclaringClass().getClassLoader().loadClass(Device.class.getName()).getMethod("setUp").invoke(null);
    }

    /** The device's parts Robolectric lacks that are shadows: the app's own services run (AppServices). */
    @Override
    protected Class<?>[] getExtraShadows(FrameworkMethod method) {
        // AppServices takes the place of Robolectric's ContextImpl shadow for every test this
        // runner runs.
        return new Class<?>[] {AppServices.class};
    }

    /** The activities a test leaves alive are destroyed, as the end of the app's process ends them. */
    @Override
    protected void afterTest(FrameworkMethod method, Method bootstrappedMethod) {
        try {
            // Loaded through the test's loader, because the sandbox's Device holds the activities
            // and widgets this test made.
            bootstrappedMethod.getDeclaringClass().getClassLoader().loadClass(Device.class.getName())
                    .getMethod("destroyActivities").invoke(null);
        } catch (ReflectiveOperationException e) {
            // Any reflective failure, including an exception thrown inside destroyActivities
            // (wrapped as InvocationTargetException), fails the test here.
            throw new IllegalStateException(e);
        } finally {
            // Runs even when destroying failed, so Robolectric's teardown always happens.
            super.afterTest(method, bootstrappedMethod);
        }
    }
}
