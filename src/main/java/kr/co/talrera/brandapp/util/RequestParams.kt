package kr.co.talrera.brandapp.util

import kr.co.talrera.brandapp.libraries.framework.util.DevLog
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

/**
 * 설명 : 직접 파라미터 타입을 선언해주지 않고 UTF-8 인식하게 만들기 위한 custom class
 */
class RequestParams : HashMap<String, String>() {
    companion object {
        /**
         * HashMap is Serializable, and a fixed UID keeps the serialized form stable.
         */
        private const val serialVersionUID = -85909771713883196L
    }

    /*
     * UTF-8 타입으로 변환할건지 유무를 동적으로 리턴할 수 있도록
     * 변경처리
     */
    fun toString(isUTF8: Boolean): String {
        // The result starts with "?" and every pair ends with "&", so {a=1} gives "?a=1&". Pair
        // order follows HashMap iteration, not insertion.
        val builder = StringBuilder("?")
        for (key in keys) {
            builder.append(key).append("=")

            // 이부분은 별도로 분리하거나 boolean 타입에 따라 처리해주기
            val encodeValue: String? = if (isUTF8) {
                try {
                    // URLEncoder does form encoding, so a space becomes "+".
                    URLEncoder.encode(get(key), "utf-8")
                } catch (err: UnsupportedEncodingException) {
                    DevLog.printStackTrace(err)
                    get(key)
                } catch (ignored: Exception) {
                    ""
                }
            } else {
                get(key)
            }

            builder.append(encodeValue).append("&")
        }

        return builder.toString()

    }

    // requestUrl 에 이미 ? 가 있으면 & 로, 없으면 ? 로 파라미터 시작
    fun toString(requestUrl: String, isUTF8: Boolean): String {
        val builder = StringBuilder()

        // A URL that already has a query, such as "/list?x=1", gets "&a=1&" appended instead of a
        // second "?".
        if (requestUrl.contains("?")) builder.append("&") else builder.append("?")

        for (key in keys) {
            builder.append(key).append("=")

            // 이부분은 별도로 분리하거나 boolean 타입에 따라 처리해주기
            val encodeValue: String? = if (isUTF8) {
                try {
                    URLEncoder.encode(get(key), "utf-8")
                } catch (err: UnsupportedEncodingException) {
                    DevLog.printStackTrace(err)
                    get(key)
                } catch (ignored: Exception) {
                    ""
                }
            } else {
                get(key)
            }

            builder.append(encodeValue).append("&")
        }

        return builder.toString()
    }
}
