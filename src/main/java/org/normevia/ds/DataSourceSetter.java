/*
 * Keeps a data source key per thread, so each thread reads only the key it set itself, or null if
 * it never set one.
 */
package org.normevia.ds;

public class DataSourceSetter {
    private static final ThreadLocal contextHolder = new ThreadLocal();
    
    public static void setDatabase(String dataSourceKey) {
        contextHolder.set(dataSourceKey);
    }
    public static String getDatabase(){
    	return (String)contextHolder.get();
    }
}
