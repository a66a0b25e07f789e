/*
 * Keeps a rolling log of user actions in a table behind ActionLogDao and hands back recent entries
 * as one string. add stamps each message with the local time, turns commas and newlines into
 * spaces and inserts a row. getActionHistory joins the entries and, past 200 rows, asks the DAO to
 * delete by an index bound. removeActionOverflow does only that deletion step.
 */
package kr.co.talrera.brandapp.local.util

import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import javax.inject.Inject

import kr.co.talrera.brandapp.libraries.framework.logger.ActionLogger
import kr.co.talrera.brandapp.libraries.framework.util.DevLog
import kr.co.talrera.brandapp.local.dao.ActionLogDao
import kr.co.talrera.brandapp.models.local.ActionLogModel

class ActionLog @Inject constructor(val actionLogDao:ActionLogDao) :ActionLogger{
    @Synchronized
    override fun add(message: String) {
        DevLog.d("ActionLog add()")

        val calendar = Calendar.getInstance()
        val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault())
        val nowStr = dateFormat.format(calendar.time)

        // Inner commas and newlines are flattened, so the only comma and newline in an entry are
        // the ones appended at its end. For example, "a,b\nc" is stored as "a b c (time),\n".
        val msg = message.replace(",".toRegex(), " ").replace("\n".toRegex(), " ")
        val actionLog = ActionLogModel(msg + " (" + nowStr + "),\n")

        actionLogDao.insert(actionLog)
    }

    override fun getActionHistory(): String {
        DevLog.d("ActionLog get()")

        val actionLogs = actionLogDao.getAll()
        val logSB = StringBuilder()
        if (actionLogs.size > 200) {
            // With 250 rows this appends list positions 50 to 249, the last 200 in the order
            // getAll returns.
            for (i in actionLogs.size - 200 until actionLogs.size) {
                logSB!!.append(actionLogs[i].logStr)
            }

            //200개 이후로 데이터는 삭제
            val lastIdx = actionLogs.size - 1
            // The bound is the last row's idx minus 200; for example, a last idx of 450 passes 250
            // to delete.
            actionLogDao.delete(actionLogs[lastIdx].idx - 200)
        } else {
            for (model in actionLogs) {
                logSB.append(model.logStr)
            }
        }
        try {
            // The encoded bytes only feed the size debug line; the returned string is built from
            // the builder separately.
            val log_bytes = logSB.toString().toByteArray(Charset.forName("UTF-8"))
            DevLog.d("ActionLog log_bytes = " + log_bytes.size)
        } catch (e: UnsupportedEncodingException) {
            DevLog.printStackTrace(e)
        }
        return logSB.toString()
    }

    override fun log(message: String) {
        // Routes through add, so log entries get the same timestamp, flattening and locking.
        add(message)
    }

    override fun removeActionOverflow() {
        DevLog.d("ActionLog removeActionOverflow()")

        val actionLogs = actionLogDao.getAll()
        // Applies the same over-200 rule and delete bound as getActionHistory, without building
        // the history string.
        if (actionLogs.size > 200) {
            val lastIdx = actionLogs.size - 1
            actionLogDao.delete(actionLogs[lastIdx].idx - 200);
        }
    }

    companion object
}
