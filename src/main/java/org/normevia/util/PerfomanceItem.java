/*
 * Collects timing statistics in nanoseconds from System.nanoTime(): run count, total, last
 * duration, minimum, maximum, and the first and latest time points. Work is timed either by
 * calling start() and then stop() or stop(true), or by calling update() between them to close a
 * segment and restart the clock. Durations measured elsewhere can be fed in with addOnce. The pair
 * flag records whether a start is open, but a call out of order only prints a warning to stderr
 * and still goes on. The millisecond getters divide the stored nanoseconds by 1,000,000, which
 * truncates.
 */
package org.normevia.util;

import java.io.Serializable;

/**
 * 性能监控项目
 * 
 */
public class PerfomanceItem implements Serializable {

    /**
     * 序列化版本id
     */
    private static final long serialVersionUID = 1L;
    /**
     * 命中次数
     */
    protected long count = 0;
    /**
     * 第一次执行的时间点
     */
    protected long firstTime = 0;
    /**
     * 上次执行时间花费
     */
    protected long lastSpent = 0;
    /**
     * 上次执行时间点
     */
    protected long lastTime = 0;
    /**
     * 最大执行耗时
     */
    protected long maxTime = 0;
    /**
     * 最小执行耗时
     */
    protected long minTime = Long.MAX_VALUE;
    /**
     * 当前计时状态点为开始计时点
     */
    protected boolean pair = false;
    /**
     * 总花费时间
     */
    protected long spent = 0;

    /**
     * 开始计时时间点
     */
    protected long start = 0;

    /**
     * 增加一次时间花费
     * 
     * @param nanos 增加的时间
     * 
     * @return 新增加的时间
     */
    public long addOnce(long nanos) {
        // Records a duration measured outside start/stop, and sets lastTime to now even though no
        // start() was made.
        spent += nanos;
        lastSpent = nanos;
        lastTime = System.nanoTime();
        count++;
        if (minTime > nanos) {
            minTime = nanos;
        }
        if (maxTime < nanos) {
            maxTime = nanos;
        }
        return nanos;
    }

    /**
     * 增加一个性能监控项目
     * 
     * @param perf 需要增加的性能监控项目
     */
    public void addOnce(PerfomanceItem perf) {
        // Merges only the other item's total as one sample, so its count, min and max are lost; an
        // item with 3 runs totalling 30 ns adds one 30 ns sample.
        addOnce(perf.getSpentNano());
    }

    /**
     * 平均执行时间, 毫秒
     * 
     * @return 平均执行时间, 毫秒
     */
    public long getAvgTime() {
        // Converts to milliseconds before dividing by count, so 2,500,000 ns over 2 runs gives 2 /
        // 2 = 1 ms, not 1.25; a zero count returns 0 so there is no division by zero.
        return (0 == count) ? 0 : spent / 1000000 / count;
    }

    /**
     * 毫微秒的平均执行时间
     * 
     * @return 毫微秒的平均执行时间
     */
    public long getAvgTimeNano() {
        return (0 == count) ? 0 : spent / count;
    }

    /**
     * 累计执行次数
     * 
     * @return 累计执行次数
     */
    public long getCount() {
        return count;
    }

    /**
     * 第一次执行毫秒时间点
     * 
     * @return 第一次执行毫秒时间点
     */
    public long getFirstTime() {
        return firstTime / 1000000;
    }

    /**
     * 第一次执行毫微秒时间点
     * 
     * @return 第一次执行毫微秒时间点 @see long System.nanoTime()
     */
    public long getFirstTimeNano() {
        return firstTime;
    }

    /**
     * 上次执行时间耗费
     * 
     * @return 上次执行时间耗费
     */
    public long getLastSpent() {
        return lastSpent / 1000000;
    }

    /**
     * 上次执行时间耗费
     * 
     * @return 上次执行时间耗费
     */
    public long getLastSpentNano() {
        return lastSpent;
    }

    /**
     * 上次执行毫秒时间点
     * 
     * @return 上次执行毫秒时间点
     */
    public long getLastTime() {
        return lastTime / 1000000;
    }

