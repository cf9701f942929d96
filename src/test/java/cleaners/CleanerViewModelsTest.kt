/*
 * Exercises two view models, each obtained through ViewModelProvider with its factory and a fresh
 * ViewModelStore. CoolDownViewModel starts with a progress value between 24 and 48, and each item
 * of its task data lowers it. JunkDetailViewModel.updateState sums the checked entries into
 * totalSizeLiveData and builds the shown list into itemsLiveData. The last test checks that a
 * factory throws IllegalArgumentException for a class it does not make.
 */
package cleaners

import android.app.Application
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.config.model.Option
import app.config.model.SceneState
import app.cooldown.viewmodel.CoolDownViewModel
import app.cooldown.viewmodel.CoolDownViewModelFactory
import app.model2.ListItem
import app.scenes.ui.junk.JunkDetailViewModel
import app.scenes.ui.junk.JunkDetailViewModelFactory
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CleanerViewModelsTest {

    @Test
    fun coolingDownLowersTheShownTemperatureStepByStep() {
        val model = ViewModelProvider(ViewModelStore(), CoolDownViewModelFactory())[CoolDownViewModel::class.java]
        val start = model.progress.value!!
        assertTrue(start in 24..48)

        val seen = mutableListOf<Int>()
        runBlocking {
            for (task in model.getTaskData().items!!) {
                // Each task runs in order, and its action must succeed; progress is read right
                // after each one.
                assertTrue(task.action())
                seen.add(model.progress.value!!)
            }
        }

        // Each step scales the start value, not the previous one, and toInt truncates. For a start
        // of 47 that gives 44, 42 and 39. The three values also fix the task list at three items.
        assertEquals(listOf((start * 0.95F).toInt(), (start * 0.90F).toInt(), (start * 0.85F).toInt()), seen)
    }

    @Test
    fun junkDetailCountsOnlyTheCheckedEntriesAndListsOnlyOpenGroups() {
        val model = ViewModelProvider(ViewModelStore(), JunkDetailViewModelFactory())[JunkDetailViewModel::class.java]
        // The two groups differ only in the third argument, which decides whether the group's
        // entries are listed.
        val caches = SceneState("caches", 0, true, true)
        val apks = SceneState("apks", 0, false, true)
        caches.items = listOf(
            Option(true, ListItem(title = "a", duration = 100), caches),
            Option(false, ListItem(title = "b", duration = 40), caches),
        )
        apks.items = listOf(Option(true, ListItem(title = "c", duration = 7), apks))
        (model.junkGroups as MutableList).addAll(listOf(caches, apks))

        model.updateState()

        // 100 from checked a plus 7 from checked c gives 107. The unchecked b's 40 is left out,
        // and c still counts though its group is closed.
        assertEquals(107L, model.totalSizeLiveData.value)
        // the closed group shows its header only
        assertEquals(listOf<Any>(caches, caches.items!![0], caches.items!![1], apks), model.itemsLiveData.value)
    }

    @Test
    fun aFactoryRefusesAnotherViewModel() {
        // runCatching catches what the provider's get throws, so the test can check the exception
        // type instead of failing.
        val refused = runCatching {
            ViewModelProvider(ViewModelStore(), CoolDownViewModelFactory())[JunkDetailViewModel::class.java]
        }
        assertTrue(refused.exceptionOrNull() is IllegalArgumentException)
    }
}
