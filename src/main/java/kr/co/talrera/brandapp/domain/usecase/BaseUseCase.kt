/*
 * Declares BaseUseCase, an empty class with no members or behaviour.
 */
package kr.co.talrera.brandapp.domain.usecase

class BaseUseCase
