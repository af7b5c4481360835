// Stand-in for the androidx data binding runtime (not served by Maven Central): the app-level
// mapper the build tools would generate, chaining this app's own mapper (and its dependencies).
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.daldalor.DataBinderMapperImpl());
    }
}
