/*
 * Pairs two string lists, recruit and career, declared non-null without defaults.
 */
package kr.co.talrera.brandapp.models.remote

data class Groups(
    val recruit: List<String>,
    val career: List<String>
)
