// Stand-in for firebase-appindexing (com.google.firebase:firebase-appindexing, not served): FirebaseAppIndex.update,
// Indexable.Builder, FirebaseUserActions.start/end and Action. Keeps the index and the started actions in memory.
package com.google.firebase.appindexing

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class Indexable private constructor(val name: String?, val url: String?) {
    class Builder {
        private var name: String? = null
        private var url: String? = null

        fun setName(name: String) = apply { this.name = name }
        fun setUrl(url: String) = apply { this.url = url }
        fun build() = Indexable(name, url)
    }
}

class Action(val name: String, val url: String)

class FirebaseAppIndex private constructor() {
    val indexables = LinkedHashMap<String?, Indexable>()

    fun update(indexable: Indexable): Task<Void> {
        // Only kept in memory, keyed by URL, with a task already complete; the public library
        // hands it to the on-device index through Google Play services.
        indexables[indexable.url] = indexable
        return Tasks.forResult(null)
    }

    companion object {
        private val instance = FirebaseAppIndex()

        @JvmStatic
        fun getInstance(context: Context) = instance
    }
}

class FirebaseUserActions private constructor() {
    val started = LinkedHashMap<String, Action>()

    fun start(action: Action): Task<Void> {
        started[action.url] = action
        return Tasks.forResult(null)
    }

    fun end(action: Action): Task<Void> {
        started.remove(action.url)
        return Tasks.forResult(null)
    }

    companion object {
        private val instance = FirebaseUserActions()

        @JvmStatic
        fun getInstance(context: Context) = instance
    }
}
