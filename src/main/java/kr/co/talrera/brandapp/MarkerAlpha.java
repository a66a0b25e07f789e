/*
 * Empty abstract class with no members; it cannot be instantiated directly.
 */
package kr.co.talrera.brandapp;

public abstract class MarkerAlpha {}
