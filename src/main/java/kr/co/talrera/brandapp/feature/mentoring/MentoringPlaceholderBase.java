/*
 * Empty abstract class: it cannot be instantiated and adds no state or behaviour.
 */
package kr.co.talrera.brandapp.feature.mentoring;

public abstract class MentoringPlaceholderBase {
}
