/*
 * Checks the DrawableIds and ColorIds tables against the app's packaged resources. Every static
 * field must hold the id of a resource whose entry name equals the field name and whose type
 * matches the table: drawable or color. The second test pins one drawable id to the R constant and
 * checks that it loads.
 */
package build

import android.content.Context
import app.di.factories.ColorIds
import app.di.factories.DrawableIds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.lang.reflect.Modifier

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ResourceIdsTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun numericIdTablesNameThePackagedResources() {
        for ((table, type) in listOf(DrawableIds::class.java to "drawable", ColorIds::class.java to "color")) {
            // Only static fields are read, because getInt(null) needs a static field. A static
            // field that is not an int would throw here and fail the test.
            for (field in table.declaredFields.filter { Modifier.isStatic(it.modifiers) }) {
                val id = field.getInt(null)
                // The message names the table and field, so a failure points to the wrong entry.
                assertEquals("${table.simpleName}.${field.name}", field.name, context.resources.getResourceEntryName(id))
                assertEquals(type, context.resources.getResourceTypeName(id))
            }
        }
    }

    @Test
    fun popupIconIsTheDrawableOfThatName() {
        val id = DrawableIds.news_icon_pop_qq
        assertEquals(com.vellafen.vest.blue47wifi.R.drawable.news_icon_pop_qq, id)
        // A non-null drawable shows the id resolves to something loadable, not just a name.
        assertNotNull(context.getDrawable(id))
    }
}
