package app.console.state

import app.core.dialog.ClickableDialog
import oOOoOoO0.oO00OoOO.oo0ooo0O

class ConsoleViewModel : ClickableDialog() {
    val syncState: oo0ooo0O<Boolean> = oo0ooo0O()
}
