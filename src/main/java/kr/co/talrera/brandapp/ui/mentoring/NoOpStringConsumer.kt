/*
 * Private Consumer of String whose accept discards each value.
 */
package kr.co.talrera.brandapp.ui.mentoring

import io.reactivex.rxjava3.functions.Consumer

private object NoOpStringConsumer : Consumer<String> { override fun accept(t: String) {} }
