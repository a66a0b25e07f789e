/*
 * Declares the method an activity-scoped Hilt component implements so that a SearchActivity can
 * have its fields injected through injectSearchActivity.
 */
package kr.co.talrera.brandapp.feature.messenger.ui.search;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
@OriginatingElement(
    topLevelClass = SearchActivity.class
)
public interface SearchActivity_GeneratedInjector {
  void injectSearchActivity(SearchActivity searchActivity);
}
