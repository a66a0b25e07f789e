/*
 * Coroutine use case whose execute runs as a FlowCollector extension, so it can emit results
 * directly.
 */
package kr.co.talrera.brandapp.libraries.framework.usecase

import kotlinx.coroutines.flow.FlowCollector

abstract class LocalUseCase<in P, T> {

    abstract suspend fun FlowCollector<T>.execute(params: P)
}
