/*
 * Turns Throwables into strings for logs and messages. One form is a short line built from caller
 * text, an optional numeric code and the exception's message, or its type and first frame when it
 * has no message. The other forms are full stack-trace dumps, either hand-built in plain text or
 * HTML with the cause chain walked, or produced by the JDK's own printStackTrace. Every method is
 * static and keeps no state.
 */
package org.normevia.util;

import java.io.PrintWriter;
import java.io.StringWriter;

public final class ExceptionUtil {
	public static String getString(Throwable ex) {
		// A NullPointerException often carries no useful message, so its trace goes to stderr and
		// a fixed name is returned; any other exception yields getMessage, which may be null.
		if(ex instanceof NullPointerException){
			ex.printStackTrace();
			return "NullPointerException";
		}
		else{
			return ex.getMessage();
		}
	}
	
	/**
	 * 返回异常信息
	 */
	public static String message(long nExceptionCode, String sMsg, Throwable ex) {
		StringBuilder sb = new StringBuilder();
		sb.append(sMsg);
		// The code is appended only when positive, so "load failed" with code 42 gives "load
		// failed 42", while 0 adds nothing.
		if (nExceptionCode > 0) {
			// Check.notEmpty on the builder decides whether a space separator is needed before
			// each added part.
			if (Check.notEmpty(sb))sb.append(" ");
			sb.append(nExceptionCode);
		}

		// ex must be non-null here or this call throws.
		String sMessage = ex.getMessage();
		// A missing message, or one that is literally "null", falls back to the exception's
		// toString plus its first frame, so the text still shows the type and where it was thrown.
		if (sMessage == null || "null".equals(sMessage)) {
			if (Check.notEmpty(sb)) sb.append(" ");
			sb.append(ex.toString());
			StackTraceElement[] sta = ex.getStackTrace();
			if (sta != null && sta.length > 0) {
				if (Check.notEmpty(sb)) sb.append(" ");
				sb.append(sta[0].toString());
			}
		} else{
			if (Check.notEmpty(sb))sb.append(" ");
			sb.append(sMessage);
		}
		return sb.toString();
	}
	
	public static String message(String sMsg, Throwable ex) {
		// Code 0 means no code appears in the result.
		return message(0, sMsg, ex);
	}
	
	public static String stackTraceToString(Throwable ex) {
        return stackTraceToString(ex, false);
    }
	
	public static String stackTraceToString(Throwable ex, boolean bHtml) {
        // A null exception gives a placeholder line instead of throwing.
        if (ex == null) {
            return bHtml ? "null <br/>" : "null \n";
        }
        StringBuilder sb = new StringBuilder(ex.toString());
        sb.append(bHtml ? "<br/>" : "\n");
        for (StackTraceElement e : ex.getStackTrace()) {
            sb.append(bHtml ? "&nbsp;&nbsp;at&nbsp;" : "  at ");
            sb.append(e == null ? "null" : e.toString());
            sb.append(bHtml ? "<br/>" : "\n");
        }
        Throwable cause = ex.getCause();
        // The loop follows the whole cause chain; each cause is set off by a rule or a "cause" line,
        // then written like the exception itself: its type and message, then its frames.
        while (cause != null) {
            sb.append(bHtml ? "<hr>" : "\ncause\n");
            sb.append(cause.toString()).append(bHtml ? "<br/>" : "\n");
            for (StackTraceElement e : cause.getStackTrace()) {
                sb.append(bHtml ? "&nbsp;&nbsp;at&nbsp;" : "  at ");
                sb.append(e == null ? "null" : e.toString());
                sb.append(bHtml ? "<br/>" : "\n");
            }
            cause = cause.getCause();
        }
        return sb.toString();
    }
	
	public static String stringifyException(Throwable e) {
	    StringWriter stm = new StringWriter();
	    PrintWriter wrt = new PrintWriter(stm);
	    // The JDK writes the full trace, including each "Caused by" section.
	    e.printStackTrace(wrt);
	    // Closing flushes the PrintWriter so the StringWriter holds all the text.
	    wrt.close();
	    return stm.toString();
	}
	
	/**
	 * Prevents instances of this static-only class.
	 */
	private ExceptionUtil() {}
}
