/*
 * Static logging front over Timber. A process-wide flag set through setEnableStackTrace decides
 * whether d, e and v pass their message through TimberStackTraceOptions before logging. i, w,
 * printStackTrace and the tagged d go straight to Timber whatever the flag is.
 */
package kr.co.talrera.brandapp.libraries.framework.util

import kr.co.talrera.brandapp.libraries.framework.base.app.TimberStackTraceOptions
import timber.log.Timber

class DevLog {
    companion object {
        /**
         * Defaults to false, so the plain Timber calls are used until setEnableStackTrace(true) is
         * called.
         */
        private var enableStackTrace = false

        fun setEnableStackTrace(enable: Boolean) {
            this.enableStackTrace = enable
        }

        fun isStackTraceEnabled(): Boolean {
            return this.enableStackTrace
        }

        private fun debugWithStack(msg: String) {
            Timber.d(TimberStackTraceOptions.stack(msg))
        }

        /**
         * Uses stackError rather than stack, so error output gets its own formatting.
         */
        private fun errorWithStack(msg: String) {
            Timber.e(TimberStackTraceOptions.stackError(msg))
        }

        private fun verboseWithStack(msg: String) {
            Timber.v(TimberStackTraceOptions.stack(msg))
        }

        fun d(msg: String) {
            if (enableStackTrace) {
                debugWithStack(msg)
            } else {
                Timber.d(msg)
            }
        }

        fun e(msg: String) {
            if (enableStackTrace) {
                errorWithStack(msg)
            } else {
                Timber.e(msg)
            }
        }

        fun i(msg: String) {
            Timber.i(msg)
        }
        fun printStackTrace(e:Throwable) {
            Timber.e(e)
        }


        fun v(msg: String) {
            if (enableStackTrace) {
                verboseWithStack(msg)
            } else {
                Timber.v(msg)
            }
        }

        fun w(msg: String) {
            Timber.w(msg)
        }
        /**
         * Timber.tag applies the tag to the next log call only. This overload ignores the stack
         * trace flag.
         */
        fun d(tag: String, msg: String) {
            Timber.tag(tag).d(msg)
        }
    }
}
