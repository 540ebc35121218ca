/*
 * Runs a ReadJob on its own thread. The job switches the routing data source between two H2
 * databases by key, prints one row from each, then sleeps until it is interrupted. main registers
 * the thread with JobCache under the jobAttr property before starting it. It then waits on the
 * latch until both reads are done, calls JobThreadManager.interrupt with the same value and joins
 * the thread.
 */
package org.normevia.example;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import javax.sql.DataSource;

import org.normevia.annotation.ThreadSupport;
import org.normevia.cache.JobCache;
import org.normevia.core.CommonJob;
import org.normevia.ds.DataSourceSetter;
import org.normevia.ds.DynamicDataSource;
import org.normevia.lang.JobException;
import org.normevia.sched.util.JobThreadManager;

import static org.normevia.ds.DynamicDataSourceTest.h2;
import static org.normevia.ds.DynamicDataSourceTest.read;

/**
 * README example: a caller's job that reads from two H2 in-memory databases switched by
 * DataSourceSetter, runs on a thread registered with JobCache, and is stopped by
 * JobThreadManager.interrupt.
 */
public class JobExample {

	@ThreadSupport
	static class ReadJob implements CommonJob {
		private final DataSource dataSource;
		/**
		 * Counted down once both reads have printed, so main interrupts the thread only after that
		 * and never during a read.
		 */
		private final CountDownLatch readDone = new CountDownLatch(1);

		ReadJob(DataSource dataSource) {
			this.dataSource = dataSource;
		}

		public int execute(long jobId, int stage, Map<String, String> properties) throws JobException {
			try {
				// The databases property is a comma-separated list of target keys. Each
				// setDatabase call changes the route for this thread's next getConnection.
				for (String key : properties.get("databases").split(",")) {
					DataSourceSetter.setDatabase(key);
					System.out.println("job " + jobId + " read from " + key + ": " + read(dataSource));
				}
				readDone.countDown();
				// Keeps the job running so that the interrupt ends it, not the timeout. The
				// interrupt surfaces as InterruptedException and is turned into a JobException,
				// which the thread's lambda prints.
				Thread.sleep(60000);
				return 100;
			} catch (InterruptedException e) {
				throw new JobException("job " + jobId + " stopped by interrupt", e);
			} catch (Exception e) {
				throw new JobException("job " + jobId + " failed", e);
			}
		}
	}

	public static void main(String[] args) throws Exception {
		Map<Object, Object> targets = new HashMap<>();
		targets.put("db1", h2("orders"));
		targets.put("db2", h2("users"));
		DynamicDataSource dataSource = new DynamicDataSource();
		dataSource.setTargetDataSources(targets);
		dataSource.afterPropertiesSet();

		ReadJob job = new ReadJob(dataSource);
		Map<String, String> properties = new HashMap<>();
		properties.put("jobAttr", "example-job");
		properties.put("databases", "db1,db2");
		Thread thread = new Thread(() -> {
			try {
				System.out.println("job 1 ended with progress " + job.execute(1, 0, properties));
			} catch (JobException e) {
				System.out.println(e.getMessage());
			}
		});
		// Registered before start, so JobCache already knows the thread by the time main can reach
		// the interrupt call.
		JobCache.appendThread(properties.get("jobAttr"), thread);
		thread.start();

		job.readDone.await();
		// The same jobAttr value used for registration selects which threads are interrupted.
		JobThreadManager.interrupt(properties.get("jobAttr"));
		thread.join();
	}
}
