/*
 * Registers the app's generated binding mapper as the source the merged lookup consults for the
 * app's layouts.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name, normally generated: the app's own mapper, with
 * the libraries' mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.velrabex.app.DataBinderMapperImpl());
    }
}
