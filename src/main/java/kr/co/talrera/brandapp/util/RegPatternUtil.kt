/*
 * Regex helpers. getPatternMatcher compiles a case-insensitive pattern and is reused by
 * getFirstUrl to scan text for URL-like runs. getSearchWordMatcher checks an input against a fixed
 * composition rule.
 */
package kr.co.talrera.brandapp.util

import java.util.regex.Matcher
import java.util.regex.Pattern

class RegPatternUtil {
    companion object {
        fun getPatternMatcher(urlRegex : String , input : String) : Matcher{
            val pattern: Pattern = Pattern.compile(urlRegex, Pattern.CASE_INSENSITIVE)
            return pattern.matcher(input)
        }

        // 기업명 확인 패턴
        fun getSearchWordMatcher(input: String):Boolean{
            // Lookaheads require at least one Latin letter, digit, Hangul syllable and listed
            // symbol, and the whole input may be at most 50 of the allowed characters.
            val regex = "^(?=.*[A-Za-z])(?=.*[0-9])(?=.*[\uAC00-\uD7A3])(?=.*[$@\$!%*#?&.])[A-Za-z[0-9]\uAC00-\uD7A3\$@\$!%*#?&.]{0,50}$"
            return Pattern.compile(regex, Pattern.CASE_INSENSITIVE).matcher(input).find()
        }

        // text 에 포함된 첫번째 URL 만 뽑아내기
           fun getFirstUrl(input: String) : String {
               // Collects every match but returns only the first; with no match, matches[0] throws
               // and the catch returns "".
               return try{
                   val matches = mutableListOf<String>()
                   val matcher = getPatternMatcher("[(http(s)?):\\/\\/(www\\.)?a-zA-Z0-9@:%._\\+~#=]{2,256}\\.[a-z]{2,6}\\b([-a-zA-Z0-9@:%_\\+.~#?&//=]*)",input)
                   while (matcher.find()) {
                       val matchedUrl = input.substring(matcher.start(0), matcher.end(0))
                       matches.add(matchedUrl)
                   }
                   matches[0]
               }catch (e: java.lang.Exception){
                   ""
               }
        }

    }
}
