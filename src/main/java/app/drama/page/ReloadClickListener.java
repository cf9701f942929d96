/*
 * Click handler that asks its NewsMultiFragment to run loadTab again.
 */
package app.drama.page;

import android.view.View;

import runtime.jvm.internal.Preconditions;
import lib.strings.StringDecoder;

public final class ReloadClickListener implements View.OnClickListener {
    public final NewsMultiFragment fragment;

    public ReloadClickListener(NewsMultiFragment newsMultiFragment) {
        this.fragment = newsMultiFragment;
    }

    @Override
    public final void onClick(View view) {
        NewsMultiFragment newsMultiFragment = this.fragment;
        NewsMultiFragment.Companion companion = NewsMultiFragment.Companion;
        // The fragment reference is checked before use, so a listener built with null fails here
        // rather than inside loadTab.
        Preconditions.checkNotNull(newsMultiFragment, StringDecoder.decode(new byte[]{}, 157));
        newsMultiFragment.loadTab();
    }
}