    /**
     * 上次执行毫微秒时间点
     * 
     * @return 上次执行毫微秒时间点 @see long System.nanoTime()
     */
    public long getLastTimeNano() {
        return lastTime;
    }

    /**
     * 执行最大耗费时间
     * 
     * @return 执行最大耗费时间
     */
    public long getMaxTime() {
        return maxTime / 1000000;
    }

    /**
     * 执行最大耗费时间
     * 
     * @return 执行最大耗费时间
     */
    public long getMaxTimeNano() {
        return maxTime;
    }

    /**
     * 执行最小耗费时间
     * 
     * @return 执行最小耗费时间
     */
    public long getMinTime() {
        // minTime starts at Long.MAX_VALUE, so before any sample this returns Long.MAX_VALUE /
        // 1,000,000 rather than 0.
        return minTime / 1000000;
    }

    /**
     * 执行最小耗费时间
     * 
     * @return 执行最小耗费毫微秒时间
     * 
     * @see #getMinTime()
     */
    public long getMinTimeNano() {
        return minTime;
    }

    /**
     * 累计耗费毫秒
     * 
     * @return 累计耗费毫秒
     */
    public long getSpent() {
        return spent / 1000000;
    }

    /**
     * 累计耗费毫微秒
     * 
     * @return 累计耗费毫微秒
     */
    public long getSpentNano() {
        return spent;
    }

    /**
     * 开始执行时间点
     * 
     * @return 开始执行毫秒时间点
     */
    public long getStart() {
        return start / 1000000;
    }

    /**
     * 开始执行时间点
     * 
     * @return 开始执行毫微秒时间点 @see long System.nanoTime()
     */
    public long getStartNano() {
        return start;
    }

    /**
     * 开始计数
     */
    public void start() {
        // A repeated start only warns, then overwrites start, which drops the interval that was
        // still open.
        if (pair) {
            System.err.println("Perfomance.start() and Perfomance.stop() must be called in pair.");
        }
        pair = true;
        long currentTime = System.nanoTime();

        // firstTime 0 means not set yet, so only the first start() records it.
        if (0 == firstTime) {
            firstTime = currentTime;
        }
        start = currentTime;
        // Resets lastTime so that the lastSpent in stop() or update() is measured from this start.
        lastTime = start;
    }

    /**
     * 结束本次计时
     * 
     * @return 本次耗时毫微秒
     **/
    public long stop() {
        return stop(false);
    }
    
    /**
     * 结束本次计时
     * 
     * @param nocount 本次是否跳过计数
     * 
     * @return 本次耗时毫微秒
     **/
    public long stop(boolean nocount) {
        if (!pair) {
            System.err.println("Perfomance.start() and Perfomance.stop() must be called in pair.");
        }
        pair = false;
        long currentTime = System.nanoTime();

        // The total grows even when nocount is true, so such time raises the average without being
        // counted as a run.
        spent += (currentTime - start);
        // lastTime may have moved after start through update() or addOnce, so lastSpent can differ
        // from the thisTime that is returned.
        lastSpent = (0 == lastTime) ? 0 : currentTime - lastTime;
        lastTime = currentTime;
        
        // With nocount the run is left out of count, but it still updates min and max below.
        if (!nocount) {
            count++;
        }
        long thisTime = currentTime - start;
        if (minTime > thisTime) {
            minTime = thisTime;
        }
        if (maxTime < thisTime) {
            maxTime = thisTime;
        }
        return thisTime;
    }

    /**
     * 不改变开始计时状态, 更新统计信息
     **/
    public void update() {
        // update() warns when no start is open, but it leaves pair unchanged.
        if (!pair) {
            System.err.println("Perfomance.start() and Perfomance.update() must be called in pair.");
        }
        long currentTime = System.nanoTime();

        // Adds and counts the segment but leaves min and max unchanged; start moves to now, so the
        // next stop measures only from this point.
        spent += (currentTime - start);
        lastSpent = (0 == lastTime) ? 0 : currentTime - lastTime;
        lastTime = currentTime;
        count++;
        start = currentTime;
    }
}
