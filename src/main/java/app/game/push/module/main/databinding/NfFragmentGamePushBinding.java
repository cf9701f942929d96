/*
 * A binding for the game push page's layout that exposes no views of its own. It only gives the
 * two ways to get an instance, inflating the layout or binding an already inflated view, both
 * through DataBindingUtil.
 */
package app.game.push.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class NfFragmentGamePushBinding extends ViewDataBinding {
    protected NfFragmentGamePushBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static NfFragmentGamePushBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, com.vellafen.vest.blue47wifi.R.layout.nf_fragment_game_push, root, attachToRoot);
    }

    /**
     * Binds a view already inflated from nf_fragment_game_push using the default binding
     * component, instead of inflating a new one.
     */
    public static NfFragmentGamePushBinding bind(View view) {
        return (NfFragmentGamePushBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.vellafen.vest.blue47wifi.R.layout.nf_fragment_game_push);
    }
}
