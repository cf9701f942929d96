/*
 * Supplies a shared dialog click listener that ignores every button press.
 */
package app.battery.charging.ui

import android.content.DialogInterface

object NoOpClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface?, i: Int) {

    }
}
