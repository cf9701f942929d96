package app.lib.core.ui.widget.model;

/**
 * Owner of an animation: it handles the animation's end itself.
 */
public interface AwardRangeSource {
    void onAnimationEnd();

    static void handleAnimationEnd(AwardRangeSource owner) {
        owner.onAnimationEnd();
    }
}
