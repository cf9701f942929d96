// Stand-in for the z.hol loadingstate library's state layout, which no registry here serves: its reload callback.
package z.hol.loadingstate;

public class LoadingStateLayout {

    public interface OnReloadingListener {
        void onEmptyReloading();

        void onErrorReloading();
    }
}
