/*
 * Lists the three filter values a search can use.
 */
package kr.co.talrera.brandapp.network.repository

enum class SearchFilter {
    All,
    Career,
    Company

}
