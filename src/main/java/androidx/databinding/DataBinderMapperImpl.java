/*
 * The constructor registers the app module's mapper, so every lookup made through this merged
 * mapper goes to it.
 */
package androidx.databinding;

/**
 * The app's root mapper (normally written by the data binding compiler), found by DataBindingUtil
 * by this name: it hands lookups to the app module's mapper, which collects the other modules'.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new kr.co.talrera.brandapp.DataBinderMapperImpl());
  }
}
