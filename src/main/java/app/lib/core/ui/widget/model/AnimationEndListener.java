/*
 * Forwards the end of an Android view animation to the static handleAnimationEnd of
 * AwardRangeSource, passing the owner given at construction; start and repeat events are ignored.
 */
package app.lib.core.ui.widget.model;

import android.view.animation.Animation;

public class AnimationEndListener implements Animation.AnimationListener {
    public final AwardRangeSource owner;

    public AnimationEndListener(AwardRangeSource owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        AwardRangeSource.handleAnimationEnd(this.owner);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
