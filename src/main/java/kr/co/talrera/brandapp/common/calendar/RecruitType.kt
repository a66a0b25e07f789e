/*
 * Events with any of these recruit types get a fixed 90-day length, and valueOfOrNull matches the
 * lowercase value, not the constant name.
 */
package kr.co.talrera.brandapp.common.calendar

enum class RecruitType(val value: String?) {
    Frequent("frequent"),
    Always("always"),
    Hire("hire");

    companion object {
        fun valueOfOrNull(name: String?): RecruitType? {
            return RecruitType.values().find { it.value == name }
        }
    }
}
