/*
 * Tracks whether the device is charging and its battery level, and passes changes on to observers.
 * At start-up the object reads the charging flag from the BatteryManager service. dismiss() has
 * its two modules register broadcast receivers. The power receiver calls updateState with dispatch
 * on, which publishes the shared BatteryState and launches batteryCoroutine. The status receiver
 * updates charging without dispatch, then adds the level and publishes the state itself, so the
 * single state object is changed in place before each publish.
 */
package app.battery

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Build
import app.base.common.platform.config.logging.ConfigValueFactory
import app.base.common.platform.di.holder.AppComponentHolder
import app.lottie.strings.EncryptedStrings
import app.navigation.Dismissible
import app.callback2.CallbackList
import app.lottie.codec.Base64Decoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import shared.observable.LiveData2
import base.core.util.function.Consumer

object BatteryMonitor : Dismissible {
    /**
     * Mutable holder shared by reference. charging holds 1 or 0, and the init block overwrites its
     * starting value of 1. level stays 0 until a status broadcast arrives.
     */
    class BatteryState {
        var charging = 1
        var level = 0
    }

    /**
     * The init block triggers this on first use. If the service lookup returns null, the value is
     * null, and callers reach it only through safe calls.
     */
    private val batteryManager by lazy {
        val application = AppComponentHolder.baseAppComponent.application
        val serviceName = byteArrayOf()
        // The loop runs from the last byte downward, so each byte is combined with its neighbour
        // before that neighbour is itself changed.
        for (i in serviceName.size - 1 downTo 1) {
            serviceName[i] = (serviceName[i].toInt() xor serviceName[i - 1].toInt()).toByte()
        }
        if (serviceName.isNotEmpty()) serviceName[0] = (194 xor serviceName[0].toInt()).toByte()
        application.getSystemService(String(serviceName, Charsets.UTF_8)) as BatteryManager?
    }

    /**
     * SupervisorJob keeps one failing coroutine launched here from cancelling the others. Default
     * is the dispatcher unless a launch overrides it, as publishState does.
     */
    private val scope = Dispatchers.Default + SupervisorJob()
    private val launchScope = CoroutineScope(scope)

    var state = BatteryState()

    private val modules = listOf<Dismissible>(
        ChargingReceiverModule(),
        PowerReceiverModule()
    )


    /**
     * Holds the latest charging value from updateState, so that a Listener passed to accept
     * receives that value.
     */
    internal val listener = ChargingConsumer()

    class ChargingConsumer : Consumer<Listener> {
        var charging: Int = 0

        // A null listener is skipped.
        override fun accept(listener: Listener?) {
            listener?.onChargingChanged(charging)
        }
    }

    val listeners = LiveData2<BatteryState>()
    val listenerFlow = CallbackList<Listener>()

