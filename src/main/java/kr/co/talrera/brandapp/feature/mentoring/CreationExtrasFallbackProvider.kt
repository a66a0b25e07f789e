/*
 * Bundles an optional extras producer with an Activity into one callable source of CreationExtras
 * for ViewModel creation.
 */
package kr.co.talrera.brandapp.feature.mentoring

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * 주입된 producer가 없거나 null을 반환하면 Activity의
 * 기본 CreationExtras로 폴백한다.
 */
private class CreationExtrasFallbackProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity,
) : () -> CreationExtras {
    /**
     * The Elvis fallback applies when no producer was passed, and the Activity defaults are read
     * on each call rather than captured at construction.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
