/*
 * Gathers the app's binding mappers into one MergedDataBinderMapper, through which DataBindingUtil
 * finds every generated binding.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil creates (by this exact name) when it first loads. It holds the app's
 * own mapper, which in turn pulls in the base-adapter mapper through collectDependencies().
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.ixvano.android.dcarshare.DataBinderMapperImpl());
  }
}
