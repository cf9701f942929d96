/*
 * Holds direct references to the views of the phrase page layout, set once in the constructor. An
 * instance comes either from inflating that layout or from binding a view already inflated from
 * it, and both paths go through DataBindingUtil with the same layout id.
 */
package app.game.module.phrase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.mc.cpyr.lib_common.widgets.header.CommonHeaderToolbar;
import com.vellafen.vest.blue47wifi.R;

public abstract class GamePhraseFragmentPhraseBinding extends ViewDataBinding {
    public final FrameLayout adContainer;
    public final TextView countView;
    public final RecyclerView gridRecyclerView;
    public final TextView hintTextView;
    public final TextView infoView;
    public final RecyclerView recyclerView;
    public final TextView rewardButton;
    public final CommonHeaderToolbar toolbar;

    /**
     * A concrete subclass supplies the views, and each final field keeps the one it is given. The
     * binding component, root and local field count go to the base class unchanged.
     */
    protected GamePhraseFragmentPhraseBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout adContainer, TextView countView, RecyclerView gridRecyclerView, TextView hintTextView, TextView infoView, RecyclerView recyclerView, TextView rewardButton, CommonHeaderToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.countView = countView;
        this.gridRecyclerView = gridRecyclerView;
        this.hintTextView = hintTextView;
        this.infoView = infoView;
        this.recyclerView = recyclerView;
        this.rewardButton = rewardButton;
        this.toolbar = toolbar;
    }

    /**
     * With attachToRoot false, the new hierarchy is not added to root, which then only supplies
     * layout parameters.
     */
    public static GamePhraseFragmentPhraseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.game_phrase_fragment_phrase, root, attachToRoot);
    }

    /**
     * Reuses a view already inflated from game_phrase_fragment_phrase rather than inflating a new
     * one, and uses the default binding component.
     */
    public static GamePhraseFragmentPhraseBinding bind(View view) {
        return (GamePhraseFragmentPhraseBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.game_phrase_fragment_phrase);
    }
}
