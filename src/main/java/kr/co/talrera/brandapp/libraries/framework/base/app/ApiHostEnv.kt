/*
 * Lists the API host environments; it has one constant.
 */
package kr.co.talrera.brandapp.libraries.framework.base.app

enum class ApiHostEnv {
    API_HOST,
}
