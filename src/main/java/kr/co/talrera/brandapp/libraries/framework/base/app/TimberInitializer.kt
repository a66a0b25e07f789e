/*
 * Plants one Timber tree at startup, chosen by whether the config is dev. The debug tree adds
 * caller details: messages carrying a TimberStackTraceOptions prefix get a short stack trace, and
 * other messages get a file:line#method header. The Crashlytics tree forwards only INFO messages
 * and ERROR throwables, and only when the config allows it.
 */
package kr.co.talrera.brandapp.libraries.framework.base.app

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

class TimberInitializer : AppInitializer {
    override fun init(application: BaseApplication<*>) {
        // Exactly one tree is planted on each call, so calling init twice plants a second tree and
        // duplicates output.
        if (application.appConfig().isDev()) {
            Timber.plant(TimberDebugTree())
        } else {
            Timber.plant(FireBaseCrashlyticsTree(application.appConfig()))
        }
    }

    class TimberDebugTree : Timber.DebugTree() {
        /**
         * The default keeps the first 5 frames before filtering.
         */
        private val options = Options()

        /**
         * Uses the caller's source file name, such as "Foo.kt", as the tag instead of the class
         * name.
         */
        override fun createStackElementTag(element: StackTraceElement): String {
            return element.fileName
        }

        override fun log(
            priority: Int,
            tag: String?,
            message: String,
            t: Throwable?,
        ) {
            when {
                // The prefix check runs at any priority, and the prefix plus its following space
                // are stripped before the trace is built.
                message.startsWith(TimberStackTraceOptions.PREFIX_STACK) -> {
                    super.log(
                        priority,
                        tag,
                        buildStackTrace(message.removePrefix(TimberStackTraceOptions.PREFIX_STACK).trim(), options),
                        t,
                    )
                }

                // The stack-error prefix only takes effect at ERROR. At other priorities the
                // message falls to the else branch with its prefix intact.
                message.startsWith(TimberStackTraceOptions.PREFIX_STACK_ERROR) && priority == Log.ERROR -> {
                    super.log(
                        priority,
                        tag,
                        buildStackTrace(message.removePrefix(TimberStackTraceOptions.PREFIX_STACK_ERROR).trim(), options),
                        t,
                    )
                }

                else -> {
                    // Messages with no prefix get a caller header from formatWithCaller.
                    super.log(priority, tag, formatWithCaller(message), t)
                }
            }
        }

        data class Options(val stackLine: Int = 5)

        private fun buildStackTrace(
            msg: String,
            options: Options,
        ): String {
            val stack = Thread.currentThread().stackTrace
            /**
             * Finds the first frame outside Timber, dalvik.system and java.lang.Thread, which is
             * taken as the start of the caller's code.
             */
            val startIdx =
                stack.indexOfFirst {
                    !it.className.contains("TimberInitializer") &&
                        !it.className.contains("Timber") &&
                        !it.className.contains("dalvik.system") &&
                        !it.className.contains("java.lang.Thread")
                }

            val builder =
                buildString {
                    appendLine(msg)
                    appendLine("Stack trace:")

                    // The filter runs after take, so fewer lines can be printed than stackLine
                    // allows. For example, if 2 of the 5 taken frames are java.lang frames, only 3
                    // lines appear.
                    stack.drop(startIdx)
                        .take(options.stackLine)
                        .filterNot { it.isFilteredFrame() }
                        .forEach { element ->
                            appendLine("    at ${formatStackElement(element)}")
                        }
                }
            return builder
        }

        private fun formatWithCaller(msg: String): String {
            val stack = Thread.currentThread().stackTrace
            // 실제 호출부의 스택 프레임
            val element = stack[8]

            // Produces a header like "[Foo.kt:42#onCreate] msg". Only a ".java" suffix is
            // stripped, so Kotlin file names keep ".kt".
            return "[${element.fileName.replace(".java", "")}:${element.lineNumber}#${element.methodName}] $msg"
        }

        private fun formatStackElement(ste: StackTraceElement): String {
            return buildString {
                // Drops the package, so "com.x.Bar" becomes "Bar" and the line reads like
                // "Bar.run(Bar.kt:10)".
                append(ste.className.substringAfterLast('.'))
                append(".").append(ste.methodName)
                append("(").append(ste.fileName ?: "Unknown Source").append(":")
                append(ste.lineNumber).append(")")
            }
        }

        /**
         * Drops runtime and logging frames from the printed trace.
         */
        private fun StackTraceElement.isFilteredFrame(): Boolean {
            return className.startsWith("dalvik.") ||
                className.startsWith("java.lang.") ||
                className.contains("Timber") ||
                className.contains("TimberInitializer")
        }
    }

    /**
     * Forwards selected log calls to Crashlytics. init plants this tree only when isDev() was
     * false, so forwarding normally depends on prefDebugMode().
     */
    class FireBaseCrashlyticsTree(private val appConfig: AppConfig) : Timber.Tree() {
        override fun log(
            priority: Int,
            tag: String?,
            message: String,
            t: Throwable?,
        ) {
            when {
                (appConfig.isDev() || appConfig.prefDebugMode()).not() -> {
                    return
                }

                // WARN and ASSERT match no branch below either, so they are dropped as well.
                priority == Log.DEBUG || priority == Log.VERBOSE -> {
                    return
                }

                priority == Log.INFO -> {
                    // At INFO only the message text is sent to Crashlytics; the tag and any
                    // throwable are ignored.
                    FirebaseCrashlytics.getInstance().log(message)
                }

                priority == Log.ERROR -> {
                    // An ERROR call without a throwable records nothing.
                    if (t != null) {
                        with(FirebaseCrashlytics.getInstance()) {
                            // The custom keys are set before recordException so that they are
                            // attached to this report.
                            setCustomKey("network", appConfig.networkStateName())
                            setCustomKey("simOperator", appConfig.simOperatorName())
                            setCustomKey("memIdx", appConfig.memberId())

                            FirebaseCrashlytics.getInstance().recordException(t)
                        }
                    }
                }
            }
        }
    }
}
