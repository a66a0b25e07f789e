/*
 * Entry point installed in the activity component. Hilt_CompanyProfileActivity casts its component
 * to this interface and calls injectCompanyProfileActivity to fill the activity's injected fields.
 */
package kr.co.talrera.brandapp.feature.messenger.ui.profile;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CompanyProfileActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface CompanyProfileActivity_GeneratedInjector {
  void injectCompanyProfileActivity(CompanyProfileActivity companyProfileActivity);
}
