/*
 * Persistence operations addressed by a statement name, each optionally with a parameter object.
 * Queries return one object or a list, inserts return an object, and updates and deletes return an
 * int count. Any failure reaches the caller as SQLException.
 */
package org.normevia.persist;

import java.sql.SQLException;
import java.util.List;

public interface PersistManager {
	   public Object queryObject(String statement, Object parameter)throws SQLException;
	   public Object queryObject(String statement)throws SQLException;
	   public List<Object> queryObjects(String statement, Object parameter)throws SQLException;
	   public List<Object> queryObjects(String statement)throws SQLException;
	   public Object insertObject(String statement,Object parameter)throws SQLException;
	   public Object insertObject(String statement)throws SQLException;
	   public int updateObject(String statement,Object parameter)throws SQLException;
	   public int updateObject(String statement)throws SQLException;
	   public int deleteObject(String statement)throws SQLException;
	   public int deleteObject(String statement,Object parameter)throws SQLException;
}
