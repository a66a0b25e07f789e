/*
 * Stores event bodies in a local SQLite table and sends them in the background, one at a time,
 * oldest first. enqueue checks the buffer limits, inserts the serialized event and starts a flush
 * job; start only starts the job. The flush job runs flushEvents under a mutex, so only one drain
 * runs at a time, and sends are paced by a last-transmit timestamp kept in Storage. Failures that
 * TransmitBackoff treats as retryable restart the job after a growing delay; other failures end it
 * until the next enqueue or start.
 */
package co.ab180.airbridge.internal

import android.annotation.SuppressLint
import android.content.ContentValues
import android.database.Cursor
import android.database.DatabaseUtils
import co.ab180.airbridge.AirbridgeConfig
import co.ab180.airbridge.internal.error.ApiException
import co.ab180.airbridge.internal.network.ApiClient
import co.ab180.airbridge.internal.body.EventBody
import co.ab180.airbridge.internal.info.EventSource
import co.ab180.airbridge.internal.storage.database.EventDatabase
import co.ab180.airbridge.internal.storage.preference.Storage
import co.ab180.dependencies.com.google.gson.Gson
import co.ab180.dependencies.org.koin.java.KoinJavaComponent.inject
import java.io.IOException
import java.net.ConnectException
import java.net.UnknownHostException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.CancellationException
import javax.net.ssl.SSLPeerUnverifiedException
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class EventRunner : DeviceScrapper {
    private val configLazy = inject<AirbridgeConfig>(AirbridgeConfig::class.java)
    private val eventStorageLazy = inject<ApiClient>(ApiClient::class.java)
    private val databaseHelperLazy = inject<EventDatabase>(EventDatabase::class.java)
    private val transmitTimerLazy = inject<Storage>(Storage::class.java)

    private val config: AirbridgeConfig
        get() = configLazy.value

    private val eventStorage: ApiClient
        get() = eventStorageLazy.value

    private val databaseHelper: EventDatabase
        get() = databaseHelperLazy.value

    private val transmitTimer: Storage
        get() = transmitTimerLazy.value

    /**
     * Current drain coroutine; startFlushJob replaces it only when it is null or no longer active.
     */
    private var flushJob: Job? = null

    private val exceptionHandler = EventRunnerExceptionHandler()

    /**
     * No dispatcher is given, so launched jobs run on Dispatchers.Default, and exceptions that
     * escape them go to the handler.
     */
    private val scope = CoroutineScope(exceptionHandler)
    private val mutex = Mutex()

    /**
     * Stores the current time and returns the stored value, which later sends measure their
     * interval from.
     */
    private fun markTransmitTime(): Long {
        transmitTimer.lastTransmitTime = System.currentTimeMillis()
        return transmitTimer.lastTransmitTime
    }

    override fun cancel() {
        flushJob?.cancel()
    }

    override suspend fun enqueue(source: EventSource, body: EventBody) {
        withContext(Dispatchers.IO) {
            val writableDatabase = databaseHelper.writableDatabase

            val uuid = body.uuid
            val createdAt = body.eventTimestamp
            val gson = Gson()
            val serializedEvent: String = gson.toJson(body)
            // The check counts this event in advance, so the event is dropped rather than inserted
            // when it would push the row count or the summed size over its limit.
            if (isBufferFull(serializedEvent.length)) {
                logger.warning("Exceeded event buffer size. Last event will be ignored.")
            } else {
                val contentValues = ContentValues().apply {
                    put("uuid", uuid)
                    put("created_at", createdAt)
                    put("type", source.type)
                    put("body", serializedEvent)
                    // size is the character length of the JSON, which isBufferFull sums.
                    put("size", serializedEvent.length)
                }
                writableDatabase.insert(
                    "event",
                    null,
                    contentValues
                )

                @SuppressLint("SimpleDateFormat") val dateFormat =
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault())
                val logMessage = buildString {
                    append(source)
                    val isUnknown = source == EventSource.UNDEFINED
                    if (isUnknown) {
                        val path = body.eventData?.details?.path
                        append("($path)")
                    }
                }
                logger.debug("QUEUED - $logMessage [${body.uuid}](${serializedEvent.length} bytes) TRIGGERED AT [${dateFormat.format(Date(createdAt))}]")
            }
            // Runs even when the event was dropped, so rows already queued still get flushed.
            startFlushJob()
        }
    }

    /**
     * Drains the table in batches of up to 100 rows ordered by created_at, querying again after
     * each batch so rows added meanwhile are seen; it returns once a query finds no rows.
     */
    private suspend fun flushEvents() {
        withContext(Dispatchers.IO) {
            val writableDatabase = databaseHelper.writableDatabase

            while (true) {
                @Suppress("SqlResolve")
                val cursor =
                    writableDatabase.rawQuery("SELECT * FROM event ORDER BY created_at LIMIT 100", null)

                cursor.use { c ->
                    if (!c.moveToFirst()) return@withContext
                    do {
                        val uuid = c.getString(c.getColumnIndex("uuid"))
                        val type = c.getInt(c.getColumnIndex("type"))
                        val createdAt = c.getLong(c.getColumnIndex("created_at"))
                        val serializedEvent = c.getString(c.getColumnIndex("body"))

                        val gson = Gson()
                        // The stored JSON is parsed back into an EventBody so requestTimestamp can
                        // be set to the real send time.
                        val bodyObject: EventBody = gson.fromJson(serializedEvent, EventBody::class.java)

                        val currentTime = System.currentTimeMillis()
                        var sentAt = currentTime

                        try {
                            // Waiting for transmit interval
                            sentAt = waitForTransmitInterval(currentTime)
                            bodyObject.requestTimestamp = sentAt

                            // Any exception other than a 4xx ApiException leaves the loop before
                            // the delete, so the row stays queued and is sent again on retry.
                            eventStorage.send(type, bodyObject)
                        } catch (exception: ApiException) {
                            // A 4xx response is treated as final: the event is logged and still
                            // deleted below, so it is not retried.
                            if (exception.code() in 400..499) {
                                logger.debug("IGNORED - ${EventSource.fromType(type)} ($uuid) : ${exception.message}")
                            } else {
                                throw exception
                            }
                        }

                        writableDatabase.delete("event", "uuid=?", arrayOf(uuid))

                        @SuppressLint("SimpleDateFormat") val dateFormat =
                            SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault())
                        logger.debug("FLUSHED - ${EventSource.fromType(type)} [$uuid] TRIGGERED AT [${dateFormat.format(Date(createdAt))}] SENT AT [${dateFormat.format(Date(sentAt))}]")
                    } while (c.moveToNext())
                }
            }
        }
    }

    /**
     * Waits until eventTransmitIntervalMillis has passed since the last transmit, then marks and
     * returns the new time; for example, an interval of 1000 ms with the last send 300 ms ago
     * gives a 700 ms delay, and a zero or negative remainder sends at once.
     */
    private suspend fun waitForTransmitInterval(timeInMillis: Long): Long {
        val timeElapsed = timeInMillis - transmitTimer.lastTransmitTime
        val timeLeftInMillis: Long = config.eventTransmitIntervalMillis - timeElapsed
        if (timeLeftInMillis > 0) {
            delay(timeLeftInMillis)
        }
        return markTransmitTime()
    }

    override fun start() {
        startFlushJob()
    }

    /**
     * Reports whether one more event of additionalBytes would pass eventMaximumBufferCount or
     * eventMaximumBufferSize; for example, with a count limit of 100 and 100 rows stored, 101 >
     * 100 means full.
     */
    private fun isBufferFull(additionalBytes: Int): Boolean {
        val readableDatabase = databaseHelper.readableDatabase
        val eventCount = DatabaseUtils.queryNumEntries(readableDatabase, "event")
        val eventBufferSize =
            readableDatabase.rawQuery("SELECT SUM(size) FROM event", null).use { c: Cursor ->
                if (c.moveToFirst()) {
                    return@use c.getLong(0)
                }
                0L
            }

        return eventCount + 1 > config.eventMaximumBufferCount
            || eventBufferSize + additionalBytes > config.eventMaximumBufferSize
    }

    /**
     * A new drain starts only when no job is active, so calls made during a flush or a backoff
     * delay return early, and the running loop picks up the new rows.
     */
    private fun startFlushJob() {
        val currentFlushJob = flushJob
        if (currentFlushJob != null && currentFlushJob.isActive) {
            // Flush task is already scheduled.
            return
        }
        flushJob?.cancel()
        flushJob = scope.launch {
            try {
                mutex.withLock {
                    flushEvents()
                }
                // Reached only after the table has been emptied, which clears the consecutive
                // failure count.
                TransmitBackoff.reset()
            } catch (exception: Throwable) {
                // Failures that are not retryable, cancellation included, end the job without
                // scheduling another.
                if (!TransmitBackoff.isRetryable(exception)) {
                    if (exception is CancellationException) {
                        logger.debug("Flushing queue job was cancelled")
                    } else {
                        logger.error(exception, "Something went wrong while flushing queue")
                    }
                } else {
                    // SSLPeerUnverifiedException is an IOException, so it is retried like other
                    // network errors but is also logged as a warning.
                    if (exception is SSLPeerUnverifiedException) {
                        logger.warning(exception)
                    }
                    // Flushing task retry
                    TransmitBackoff.increaseFailureCount()
                    delay(TransmitBackoff.currentDelayMillis())
                    // Resets the shared timestamp, so the first send of the restarted job also
                    // waits a full transmit interval.
                    markTransmitTime()
                    // The current job is still active here, so it is cleared first to keep
                    // startFlushJob's active check from returning early.
                    flushJob = null
                    startFlushJob()
                }
            }
        }
    }

    /**
     * Retry state held in one object for the whole process; the delay grows by 5 s for each
     * consecutive failure and is capped at 30 s, so failure counts of 1, 2 and 6 give 5000, 10000
     * and 30000 ms.
     */
    private object TransmitBackoff {
        private const val INITIAL_DELAY_MILLIS = 5000L
        private const val MAX_DELAY_MILLIS = 30000L

        private var failureCount = 0

        fun currentDelayMillis(): Long = min(INITIAL_DELAY_MILLIS * failureCount, MAX_DELAY_MILLIS)

        /**
         * An ApiException that reaches here carries a code outside 400..499, because flushEvents
         * catches those; UnknownHostException and ConnectException are IOException subclasses, so
         * the IOException case alone would already cover them.
         */
        fun isRetryable(throwable: Throwable) = when (throwable) {
            is ApiException ->
                true
            is UnknownHostException,
            is ConnectException,
            is IOException ->
                true

            else ->
                false
        }

        fun increaseFailureCount() {
            failureCount++
        }

        fun reset() {
            failureCount = 0
        }
    }
}
