/*
 * Subclasses must supply name, environment, version, per-ApiHostEnv base URL and timeout; the open
 * flags default off, except SSL pinning, which defaults on unless overridden.
 */
package kr.co.talrera.brandapp.framework.base.app

abstract class AppConfig {

    abstract fun appName(): String

    abstract fun environment(): AppEnv

    abstract fun versionName(): String

    abstract fun baseUrl(env : ApiHostEnv): String

    abstract fun timeOut(): Long

    open fun isDev(): Boolean = false

    open fun isSandbox(): Boolean = false

    open fun enableNetworkLogger(): Boolean = false

    open fun enableSessionLogger(): Boolean = false

    open fun isSslPinningEnabled(): Boolean = true

}
