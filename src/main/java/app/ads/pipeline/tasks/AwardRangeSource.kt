package app.ads.pipeline.tasks

import app.ads.pipeline.tasks.QuotaGate.AbstractCounter

/**
 * 为计数器提供存储用的 key
 */
class AwardRangeSource : AbstractCounter() {

    /** 时间戳key */
    override fun timestampKey(): String = PresentDialogHelper.AWARD_RANGE_TIMESTAMP_KEY

    /** 次数key */
    override fun countKey(): String = PresentDialogHelper.AWARD_RANGE_COUNT_KEY

    /** 根key */
    override fun baseKey(): String = PresentDialogHelper.AWARD_RANGE_BASE_KEY

    /** 尺寸key */
    override fun sizeKey(): String = PresentDialogHelper.AWARD_RANGE_SIZE_KEY

}
