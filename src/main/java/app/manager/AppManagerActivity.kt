/*
 * Hosts a two-page app list (an AppSizeFragment and an AppInstallTimeFragment) in a ViewPager,
 * with a TabLayout whose tabs use custom views carrying a popup icon. onCreate binds every view,
 * builds the tabs and pages, and connects the SelectionState view model and the listener objects,
 * which get this activity as their host. Tapping a tab's sort control opens a popup with two radio
 * buttons, pre-checked from the view model's checkedStatesLive list. Touches outside a focused
 * EditText hide the soft keyboard. onResume checks an app-op permission and only logs the result.
 */
package app.manager

import android.app.AppOpsManager
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import oOOoOoO0.oOOO0oO0.ooOoooO_2
import app.util.log.DebugLog
import cleaner.feature.cleanup.appmanager.R
import app.ui.state.SelectionState
import app.cleanup.appmanager.adapter.ScreenPagerAdapter
import app.appmanager.size.ui.AppInstallTimeFragment
import app.appmanager.size.ui.AppSizeFragment
import app.appmanager.size.ui.BooleanObserver
import cleaner.feature.cleanup.appmanager.ui.main.CheckedStatesObserver
import app.appmanager.size.ui.ExpandOnFocusListener
import cleaner.feature.cleanup.appmanager.ui.main.ItemStateObserver
import cleaner.feature.cleanup.appmanager.ui.main.NavigationClickListener
import app.appmanager.size.ui.PagerTabListener
import app.appmanager.size.ui.PopupDismissListener
import app.appmanager.size.ui.PopupRadioListener
import cleaner.feature.cleanup.appmanager.ui.main.SearchCloseListener
import cleaner.feature.cleanup.appmanager.ui.main.SearchTextWatcher
import app.appmanager.size.ui.TabClickListener
import app.context.AppContexts
import cleaner.guard.reflect.call.HiddenInvoker
import cleaner.guard.text.codec.impl.TextCipher

@Route(path = "/cl/fragment/app_manager")
class AppManagerActivity : AppCompatActivity() {

    companion object {
        const val defaultIndex = 0

        /**
         * Companion helpers take the activity as an argument and return its view model or search
         * field, or call its tab and popup methods.
         */
        fun getViewModel(host: AppManagerActivity) = host.viewModel

        fun getSearchEdit(host: AppManagerActivity) = host.searchEdit

        fun setTabView(host: AppManagerActivity, res: Int, index: Int) = host.setTabView(res, index)

        fun showPopup(host: AppManagerActivity, title: String) = host.showSortPopup(title)
    }

    /**
     * Pages come from the fragments list; assigned in onCreate before the ViewPager gets it.
     */
    internal lateinit var pagerAdapter: ScreenPagerAdapter

    private var tabLayout: TabLayout? = null
    private lateinit var titleLayout: LinearLayout
    internal lateinit var searchEdit: EditText
    internal lateinit var searchButton: ImageView
    internal lateinit var searchCloseButton: ImageView
    internal lateinit var viewModel: SelectionState
    private lateinit var toolbar: Toolbar
    internal var viewPager: ViewPager? = null
    private lateinit var firstTab: TabLayout.TabView
    private lateinit var secondTab: TabLayout.TabView
    /**
     * Holds the popup most recently built by showSortPopup; each call replaces it.
     */
    internal var popupWindow: PopupWindow? = null
    private lateinit var uninstallButton: LinearLayout
    internal lateinit var middleLayout: LinearLayout
    internal lateinit var sizeText: TextView
    /**
     * The view of tab 0, set in onCreate; also used for the popup's width.
     */
    private lateinit var popupAnchorTab: TabLayout.TabView
    lateinit var fragments: ArrayList<Fragment>
    /**
     * Replaces the custom view of tab index with a fresh one showing drawable res and the matching
     * title. index must be 0 or 1, because only two titles remain after the first one is removed;
     * for example index 1 shows the third string added.
     */
    internal fun setTabView(res: Int, index: Int) {
        val titleList = ArrayList<String>().apply {
            add(ooOoooO_2.o0oOo0O0(byteArrayOf(), 54))
            add(TextCipher.decode(byteArrayOf(), 42))
            add(ooOoooO_2.o0oOo0O0(byteArrayOf(), 35))
        }
        titleList.removeAt(0)
        val tabView = LayoutInflater.from(this)
            .inflate(R.layout.cleanup_app_manager_tab_item, null)
        val tvTitle = tabView.findViewById<TextView>(R.id.tv)
        val imageView = tabView.findViewById<ImageView>(R.id.popup_item_checkbox)
        imageView.background = resources.getDrawable(res)
        tvTitle.setText(titleList[index])
        val tab = tabLayout?.getTabAt(index)
        // Clearing customView before setting it detaches the old custom view first, so the new
        // inflated view is attached cleanly.
        tab?.customView = null
        tab?.customView = tabView
    }

