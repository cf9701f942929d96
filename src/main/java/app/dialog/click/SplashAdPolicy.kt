/*
 * Splash ad policy type that adds nothing to BasePolicy.
 */
package app.dialog.click

import app.scaffold.base.policy.core.BasePolicy

class SplashAdPolicy : BasePolicy() {
}
