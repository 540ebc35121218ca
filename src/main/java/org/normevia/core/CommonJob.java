package org.normevia.core;

import java.util.Map;

import org.normevia.lang.JobException;

/**
 * 字符串参数全部要求以Map<String,String>形式传递
 * */
public interface CommonJob{
	/**
	 * 返回进度
	 * */
	public int execute(long jobId,int stage,Map<String,String> properties) throws JobException;
}
