package androidx.databinding;

/**
 * What the data-binding compiler would generate: DataBindingUtil loads this class and asks the app's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    /**
     * The merged mapper asks only the mappers added here, so the app's layouts need this one.
     */
    DataBinderMapperImpl() {
        addMapper(new com.lekebang.gyjyf.DataBinderMapperImpl());
    }
}
