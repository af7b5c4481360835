// The app's merged data-binding mapper, as the build tools generate it: DataBindingUtil creates it,
// and it chains this app's own mapper (which adds the fan engine's and the adapters' mappers).
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.daldalor.DataBinderMapperImpl());
    }
}
