/*
 * Pairs two string lists, recruit and career, which use their property names as keys.
 */
package kr.co.talrera.brandapp.models

data class Groups (val recruit : List<String>,
				   val career : List<String>)
