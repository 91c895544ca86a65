// Stand-in for the Titanium runtime: the annotations that bind native code to scripts.
package org.appcelerator.kroll.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public @interface Kroll
{
	/**
	 * Only name and id here; Titanium's also takes a parent module and property accessors.
	 */
	@Retention(RetentionPolicy.RUNTIME) @Target(ElementType.TYPE)
	public @interface module {
		String name() default "";
		String id() default "";
	}

	@Retention(RetentionPolicy.RUNTIME) @Target(ElementType.TYPE)
	public @interface proxy {
		Class<?> creatableInModule() default Object.class;
		String[] propertyAccessors() default {};
	}

	@Retention(RetentionPolicy.RUNTIME) @Target(ElementType.METHOD)
	public @interface method {}

	@Retention(RetentionPolicy.RUNTIME) @Target(ElementType.METHOD)
	public @interface getProperty {}

	@Retention(RetentionPolicy.RUNTIME) @Target(ElementType.METHOD)
	public @interface setProperty {}

	@Retention(RetentionPolicy.RUNTIME) @Target(ElementType.METHOD)
	public @interface onAppCreate {}
}
