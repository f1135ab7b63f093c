package androidx.databinding;

/**
 * The mapper DataBindingUtil instantiates, as the data binding compiler would generate it: it
 * merges the app's mapper, which brings in the base adapters' mapper as its dependency.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.news.base.DataBinderMapperImpl());
    }
}
