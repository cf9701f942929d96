/*
 * Maps the mine module's layouts to their binding classes so that DataBindingUtil can build the
 * right binding for an inflated view. getLayoutId turns a root tag such as layout/mine_item_menu_0
 * into a layout id, and getDataBinder turns that id into a new binding for the view.
 */
package app.mine;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.mine.binding.FeedPresenter;
import app.mine.binding.MineMenuBinding;
import app.mine.databinding.MineItemMenuApkBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (layoutId == R.layout.mine_item_menu) return new MineMenuBinding(component, view);
    if (layoutId == R.layout.mine_item_menu_apk) return new MineItemMenuApkBinding(component, view);
    if (layoutId == R.layout.mine_item_menu_detail) return new FeedPresenter(component, view);
    // Any other layout id gives null, which means this mapper has no binding for it.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Layouts that inflate into several root views are not handled; every such request returns
    // null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if ("layout/mine_item_menu_0".equals(tag)) return R.layout.mine_item_menu;
    if ("layout/mine_item_menu_apk_0".equals(tag)) return R.layout.mine_item_menu_apk;
    if ("layout/mine_item_menu_detail_0".equals(tag)) return R.layout.mine_item_menu_detail;
    // An unknown tag gives 0, which matches no layout.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // No BR ids are known here, so every id gives null.
    return null;
  }
}
