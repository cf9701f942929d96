/*
 * Shows a set of app entries in a RecyclerView, each row with an icon, name, last-used text,
 * on-disk size and a checkbox. Checkbox state is kept in a SelectionState view model scoped to the
 * hosting activity, keyed by each item's key, so it survives row recycling and can be read by the
 * activity. updateSelectedSize sums the sizes of the checked items into that view model and
 * rebuilds its title. uninstallSelected starts one activity per checked item. The listener field
 * is lateinit, so setListener must run before anything reads it.
 */
package app.cleanup.appmanager.adapter

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.context.AppContexts
import app.cleanup.feature.appmanager.Ids
import app.cleanup.feature.appmanager.R
import app.cleanup.feature.appmanager.data.AppCache
import app.cache.model.DownloadItem
import app.util.log.DebugLog
import app.ui.state.SelectionState
import app.text.builder.internal.StringBuilderDecoder
import app.lottie.codec.Base64Decoder
import java.io.File
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import app.manager.AppManagerActivity
import shared.text.StringDecoder

/**
 * Rows come from a Set through elementAt, so the set's iteration order sets the row order, and
 * each lookup walks the set from its start.
 */
open class AppCleanupAdapter(
    var appItems: Set<DownloadItem>,
    val activity: Activity,
    var showDate: Boolean
) : RecyclerView.Adapter<AppCleanupAdapter.AppViewHolder>() {
    lateinit var viewModel: SelectionState
    internal lateinit var listener: OnItemCheckedListener
    /**
     * Sum of fileSize over every item, checked or not; recomputed only in updateItems.
     */
    var totalSize = BigDecimal(0L)

    /**
     * The cast throws ClassCastException unless the host is an AppManagerActivity. Every key is
     * reset to unchecked, which overwrites any earlier selection stored under the same key in the
     * shared view model.
     */
    init {
        viewModel = ViewModelProvider(activity as AppManagerActivity).get<SelectionState>(SelectionState::class.java)
        for (item in appItems) {
            viewModel.flagsByName.put(item.key, false)
            totalSize = totalSize!!.add(BigDecimal(item.fileSize))
        }

        val pm = activity.packageManager
    }

    override fun getItemCount(): Int {
        return if (appItems.isNullOrEmpty()) 0 else appItems.size
    }

    /**
     * Recomputes from zero rather than adjusting a running total, so repeated calls give the same
     * result. For example, checked items of 1000 and 2500 bytes give 3500, which is then formatted
     * and appended after a fixed prefix to form the title.
     */
    open fun updateSelectedSize() {
        // Reset the total size before recalculating
        viewModel.totalSize.setValue(BigDecimal(0L))

        for (item in appItems) {
            if (java.lang.Boolean.TRUE == viewModel.flagsByName.get(item.key)) {
                // Ensure we don't attempt to add to null
                val currentValue = viewModel.totalSize.getValue()
                // Once the value is null, it stays null for the rest of the loop, and the title
                // becomes null too.
                viewModel.totalSize.setValue(if (currentValue != null) currentValue.add(BigDecimal(item.fileSize)) else null)
            }
        }

        // Safely update the title with a null check on totalSize
        val totalSizeValue = viewModel.totalSize.getValue()
        viewModel.title.value =
            if (totalSizeValue != null) StringBuilderDecoder.appendDecoded(
                byteArrayOf(),
                180,
                StringBuilder()
                    .append(Base64Decoder.decodeBase64(byteArrayOf(), 69))
                    .append(
                        Formatter.formatShortFileSize(
                            AppContexts.getApplicationContext(),
                            totalSizeValue.toLong()
                        )
                    )
            )
            else null
    }

    fun setListener(listener: OnItemCheckedListener) {
        this.listener = listener
    }

    override fun onBindViewHolder(holder: AppViewHolder, position: Int) {
        holder.icon.setImageDrawable(appItems.elementAt(position).icon)
        holder.nameText.text = appItems.elementAt(position).title

        // Read for every row because both the relative-time branch and the debug log use it.
        val time = AppCache.getLastUsed(activity, appItems.elementAt(position).key)
        // Absolute-date mode: a lastUsed of 0 leaves the text blank, and a formatted date
        // containing a given marker is swapped for a fixed text.
        if (showDate) {
            var lastUseTime = ""
            val item = appItems.elementAt(position)
            if (item.lastUsed != 0L) {
                val sdf = SimpleDateFormat(Base64Decoder.decodeBase64(byteArrayOf(), 137), Locale.CHINA)
                lastUseTime = sdf.format(Date(item.lastUsed))
                if (lastUseTime.contains(Base64Decoder.decodeBase64(byteArrayOf(), 248))) {
                    lastUseTime = Base64Decoder.decodeBase64(byteArrayOf(), 162)
                }
                else lastUseTime = sdf.format(Date(item.lastUsed))
            }
            holder.lastUsedText.text =
                lastUseTime
        } else {
            // A null time, a time of 0 and a time in the future (negative elapsed time) each get
            // their own fixed text before any arithmetic is done.
            var lastUseTimeStr = ""
            if (time == null)
                lastUseTimeStr = StringDecoder.decodeBytes(byteArrayOf(), 84)
            else {
                val now: Long = System.currentTimeMillis()
                val unused = now - time

                if (time == 0L) lastUseTimeStr = StringDecoder.decodeBytes(byteArrayOf(), 159)
                else if (unused < 0L) lastUseTimeStr = StringDecoder.decodeBytes(byteArrayOf(), 145)
                else {
                    // Integer division keeps whole units only. For example, 3 days 5 hours is
                    // 277,200,000 ms, which gives day 3, hour 77 and month 0, so case 0 shows the
                    // day count 3.
                    val week: Long = unused / (7L * 24L * 60L * 60L * 1000L)
                    val day: Long = unused / (24L * 60L * 60L * 1000L)
                    val month: Long = day / 30
                    val hour: Long = unused / (60L * 60L * 1000L)
                    val min: Long = unused / (60L * 1000L)

                    // Pick the text by the number of whole 30-day months unused
                    when (month.toInt()) {
                        // Under 24 hours gives a fixed text; otherwise the whole-day count is
                        // shown.
                        0 ->
                            lastUseTimeStr =
                                if (hour.toInt() < 24) Base64Decoder.decodeBase64(
                                    byteArrayOf(),
                                    59
                                ) else StringBuilderDecoder.appendDecoded(
                                    byteArrayOf(),
                                    248,
                                    StringBuilder().append(day.toInt())
                                )

                        // For example, 45 days gives month 1, and 359 days gives month 11.
                        1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11 -> lastUseTimeStr =
                            StringBuilderDecoder.appendDecoded(
                                byteArrayOf(),
                                85,
                                StringBuilder().append("").append(month.toInt())
                            )

                        // Month 12 covers days 360 to 389. Days 360 to 364 show the month count,
                        // exactly 365 gets one fixed text, and 366 to 389 get another. Day 390 and
                        // beyond fall to else.
                        12 ->
                            lastUseTimeStr =
                                if (day.toInt() < 365) StringBuilderDecoder.appendDecodedVariant(
                                    byteArrayOf(),
                                    198,
                                    StringBuilder().append("").append(month.toInt())
                                )
                                else (if (day.toInt() == 365) Base64Decoder.decodeBase64(
                                    byteArrayOf(),
                                    140
                                ) else Base64Decoder.decodeBase64(byteArrayOf(), 230))


                        else -> lastUseTimeStr = Base64Decoder.decodeBase64(byteArrayOf(), 179)
                    }
                }
            }
            holder.lastUsedText.text = lastUseTimeStr
        }

        // Shows the current length of the file at path, not item.fileSize. File.length returns 0
        // for a missing file, and an empty path leaves the text blank.
        val item = appItems.elementAt(position)
        holder.sizeText.text =
            if (TextUtils.isEmpty(item.path)) ""
            else Formatter.formatShortFileSize(
                AppContexts.getApplicationContext(),
                File(item.path).length()
            )

        // android.icu.text.SimpleDateFormat exists only from API 24, so the log is skipped on
        // older devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            DebugLog.log(
                StringDecoder.decodeBytes(byteArrayOf(), 242), Base64Decoder.decodeBase64(byteArrayOf(), 156) +
                        appItems.elementAt(position).title +
                        StringDecoder.decodeBytes(byteArrayOf(), 190) +
                        Base64Decoder.decodeBase64(byteArrayOf(), 159) +
                        appItems.elementAt(position).key +
                        Base64Decoder.decodeBase64(byteArrayOf(), 18) + StringDecoder.decodeBytes(byteArrayOf(), 12) +
                        time + StringDecoder.decodeBytes(byteArrayOf(), 54) +
                        Base64Decoder.decodeBase64(byteArrayOf(), 30) +
                        (if (time != null) android.icu.text.SimpleDateFormat(Base64Decoder.decodeBase64(byteArrayOf(), 120))
                            .format(time) else null)
            )
        }

        // Detach the old listener so restoring the checked state doesn't trigger it
        holder.checkBox.setOnCheckedChangeListener(null)
        // Only an explicit true checks the box, so a key missing from the map shows unchecked.
        holder.checkBox.isChecked = viewModel.flagsByName.get(appItems.elementAt(position).key) == true
        // The new listeners capture the position at bind time; a row that has moved is only
        // correct after it is bound again.
        holder.checkBox.setOnCheckedChangeListener(PositionCheckedListener(this, position))

        holder.itemView.setOnClickListener(PositionClickListener(this, position))
    }

    /**
     * IDs equal positions, so an item's ID changes whenever the set changes.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * attachToRoot is false because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.cleanup_item_app_manager, parent, false)

        return AppViewHolder(itemView)
    }

    /**
     * Removes zero-size entries from the caller's set in place, through the iterator so the loop
     * does not throw ConcurrentModificationException. Selection flags are not seeded for new keys,
     * so their rows show unchecked until toggled.
     */
    fun updateItems(items: MutableSet<DownloadItem>) {
        val iterator = items.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            if (item.fileSize == 0L) {
                iterator.remove()
            }
        }

        totalSize = BigDecimal(0L)
        for (item in items) totalSize = totalSize.add(BigDecimal(item.fileSize))

        this.appItems = items
        notifyDataSetChanged()
    }

    /**
     * For each checked item, starts an activity whose data URI is a fixed prefix followed by the
     * item key. Flags are not cleared here.
     */
    open fun uninstallSelected() {
        var i = 0
        for (item in appItems) {
            if (java.lang.Boolean.TRUE == viewModel.flagsByName.get(item.key)) {
                i++
                val packageName=item.key
                val intent = Intent()
                intent.action = Base64Decoder.decodeBase64(byteArrayOf(), 105)
                intent.data = Uri.parse(StringDecoder.decodeBytes(byteArrayOf(), 242) + packageName)
                ContextCompat.startActivity(activity, intent, null)
            }
        }
        notifyDataSetChanged()
        // loading is set only when at least one activity was started; with nothing checked, a
        // toast is shown instead.
        if (i > 0) viewModel.loading.value = true
        if (i == 0) Toast.makeText(activity, Base64Decoder.decodeBase64(byteArrayOf(), 50), Toast.LENGTH_SHORT)
            .show()
    }

    interface OnItemCheckedListener {
        fun onItemChecked(position: Int)
    }

    /**
     * Looks the views up once per holder so binding does not repeat findViewById for each row.
     */
    class AppViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val icon = view.findViewById<ImageView>(Ids.iv_appIcon)
        val nameText = view.findViewById<TextView>(Ids.tv_appName)
        val lastUsedText = view.findViewById<TextView>(Ids.tv_appNoUseTime)
        val sizeText = view.findViewById<TextView>(Ids.tv_appSize)
        val checkBox = view.findViewById<CheckBox>(Ids.app_select)
    }
}