    /**
     * Does nothing when the focused view has no window token, such as when nothing is focused.
     */
    private fun hideKeyboard(token: IBinder?) {
        if (token != null) {
            val manager =
                getSystemService(TextCipher.decode(byteArrayOf(), 19)) as InputMethodManager
            manager.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    /**
     * Runs on every touch before the views get it. Only ACTION_DOWN is checked, so the keyboard is
     * hidden once per gesture. The event is always passed on, so the touched view still handles
     * it.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (isShouldHideKeyboard(v, ev)) {
                hideKeyboard(v?.windowToken)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Returns true only when the focused view is an EditText and the touch falls outside its
     * bounds in window coordinates. Example: an EditText at (40,100) that is 200 wide and 50 high
     * covers x 40–240 and y 100–150, so a touch at (300,120) returns true. Because the comparisons
     * are strict, a touch exactly on an edge counts as outside.
     */
    private fun isShouldHideKeyboard(v: View?, event: MotionEvent): Boolean {
        if (v != null && v is EditText) {
            val location = intArrayOf(0, 0)
            v.getLocationInWindow(location)
            val left = location[0]
            val top = location[1]
            val bottom = top + v.height
            val right = left + v.width
            return !(event.x > left && event.x < right && event.y > top && event.y < bottom)
        }
        // 如果焦点不是EditText则忽略
        return false
    }

    /**
     * Picks the popup layout by matching title against decoded strings. Any unmatched title gets
     * the install-time layout.
     */
    internal fun showSortPopup(title: String) {
        val layoutId = when (title) {
            ooOoooO_2.o0oOo0O0(byteArrayOf(), 10) ->
                R.layout.cleanup_app_manager_popup_window_app_size

            TextCipher.decode(byteArrayOf(), 144) ->
                R.layout.cleanup_app_manager_popup_window_use_frequency

            else -> R.layout.cleanup_app_manager_popup_window_install_time
        }

        val layoutInflater = LayoutInflater.from(this)
        val popupView: View = layoutInflater.inflate(layoutId, null)
        val popupRadioGroup = popupView.findViewById<RadioGroup>(R.id.popupList)
        val radioButtonOne = popupView.findViewById<RadioButton>(R.id.btnOne)
        val radioButtonTwo = popupView.findViewById<RadioButton>(R.id.btnTwo)

        // Pre-checks the radio buttons from checkedStatesLive: entries 3 and 4, 1 and 2, or 5 and
        // 6, depending on the title. A null list leaves both buttons unchecked. If both entries
        // are true, the second assignment wins, since a RadioGroup keeps only one button checked.
        when (title) {
            ooOoooO_2.o0oOo0O0(byteArrayOf(), 225) -> {
                viewModel.checkedStatesLive.value?.get(3)?.let {
                    if (it) {
                        radioButtonOne.isChecked = true
                    }
                }

                viewModel.checkedStatesLive.value?.get(4)?.let {
                    if (it) {
                        radioButtonTwo.isChecked = true
                    }
                }

            }
            TextCipher.decode(byteArrayOf(), 6) -> {
                viewModel.checkedStatesLive.value?.get(1)?.let {
                    if (it) {
                        radioButtonOne.isChecked = true
                    }
                }
                viewModel.checkedStatesLive.value?.get(2)?.let {
                    if (it) {
                        radioButtonTwo.isChecked = true
                    }
                }
            }
            else -> {
                viewModel.checkedStatesLive.value?.get(5)?.let {
                    if (it) {
                        radioButtonOne.isChecked = true
                    }
                }
                viewModel.checkedStatesLive.value?.get(6)?.let {
                    if (it) {
                        radioButtonTwo.isChecked = true
                    }
                }
            }
        }

        // Width is the anchor tab's width plus 100 px and height is a fixed 200 px. Outside
        // touches dismiss the popup because a background drawable is set.
        popupWindow =
            PopupWindow(popupView, popupAnchorTab.width + 100, 200)
        popupWindow!!.setBackgroundDrawable(resources.getDrawable(R.drawable.bg_pop_window))
        popupWindow!!.isOutsideTouchable = true
        // Anchors the drop-down under tab 0's view, firstTab or secondTab, depending on title. If
        // no branch matches, the popup is built but not shown.
        when (title) {
            TextCipher.decode(byteArrayOf(), 249) -> popupWindow!!.showAsDropDown(
                popupAnchorTab,
                0,
                0
            )
            TextCipher.decode(byteArrayOf(), 50) -> popupWindow!!.showAsDropDown(
                secondTab,
                0,
                0
            )
            TextCipher.decode(byteArrayOf(), 150) ->
                popupWindow?.showAsDropDown(
                    firstTab,
                    0,
                    0
                )
        }
        // The listener is attached after the buttons are pre-checked, so restoring the saved state
        // does not fire PopupRadioListener. Both listeners get the title to tell the sort menus
        // apart.
        popupRadioGroup.setOnCheckedChangeListener(
            PopupRadioListener(
                host = this,
                filterKey = title
            )
        )
        popupWindow?.setOnDismissListener(PopupDismissListener(host = this, tag = title))
    }

    /**
     * Order matters here. setContentView must come before any findViewById. The view model must
     * exist before its LiveData is observed. Tabs must be added before their custom views are set
     * and read back.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.cleanup_fragment_app_manager_main)
        val window: Window = window
        window.statusBarColor = Color.TRANSPARENT
        // Called on the decor view right after the status bar is made transparent.
        HiddenInvoker.call(byteArrayOf(), 232, window.decorView, 1280)
        // From Android P on, lets the window draw into short-edge display cutouts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val lp = window.attributes
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = lp
        }
        titleLayout = findViewById(R.id.title_layout)
        toolbar = findViewById(R.id.header_toolbar)
        viewPager = findViewById(R.id.viewPager)
        tabLayout = findViewById(R.id.tabs)
        searchEdit = findViewById(R.id.search)
        searchButton = findViewById(R.id.search_button)
        searchCloseButton = findViewById(R.id.search_close_button)
        middleLayout = findViewById(R.id.middle_text)
        val uninstallLayout = findViewById<LinearLayout>(R.id.unInstall_btn)
        sizeText = findViewById(R.id.unInstall_btn_size)
        uninstallButton = findViewById(R.id.unInstall_btn)
        // Scoped to this activity, so the fragments can share the same SelectionState instance.
        viewModel = ViewModelProvider(this).get(SelectionState::class.java)
        viewModel.title.observe(this, CheckedStatesObserver(this))
        viewModel.checkedStatesLive.observe(this, ItemStateObserver)
        viewModel.loading.observe(this, BooleanObserver)
        titleLayout.setBackgroundResource(android.R.color.transparent)

        //toolbar相关
        toolbar.navigationIcon =
            AppContexts.getAppResources().getDrawable(R.drawable.app_manager_back, null)
        toolbar.setNavigationOnClickListener(NavigationClickListener(this))
        // The color is parsed only when the decoded string is non-empty. A non-empty string in a
        // bad format makes Color.parseColor throw.
        ooOoooO_2.o0oOo0O0(byteArrayOf(), 175).takeIf { it.isNotEmpty() }?.let { toolbar.setTitleTextColor(Color.parseColor(it)) }
        toolbar.title = ooOoooO_2.o0oOo0O0(byteArrayOf(), 42)

        //Search相关
        searchEdit.onFocusChangeListener =
            ExpandOnFocusListener(this)
        searchCloseButton.setOnClickListener(SearchCloseListener(this))
        searchEdit.addTextChangedListener(SearchTextWatcher(this))

        //UnInstall相关
        uninstallButton.setOnClickListener(TabClickListener(this))

        //tab相关
        val titleList = ArrayList<String>().apply {
            add(TextCipher.decode(byteArrayOf(), 117))
            add(TextCipher.decode(byteArrayOf(), 49))
            add(TextCipher.decode(byteArrayOf(), 229))
        }
        titleList.removeAt(0)
        titleList.forEach { title ->
            tabLayout?.let { it.addTab(it.newTab().setText(title)) }
        }
        val popUpResource = R.drawable.app_manager_pop_up
        titleList.forEachIndexed { index, title ->
            val tabView = LayoutInflater.from(this)
                .inflate(R.layout.cleanup_app_manager_tab_item, null)
            val tvTitle = tabView.findViewById<TextView>(R.id.tv)
            val imageView = tabView.findViewById<ImageView>(R.id.popup_item_checkbox)
            tvTitle.text = title
            imageView.background = resources.getDrawable(popUpResource)
            tabLayout?.getTabAt(index)?.customView = tabView
        }
        // Tab 0 becomes the popup anchor, and firstTab and secondTab are both taken from tab 1.
        // Each !! throws if the TabLayout or that tab is missing.
        popupAnchorTab = tabLayout?.getTabAt(0)?.view!!
        firstTab = tabLayout?.getTabAt(1)?.view!!
        secondTab = tabLayout?.getTabAt(1)?.view!!
        fragments = ArrayList()
        fragments.add(AppSizeFragment())
        fragments.add(AppInstallTimeFragment())
        pagerAdapter = ScreenPagerAdapter(supportFragmentManager, fragments)
        viewPager?.adapter = pagerAdapter
        viewPager?.currentItem = defaultIndex
        // A limit of 3 exceeds the page count, so both fragments stay alive when switching pages.
        viewPager?.offscreenPageLimit = 3
        // Swiping pages updates the selected tab through TabLayoutOnPageChangeListener. Tab taps
        // go to PagerTabListener, which gets this activity as its host.
        val onPageChangeListener = TabLayout.TabLayoutOnPageChangeListener(tabLayout)
        viewPager?.addOnPageChangeListener(onPageChangeListener)
        val onTabSelectedListener = PagerTabListener(host = this)
        tabLayout?.addOnTabSelectedListener(onTabSelectedListener)
    }

    /**
     * Runs on every resume, so a permission granted in system settings is seen on return.
     */
    override fun onResume() {
        super.onResume()
        val tag = ooOoooO_2.o0oOo0O0(byteArrayOf(), 207)
        val appOpsManager =
            getSystemService(ooOoooO_2.o0oOo0O0(byteArrayOf(), 182)) as? AppOpsManager ?: return
        val mode = appOpsManager.checkOpNoThrow(
            ooOoooO_2.o0oOo0O0(byteArrayOf(), 82),
            android.os.Process.myUid(), packageName
        )
        // MODE_DEFAULT means the op defers to the runtime permission, so the check falls back to
        // checkCallingOrSelfPermission. Any other mode counts as granted only when it is
        // MODE_ALLOWED. The result is only logged and changes no state.
        val hasPermission = if (mode == AppOpsManager.MODE_DEFAULT) {
            checkCallingOrSelfPermission(ooOoooO_2.o0oOo0O0(byteArrayOf(), 118)) == PackageManager.PERMISSION_GRANTED
        } else {
            mode == AppOpsManager.MODE_ALLOWED
        }
        DebugLog.log(tag, TextCipher.decode(byteArrayOf(), 171) + hasPermission)
    }
}
