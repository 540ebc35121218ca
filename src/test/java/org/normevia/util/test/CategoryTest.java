/*
 * Plain bean with a Long id, a name and a Date. Its no-argument constructor, getters and setters
 * let fastjson create and read it.
 */
package org.normevia.util.test;

import java.util.Date;

/**
 * JsonUtilTest 使用的测试实体
 */
public class CategoryTest {
	private Long catid;
	private String name;
	private Date date;

	public CategoryTest() {
	}

	public CategoryTest(Long catid, String name, Date date) {
		this.catid = catid;
		this.name = name;
		this.date = date;
	}

	public Long getCatid() {
		return catid;
	}

	public void setCatid(Long catid) {
		this.catid = catid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Date getDate() {
		return date;
	}

	public void setDate(Date date) {
		this.date = date;
	}
}
