/*
 * Callbacks that record a job's lifecycle: start, progress, abnormal state, errors with or without
 * an exception, and end.
 */
package org.normevia.facade;

public interface IJobLogger {
	public void startLog();
	public void abnormalLog();
	public void processLog(int progress);
	public void errorLog(String errorMessage, Exception e);
	public void endLog();
	public void errorLog(String errorMessage);
}
