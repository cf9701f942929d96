package app.ui.screen.host.model

import android.view.View

 /**
  * Data class grouping a name, one view and two view lists, compared by value.
  */
 data class ViewSnapshot(
    val name: String,
    val view: View,
    val views: List<View>,
    val viewList: List<View>
)
