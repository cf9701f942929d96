package com.vellafen.api;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.NewsFragmentBinding;
import app.news.feature.feed.databinding.NewsFragmentContainerBinding;
import app.news.feature.feed.databinding.NewsFragmentTtBinding;
import com.vellafen.vest.blue47wifi.R;

public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (layoutId == R.layout.news_fragment_container) return new NewsFragmentContainerBinding(view);
    if (layoutId == R.layout.news_fragment_news_multi) return new NewsFragmentBinding(view);
    if (layoutId == R.layout.news_fragment_tt) return new NewsFragmentTtBinding(view);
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
