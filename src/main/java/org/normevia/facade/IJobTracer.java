/*
 * Entry point for job control, keyed by a job attribute or a long id together with a job type.
 * Starting a job returns a long id, while exiting and editing take a long id. Scheduling and
 * config fetching take only an attribute or a type, and every operation can throw JobException.
 */
package org.normevia.facade;

import org.normevia.lang.JobException;

/**
 * 调用入口
 * 
 */
public interface IJobTracer {
	public long startJob(String jobAttr,int jobType) throws JobException;
	
	public boolean isStarted(String jobAttr,int jobType) throws JobException;
	
	public void exitJob(long lockId,int jobType) throws JobException;

	public void extraJob(Object o,int jobType) throws JobException;// 额外属性

	public Object getJob(long taskId,int jobType) throws JobException;

	public void editThreadJob(long lockId,int jobType) throws JobException;

	public void scheduleJob(String jobAttr) throws JobException;// 定时任务加载

	public void unscheduleJob(String jobAttr) throws JobException;// 定时任务卸载

	public String fetchJobConfig(int jobType) throws JobException;// 拉取任务配置
}
