/*
 * Names the three environments an AppConfig can report.
 */
package kr.co.talrera.brandapp.libraries.framework.base.app

enum class AppEnv {
    DEV,
    SANDBOX,
    DISTRIBUTION,
}
