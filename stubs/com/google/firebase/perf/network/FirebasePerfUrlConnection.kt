// Stand-in for firebase-perf's FirebasePerfUrlConnection (not served): instrument returns the connection it is given.
package com.google.firebase.perf.network

import java.net.URLConnection

object FirebasePerfUrlConnection {
    @JvmStatic
    fun instrument(connection: URLConnection): Any = connection
}
