/*
 * Moves a per-slot cursor through a flow of positions according to the recent success rate of ad
 * requests. evaluateFlow loads the slot's wrapper from ObjectCacheStore and drops reports for a
 * position other than the current one. It shifts each outcome into a bit history masked by
 * BitMasks.masks[10], while a count rises to at most 10. Once the count reaches 10, the success
 * percentage is compared with the bestLineLow to bestLineHigh band: below the band the cursor
 * moves down, above it up, and the history resets. The updated wrapper is then saved back.
 */
package dlx.wgbd.nnad.smart

import androidx.annotation.IntDef
import app.widget.AdRequest
import app.widget.BitMasks
import app.widget.EventTracker
import app.widget.Logger5
import app.widget.ObjectCacheStore
import app.widget.StringDecoder2

class AdSmartManager(
    slotId: String?,
    private val flowSize: Int,
    private var bestLineLow: Int,
    private var bestLineHigh: Int
) {
    /**
     * The constructor accepts a nullable id, but this line throws if it is null.
     */
    private val slotId: String = slotId!!

    /**
     * Counts set bits after masking: each status and (status - 1) clears the lowest set bit, so
     * the loop runs once per set bit; for example, 0b1011 gives 3.
     */
    private fun getSuccessCount(status: Int): Int {
        // 统计掩码范围内为1的位数
        var status = BitMasks.masks[10] and status
        var count = 0
        while (status != 0) {
            count++
            status = status and (status - 1)
        }

        return count
    }

    @IntDef(AdRequestStatus.SUCCESS, AdRequestStatus.FAIL)
    @Retention(AnnotationRetention.SOURCE)
    annotation class AdRequestStatus {
        companion object {
            const val SUCCESS: Int = 1
            const val FAIL: Int = 0
        }
    }

    /**
     * @param position 请求位置
     * @param adRequestStatus 请求状态
     * @param adListener 请求监听
     */
    fun evaluateFlow(
        position: Int,
        @AdRequestStatus adRequestStatus: Int,
        adListener: AdRequest?
    ) {
        // Throws if no wrapper was stored for this slot, since this class never creates one.
        val adRequestWrapper = ObjectCacheStore.INSTANCE.get(slotId)!!
        // Positions count down as the cursor rises; for example, flowSize 5 with cursor 1 expects
        // position 3.
        val currentPosition = flowSize - adRequestWrapper.cursor - 1
        if (position != currentPosition) {
            StringDecoder2.decode("")
            // A mismatched report is only tracked and returns before anything is saved.
            EventTracker.trackPositionMismatch()
            return
        }

        // Non-positive bounds fall back to 30 and 60 percent, and the fallbacks are stored in the
        // fields, so later calls keep them.
        if (bestLineHigh <= 0) {
            bestLineHigh = 60
        }
        if (bestLineLow <= 0) {
            bestLineLow = 30
        }
        if (adRequestWrapper.count < 0) {
            adRequestWrapper.count = 0
        }

        // A negative count is first raised to zero; the count then increases by one per report and
        // saturates at 10.
        adRequestWrapper.count = Math.min(10, ++adRequestWrapper.count)

        // Shifts the history left and adds the newest outcome, 1 for success and 0 for fail, as
        // the lowest bit.
        val tempStatus = adRequestWrapper.status shl 1
        adRequestWrapper.status = tempStatus + adRequestStatus

        adRequestWrapper.status = BitMasks.masks[10] and adRequestWrapper.status
        val successCount = getSuccessCount(adRequestWrapper.status)
        adRequestWrapper.success = successCount

        var isSwitchCursor = false
        //请求次数达到10次后才评估
        if (adRequestWrapper.count >= 10) {
            //当前请求成功率，朝着bestLineLow到bestLineHigh这条线去靠拢
            val currentSuccessRate = successCount * 100 / adRequestWrapper.count
            var newCursor = adRequestWrapper.cursor

            if (currentSuccessRate < bestLineLow) {
                if (adRequestWrapper.cursor != 0) {
                    newCursor = adRequestWrapper.cursor - 1
                    isSwitchCursor = true
                }
            } else if (currentSuccessRate > bestLineHigh) {
                if (adRequestWrapper.cursor != adRequestWrapper.flowSize - 1) {
                    newCursor = adRequestWrapper.cursor + 1
                    isSwitchCursor = true
                }
            }

            // Resetting count, success and status means another ten reports must arrive before the
            // cursor can move again.
            if (isSwitchCursor) {
                adRequestWrapper.cursor = newCursor
                adRequestWrapper.count = 0
                adRequestWrapper.success = 0
                adRequestWrapper.status = 0
            }
        }

        val log = String.format(
            StringDecoder2.decode(""),
            adRequestWrapper.slotId,
            adRequestWrapper.cursor,
            adRequestWrapper.count,
            adRequestWrapper.success,
            Integer.toBinaryString(adRequestWrapper.status)
        )
        Logger5.debug(log)

        if (isSwitchCursor) {
            StringDecoder2.decode("")
            EventTracker.trackCursorSwitch()
        }
        // The wrapper is saved even when the cursor did not move, so the history and count carry
        // over to the next call.
        ObjectCacheStore.INSTANCE.save(slotId, adRequestWrapper)
    }
}
