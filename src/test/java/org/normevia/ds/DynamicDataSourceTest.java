/*
 * Checks that DynamicDataSource sends each connection to the target named by the key that
 * DataSourceSetter set on the calling thread. When no key was set, the connection goes to the
 * default target. Each H2 in-memory database holds one row with its own name, so reading that row
 * shows which database served the query. h2 and read are public static so that JobExample can
 * reuse them.
 */
package org.normevia.ds;

import static org.junit.Assert.assertEquals;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.FutureTask;

import javax.sql.DataSource;

import org.h2.jdbcx.JdbcDataSource;
import org.junit.Test;

public class DynamicDataSourceTest {

	/**
	 * An H2 in-memory database whose table t holds its own name.
	 */
	public static DataSource h2(String name) throws Exception {
		JdbcDataSource ds = new JdbcDataSource();
		// DB_CLOSE_DELAY=-1 keeps the in-memory database alive after its last connection closes;
		// without it the table would be gone before read runs. Calling h2 twice with one name
		// inserts a second row.
		ds.setURL("jdbc:h2:mem:" + name + ";DB_CLOSE_DELAY=-1");
		try (Connection c = ds.getConnection()) {
			c.createStatement().execute("CREATE TABLE IF NOT EXISTS t(name VARCHAR(20))");
			PreparedStatement ps = c.prepareStatement("INSERT INTO t VALUES (?)");
			ps.setString(1, name);
			ps.executeUpdate();
		}
		return ds;
	}

	public static String read(DataSource ds) throws Exception {
		// Only the first row is read, so each database is expected to hold exactly one row.
		try (Connection c = ds.getConnection(); ResultSet rs = c.createStatement().executeQuery("SELECT name FROM t")) {
			rs.next();
			return rs.getString(1);
		}
	}

	/**
	 * Reads on a new thread that set key first, or set none when key is null.
	 */
	private static String readOnThread(DataSource ds, String key) throws Exception {
		// Each read runs on a fresh thread, so a key set for one call cannot leak into the next. A
		// null key tests the default route.
		FutureTask<String> task = new FutureTask<>(() -> {
			if (key != null) {
				DataSourceSetter.setDatabase(key);
			}
			return read(ds);
		});
		new Thread(task).start();
		return task.get();
	}

	@Test
	public void eachThreadGetsTheDatabaseOfItsOwnKey() throws Exception {
		Map<Object, Object> targets = new HashMap<>();
		targets.put("a", h2("routeA"));
		targets.put("b", h2("routeB"));
		DynamicDataSource routing = new DynamicDataSource();
		routing.setTargetDataSources(targets);
		routing.setDefaultTargetDataSource(h2("routeMain"));
		routing.afterPropertiesSet();

		assertEquals("routeA", readOnThread(routing, "a"));
		assertEquals("routeB", readOnThread(routing, "b"));
		assertEquals("routeMain", readOnThread(routing, null));
	}
}
