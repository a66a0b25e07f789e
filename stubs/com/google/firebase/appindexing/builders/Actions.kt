// Stand-in for firebase-appindexing's builders.Actions (not served): newView(name, url).
package com.google.firebase.appindexing.builders

import com.google.firebase.appindexing.Action

object Actions {
    @JvmStatic
    fun newView(name: String, url: String) = Action(name, url)
}
