// Stand-in for the class the data binding compiler generates into every app
// (androidx.databinding.DataBinderMapperImpl). The runtime is not served, so it is written out here:
// it hands on to the app's committed com.garvebex.read.book.cafe.novel.DataBinderMapperImpl.
package androidx.databinding;

/** The mapper DataBindingUtil uses: the app's mapper and its dependencies. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.garvebex.read.book.cafe.novel.DataBinderMapperImpl());
    }
}
