// Stand-in for firebase-perf's Trace (not served): keeps its name, attributes and start/stop times; sends nothing.
package com.google.firebase.perf.metrics

class Trace(val name: String) {
    val attributes = HashMap<String, String>()
    var startTimeMillis = 0L
        private set
    var stopTimeMillis = 0L
        private set

    fun start() {
        startTimeMillis = System.currentTimeMillis()
    }

    fun stop() {
        stopTimeMillis = System.currentTimeMillis()
    }

    fun putAttribute(attribute: String, value: String) {
        // No checks: the public Trace drops attributes beyond five.
        attributes[attribute] = value
    }
}
