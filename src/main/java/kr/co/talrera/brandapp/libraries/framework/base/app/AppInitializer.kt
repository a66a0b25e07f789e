/*
 * A startup step that receives the application, whose config it can read.
 */
package kr.co.talrera.brandapp.libraries.framework.base.app

interface AppInitializer {
    fun init(application: BaseApplication<*>)
}
