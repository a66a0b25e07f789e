/*
 * Abstract class with no members; any subclass gets only Object's behaviour.
 */
package kr.co.talrera.brandapp.feature.mentoring;

public abstract class MentoringSentinelBase {
}
