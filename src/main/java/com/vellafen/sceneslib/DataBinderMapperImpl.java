/*
 * Maps the scene and cleanup screens' layout resources to their data-binding classes.
 * getDataBinder checks the layout id against each R.layout constant in turn and builds the
 * matching binding over the given view with the given component. getLayoutId resolves a root tag
 * back to a layout id. Unlisted ids or tags give null or 0, and roots made of several views and
 * resource names are never mapped.
 */
package com.vellafen.sceneslib;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.core.scenes.databinding.FragmentLandingNewsBinding;
import app.feature.scenes.databinding.LandingHeaderCleanBinding;
import app.lib.scenes.databinding.LandingHeaderSpeedBinding;
import app.core.scenes.databinding.ScenesFragmentScenesAnimBinding;
import app.main.scenes.databinding.TaskBinding;
import app.scenes.databinding.ScenesFragmentLandingContentNewsBinding;
import app.scenes.holder.TaskViewHolder;
import com.vellafen.vest.blue47wifi.R;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Tries each of the 31 mapped ids in order, so an unmapped id costs 31 comparisons before null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Resource ids are distinct constants, so the order of these checks never changes which
    // binding is built; a new layout needs a line here and, if it must be found by tag, one in
    // getLayoutId too.
    if (layoutId == R.layout.scenes_fragment_scenes_anim) return new ScenesFragmentScenesAnimBinding(component, view);
    if (layoutId == R.layout.scenes_fragment_network_test) return new com.vellafen.sceneslib.databinding.ScenesFragmentNetworkTestBinding(component, view);
    if (layoutId == R.layout.scenes_fragment_security_check) return new app.lib.scenes.databinding.ScenesFragmentSecurityCheckBinding(component, view);
    if (layoutId == R.layout.scenes_fragment_signal_boost) return new app.scenes.databinding.SessionResult(component, view);
    if (layoutId == R.layout.scenes_fragment_task) return new TaskBinding(component, view);
    // Some layouts map to holder classes such as TaskViewHolder, which this method returns as
    // ViewDataBinding, so those holders must extend it.
    if (layoutId == R.layout.scenes_item_task) return new TaskViewHolder(component, view);
    if (layoutId == R.layout.scenes_item_home_footer) return new app.scenes.holder.FooterViewHolder(component, view);
    if (layoutId == R.layout.scenes_fragment_landing_news) return new FragmentLandingNewsBinding(component, view);
    if (layoutId == R.layout.scenes_fragment_landing_header_speed) return new LandingHeaderSpeedBinding(component, view);
    if (layoutId == R.layout.scenes_fragment_landing_header_clean) return new LandingHeaderCleanBinding(component, view);
    if (layoutId == R.layout.scenes_fragment_landing_header_one_key_clean) return new app.feature.scenes.databinding.ScenesFragmentLandingHeaderOneKeyCleanBinding(component, view);
    if (layoutId == R.layout.scenes_fragment_landing_content_one_key_clean) return new app.lib.scenes.databinding.OneKeyCleanBinding(component, view);
    if (layoutId == R.layout.scenes_fragment_landing_header_report) return new app.module.scenes.databinding.FragmentLandingHeaderReportBinding(component, view);
    if (layoutId == R.layout.scenes_fragment_landing_content_news) return new ScenesFragmentLandingContentNewsBinding(component, view);
    if (layoutId == R.layout.scenes_fragment_junk) return new app.lib.scenes.databinding.JunkCleanBinding(component, view);
    if (layoutId == R.layout.scenes_fragment_cool_down) return new app.core.scenes.databinding.CoolDownBinding(component, view);
    if (layoutId == R.layout.cleanup_fragment_junk_detail) return new com.cleaner.scenes.databinding.CleanupFragmentJunkDetailBinding(component, view);
    if (layoutId == R.layout.cleanup_item_junk_detail_parent) return new app.scenes.holder.JunkDetailViewHolder(component, view);
    if (layoutId == R.layout.cleanup_item_junk_detail_child) return new app.scenes.databinding.JunkDetailBinding(component, view);
    if (layoutId == R.layout.scenes_fragment_network_check) return new app.main.scenes.databinding.ScenesFragmentNetworkCheckBinding(component, view);
    if (layoutId == R.layout.scenes_fragment_landing_header_network_check) return new app.main.scenes.databinding.FragmentNetworkCheckBinding(component, view);
    if (layoutId == R.layout.scenes_fragment_envelope_test) return new com.app.scenes.databinding.ScenesFragmentEnvelopeTestBinding(component, view);
    if (layoutId == R.layout.scenes_activity_envelope_test) return new app.scenes.module.databinding.ScenesActivityEnvelopeTestBinding(component, view);
    if (layoutId == R.layout.scenes_item_host_delay) return new app.client.scenes.databinding.ItemHostDelayBinding(component, view);
    if (layoutId == R.layout.scenes_fragment_landing_header_envelope) return new app.lib.scenes.databinding.LandingHeaderEnvelopeBinding(component, view);
    if (layoutId == R.layout.scenes_layout_ap_share) return new app.feature.scenes.databinding.ScenesLayoutApShareBinding(component, view);
    if (layoutId == R.layout.scenes_item_security_check) return new app.scenes.databinding.SecurityCheckBinding(component, view);
    if (layoutId == R.layout.scenes_item_wifi_device) return new app.scenes.holder.WifiDeviceViewHolder(component, view);
    if (layoutId == R.layout.scenes_item_wifi_device_detail) return new app.scenes.databinding.WifiDeviceDetailBinding(component, view);
    if (layoutId == R.layout.cleanupx_fragment_tools) return new app.module.scenes.databinding.CleanupxFragmentToolsBinding(component, view);
    if (layoutId == R.layout.cleanupx_tools_item_menu) return new app.cleanup.databinding.ToolMenuItemBinding(component, view);
    // Null for any other id tells the caller this mapper has no binding for it.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Layouts with several root views are not mapped, so this always yields null.
    return null;
  }

  /**
   * Resolves only the nine item layouts; the other 22 layouts mapped above can be bound by id but
   * not looked up by tag.
   */
  @Override
  public int getLayoutId(String tag) {
    // Tags take the form layout/<name>_0 and are compared by exact equality, so the same name with
    // any other suffix returns 0.
    if ("layout/scenes_item_task_0".equals(tag)) return R.layout.scenes_item_task;
    if ("layout/scenes_item_home_footer_0".equals(tag)) return R.layout.scenes_item_home_footer;
    if ("layout/cleanup_item_junk_detail_parent_0".equals(tag)) return R.layout.cleanup_item_junk_detail_parent;
    if ("layout/cleanup_item_junk_detail_child_0".equals(tag)) return R.layout.cleanup_item_junk_detail_child;
    if ("layout/scenes_item_host_delay_0".equals(tag)) return R.layout.scenes_item_host_delay;
    if ("layout/scenes_item_security_check_0".equals(tag)) return R.layout.scenes_item_security_check;
    if ("layout/scenes_item_wifi_device_0".equals(tag)) return R.layout.scenes_item_wifi_device;
    if ("layout/scenes_item_wifi_device_detail_0".equals(tag)) return R.layout.scenes_item_wifi_device_detail;
    if ("layout/cleanupx_tools_item_menu_0".equals(tag)) return R.layout.cleanupx_tools_item_menu;
    // 0 is no valid resource id, so callers can tell an unknown tag apart.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // No binding resource names are mapped, so every id gives null.
    return null;
  }
}
