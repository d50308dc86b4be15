/*
 * Combines the mapper of this app's flc.ast module with the one from stark.vlist.gsy, so data
 * binding finds the layouts of both.
 */
package androidx.databinding;

/** DataBindingUtil does `new androidx.databinding.DataBinderMapperImpl()`; normally generated. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new flc.ast.DataBinderMapperImpl());
        addMapper(new stark.vlist.gsy.DataBinderMapperImpl());
    }
}
