/*
 * Declares an empty abstract class, so subclasses inherit only Object's members.
 */
package kr.co.talrera.brandapp.feature.mentoring;

public abstract class MentoringMarkerBase {
}
