/*
 * Maps the news feature's layout resources to their data-binding classes. getDataBinder compares
 * the layout id with each of nine R.layout constants in turn and wraps the given view in the
 * matching binding. getLayoutId turns a root tag back into a layout id only for the five news item
 * layouts, so the four fragment layouts can be bound by id but not found by tag. View-array roots
 * and resource names are never mapped.
 */
package com.vellafen.api;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.FontScaleDetailBindingImpl;
import app.binding.NewsFragmentBinding;
import app.binding.NewsItemBinding;
import app.binding.NewsItemNewsImage3Binding;
import app.binding.NewsItemNewsVideoBinding;
import app.binding.RefreshListBindingImpl;
import app.news.databinding.NewsItemNewsImageBinding;
import app.news.feature.feed.databinding.NewsFragmentContainerBinding;
import app.news.feature.feed.databinding.NewsFragmentTtBinding;
import com.vellafen.vest.blue47wifi.R;

public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (layoutId == R.layout.news_fragment_container) return new NewsFragmentContainerBinding(view);
    if (layoutId == R.layout.news_fragment_news_multi) return new NewsFragmentBinding(view);
    if (layoutId == R.layout.news_fragment_tab) return new RefreshListBindingImpl(view);
    if (layoutId == R.layout.news_fragment_tt) return new NewsFragmentTtBinding(view);
    if (layoutId == R.layout.news_item_news) return new NewsItemBinding(view);
    if (layoutId == R.layout.news_item_news_image) return new NewsItemNewsImageBinding(view);
    if (layoutId == R.layout.news_item_news_image3) return new NewsItemNewsImage3Binding(view);
    if (layoutId == R.layout.news_item_news_video) return new NewsItemNewsVideoBinding(view);
    if (layoutId == R.layout.news_item_news_ad) return new FontScaleDetailBindingImpl(view);
    // Any other id yields null, meaning this mapper has no binding for that layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Tags are matched by exact string equality, so a tag with a suffix other than _0 falls
    // through to 0.
    if ("layout/news_item_news_0".equals(tag)) return R.layout.news_item_news;
    if ("layout/news_item_news_image_0".equals(tag)) return R.layout.news_item_news_image;
    if ("layout/news_item_news_image3_0".equals(tag)) return R.layout.news_item_news_image3;
    if ("layout/news_item_news_video_0".equals(tag)) return R.layout.news_item_news_video;
    if ("layout/news_item_news_ad_0".equals(tag)) return R.layout.news_item_news_ad;
    // 0 is never a valid resource id, so it marks an unknown tag.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
