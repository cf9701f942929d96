/*
 * On construction, registers the app package's DataBinderMapperImpl with this merged mapper.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.vellafen.vest.blue47wifi.DataBinderMapperImpl());
  }
}
