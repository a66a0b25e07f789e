/*
 * Holds query parameters as a string map and renders them as a URL query string, optionally
 * URL-encoding each value as UTF-8. Both overloads emit key=value pairs, each followed by &, in
 * the HashMap's unspecified key order. They differ only in the leading separator.
 */
package kr.co.talrera.brandapp.libraries.framework.util

import java.io.UnsupportedEncodingException
import java.net.URLEncoder

class RequestParams : HashMap<String, String>() {

    companion object {
        private val serialVersionUID = -85909771713883196L
    }

    fun toString(isUTF8: Boolean): String {
        val paramStr = StringBuilder()
        paramStr.append("?")
        for (key in this.keys) {
            paramStr.append(key)
            paramStr.append("=")
            if (isUTF8) {
                try {
                    // URLEncoder encodes spaces as +, so {q="a b"} gives "?q=a+b&"; any failure
                    // other than the encoding one appends an empty value.
                    paramStr.append(URLEncoder.encode(this[key], "utf-8"))
                } catch (e: UnsupportedEncodingException) {
                    DevLog.printStackTrace(e)
                    paramStr.append(this[key])
                } catch (e: Exception) {
                    paramStr.append("")
                }

            } else {
                paramStr.append(this[key])
            }

            paramStr.append("&")
        }

        return paramStr.toString()
    }

    fun toString(requestUrl: String, isUTF8: Boolean): String {
        val paramStr = StringBuilder()

        // A URL that already has a query gets & instead, so the output can be appended directly,
        // as with "/list?a=1" followed by "&b=2&".
        if (requestUrl.contains("?")) {
            paramStr.append("&")
        } else {
            paramStr.append("?")
        }

        for (key in this.keys) {
            paramStr.append(key)
            paramStr.append("=")
            if (isUTF8) {
                try {
                    paramStr.append(URLEncoder.encode(this[key], "utf-8"))
                } catch (e: UnsupportedEncodingException) {
                    DevLog.printStackTrace(e)
                    paramStr.append(this[key])
                } catch (e: Exception) {
                    paramStr.append("")
                }

            } else {
                paramStr.append(this[key])
            }

            paramStr.append("&")
        }

        return paramStr.toString()
    }
}
