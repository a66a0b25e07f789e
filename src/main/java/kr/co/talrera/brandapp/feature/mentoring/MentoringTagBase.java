/*
 * Declares a member-less abstract class that cannot be instantiated directly.
 */
package kr.co.talrera.brandapp.feature.mentoring;

public abstract class MentoringTagBase {
}
