/*
 * Contract for starting a service check; each implementation decides what the check does.
 */
package kr.co.talrera.brandapp.libraries.framework.network

interface ServiceChecker {
    fun requestServiceCheck()
}
