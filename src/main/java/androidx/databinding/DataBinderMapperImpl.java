/*
 * A merged mapper whose every lookup is answered by the one app mapper it adds when it is
 * constructed.
 */
package androidx.databinding;

/**
 * The mapper the data-binding compiler generates for the app: DataBindingUtil creates it and asks the
 * app module's mapper (which brings in its dependencies) for every binding.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // Added in the constructor, so the mapper is registered before any binding lookup can reach
    // this object.
    addMapper(new com.zalveren.miaolive.DataBinderMapperImpl());
  }
}
