/*
 * Checked exception that a job throws to report failure, holding a message and optionally the
 * cause.
 */
package org.normevia.lang;

/**
 * 任务执行异常
 */
public class JobException extends Exception {

	private static final long serialVersionUID = 1L;

	public JobException(String message) {
		super(message);
	}

	public JobException(String message, Throwable cause) {
		super(message, cause);
	}
}
