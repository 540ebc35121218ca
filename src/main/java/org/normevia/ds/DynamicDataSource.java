/*
 * Chooses the target data source for each connection by the calling thread's key from
 * DataSourceSetter.
 */
package org.normevia.ds;

import org.springframework.jdbc.datasource.lookup.AbstractRoutingDataSource;

public class DynamicDataSource extends AbstractRoutingDataSource {
	  protected Object determineCurrentLookupKey() {  
	        return DataSourceSetter.getDatabase();  
	    } 
}
