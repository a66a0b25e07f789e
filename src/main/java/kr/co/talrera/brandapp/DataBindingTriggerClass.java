/*
 * Empty class whose only role is to carry the BindingBuildInfo annotation.
 */
package kr.co.talrera.brandapp;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingTriggerClass {
}
