package androidx.databinding;

/**
 * The mapper DataBindingUtil instantiates by name. It merges the app's mapper, whose
 * collectDependencies adds the base adapters and the countdown view library.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new co.syvitro.android.wind.f2g.DataBinderMapperImpl());
  }
}
