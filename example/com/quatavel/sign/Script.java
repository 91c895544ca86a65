package com.quatavel.sign;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.appcelerator.kroll.KrollDict;
import org.appcelerator.kroll.KrollFunction;
import org.appcelerator.kroll.annotations.Kroll;

/**
 * What the app's script does through the runtime: it calls a proxy's methods that are bound for
 * scripts (@Kroll.method), and its functions hear callbacks and events.
 */
public class Script
{
	public static Object call(Object proxy, String name, Object... args) throws Exception
	{
		for (Method method : proxy.getClass().getMethods()) {
			if (method.getName().equals(name) && method.isAnnotationPresent(Kroll.method.class)
				&& method.getParameterCount() == args.length) {
				return method.invoke(proxy, args);
			}
		}
		throw new NoSuchMethodException(proxy.getClass().getSimpleName() + "." + name + " is not bound for scripts");
	}

	public static KrollDict dict(Object... keysAndValues)
	{
		KrollDict dict = new KrollDict();
		for (int i = 0; i < keysAndValues.length; i += 2) {
			dict.put((String) keysAndValues[i], keysAndValues[i + 1]);
		}
		return dict;
	}

	/** One call of a script function: its name and what it received. */
	public static class Call
	{
		public final String function;
		public final HashMap args;

		Call(String function, HashMap args)
		{
			this.function = function;
			this.args = args;
		}
	}

	/** The script's functions: each prints what it receives, which await then gives in order. */
	public static class Functions
	{
		private final BlockingQueue<Call> calls = new LinkedBlockingQueue<Call>();

		public KrollFunction named(final String name)
		{
			return (krollObject, args) -> {
				System.out.println(name + " received " + args);
				calls.add(new Call(name, args));
			};
		}

		/** The next call, waiting 20 seconds at most. */
		public Call await() throws InterruptedException
		{
			Call call = calls.poll(20, TimeUnit.SECONDS);
			if (call == null) {
				throw new AssertionError("no callback within 20 seconds");
			}
			return call;
		}

		/** The script's { success, error } with the other arguments given. */
		public KrollDict callbacks(Object... keysAndValues)
		{
			KrollDict dict = dict(keysAndValues);
			dict.put("success", named("success"));
			dict.put("error", named("error"));
			return dict;
		}
	}
}
