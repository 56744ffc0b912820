// Stand-in for androidx.databinding.DataBinderMapperImpl, which the data-binding compiler
// generates into the app (no build step here generates it). As generated, it merges the app
// module's mapper, which brings in the library mappers it depends on.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        addMapper(new id.ixmenex.my.DataBinderMapperImpl());
    }
}
