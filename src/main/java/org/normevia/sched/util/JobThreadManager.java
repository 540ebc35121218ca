/*
 * Forwards a job attribute to JobCache.destroyThreads, giving callers one static entry point.
 */
package org.normevia.sched.util;

import org.normevia.cache.JobCache;

public class JobThreadManager {
    /**
     * 根据变量取得该变量对应的任务，然后将对应任务中正在执行的作业关闭，线程销毁清理
     * 
     * @param jobAttr 任务变量
     */
    public static void interrupt(String jobAttr) {
        JobCache.destroyThreads(jobAttr);
    }
}
