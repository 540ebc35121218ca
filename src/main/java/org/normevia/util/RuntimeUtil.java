/*
 * Static helpers that query the running environment: an environment variable, the OS family, the
 * working directory, and whether JUnit is on the call stack.
 */
package org.normevia.util;

import java.io.File;
import java.io.IOException;

public final class RuntimeUtil {

    /**
     * 当前工程根目录
     */
    public static final String WORKSPACE_HOME = System.getenv("WORKSPACE_HOME");

    /**
     * 是否是windows环境
     * 
     */
    private static final boolean IS_WINDOWS = System.getProperty("os.name").startsWith("Windows");

    /**
     * @return 当前目录
     */
    public static String getCurrentDirectory() {
        try {
            // Resolves "." against the process working directory; an IOException yields null
            // instead of being thrown.
            return new File(".").getCanonicalPath();
        } catch (IOException exp) {
            return null;
        }
    }

    /**
     * 是否是linux环境
     * 
     * @return 当前是否是一个linux环境
     */
    public static boolean isLinux() {
        // True for any OS that is not Windows, macOS included.
        return !IS_WINDOWS;
    }

    /**
     * 判断当前线程是不是在单元测试情况下执行.<br>
     * 通过检查调用栈中是否存在JUnit的类来判断. <br>
     * 
     * @return 当前线程是否是被单元测试调用. true: 当前线程在单元测试中被执行
     */
    public static boolean isRunUnderJUnit() {
        // Building a RuntimeException captures this thread's stack without throwing it; the loop
        // looks for JUnit 3 or JUnit 4 runner class names.
        StackTraceElement[] ste = new RuntimeException().getStackTrace();
        if (ste != null) {
            for (StackTraceElement st : ste) {
                if ("junit.framework.TestSuite".equals(st.getClassName())
                        || "org.junit.runners.model.FrameworkMethod".equals(st.getClassName())) {
                    return true;
                }
            }
            return false;
        } else {
            return false;
        }
    }

    /**
     * 是否是windows环境
     * 
     * @return 当前是否是一个windows环境
     */
    public static boolean isWindows() {
        return IS_WINDOWS;
    }

    private RuntimeUtil() {
    }
}
