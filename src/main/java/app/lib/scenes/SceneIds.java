/*
 * Copies the task_layout view id into a constant.
 */
package app.lib.scenes;

import com.vellafen.vest.blue47wifi.R;

public final class SceneIds {
    public static final int task_layout = R.id.task_layout;
}