    /**
     * Below API 23 (M), charging starts at 0 without a query. A null manager also gives 0, because
     * null == true is false.
     */
    init {
        state.charging = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> if (batteryManager?.isCharging == true) 1 else 0
            else -> 0
        }
    }

    private fun getLogger(): ConfigValueFactory.AdLogger {
        // each byte is XOR-chained with the one before it, the first one with a fixed key
        val tag = byteArrayOf()
        for (i in tag.size - 1 downTo 1) {
            tag[i] = (tag[i].toInt() xor tag[i - 1].toInt()).toByte()
        }
        if (tag.isNotEmpty()) tag[0] = (123 xor tag[0].toInt()).toByte()
        return ConfigValueFactory.logger(String(tag, Charsets.UTF_8))
    }

    interface Listener {
        fun onChargingChanged(charging: Int)
    }

    /**
     * With dispatch off, only the fields change and the caller must publish. The status receiver
     * does this after it sets the level.
     */
    private fun updateState(charging: Int, dispatch: Boolean) {
        val state = this.state
        state.charging = charging

        if (dispatch) {
            publishState(state)
        }

        listener.charging = charging
        if (dispatch) {
            launchScope.launch { batteryCoroutine() }
        }
    }

    /**
     * Logs a message, then has each module register its broadcast receiver, in list order.
     */
    override fun dismiss() {
        val logger = getLogger()
        val message = byteArrayOf()
        for (i in message.size - 1 downTo 1) {
            message[i] = (message[i].toInt() xor message[i - 1].toInt()).toByte()
        }
        if (message.isNotEmpty()) message[0] = (103 xor message[0].toInt()).toByte()
        logger.info(String(message, Charsets.UTF_8))
        for (module in modules) {
            module.dismiss()
        }
    }

    /**
     * Callers pass the current state object, so the assignment keeps the same instance. set runs
     * on the main thread, and immediate skips a redispatch when the code is already there.
     */
    private fun publishState(state: BatteryState) {
        this.state = state
        launchScope.launch(Dispatchers.Main.immediate) { listeners.set(state) }
    }

    class ChargingReceiverModule : Dismissible {
        /**
         * Fetched from the holder on every access instead of being cached.
         */
        private val context: Context
            get() = AppComponentHolder.baseAppComponent.run { application }

        /**
         * Created on first registration and reused on any later one.
         */
        private val receiverFactory by lazy { ChargingReceiver() }

        override fun dismiss() {
            val filter = IntentFilter()
            val action = byteArrayOf()
            for (i in action.size - 1 downTo 1) {
                action[i] = (action[i].toInt() xor action[i - 1].toInt()).toByte()
            }
            if (action.isNotEmpty()) action[0] = (34 xor action[0].toInt()).toByte()
            filter.addAction(String(action, Charsets.UTF_8))

            // A failed registration is logged instead of thrown, so dismiss() in BatteryMonitor
            // goes on to the next module.
            try {
                context.registerReceiver(receiverFactory, filter)
            } catch (e: Exception) {
                val logger = getLogger()
                val message = byteArrayOf()
                for (i in message.size - 1 downTo 1) {
                    message[i] = (message[i].toInt() xor message[i - 1].toInt()).toByte()
                }
                if (message.isNotEmpty()) message[0] = (233 xor message[0].toInt()).toByte()
                logger.error(e, String(message, Charsets.UTF_8))
            }
        }


        class ChargingReceiver : BroadcastReceiver() {

            override fun onReceive(context: Context?, intent: Intent?) {
                // Intents whose action does not equal stateAction() are ignored.
                if (context != null && intent != null && intent.action != null) {
                    if (intent.action == EncryptedStrings.stateAction()) {
                        val level = intent.getIntExtra(EncryptedStrings.levelExtra(), 0)
                        val statusKey = byteArrayOf()
                        EncryptedStrings.decrypt(statusKey, 32)
                        // A missing status defaults to -1, which counts as not charging. Example:
                        // BATTERY_STATUS_FULL gives charging 1, and BATTERY_STATUS_DISCHARGING
                        // gives 0.
                        val status = intent.getIntExtra(String(statusKey, Charsets.UTF_8), -1)
                        val charging =
                            if (status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL) 1 else 0

                        // No dispatch here, so a status broadcast never launches batteryCoroutine.
                        // Publishing happens below, once level is set.
                        updateState(charging, dispatch = false)

                        val logger = getLogger()
                        val message = byteArrayOf()
                        EncryptedStrings.decrypt(message, 140)
                        logger.info(
                            String(message, Charsets.UTF_8) + " " + level +
                                Base64Decoder.decode(byteArrayOf(), 9) + (charging != 0)
                        )

                        // Changes the shared state in place and republishes it, so observers get
                        // level and charging in one update.
                        BatteryMonitor.state.also {
                            it.level = level
                            publishState(it)
                        }
                    }
                }
            }
        }

    }

    class PowerReceiverModule : Dismissible {
        private val context: Context
            get() = AppComponentHolder.baseAppComponent.run { application }

        private val receiverFactory by lazy { PowerReceiver() }

        /**
         * Registers one receiver for both the charging and the discharging action.
         */
        override fun dismiss() {
            val filter = IntentFilter()
            filter.addAction(EncryptedStrings.chargingAction())
            filter.addAction(EncryptedStrings.dischargingAction())

            try {
                context.registerReceiver(receiverFactory, filter)
            } catch (e: Exception) {
                val logger = getLogger()
                val message = byteArrayOf()
                for (i in message.size - 1 downTo 1) {
                    message[i] = (message[i].toInt() xor message[i - 1].toInt()).toByte()
                }
                if (message.isNotEmpty()) message[0] = (210 xor message[0].toInt()).toByte()
                logger.error(e, String(message, Charsets.UTF_8))
            }
        }

        class PowerReceiver : BroadcastReceiver() {

            /**
             * Actions other than the two registered ones fall through without effect.
             */
            override fun onReceive(context: Context?, intent: Intent?) {
                if (context != null && intent != null && intent.action != null) {
                    if (intent.action == EncryptedStrings.chargingAction()) {
                        val logger = getLogger()
                        val message = byteArrayOf()
                        EncryptedStrings.decrypt(message, 30)
                        logger.info(String(message, Charsets.UTF_8))
                        // Power events dispatch, so the state is published and batteryCoroutine is
                        // launched.
                        updateState(charging = 1, dispatch = true)
                    } else if (intent.action == EncryptedStrings.dischargingAction()) {
                        val logger = getLogger()
                        val message = byteArrayOf()
                        EncryptedStrings.decrypt(message, 122)
                        logger.info(String(message, Charsets.UTF_8))
                        updateState(charging = 0, dispatch = true)
                    }
                }
            }
        }
    }
}
