package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by name. It hands on to the app's mapper, whose
 * collectDependencies adds the base adapters' mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new ir.zaldador.detal.DataBinderMapperImpl());
  }
}
