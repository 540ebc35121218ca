/*
 * Tracks the threads started for each job attribute key so they can later be interrupted as a
 * group. The map from key to thread list lives in the Ehcache cache named "commonjob" under the
 * key "threadMap". Both methods are synchronized on the class, so updates to that shared HashMap
 * never interleave.
 */
package org.normevia.cache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.ehcache.Cache;
import net.sf.ehcache.CacheManager;
import net.sf.ehcache.Element;

public class JobCache {
	
	private static Cache cache;
	
	 static{
		  cache = CacheManager.create().getCache("commonjob");    
	      Map<String, List<Thread>> threadMap = new HashMap<String,List<Thread>>();
	      cache.put(new Element("threadMap", threadMap));   
	}

	public static synchronized void appendThread(String jobAttr,Thread thread){
		Map<String, List<Thread>> threadMap = (Map<String, List<Thread>>) cache.get("threadMap").getObjectValue();
		List<Thread> threads = threadMap.get(jobAttr);
		if(threads == null)
			threads = new ArrayList<Thread>();
		// A new key gets a fresh list, and the put stores it in the map.
		threads.add(thread);
		threadMap.put(jobAttr, threads);
	}
	
	public static synchronized void destroyThreads(String jobAttr){
		Map<String, List<Thread>> threadMap = (Map<String, List<Thread>>) cache.get("threadMap").getObjectValue();
		if(threadMap.get(jobAttr) != null)
			for(Thread thread : threadMap.get(jobAttr)){
				// This only requests interruption; threads that ignore the interrupt keep running,
				// and none are joined.
				thread.interrupt();
			}
		// The key is dropped even when it had no list, so a repeated call does nothing further.
		threadMap.remove(jobAttr);
	}
}
