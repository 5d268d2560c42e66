/*
 * Tracks each ad slot's request results and moves the slot's cursor along its flow when the recent
 * success rate leaves a band. reportResult loads the slot's state, ignores reports whose position
 * does not match the cursor and adds the result to a rolling bit history. Once ten results are
 * counted, a rate below adBestLineLow steps the cursor down and a rate above adBestLineHigh steps
 * it up, and the history is cleared.
 */
package core.andrutil.nnad.smart

import lib.common.util.AdEventTracker
import lib.common.util.AdLogger
import lib.common.util.AdReportExtra
import lib.common.util.MaskTable
import lib.common.util.SlotStateStore
import lib.common.util.StringDecoder

class AdSmartManager(val slotId:String, val flowSize:Int, var adBestLineLow:Int, var adBestLineHigh:Int) {

    fun reportResult(adPosition:Int, @AdRequestStatus result:Int, extra: AdReportExtra?){
        val ss = SlotStateStore.instance.load(slotId)!!
        // Positions count from the end: with flowSize 5 and cursor 1, only position 3 is accepted.
        if(adPosition != flowSize  - 1 - ss.cursor){//位置不对
            StringDecoder.decode("")
            AdEventTracker.onPositionMismatch()
            return
        }
        if(adBestLineHigh <= 0){
            adBestLineHigh = 60
        }
        if(adBestLineLow <= 0){
            adBestLineLow = 30
        }
        if(ss.count < 0){
            ss.count = 0
        }
        // count stays within 0..10, so the rate is taken over at most ten results.
        if(ss.count >= 10){
            ss.count = 10
        }else{
            ss.count++
        }
        // status holds the recent results as bits; success is the number of set bits
        var status = ss.status shl 1
        status = status + result
        status = status and MaskTable.masks[10]
        var bits = status and MaskTable.masks[10]
        var intCount = 0
        while (bits != 0) {
            intCount += bits and 1
            bits = bits ushr 1
        }
        ss.success = intCount
        ss.status = status
        var step:Int? = null
        var isNeedReset = false
        if(ss.count >= 10){
            // Integer percentage: 2 successes of 10 gives 20, which is below the default low line
            // of 30.
            val proRate = 100 * ss.success / ss.count
            if(proRate < adBestLineLow){
                if(ss.cursor != 0){
                    step = -1
                }
            }else if(proRate > adBestLineHigh){
                if(ss.cursor != ss.flowSize - 1){
                    step = 1
                }
            }
            if(step != null){
                ss.cursor += step
                ss.count = 0
                ss.success = 0
                ss.status = 0
                isNeedReset = true
            }
        }
        //打印日志
        val str = String.format(StringDecoder.decode(""), ss.slotId, ss.cursor, ss.count, ss.success, Integer.toBinaryString(ss.status))
        AdLogger.debug(str)
        if(isNeedReset){
            StringDecoder.decode("")
            AdEventTracker.onCursorChanged()
        }
        // State is saved after every accepted report, so count and status carry over between
        // calls.
        SlotStateStore.instance.save(slotId, ss)
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class AdRequestStatus

}
