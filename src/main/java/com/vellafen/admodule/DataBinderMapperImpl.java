/*
 * Maps the ad template module's layout ids to their data-binding classes: the single-view lookup
 * compares the id with each binding's static layoutId in turn and builds the matching binding over
 * the given view and component, while the view-array, tag and resource-name lookups always answer
 * null or 0.
 */
package com.vellafen.admodule;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.ad.template.databinding.CardBtnImageBinding;
import app.ad.template.databinding.MiniTileBinding;
import app.ad.template.databinding.TwoBtnImageBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (layoutId == MiniTileBinding.layoutId) return new MiniTileBinding(component, view);
    if (layoutId == CardBtnImageBinding.layoutId) return new CardBtnImageBinding(component, view);
    if (layoutId == TwoBtnImageBinding.layoutId) return new TwoBtnImageBinding(component, view);
    // Null tells the caller that this mapper has no binding for the id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
