/*
 * Reacts to each Result2 carrying the news tab list and rebuilds the tab strip of a
 * NewsMultiFragment from it. The loading view is hidden first on every outcome. On success with a
 * non-empty list, the pager adapter is attached if needed and its tabs are replaced, then every
 * tab in the TabLayout gets a styled NewsTabView. On an empty success or a failure, the empty view
 * appears only when the adapter holds no tabs from an earlier load, so previously shown tabs stay
 * visible. A failure also shows a short toast.
 */
package app.drama.page;

import android.content.Context;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.android.material.tabs.TabLayout;
import com.vellafen.apiimpl.news.widget.NewsTabView;

import java.util.List;

import lib.lifecycle.Observer;
import lib.strings.StringDecoder;
import app.textscale.TextScaleHelper;

import app.R;
import app.binding.NewsFragmentBinding;
import app.model2.Result2;
import app.support.strings.StringBuilderDecoder;
import app.ui.screen.host.model.StringPair;

import runtime.jvm.internal.Preconditions;

public final class NewsTabsObserver implements Observer {
    public final NewsMultiFragment fragment;

    public NewsTabsObserver(NewsMultiFragment newsMultiFragment) {
        this.fragment = newsMultiFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        NewsMultiFragment newsMultiFragment = this.fragment;
        Result2 result = (Result2) obj;
        NewsMultiFragment.Companion companion = NewsMultiFragment.Companion;
        Preconditions.checkNotNull(newsMultiFragment, StringDecoder.decode(new byte[]{}, 55));
        Preconditions.checkNotNullParameter(result, StringBuilderDecoder.decode(new byte[]{}, 88));
        ((NewsFragmentBinding) newsMultiFragment.getBinding()).loadingView.setVisibility(8);

        if (result.isSuccess()) {
            List list = (List) result.payload;
            if (list != null && !list.isEmpty()) {
                // The adapter is attached only once, on the first non-empty result. Later results
                // reuse the same adapter instance through getPagerAdapter.
                if (((NewsFragmentBinding) newsMultiFragment.getBinding()).viewPager.getAdapter() == null) {
                    ((NewsFragmentBinding) newsMultiFragment.getBinding()).viewPager.setAdapter(newsMultiFragment.getPagerAdapter());
                }
                NewsMultiFragment.TabPagerAdapter pagerAdapter = newsMultiFragment.getPagerAdapter();
                // The tabs are swapped before notifyDataSetChanged so that the pager reads the new
                // list when it refreshes.
                pagerAdapter.tabs = list;
                pagerAdapter.notifyDataSetChanged();
                // The tab count is read after the notify call, so it reflects the TabLayout as it
                // stands at this point.
                int tabCount = ((NewsFragmentBinding) newsMultiFragment.getBinding()).tabLayout.getTabCount();
                if (tabCount > 0) {
                    // This loop visits indexes 0 to tabCount-1. For example, tabCount 3 handles
                    // tabs 0, 1 and 2, and i2 reaching 3 ends the loop. Index i must exist in the
                    // adapter's tabs list for the get call below.
                    int i = 0;
                    while (true) {
                        int i2 = i + 1;
                        TabLayout.Tab tab = ((NewsFragmentBinding) newsMultiFragment.getBinding()).tabLayout.getTabAt(i);
                        if (tab != null) {
                            List<StringPair> list2 = newsMultiFragment.getPagerAdapter().tabs;
                            StringPair stringPair = list2 == null ? null : list2.get(i);
                            if (stringPair != null) {
                                // The title comes from the pair's first value and is set on the
                                // tab itself as well as on the custom view.
                                tab.setText(stringPair.getFirst());
                                Context context = newsMultiFragment.requireContext();
                                Preconditions.checkNotNullParameter(context, StringBuilderDecoder.decode(new byte[]{}, 220));
                                Preconditions.checkNotNull(context, StringDecoder.decode(new byte[]{}, 0));
                                Preconditions.checkNotNull(stringPair, StringBuilderDecoder.decode(new byte[]{}, 132));
                                NewsTabView tabView = new NewsTabView(context);
                                tabView.setText(stringPair.getFirst());
                                TextScaleHelper textStyle = tabView.textStyle;
                                textStyle.setBaseTextSize(18.0F);
                                textStyle.setTextSizeUnit(1);
                                // The text size is the scale times the 18 base, in unit 1, which
                                // is TypedValue.COMPLEX_UNIT_DIP. For example, a scale of 1.2
                                // gives 21.6dp.
                                textStyle.textView.setTextSize(1, textStyle.getScale() * 18.0F);
                                int getColorHost = R.color.news_color_tab;
                                tabView.setTextColor(ContextCompat.getColorStateList(context, getColorHost));
                                tab.setCustomView(tabView);
                            }
                        }
                        if (i2 >= tabCount) {
                            break;
                        }
                        i = i2;
                    }
                }
            } else {
                // A successful but empty or null list only shows the empty view when nothing was
                // loaded before.
                List list3 = newsMultiFragment.getPagerAdapter().tabs;
                if (list3 == null || list3.isEmpty()) {
                    ((NewsFragmentBinding) newsMultiFragment.getBinding()).emptyLayout.emptyView.setVisibility(0);
                }
            }
        } else {
            List list4 = newsMultiFragment.getPagerAdapter().tabs;
            if (list4 == null || list4.isEmpty()) {
                ((NewsFragmentBinding) newsMultiFragment.getBinding()).emptyLayout.emptyView.setVisibility(0);
            }
            // A duration of 0 is Toast.LENGTH_SHORT.
            Toast.makeText(newsMultiFragment.requireContext(), StringDecoder.decode(new byte[]{}, 10), 0).show();
        }
    }
}
