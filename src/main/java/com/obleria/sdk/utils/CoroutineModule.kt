package com.obleria.sdk.utils

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

internal object CoroutineModule {

    /**
     * A [CoroutineDispatcher] for performing background tasks.
     */
    internal val defaultDisPatcher: CoroutineDispatcher by lazy { Dispatchers.Default }

    /**
     * A [CoroutineDispatcher] for performing UI tasks.
     */
    internal val mainDisPatcher: CoroutineDispatcher by lazy { Dispatchers.Main }

    /**
     * A [CoroutineDispatcher] for performing network or disk tasks.
     */
    internal val ioDisPatcher: CoroutineDispatcher by lazy { Dispatchers.IO }

    /**
     * A [CoroutineScope] configured to work with [defaultDisPatcher] and that has a [SupervisorJob]
     */
    internal val coroutineScope: CoroutineScope by lazy {
        // With SupervisorJob, one failing child leaves its siblings and the scope running.
        CoroutineScope(SupervisorJob() + defaultDisPatcher)
    }
}
