/*
 * Enumerates three search scopes: All, Career and Company.
 */
package kr.co.talrera.brandapp.domain.repository.messenger

enum class SearchFilter {
    All,
    Career,
    Company
}
