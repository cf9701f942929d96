package app.console.state

import app.base.util.cache.MMKVCache
import app.base.util.log.Logger
import app.data.AppProxy
import app.lottie.codec.Base64Decoder
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.math.abs

private val cache = MMKVCache<Boolean>(TimeUnit.HOURS.toMillis(3))

/**
 * Whether the first launch was on the current day (or its time is unknown);
 * the result is cached for three hours.
 */
internal fun shouldShowToday(): Boolean {
    val value = cache.value
    return if (value==null){
        val firstLaunchTime: Long = AppProxy.firstLaunchTime().blockingGet()
        val currentTime = System.currentTimeMillis()
        val under = if (firstLaunchTime<1000||currentTime<=firstLaunchTime){
            0
        }else{
            val cal1 = Calendar.getInstance()
            val cal2= Calendar.getInstance()
            cal1.timeInMillis = firstLaunchTime
            cal2.timeInMillis = currentTime
            val year1=cal1.get(Calendar.DAY_OF_YEAR)
            val year2=cal2.get(Calendar.DAY_OF_YEAR)
            val label = if (cal1.get(Calendar.YEAR)!=cal2.get(Calendar.YEAR)) 365
            else if (year1!=year2)
                abs(year2-year1)
            else 0
            Logger.d(Base64Decoder.decode(byteArrayOf(), 87)+ label)
            if (label<=0) 0 else label
        }
        val result = under<1
        cache.put(result)
        result
    }else{
        cache.value!!
    }
}
