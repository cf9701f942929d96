/*
 * Base of the data binding for the scratch-card page: an outer frame, the common header toolbar
 * and the nested ScratchLayoutMirorioBinding for the card itself. inflate builds the page from its
 * layout; bind attaches to a view already inflated from it.
 */
package com.mc.cpyr.module_mirorio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.mc.cpyr.lib_common.widgets.header.CommonHeaderToolbar;
import com.vellafen.vest.blue47wifi.R;

public abstract class GameScratchFragmentMirorioBinding extends ViewDataBinding {
    public final FrameLayout container;
    /**
     * Binding of an included layout, so the card's own views are reached through content rather
     * than through this class.
     */
    public final ScratchLayoutMirorioBinding content;
    public final CommonHeaderToolbar toolbar;

    protected GameScratchFragmentMirorioBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout container, ScratchLayoutMirorioBinding content, CommonHeaderToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.content = content;
        this.toolbar = toolbar;
    }

    public static GameScratchFragmentMirorioBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.game_scratch_fragment_mirorio, root, attachToRoot);
    }

    public static GameScratchFragmentMirorioBinding bind(View view) {
        // Binds with the default DataBindingComponent against the page's layout id, then casts the
        // result to this type.
        return (GameScratchFragmentMirorioBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.game_scratch_fragment_mirorio);
    }
}
