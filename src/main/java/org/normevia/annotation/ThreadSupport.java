package org.normevia.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 *@descreption 显示使用线程池
 * */
@Retention(RetentionPolicy.RUNTIME)
public @interface ThreadSupport {

}
